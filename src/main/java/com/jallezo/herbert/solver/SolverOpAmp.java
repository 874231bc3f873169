package com.jallezo.herbert.solver;

public class SolverOpAmp {

/*  Inverting and NonInverting (ideal op-amp, R1 from the input to the inverting node, R2 the
*   feedback resistor)
*
*   Inverting:     Av = - R2 / R1       Vout = Av * Vin
*   NonInverting:  Av = 1 + R2 / R1     Vout = Av * Vin
*
*   unknown | CALCULATED
*     0     |  Vin
*     1     |  R1
*     2     |  R2
*     3     |  Vout
*
* Table of results
* {Vin, R1, R2, Vout, gain, gain dB}
* */

    public Double[] opAmpCalcA(int unknown, int circuitType, Double[] inputArguments) {

        /*
            INDICES:
            [0] inputArguments[0] Vin
            [1] inputArguments[1] R1
            [2] inputArguments[2] R2
            [3] inputArguments[3] Vout
         */
        // Copied into locals so the caller's array is never changed. The fragment calls this
        // while it is still looking for the ticked row, so unknown may be stale or 99 on those
        // calls; any unknown other than 0 to 3 returns the inputs with their gain.
        Double Vin  = inputArguments[0];
        Double R1   = inputArguments[1];
        Double R2   = inputArguments[2];
        Double Vout = inputArguments[3];
        Double gain;

        if (circuitType == 0) { //Inverting
            switch (unknown) {
                case 0:
                    // Vout 10 with R1 1k and R2 10k gives Vin = -1.
                    Vin = -Vout * R1 / R2;
                    break;
                case 1:
                    // A negative result means Vin and Vout have the same sign, which an inverting
                    // stage cannot give.
                    R1 = -R2 * Vin / Vout;
                    break;
                case 2:
                    R2 = -R1 * Vout / Vin;
                    break;
                case 3:
                    Vout = -Vin * R2 / R1;
                    break;
            }
            gain = -R2 / R1;
        } else { //NonInverting
            switch (unknown) {
                case 0:
                    Vin = Vout / (1 + R2 / R1);
                    break;
                case 1:
                    // Vout equal to Vin (a follower) gives an infinite R1.
                    R1 = R2 / (Vout / Vin - 1);
                    break;
                case 2:
                    R2 = R1 * (Vout / Vin - 1);
                    break;
                case 3:
                    // Vin 1 with R1 1k and R2 9k gives Vout = 10.
                    Vout = Vin * (1 + R2 / R1);
                    break;
            }
            gain = 1 + R2 / R1;
        }

        return new Double[]{Vin, R1, R2, Vout, gain, gainToDecibel(gain)};
    }

/*  Summing inverting (mode 0) and Differential (mode 1)
*
*   Summing:       Vout = - Rf * (V1 / R1 + V2 / R2)
*                  gain = Vout / (V1 + V2), which is -Rf / R when R1 = R2 = R
*   Differential:  V1 through R1 to the inverting input, Rf from the output to it,
*                  V2 through R2 to the non-inverting input, R4 from it to ground
*                  Vout = V2 * R4 / (R2 + R4) * (1 + Rf / R1) - V1 * Rf / R1
*                  gain = mean of the two input gains, which is Rf / R1 when R2 = R1 and R4 = Rf
*
* Table of results
* {Vout, gain, gain dB}
* */

    public Double[] opAmpCalcB(int mode, Double[] inputArguments) {

        /*
            INDICES:
            [0] inputArguments[0] V1
            [1] inputArguments[1] R1
            [2] inputArguments[2] V2
            [3] inputArguments[3] R2
            [4] inputArguments[4] Rf
            [5] inputArguments[5] R4 (Differential only)
         */
        Double V1 = inputArguments[0];
        Double R1 = inputArguments[1];
        Double V2 = inputArguments[2];
        Double R2 = inputArguments[3];
        Double Rf = inputArguments[4];
        Double R4 = inputArguments[5];
        Double Vout, gain;

        if (mode == 1) { //Differential
            Double gainV1 = Rf / R1;
            Double gainV2 = R4 / (R2 + R4) * (1 + Rf / R1);
            // V1 1, V2 2 with every resistor 10k gives Vout = 1 and gain 1.
            Vout = V2 * gainV2 - V1 * gainV1;
            gain = (gainV1 + gainV2) / 2;
        } else { //Summing
            // V1 1, V2 2 with R1, R2 and Rf 10k gives Vout = -3 and gain -1.
            Vout = -Rf * (V1 / R1 + V2 / R2);
            gain = Vout / (V1 + V2);
        }

        return new Double[]{Vout, gain, gainToDecibel(gain)};
    }

    // The voltage gain in dB takes its magnitude, so the inverting sign does not matter.
    private Double gainToDecibel(Double gain) {
        return 20 * Math.log10(Math.abs(gain));
    }

}
