package com.jallezo.herbert.solver;

import android.widget.Spinner;

import java.util.Locale;

/**
 * Zener diode part numbers. Each series lists its nominal voltages in part-number order, so the
 * part name follows from the position of the voltage (numbered series) or from the voltage itself
 * (BZX series, "5V1" for 5.1 V).
 */
public class SolverZenerDiode {

    // {name prefix, name suffix, first part number (0 = the voltage codes the name), rated power,
    //  selector power it is offered for}
    private static final String[][] SERIES = {
            {"1N", "B", "5221", "0.5", "0.5"},
            {"BZX79C", "", "0", "0.5", "0.5"},
            {"1N", "A", "4728", "1", "1"},
            // Rated 1.3 W, so it also fits a 1 W choice.
            {"BZX85C", "", "0", "1.3", "1"},
            {"1N", "B", "5333", "5", "5"}};

    private static final double[][] VOLTAGES = {
            {2.4, 2.5, 2.7, 2.8, 3.0, 3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.0, 6.2, 6.8, 7.5, 8.2, 8.7,
                    9.1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 22, 24, 25, 27, 28, 30, 33, 36, 39,
                    43, 47, 51, 56, 60, 62, 68, 75},
            {2.4, 2.7, 3.0, 3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1, 10, 11, 12, 13,
                    15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75},
            {3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1, 10, 11, 12, 13, 15, 16, 18, 20,
                    22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91, 100},
            {3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1, 10, 11, 12, 13, 15, 16, 18, 20,
                    22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91, 100},
            {3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.0, 6.2, 6.8, 7.5, 8.2, 8.7, 9.1, 10, 11, 12, 13, 14,
                    15, 16, 17, 18, 19, 20, 22, 24, 25, 27, 28, 30, 33, 36, 39, 43, 47, 51, 56, 60, 62,
                    68, 75, 82, 87, 91, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200}};

    public SolverZenerDiode() {
    }

    /**
     * Spinners are {voltage, power}; their item text starts with the number ("5.1 V", "0.5 W").
     * Returns two part numbers of that voltage offered for that power, "" where there is none.
     */
    public String[] SelectorCalc(Spinner[] selector) {
        double voltage = leadingNumber(selector[0].getSelectedItem().toString());
        double power = leadingNumber(selector[1].getSelectedItem().toString());

        String[] results = {"", ""};
        int option = 0;
        for (int s = 0; s < SERIES.length && option < results.length; s++) {
            if (Double.parseDouble(SERIES[s][4]) != power) {
                continue;
            }
            for (int v = 0; v < VOLTAGES[s].length; v++) {
                if (Math.abs(VOLTAGES[s][v] - voltage) < 1e-9) {
                    results[option++] = partName(s, v);
                    break;
                }
            }
        }
        return results;
    }

    /**
     * model is the text of an entry of the model list. Returns {voltage, rated power} as number
     * texts, {"", ""} for an unknown name.
     */
    public String[] ModelCalc(String model) {
        for (int s = 0; s < SERIES.length; s++) {
            for (int v = 0; v < VOLTAGES[s].length; v++) {
                if (partName(s, v).equals(model.trim())) {
                    return new String[]{numberText(VOLTAGES[s][v]), SERIES[s][3]};
                }
            }
        }
        return new String[]{"", ""};
    }

    private String partName(int series, int index) {
        int first = Integer.parseInt(SERIES[series][2]);
        if (first == 0) {
            // BZX naming: the voltage with "V" as the decimal point below 10 V ("3V0", "5V1"),
            // whole volts from 10 V ("12").
            double voltage = VOLTAGES[series][index];
            String code = voltage < 10 ? String.format(Locale.US, "%.1f", voltage).replace('.', 'V')
                    : numberText(voltage);
            return SERIES[series][0] + code;
        }
        return SERIES[series][0] + (first + index) + SERIES[series][1];
    }

    private String numberText(double number) {
        if (number == Math.rint(number)) {
            return String.valueOf((int) number);
        }
        return String.valueOf(number);
    }

    private double leadingNumber(String text) {
        return Double.parseDouble(text.trim().split(" ")[0]);
    }
}
