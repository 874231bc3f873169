package com.jallezo.herbert.solver;

public class SolverDeltaStar {

/*  Delta (sides A, B, C) and star (arms 1, 2, 3), lettered as in the circuit image:
*   arm 1 meets sides A and B, arm 2 meets sides B and C, arm 3 meets sides C and A,
*   so side A lies opposite arm 2, side B opposite arm 3 and side C opposite arm 1.
*
*   mode 0 (Δ - Y): each arm = product of its two adjacent sides / (ZA + ZB + ZC)
*   mode 1 (Y - Δ): each side = (Z1Z2 + Z2Z3 + Z3Z1) / the opposite arm
*
* Table of results
* mode 0: {Z1, Z2, Z3}
* mode 1: {ZA, ZB, ZC}
* */

    public Double[] ConversionCalc(int mode, Double[] impedances) {

        Double Za = impedances[0];
        Double Zb = impedances[1];
        Double Zc = impedances[2];
        Double sum, products;

        switch (mode) {
            case 0:
                // Three equal sides of 30 give three equal arms of 10.
                sum = Za + Zb + Zc;
                return new Double[]{Za * Zb / sum, Zb * Zc / sum, Zc * Za / sum};
            case 1:
                // Here the three inputs are the arms Z1, Z2 and Z3. Three equal arms of 10 give
                // three equal sides of 30.
                products = Za * Zb + Zb * Zc + Zc * Za;
                return new Double[]{products / Zb, products / Zc, products / Za};
            default:
                // Any other mode returns the inputs unchanged.
                return new Double[]{Za, Zb, Zc};
        }
    }

}
