package com.jallezo.herbert.solver;

public class SolverTransformers {

    /*
    *   Ideal transformer, turns ratio a = N1 / N2:

        P1 = V1 · I1 = P2 = V2 · I2
        V2 = V1 / a
        I2 = I1 · a

    *   code: one decimal digit per ticked box, P1 1000000, V1 100000, I1 10000, P2 1000, V2 100,
    *   I2 10, N 1 (fragment_calc_transformers). inputs = {P1, V1, I1, P2, V2, I2, N1, N2} in VA,
    *   V, A, W, V, A and turns. Only the three ticked values are read; the others may hold stale
    *   text from hidden rows.
    */

    public Double[] IdealCalc(int code, Double[] inputs) {
        Double P1 = inputs[0];
        Double V1 = inputs[1];
        Double I1 = inputs[2];
        Double P2 = inputs[3];
        Double V2 = inputs[4];
        Double I2 = inputs[5];
        Double N = inputs[6] / inputs[7];

        // Every case settles the primary voltage, the primary current and the ratio; the rest
        // follows from them below. An unknown code returns all zeros.
        Double v1, i1, a;

        switch (code) {
            case 1010010: // P1, I1, I2
                v1 = P1 / I1;
                i1 = I1;
                a = I2 / I1;
                break;
            case 1010001: // P1, I1, N
                v1 = P1 / I1;
                i1 = I1;
                a = N;
                break;
            case 1000101: // P1, V2, N
                a = N;
                v1 = V2 * a;
                i1 = P1 / v1;
                break;
            case 1000011: // P1, I2, N
                a = N;
                i1 = I2 / a;
                v1 = P1 / i1;
                break;
            case 110010: // V1, I1, I2
                v1 = V1;
                i1 = I1;
                a = I2 / I1;
                break;
            case 110001: // V1, I1, N
                v1 = V1;
                i1 = I1;
                a = N;
                break;
            case 101100: // V1, P2, V2
                v1 = V1;
                i1 = P2 / V1;
                a = V1 / V2;
                break;
            case 101001: // V1, P2, N
                v1 = V1;
                i1 = P2 / V1;
                a = N;
                break;
            case 100110: // V1, V2, I2
                v1 = V1;
                a = V1 / V2;
                i1 = I2 / a;
                break;
            case 100011: // V1, I2, N
                v1 = V1;
                a = N;
                i1 = I2 / a;
                break;
            case 11100: // I1, P2, V2
                i1 = I1;
                v1 = P2 / I1;
                a = v1 / V2;
                break;
            case 10110: // I1, V2, I2
                i1 = I1;
                a = I2 / I1;
                v1 = V2 * a;
                break;
            case 10101: // I1, V2, N
                i1 = I1;
                a = N;
                v1 = V2 * a;
                break;
            case 1011: // P2, I2, N
                a = N;
                i1 = I2 / a;
                v1 = P2 / i1;
                break;
            default:
                return new Double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        }

        Double p = v1 * i1;
        return new Double[]{p, v1, i1, p, v1 / a, i1 * a};
    }
}
