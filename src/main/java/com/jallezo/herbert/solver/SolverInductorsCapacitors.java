/*
 * Converts capacitor and inductor markings and values into numbers and display text for Android
 * screens. ColorCodeCalc maps a selected color control id and a band position to a number, and
 * setColorCode paints a button and a label for the same ids. ReactanceCalc provides the reactance
 * formulas, which ResonanceCalc reuses after solving for f, L or C. CapacitorStandardValueCalc
 * validates digit fields through isEmpty and scales the digits with
 * getFactorCapacitorStandardValue. getTolerance and getVoltageRate turn codes into text and fall
 * back to string resources on errors. No fields are kept, so the calls can come in any order.
 */
package com.jallezo.herbert.solver;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.utils.ViewUI;

public class SolverInductorsCapacitors {

    /**
     * Get the color code value for the selected color
     *
     * @param colorBand band number
     * @param Code      id of the selected color
     * @return value of the color for the given band
     */
    public Double ColorCodeCalc(int colorBand, int Code) {
        // Starts at 0, so an unknown id, or a color with no entry for the requested band, returns
        // 0. Band 1 gives ten times the digit and band 2 the digit itself, so adding them gives
        // the two-digit value (brown then black → 10 + 0 = 10). Band 3 gives a multiplier, and
        // band 4 has entries only for black, gold and silver (20, 5, 10).
        Double Value = 0d;

        switch (Code) {
            case R.id.colorCodeL_black:
                switch (colorBand) {
                    case 1:
                        Value = 0d;
                        break;
                    case 2:
                        Value = 0d;
                        break;
                    case 3:
                        Value = 1d;
                        break;
                    case 4:
                        Value = 20d;
                        break;
                }
                break;
            case R.id.colorCodeL_brown:
                switch (colorBand) {
                    case 1:
                        Value = 10d;
                        break;
                    case 2:
                        Value = 1d;
                        break;
                    case 3:
                        Value = 10d;
                        break;
                }
                break;
            case R.id.colorCodeL_red:
                switch (colorBand) {
                    case 1:
                        Value = 20d;
                        break;
                    case 2:
                        Value = 2d;
                        break;
                    case 3:
                        Value = 100d;
                        break;
                }
                break;
            case R.id.colorCodeL_orange:
                switch (colorBand) {
                    case 1:
                        Value = 30d;
                        break;
                    case 2:
                        Value = 3d;
                        break;
                    case 3:
                        Value = 1000d;
                        break;
                }
                break;
            case R.id.colorCodeL_yellow:
                switch (colorBand) {
                    case 1:
                        Value = 40d;
                        break;
                    case 2:
                        Value = 4d;
                        break;
                    case 3:
                        Value = 10000d;
                        break;
                }
                break;
            case R.id.colorCodeL_green:
                switch (colorBand) {
                    case 1:
                        Value = 50d;
                        break;
                    case 2:
                        Value = 5d;
                        break;
                }
                break;
            case R.id.colorCodeL_blue:
                switch (colorBand) {
                    case 1:
                        Value = 60d;
                        break;
                    case 2:
                        Value = 6d;
                        break;
                }
                break;
            case R.id.colorCodeL_violet:
                switch (colorBand) {
                    case 1:
                        Value = 70d;
                        break;
                    case 2:
                        Value = 7d;
                        break;
                }
                break;
            case R.id.colorCodeL_grey:
                switch (colorBand) {
                    case 1:
                        Value = 80d;
                        break;
                    case 2:
                        Value = 8d;
                        break;
                }
                break;
            case R.id.colorCodeL_white:
                switch (colorBand) {
                    case 1:
                        Value = 90d;
                        break;
                    case 2:
                        Value = 9d;
                        break;
                }
                break;
            // Gold and silver have no digit entries, only band 3 fractions (0.1, 0.01) and band 4
            // values.
            case R.id.colorCodeL_gold:
                switch (colorBand) {
                    case 3:
                        Value = 0.1d;
                        break;
                    case 4:
                        Value = 5d;
                        break;
                }
                break;
            case R.id.colorCodeL_silver:
                switch (colorBand) {
                    case 3:
                        Value = 0.01d;
                        break;
                    case 4:
                        Value = 10d;
                        break;
                }
                break;
        }

        return Value;
    }

