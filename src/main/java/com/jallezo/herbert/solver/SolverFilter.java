package com.jallezo.herbert.solver;

/**
 * Passive first-order RC and RL filters and the LC filter: the cut-off frequency and its two parts.
 */
public class SolverFilter {

    public SolverFilter() {
    }

    /**
     * passType 0 is high pass and 1 low pass; configuration 0 RC, 1 RL, 2 LC. unknown names the
     * value to solve for: 0 the frequency, 1 the first part (R, or L for LC), 2 the second part
     * (C, L, C). inputs are {Vin, f, X1, X2} in base units; the slot of the unknown is ignored.
     * Returns {Vin, Vout, f, X1, X2}, with Vout taken at the cut-off frequency.
     */
    public Double[] PassiveCalc(int passType, int configuration, int unknown, boolean vinChecked, Double[] inputs) {
        Double f = inputs[1];
        Double X1 = inputs[2];
        Double X2 = inputs[3];

        switch (configuration) {
            case 0: // RC: f = 1/(2πRC)
                if (unknown == 0) {
                    f = 1 / (2 * Math.PI * X1 * X2);
                } else if (unknown == 1) {
                    X1 = 1 / (2 * Math.PI * f * X2);
                } else {
                    X2 = 1 / (2 * Math.PI * f * X1);
                }
                break;
            case 1: // RL: f = R/(2πL)
                if (unknown == 0) {
                    f = X1 / (2 * Math.PI * X2);
                } else if (unknown == 1) {
                    X1 = 2 * Math.PI * f * X2;
                } else {
                    X2 = X1 / (2 * Math.PI * f);
                }
                break;
            case 2: // LC: f = 1/(2π√(LC))
                if (unknown == 0) {
                    f = 1 / (2 * Math.PI * Math.sqrt(X1 * X2));
                } else if (unknown == 1) {
                    X1 = 1 / (Math.pow(2 * Math.PI * f, 2) * X2);
                } else {
                    X2 = 1 / (Math.pow(2 * Math.PI * f, 2) * X1);
                }
                break;
        }

        // At the cut-off both the high pass and the low pass give -3 dB, Vout = Vin/√2, so passType
        // changes only the picture. Without a given Vin both voltages stay 0.
        Double Vin = 0.0;
        Double Vout = 0.0;
        if (vinChecked) {
            Vin = inputs[0];
            Vout = Vin / Math.sqrt(2);
        }

        Double[] results = new Double[5];
        results[0] = Vin;
        results[1] = Vout;
        results[2] = f;
        results[3] = X1;
        results[4] = X2;
        return results;
    }
}
