package com.jallezo.herbert.solver;

/**
 * Ohm's law for direct current (V, I, R, P) and for alternating current with phasors (V, I, Z, S).
 */
public class SolverOhmsLaw {

    public SolverOhmsLaw() {
    }

    /**
     * Solve the two unknown DC quantities from the two given ones.
     *
     * @param selectorA index of the first given value (0 = V, 1 = I, 2 = R, 3 = P), lower than selectorB
     * @param selectorB index of the second given value
     * @param values    V, I, R and P in base units; only the two given slots are read
     * @return V, I, R and P
     */
    public Double[] OhmsLawCalcDc(int selectorA, int selectorB, Double[] values) {
        // V = I * R and P = V * I. For example, V = 12 and R = 4 give I = 3 and P = 36. A pair
        // not listed returns the values as they came.
        Double V = values[0], I = values[1], R = values[2], P = values[3];

        switch (selectorA) {
            case 0: // V
                switch (selectorB) {
                    case 1: // V, I
                        R = V / I;
                        P = V * I;
                        break;
                    case 2: // V, R
                        I = V / R;
                        P = V * V / R;
                        break;
                    case 3: // V, P
                        I = P / V;
                        R = V * V / P;
                        break;
                }
                break;
            case 1: // I
                switch (selectorB) {
                    case 2: // I, R
                        V = I * R;
                        P = I * I * R;
                        break;
                    case 3: // I, P
                        V = P / I;
                        R = P / (I * I);
                        break;
                }
                break;
            case 2: // R
                if (selectorB == 3) { // R, P
                    // A negative product under the root gives NaN.
                    V = Math.sqrt(P * R);
                    I = Math.sqrt(P / R);
                }
                break;
        }

        return new Double[]{V, I, R, P};
    }

    /**
     * Solve the AC phasors from two given ones, with V = I * Z and S = V * I* (I conjugated).
     *
     * @param selectorA  index of the first given phasor (0 = V rms, 1 = I rms, 2 = Z, 3 = S), lower than selectorB
     * @param selectorB  index of the second given phasor
     * @param magnitudeA magnitude of the first given phasor, base units
     * @param magnitudeB magnitude of the second given phasor, base units
     * @param angleA     angle of the first given phasor, degrees
     * @param angleB     angle of the second given phasor, degrees
     * @return 0 |V|, 1 |I|, 2 |Z|, 3 |S|, 4 arg(V), 5 arg(I), 6 arg(Z), 7 arg(S) in degrees, 8 PF, 9 P (W), 10 Q (VAR)
     */
    public Double[] OhmsLawCalcAc(int selectorA, int selectorB, Double magnitudeA, Double magnitudeB, Double angleA, Double angleB) {
        // Every pair is first turned into V and I; Z, S and the powers follow from those two.
        // arg(Z) = arg(S) = arg(V) - arg(I), so PF = cos(arg(Z)), P = |S| cos and Q = |S| sin.
        Double magV = 0d, magI = 0d, angV = 0d, angI = 0d;
        int pair = selectorA * 10 + selectorB;

        switch (pair) {
            case 1: // V, I
                magV = magnitudeA;
                angV = angleA;
                magI = magnitudeB;
                angI = angleB;
                break;
            case 2: // V, Z -> I = V / Z
                magV = magnitudeA;
                angV = angleA;
                magI = magnitudeA / magnitudeB;
                angI = angleA - angleB;
                break;
            case 3: // V, S -> I* = S / V
                magV = magnitudeA;
                angV = angleA;
                magI = magnitudeB / magnitudeA;
                angI = angleA - angleB;
                break;
            case 12: // I, Z -> V = I * Z
                magI = magnitudeA;
                angI = angleA;
                magV = magnitudeA * magnitudeB;
                angV = angleA + angleB;
                break;
            case 13: // I, S -> V = S / I*
                magI = magnitudeA;
                angI = angleA;
                magV = magnitudeB / magnitudeA;
                angV = angleB + angleA;
                break;
            case 23: // Z, S
                // Only the difference of the V and I angles is fixed, so the current is the
                // reference (0 degrees) and V takes the angle of Z. The angle given for S is not
                // used, because it has to equal the angle of Z.
                magI = Math.sqrt(magnitudeB / magnitudeA);
                angI = 0d;
                magV = Math.sqrt(magnitudeB * magnitudeA);
                angV = angleA;
                break;
            default:
                break;
        }

        Double angZ = normalizeAngle(angV - angI);
        Double magS = magV * magI;

        return new Double[]{magV, magI, magV / magI, magS,
                normalizeAngle(angV), normalizeAngle(angI), angZ, angZ,
                Math.cos(Math.toRadians(angZ)), magS * Math.cos(Math.toRadians(angZ)), magS * Math.sin(Math.toRadians(angZ))};
    }

    // Brings an angle in degrees into the range -180 (excluded) to 180
    private Double normalizeAngle(Double angle) {
        Double normalized = angle % 360d;

        if (normalized > 180d)
            normalized -= 360d;
        else if (normalized <= -180d)
            normalized += 360d;

        return normalized;
    }
}