    public void setColorCode(ImageButton colorB, int colorCode, int band, TextView colorTxv, Activity LayoutRoot) {
        // Code 0 resets the button to the grey resource and shows the band label with no color
        // name. An id that is not listed leaves both views untouched.
        switch (colorCode) {
            case 0:
                colorB.setBackgroundColor(LayoutRoot.getResources().getColor(R.color.grey_300));
                // The label is the Band string, a space, the band number, " : " and then the color
                // name, if any.
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : ");
                break;
            case R.id.colorCodeL_black:
                colorB.setBackgroundColor(Color.BLACK);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_black));
                break;
            case R.id.colorCodeL_brown:
                // Colors without a Color constant are built from explicit ARGB components with
                // full alpha.
                colorB.setBackgroundColor(Color.argb(0xFF, 0xA0, 0x52, 0x2D));
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_brown));
                break;
            case R.id.colorCodeL_red:
                colorB.setBackgroundColor(Color.RED);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_red));
                break;
            case R.id.colorCodeL_orange:
                colorB.setBackgroundColor(Color.argb(0xFF, 0xFF, 0x8C, 0x00));
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_orange));
                break;
            case R.id.colorCodeL_yellow:
                colorB.setBackgroundColor(Color.YELLOW);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_yellow));
                break;
            case R.id.colorCodeL_green:
                colorB.setBackgroundColor(Color.argb(0xFF, 0x00, 0x80, 0x00));
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_green));
                break;
            case R.id.colorCodeL_blue:
                colorB.setBackgroundColor(Color.BLUE);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_blue));
                break;
            case R.id.colorCodeL_violet:
                colorB.setBackgroundColor(Color.argb(0xFF, 0xDB, 0x70, 0x93));
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_violet));
                break;
            case R.id.colorCodeL_grey:
                colorB.setBackgroundColor(Color.GRAY);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_grey));
                break;
            case R.id.colorCodeL_white:
                colorB.setBackgroundColor(Color.WHITE);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_white));
                break;
            case R.id.colorCodeL_gold:
                colorB.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xD7, 0x00));
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_gold));
                break;
            case R.id.colorCodeL_silver:
                colorB.setBackgroundColor(Color.LTGRAY);
                colorTxv.setText(LayoutRoot.getString(R.string.string_Band) + " " + band + " : " + LayoutRoot.getString(R.string.string_color_silver));
                break;
        }
    }

    /**
     * Calculate the ractance for an Coil or a capacitor
     *
     * @param typeCoilCap 1 = coil, 2 = capacitor
     * @param value       inductance or capacitance
     * @param frequency   frequency
     * @return reactance
     */
    public Double ReactanceCalc(int typeCoilCap, Double value, Double frequency) {
        // Other typeCoilCap values return 0. Example: a coil at f=1000 Hz with L=0.001 H gives
        // 2π·1000·0.001 ≈ 6.28. A capacitor at f=1000 with C=1e-6 gives 1/0.00628 ≈ 159.2. A zero
        // frequency or capacitance makes the capacitor branch divide by zero, which in double
        // arithmetic gives Infinity.
        Double Value = 0d;

        switch (typeCoilCap) {
            case 1:
                // Compute XL
                Value = 2 * Math.PI * frequency * value;
                break;
            case 2:
                // Compute XC
                Value = 1 / (2 * Math.PI * frequency * value);
                break;
        }

        return Value;
    }

    /**
     * Compute the resonance.
     * <p>
     * selectedMode selects the value to compute: 0 = f, 1 = L, 2 = C.
     */
    public Double[] ResonanceCalc(int selectedMode, Double[] val) {
        // val must hold {f, L, C}. The entry for the chosen mode is ignored and replaced. Both
        // reactances are then recomputed from the solved values, so Xl and Xc come out equal up to
        // rounding.
        Double C = 0d, L = 0d, f = 0d, Xl = 0d, Xc = 0d;

        f = val[0];
        L = val[1];
        C = val[2];

        switch (selectedMode) {
            case 0:
                // compute f res
                // f_res = 1 / ( 2 * PI * sqr(L * C))
                f = 1 / (2d * Math.PI * Math.sqrt(L * C));
                Xl = ReactanceCalc(1, L, f);
                Xc = ReactanceCalc(2, C, f);
                break;
            case 1:
                // compute L
                // L = 1 / (4 * PI^2 * f^2 * C)
                L = 1 / (4 * Math.pow(Math.PI, 2) * Math.pow(f, 2) * C);
                Xl = ReactanceCalc(1, L, f);
                Xc = ReactanceCalc(2, C, f);
                break;
            case 2:
                // compute C
                // C = 1 / (4 * PI^2 * f^2 * L)
                C = 1 / (4 * Math.pow(Math.PI, 2) * Math.pow(f, 2) * L);
                Xl = ReactanceCalc(1, L, f);
                Xc = ReactanceCalc(2, C, f);
                break;
            // Unknown modes return zeros in every slot, since Xl and Xc keep their 0 defaults.
            default:
                f = 0d;
                L = 0d;
                C = 0d;
                break;
        }

        return new Double[]{f, L, C, Xl, Xc};
    }

    /**
     * Check if EditText is Empty or not
     *
     * @param etText field to check
     * @return true if the trimmed text is empty
     */
    private boolean isEmpty(EditText etText) {
        // Text made only of whitespace counts as empty because it is trimmed before the length
        // check.
        if (etText.getText().toString().trim().length() > 0)
            return false;

        return true;
    }

    /**
     * Calculate the value of the capacitor from the digits of its code.
     *
     * @param LayoutRoot activity used for messages
     * @param inputC     input fields of the code
     * @param valueCode  digit values of the code
     * @return capacitance in pF, nF and µF
     */
    public Double[] CapacitorStandardValueCalc(Activity LayoutRoot, EditText[] inputC, Double[] valueCode) {
        // All three results stay 0 on the error branches, so callers receive zeros alongside the
        // Snackbar message. Only inputC[1] to inputC[3] are checked, and inputC[0] is not read
        // here. valueCode[0] to valueCode[2] hold the digits that match those fields.
        Double Cstd = 0d, Cnf = 0d, Cpf = 0d;

        // The first digit is required. Without it the method shows a Snackbar anchored on the
        // coordinator layout view.
        if (isEmpty(inputC[1])) {
            Snackbar.make(LayoutRoot.findViewById(R.id.mainCordinatorLayout), LayoutRoot.getString(R.string.message_error_capacitance_standardvalue_enter_first_digit), Snackbar.LENGTH_LONG).show();
            ViewUI.hideKeyboard(LayoutRoot);
        } else if (isEmpty(inputC[2]) && isEmpty(inputC[3])) {
            Cpf = valueCode[0];
            Cnf = Cpf * 0.001;
            Cstd = Cpf * 0.000001;
        } else if (isEmpty(inputC[2]) && !isEmpty(inputC[3])) {
            Snackbar.make(LayoutRoot.findViewById(R.id.mainCordinatorLayout), LayoutRoot.getString(R.string.message_error_capacitance_standardvalue_enter_first_second_digit), Snackbar.LENGTH_LONG).show();
        } else if (!isEmpty(inputC[2]) && isEmpty(inputC[3])) {
            // Two digits form tens and units: 4 and 7 → 47 pF.
            Cpf = (valueCode[0] * 10d) + valueCode[1];
            Cnf = Cpf * 0.001;
            Cstd = Cpf * 0.000001;
        } else {
            // With three digits the third selects a scale factor, e.g. 1, 0, 4 → 10 × 10000 =
            // 100000 pF = 100 nF = 0.1 µF.
            Cpf = (valueCode[0] * 10d) + valueCode[1];
            Cpf = Cpf * getFactorCapacitorStandardValue(valueCode[2]);
            Cnf = Cpf * 0.001;
            Cstd = Cpf * 0.000001;
        }

        return new Double[]{Cpf, Cnf, Cstd};
    }

    // Factor Capacitor Standard Value
    private Double getFactorCapacitorStandardValue(Double val) {
        // Maps 0–6 to 10 to the power n and maps 8 and 9 to 0.01 and 0.1. 7 and any other value
        // fall through to 1. Example: 4, 7, 9 → 47 × 0.1 = 4.7 pF. The == comparisons unbox val,
        // so a null argument throws.
        if (val == 0d)
            return 1d;
        else if (val == 1d)
            return 10d;
        else if (val == 2d)
            return 100d;
        else if (val == 3d)
            return 1000d;
        else if (val == 4d)
            return 10000d;
        else if (val == 5d)
            return 100000d;
        else if (val == 6d)
            return 1000000d;
        else if (val == 8d)
            return 0.01;
        else if (val == 9d)
            return 0.1;

        return 1d;
    }

    public String getTolerance(Activity LayoutRoot, int codeInt, Double cPf) {
        // codeInt 0 yields the error string resource, and codes outside 0–12 return the empty
        // string. cPf is read only for code 4: 4.7 pF gives "1 pF" and 100 pF gives "1%".
        String tolerance = "";
        switch (codeInt) {
            case 0:
                tolerance = LayoutRoot.getString(R.string.message_error_capacitance_standardvalue_tolerance);
                break;
            case 1:
                tolerance = "0.1 pF";
                break;
            case 2:
                tolerance = "0.25 pF";
                break;
            case 3:
                tolerance = "0.5 pF";
                break;
            case 4:
                // ±1 pF below 10 pF, otherwise ±1%
                if (cPf < 10d)
                    tolerance = "1 pF";
                else
                    tolerance = "1%";
                break;
            case 5:
                tolerance = "2%";
                break;
            case 6:
                tolerance = "3%";
                break;
            case 7:
                tolerance = "5%";
                break;
            case 8:
                tolerance = "10%";
                break;
            case 9:
                tolerance = "20%";
                break;
            case 10:
                tolerance = "+50%" + " -20%";
                break;
            case 11:
                tolerance = "+80%" + " -20%";
                break;
            case 12:
                tolerance = "+80%" + " -0%";
                break;
        }

        return tolerance;
    }

    public String getVoltageRate(Activity LayoutRoot, EditText inputV) {
        String value = "";

        // Empty or whitespace-only input returns the error resource instead of a rating.
        if (isEmpty(inputV)) {
            value = LayoutRoot.getString(R.string.message_error_capacitance_standardvalue_voltagerate);
        } else {
            // Matching uses String equality on the untrimmed, case-sensitive text, so " 1H" or
            // "1h" falls to the default invalid-digits message.
            switch (inputV.getText().toString()) {
                case "0J":  // = 6.3 VDC
                    value = "6.3 VDC";
                    break;
                case "0L":  // = 5.5 VDC
                    value = "5.5 VDC";
                    break;
                case "0G":  // = 4.0 VDC
                    value = "4.0 VDC";
                    break;
                case "1A":  // = 10 VDC
                    value = "10 VDC";
                    break;
                case "1C":  // = 16 VDC
                    value = "16 VDC";
                    break;
                case "1E":  // = 25 VDC
                    value = "25 VDC";
                    break;
                case "1H":  // = 50 VDC
                    value = "50 VDC";
                    break;
                case "1J":  // = 63 VDC
                    value = "63 VDC";
                    break;
                case "1K":  // = 80 VDC
                    value = "80 VDC";
                    break;
                case "2A":  // = 100 VDC
                    value = "100 VDC";
                    break;
                case "2C":  // = 160 VDC
                    value = "160 VDC";
                    break;
                case "2D":  // = 200 VDC
                    value = "200 VDC";
                    break;
                case "2E":  // = 250 VDC
                    value = "250 VDC";
                    break;
                case "2W":  // = 450 VDC
                    value = "450 VDC";
                    break;
                case "2B":  // = 125 VDC
                    value = "125 VDC";
                    break;
                case "2V":  // = 350 VDC
                    value = "350 VDC";
                    break;
                case "2Z":  // = 180 VDC
                    value = "180 VDC";
                    break;
                case "2G":  // = 400 VDC
                    value = "400 VDC";
                    break;
                case "2P":  // = 220 VDC
                    value = "220 VDC";
                    break;
                case "2Q":  // = 110 VDC
                    value = "110 VDC";
                    break;
                case "2F":  // = 315 VDC
                    value = "315 VDC";
                    break;
                default:
                    value = LayoutRoot.getString(R.string.message_error_invalid_digits);
                    break;
            }
        }

        return value;
    }
}
