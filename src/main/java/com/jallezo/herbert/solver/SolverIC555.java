/*
 * Computes timer results from component values. AstableCalc and MonostableCalc return fixed-order
 * arrays. FrequencyCalc searches built-in resistor and capacitor lists for pairs that land near a
 * target frequency and appends each one as an HTML table row. The methods share no state.
 */
package com.jallezo.herbert.solver;

public class SolverIC555 {

    /**
     * Expects {Vs, R1, R2, C} and returns {Vc, freq, T, ln2·C·(R1+R2), ln2·C·R2, duty %}, where
     * the two time terms add up to T. Example: R1=1000, R2=10000 and C=1e-6 give freq ≈ 68.7 Hz, T
     * ≈ 14.56 ms and duty ≈ 52.4 %.
     */
    public Double[] AstableCalc(Double[] values) {
        Double Vs = values[0];
        Double R1 = values[1];
        Double R2 = values[2];
        Double C = values[3];
        Double Vc, freq, T, dutyCycle;
        Vc = Vs - 1.5d;
        freq = (1 / (Math.log(2) * C * (R1 + 2 * R2)));
        T = (1 / freq);
        dutyCycle = ((R1 + R2) / (R1 + (2 * R2))) * 100;
        return new Double[]{Vc, freq, T, Math.log(2) * C * (R1 + R2), Math.log(2) * C * R2, dutyCycle};
    }

    /**
     * varLevel picks which of Rx, Cx and Tx is solved from Tx = ln3·Rx·Cx, while the other two
     * pass through unchanged. Any other level zeroes all three but still returns Vc. Example:
     * level 3 with Rx=10000 and Cx=1e-5 gives Tx ≈ 0.11.
     */
    public Double[] MonostableCalc(int varLevel, Double Vcc, Double Rx, Double Cx, Double Tx) {
        Double Vc = Vcc - 1.5d;

        switch (varLevel) {
            case 1:
                // - Cx and Tx known     --> Rx
                Rx = Tx / (Math.log(3) * Cx);
                break;
            case 2:
                // - Rx and Tx known     --> Cx
                Cx = Tx / (Math.log(3) * Rx);
                break;
            case 3:
                // - Rx and Cx known     --> Tx
                Tx = Math.log(3) * Rx * Cx;
                break;
            default:
                Rx = 0d;
                Cx = 0d;
                Tx = 0d;
        }

        return new Double[]{Vc, Rx, Cx, Tx};
    }

    public String FrequencyCalc(Double inputFrequency, int inputType, String htmlOut) {
        SolverMaths rn = new SolverMaths();
        Double calcFrequency = 0.0;

        // Type 0 treats the input as a frequency and type 1 as a period to invert. Any other type
        // leaves calcFrequency at 0.0.
        switch (inputType) {
            case 0:
                calcFrequency = inputFrequency;
                break;
            case 1:
                calcFrequency = 1 / inputFrequency;
        }

        Double etalonFrequency = calcFrequency;

        Double[] Rvalues = {1000.0, 10000.0, 100000.0, 3300.0, 4700.0, 15000.0, 22000.0, 47000.0, 220000.0, 470000.0, 1000000.0, 3000.0, 3900.0, 5100.0, 5600.0, 6800.0, 8200.0, 12000.0, 18000.0, 27000.0, 33000.0, 39000.0, 51000.0, 56000.0, 68000.0, 82000.0, 120000.0, 150000.0, 180000.0, 270000.0, 330000.0};
        Double[] Cvalues = {300.0, 220.0, 100.0, 10.0, 4.7, 2.2, 1.0, 0.1, 0.047, 0.01, 0.0047, 0.001, 0.0001, 0.00001};

        int i1, i2, i3, d;
        d = 0;
        // Tries all 14 × 31 × 31 pairings. Cvalues are in microfarads and are divided by 1e6
        // below. 1.443 is close to 1/ln2, which matches AstableCalc: 1 µF with 1000 and 10000 Ω
        // gives 1.443/0.021 ≈ 68.7 Hz.
        for (i1 = 0; i1 < Cvalues.length; i1++) {
            for (i2 = 0; i2 < Rvalues.length; i2++) {
                for (i3 = 0; i3 < Rvalues.length; i3++) {
                    Double CCvalue = Cvalues[i1] / 1000000;

                    calcFrequency = 1.443d / (CCvalue * (Rvalues[i2]+ 2 * Rvalues[i3]));
                    Double errorF = Math.abs((etalonFrequency - calcFrequency) / etalonFrequency);

                    // keep combinations within 1% of the requested frequency
                    if (errorF < 0.01) {
                        // Gives the duty ratio as a percent with one decimal: 11000/21000 → 523.8
                        // → 524 → 52.4.
                        Double ratioR = (double) Math.round(((Rvalues[i2] + Rvalues[i3]) / (Rvalues[i2] + (2 * Rvalues[i3]))) * 1000d) / 10;

                        htmlOut += "<tr class='a" + d + "'><td>" + rn.resolveNotationString(CCvalue, "F") + "</td><td>" + rn.resolveNotationString(Rvalues[i2], "Ω") + "</td><td>" + rn.resolveNotationString(Rvalues[i3], "Ω")
                                + "</td><td>" + rn.resolveTimeNotationString(1 / calcFrequency * 10000d / 10000)
                                + "</td><td>" + rn.resolveNotationString(calcFrequency * 10000d / 10000, "Hz")
                                + "</td><td>" + ratioR + "&nbsp;%</td></tr>";

                        // d alternates between 0 and 1, so the rows switch between classes a0 and
                        // a1.
                        d++;
                        d = d % 2;
                    }
                }
            }
        }

        // Only the closing tags are added here, so htmlOut must already hold the page and the
        // table opening.
        htmlOut += "</table></body></html>";
        return htmlOut;
      }
}
