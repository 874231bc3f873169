package com.jallezo.herbert.solver;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallezo.herbert.R;

/**
 * Resistor colour code, standard values (IEC 60063 E-series), SMD marking codes and dividers.
 * <p>
 * The colour ids are the item ids of the menus menu_resistors_colorcode_bands, _mul and _tol.
 * Methods that take an Activity read strings and resources through it.
 */
public class SolverResistors {

    private final SolverMaths SolverMaths = new SolverMaths();

    // Colour ids by digit, black = 0 to white = 9
    private static final int[] DIGIT_COLORS = {R.id.colorCodeR_black, R.id.colorCodeR_brown, R.id.colorCodeR_red,
            R.id.colorCodeR_orange, R.id.colorCodeR_yellow, R.id.colorCodeR_green, R.id.colorCodeR_blue,
            R.id.colorCodeR_violet, R.id.colorCodeR_grey, R.id.colorCodeR_white};

    // Tolerance in % by position of array_spinner_resistor_tolerance_4_bands and _5_bands
    private static final double[] TOLERANCES_4_BANDS = {10d, 5d, 2d, 1d};
    private static final double[] TOLERANCES_5_BANDS = {2d, 1d, 0.5d, 0.25d, 0.1d, 0.05d};

    // E6, E12 and E24 as published; they do not follow the rounding formula used for E48 to E192
    private static final int[] E6 = {10, 15, 22, 33, 47, 68};
    private static final int[] E12 = {10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82};
    private static final int[] E24 = {10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91};

    public SolverResistors() {
    }

    /**
     * Value of one band of the colour code.
     *
     * @param bandMode 0 = 5 bands, 1 = 4 bands (positions of the colour code type spinner)
     * @param band     1 to 3 digit bands, 4 multiplier, 5 tolerance
     * @param Code     id of the selected colour, 0 when none was picked
     * @return digit times its weight (5 bands: 100, 10, 1; 4 bands: 10, 1 and band 3 gives 0),
     * the multiplier, or the tolerance in %
     */
    public Double ColorCodeCalc(int bandMode, int band, int Code) {
        // A colour a band cannot carry (gold on a digit band, none on the multiplier) gives 0.
        Double Value = 0d;
        int digit = getDigit(Code);

        switch (band) {
            case 1:
                if (digit >= 0)
                    Value = digit * (bandMode == 0 ? 100d : 10d);
                break;
            case 2:
                if (digit >= 0)
                    Value = digit * (bandMode == 0 ? 10d : 1d);
                break;
            case 3:
                if (digit >= 0 && bandMode == 0)
                    Value = (double) digit;
                break;
            case 4:
                if (digit >= 0)
                    Value = Math.pow(10, digit);
                else if (Code == R.id.colorCodeR_gold)
                    Value = 0.1d;
                else if (Code == R.id.colorCodeR_silver)
                    Value = 0.01d;
                break;
            case 5:
                Value = getToleranceOfColor(Code);
                break;
        }

        return Value;
    }

    /**
     * Paint a band button with the colour of Code and write the colour name after the label.
     * Code 0 resets the button to grey_300 and the label to baseLabel alone.
     */
    public void setColorCode(ImageButton colorB, int Code, String baseLabel, TextView colorTxv, Activity LayoutRoot) {
        if (Code == 0) {
            colorB.setBackgroundColor(LayoutRoot.getResources().getColor(R.color.grey_300));
            colorTxv.setText(baseLabel);
        } else {
            colorB.setBackgroundColor(getColor(Code));
            colorTxv.setText(baseLabel + getColorName(Code, LayoutRoot));
        }
    }

    /**
     * Nearest standard value of the E-series the tolerance selects (see getNearestResistanceSeries).
     *
     * @param tolerance  tolerance in %
     * @param resistance resistance in Ω
     * @return nearest standard value in Ω, 0 for a resistance of 0 or less
     */
    public Double getNearestResistanceValue(Double tolerance, Double resistance) {
        if (resistance <= 0)
            return 0d;

        int[] series = getSeries(tolerance);
        // Series values are mantissas from 10 to 91 (E6 to E24) or 100 to 988 (E48 to E192).
        int scaleExponent = (series[0] == 10) ? 1 : 2;
        int exponent = (int) Math.floor(Math.log10(resistance)) - scaleExponent;
        double mantissa = resistance / Math.pow(10, exponent);

        // The first value of the next decade is a candidate too, so 9.9 k rounds to 10 k on E24.
        double nearest = Math.pow(10, scaleExponent + 1);
        for (int value : series) {
            if (Math.abs(value - mantissa) < Math.abs(nearest - mantissa))
                nearest = value;
        }

        return scaled(nearest, exponent);
    }

    /**
     * Deviation of the actual value from the nearest standard value.
     *
     * @return (nearest - actual) / actual in %, 0 when actual is 0
     */
    public Double errorResistance(Double nearest, Double actual) {
        if (actual == 0)
            return 0d;

        return (nearest - actual) / actual * 100d;
    }

    /**
     * Name of the E-series for the tolerance: up to 0.5 % E192, 1 % E96, 2 % E48, 5 % E24,
     * 10 % E12, above E6.
     */
    public String getNearestResistanceSeries(Double tolerance) {
        return "E" + getSeries(tolerance).length;
    }

    /**
     * Colour the bands of the entered value (set A) and of its nearest standard value (set B).
     *
     * @param bandsA        B1, B2, B3, multiplier and tolerance buttons of the entered value
     * @param bandsB        the same for the nearest standard value
     * @param resistance    resistance in Ω, 0.1 to 1E8
     * @param typePosition  0 = 4 bands (B3 is left blank), 1 = 5 bands
     * @param tolerancePosition position in the tolerance list of that band count
     * @param valueA        gets value, tolerance and colour names of set A
     * @param valueB        the same for set B
     */
    public void ByValueCalc(ImageButton[] bandsA, ImageButton[] bandsB, Double resistance, int typePosition, int tolerancePosition,
                            TextView valueA, TextView valueB, Activity LayoutRoot) {
        // The entered value is rounded to the digits the bands can show: 2 for 4 bands, 3 for 5.
        int digits = (typePosition == 0) ? 2 : 3;
        double tolerance = (typePosition == 0) ? TOLERANCES_4_BANDS[tolerancePosition] : TOLERANCES_5_BANDS[tolerancePosition];

        // Two digits hold no E48 to E192 value, so a 4-band resistor takes at most the E24 series.
        Double seriesTolerance = (digits == 2) ? Math.max(tolerance, 5d) : tolerance;

        setBands(bandsA, valueA, resistance, digits, tolerance, LayoutRoot);
        setBands(bandsB, valueB, getNearestResistanceValue(seriesTolerance, resistance), digits, tolerance, LayoutRoot);
    }

    /**
     * Read an SMD resistor marking code.
     * <p>
     * 3 digits: 2 digits and a power of ten (472 = 4.7 kΩ, 5 %); 4 digits: 3 digits and a power of
     * ten (4702 = 47 kΩ, 1 %); R as decimal point (4R7 = 4.7 Ω, R47 = 0.47 Ω, 5 % with 3
     * characters, 1 % with 4); EIA-96: index 01 to 96 of the E96 series and a multiplier letter
     * (01C = 10 kΩ, 1 %). A single 0 (or 00, 000, 0000) is a 0 Ω jumper.
     *
     * @param code       marking code, upper or lower case
     * @param toleranceTxv gets the tolerance, or is emptied on an invalid code
     * @return the resistance, or the error message
     */
    public String SMDCalc(String code, TextView toleranceTxv, Activity LayoutRoot) {
        String input = code.toUpperCase();
        Double resistance = null;
        String tolerance = (input.length() == 4) ? "1%" : "5%";

        if (input.matches("0{1,4}")) {
            toleranceTxv.setText("-");
            return "0 \u03a9";
        } else if (input.length() < 3 || input.length() > 4) {
            toleranceTxv.setText("");
            return LayoutRoot.getString(R.string.message_error_resistance_smd_between_two_and_three);
        }

        if (input.matches("[0-9]+")) {
            // Last digit is the power of ten of the digits before it
            int significant = Integer.parseInt(input.substring(0, input.length() - 1));
            int exponent = input.charAt(input.length() - 1) - '0';
            resistance = significant * Math.pow(10, exponent);
        } else if (input.matches("[0-9]*R[0-9]*")) {
            resistance = Double.parseDouble(input.replace('R', '.'));
        } else if (input.matches("[0-9]{2}[ZYXSABHCDEF]")) {
            int index = Integer.parseInt(input.substring(0, 2));
            if (index >= 1 && index <= 96) {
                // The index gives the three digits of the E96 value: 01 = 100, 68 = 499
                resistance = getSeriesValues(96)[index - 1] * getMultiplierEIA96(input.charAt(2));
                tolerance = "1%";
            }
        }

        if (resistance == null) {
            toleranceTxv.setText("");
            return LayoutRoot.getString(R.string.message_error_invalid_digits);
        }

        toleranceTxv.setText(tolerance);
        return SolverMaths.resolveNotationString(resistance, "\u03a9");
    }

    /**
     * Voltage divider, V(out) = V(in) * R2 / (R1 + R2).
     *
     * @param selector value to solve: 0 = V(in), 1 = R1, 2 = R2, 3 = V(out); any other keeps the values
     * @param values   V(in), R1, R2 and V(out)
     * @return V(in), R1, R2 and V(out)
     */
    public Double[] VoltageDividerCalc(int selector, Double[] values) {
        Double Vin = values[0], R1 = values[1], R2 = values[2], Vout = values[3];

        switch (selector) {
            case 0:
                Vin = Vout * (R1 + R2) / R2;
                break;
            case 1:
                R1 = R2 * (Vin - Vout) / Vout;
                break;
            case 2:
                R2 = R1 * Vout / (Vin - Vout);
                break;
            case 3:
                Vout = Vin * R2 / (R1 + R2);
                break;
            default:
                break;
        }

        return new Double[]{Vin, R1, R2, Vout};
    }

    /**
     * Current divider of two parallel branches, I1 * R1 = I2 * R2 and I(total) = I1 + I2.
     *
     * @param selector value to solve: 0 = I(total), 1 = I1, 2 = I2 (both branch currents are
     *                 solved), 3 = R1, 4 = R2; any other keeps the values
     * @param given    with selector 0: 1 = I1 given, 2 = I2 given
     * @param values   I(total), I1, I2, R1 and R2
     * @return I(total), I1, I2, R1 and R2
     */
    public Double[] CurrentDividerCalc(int selector, int given, Double[] values) {
        Double It = values[0], I1 = values[1], I2 = values[2], R1 = values[3], R2 = values[4];

        switch (selector) {
            case 0:
                if (given == 1) {
                    It = I1 * (R1 + R2) / R2;
                    I2 = It - I1;
                } else if (given == 2) {
                    It = I2 * (R1 + R2) / R1;
                    I1 = It - I2;
                }
                break;
            case 1:
            case 2:
                I1 = It * R2 / (R1 + R2);
                I2 = It * R1 / (R1 + R2);
                break;
            case 3:
                I1 = It - I2;
                R1 = I2 * R2 / I1;
                break;
            case 4:
                I2 = It - I1;
                R2 = I1 * R1 / I2;
                break;
            default:
                break;
        }

        return new Double[]{It, I1, I2, R1, R2};
    }

    // Bands, value text and colour names of one resistor
    private void setBands(ImageButton[] bands, TextView valueTxv, Double resistance, int digits, double tolerance, Activity LayoutRoot) {
        // Round to the number of digits: 4.7 k with 2 digits is 47 and exponent 2 (red).
        int exponent = (int) Math.floor(Math.log10(resistance)) - digits + 1;
        long significant = Math.round(resistance / Math.pow(10, exponent));
        if (significant >= (long) Math.pow(10, digits)) {
            significant /= 10;
            exponent++;
        }
        // Silver (0.01) is the smallest multiplier, so 0.1 Ω on 5 bands becomes 010 x 0.01.
        while (exponent < -2) {
            significant = Math.round(significant / 10d);
            exponent++;
        }

        int[] codes = new int[5];
        codes[0] = DIGIT_COLORS[(int) (significant / (long) Math.pow(10, digits - 1)) % 10];
        codes[1] = DIGIT_COLORS[(int) (significant / (long) Math.pow(10, digits - 2)) % 10];
        codes[2] = (digits == 3) ? DIGIT_COLORS[(int) (significant % 10)] : 0;
        codes[3] = (exponent == -2) ? R.id.colorCodeR_silver : (exponent == -1) ? R.id.colorCodeR_gold : DIGIT_COLORS[exponent];
        codes[4] = getColorOfTolerance(tolerance);

        String names = "";
        for (int i = 0; i < bands.length; i++) {
            if (codes[i] == 0) {
                // Band 3 of a 4-band resistor
                bands[i].setBackgroundColor(0);
            } else {
                bands[i].setBackgroundColor(getColor(codes[i]));
                names += (names.isEmpty() ? "" : " - ") + getColorName(codes[i], LayoutRoot);
            }
        }

        valueTxv.setText(String.format("%s \u00b1 %s%%\n%s",
                SolverMaths.resolveNotationString(scaled(significant, exponent), "\u03a9"),
                SolverMaths.preciseRounding(tolerance), names));
    }

    // Digit of a colour id, -1 for gold, silver and none
    private int getDigit(int Code) {
        for (int i = 0; i < DIGIT_COLORS.length; i++) {
            if (DIGIT_COLORS[i] == Code)
                return i;
        }
        return -1;
    }

    // Tolerance in % of the tolerance band colour, 0 for a colour without tolerance
    private Double getToleranceOfColor(int Code) {
        switch (Code) {
            case R.id.colorCodeR_brown:
                return 1d;
            case R.id.colorCodeR_red:
                return 2d;
            case R.id.colorCodeR_green:
                return 0.5d;
            case R.id.colorCodeR_blue:
                return 0.25d;
            case R.id.colorCodeR_violet:
                return 0.1d;
            case R.id.colorCodeR_grey:
                return 0.05d;
            case R.id.colorCodeR_gold:
                return 5d;
            case R.id.colorCodeR_silver:
                return 10d;
            case R.id.colorCodeR_none:
                return 20d;
        }
        return 0d;
    }

    private int getColorOfTolerance(double tolerance) {
        int[] codes = {R.id.colorCodeR_brown, R.id.colorCodeR_red, R.id.colorCodeR_green, R.id.colorCodeR_blue,
                R.id.colorCodeR_violet, R.id.colorCodeR_grey, R.id.colorCodeR_gold, R.id.colorCodeR_silver, R.id.colorCodeR_none};
        for (int Code : codes) {
            if (getToleranceOfColor(Code) == tolerance)
                return Code;
        }
        return R.id.colorCodeR_none;
    }

    private int getColor(int Code) {
        switch (Code) {
            case R.id.colorCodeR_black:
                return Color.BLACK;
            case R.id.colorCodeR_brown:
                return Color.argb(0xFF, 0xA0, 0x52, 0x2D);
            case R.id.colorCodeR_red:
                return Color.RED;
            case R.id.colorCodeR_orange:
                return Color.argb(0xFF, 0xFF, 0x8C, 0x00);
            case R.id.colorCodeR_yellow:
                return Color.YELLOW;
            case R.id.colorCodeR_green:
                return Color.argb(0xFF, 0x00, 0x80, 0x00);
            case R.id.colorCodeR_blue:
                return Color.BLUE;
            case R.id.colorCodeR_violet:
                return Color.argb(0xFF, 0xDB, 0x70, 0x93);
            case R.id.colorCodeR_grey:
                return Color.GRAY;
            case R.id.colorCodeR_white:
                return Color.WHITE;
            case R.id.colorCodeR_gold:
                return Color.argb(0xFF, 0xFF, 0xD7, 0x00);
            case R.id.colorCodeR_silver:
                return Color.LTGRAY;
        }
        // No band (20 %): the body shows through
        return Color.TRANSPARENT;
    }

    private String getColorName(int Code, Activity LayoutRoot) {
        switch (Code) {
            case R.id.colorCodeR_black:
                return LayoutRoot.getString(R.string.string_color_black);
            case R.id.colorCodeR_brown:
                return LayoutRoot.getString(R.string.string_color_brown);
            case R.id.colorCodeR_red:
                return LayoutRoot.getString(R.string.string_color_red);
            case R.id.colorCodeR_orange:
                return LayoutRoot.getString(R.string.string_color_orange);
            case R.id.colorCodeR_yellow:
                return LayoutRoot.getString(R.string.string_color_yellow);
            case R.id.colorCodeR_green:
                return LayoutRoot.getString(R.string.string_color_green);
            case R.id.colorCodeR_blue:
                return LayoutRoot.getString(R.string.string_color_blue);
            case R.id.colorCodeR_violet:
                return LayoutRoot.getString(R.string.string_color_violet);
            case R.id.colorCodeR_grey:
                return LayoutRoot.getString(R.string.string_color_grey);
            case R.id.colorCodeR_white:
                return LayoutRoot.getString(R.string.string_color_white);
            case R.id.colorCodeR_gold:
                return LayoutRoot.getString(R.string.string_color_gold);
            case R.id.colorCodeR_silver:
                return LayoutRoot.getString(R.string.string_color_silver);
        }
        return LayoutRoot.getString(R.string.string_color_none);
    }

    // Standard values of the series for the tolerance, as mantissas (10..91 or 100..988)
    private int[] getSeries(Double tolerance) {
        if (tolerance <= 0.5)
            return getSeriesValues(192);
        else if (tolerance <= 1)
            return getSeriesValues(96);
        else if (tolerance <= 2)
            return getSeriesValues(48);
        else if (tolerance <= 5)
            return E24;
        else if (tolerance <= 10)
            return E12;

        return E6;
    }

    // E48, E96 and E192: 10^(i/n) rounded to 3 digits; E192 has 920 where the formula gives 919
    private int[] getSeriesValues(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = (int) Math.round(Math.pow(10, (double) i / n) * 100);
            if (values[i] == 919)
                values[i] = 920;
        }
        return values;
    }

    // EIA-96 multiplier letters; R is read as a decimal point instead, so S and X stand for 0.1
    private double getMultiplierEIA96(char letter) {
        switch (letter) {
            case 'Z':
                return 0.001;
            case 'Y':
                return 0.01;
            case 'X':
            case 'S':
                return 0.1;
            case 'A':
                return 1;
            case 'B':
            case 'H':
                return 10;
            case 'C':
                return 100;
            case 'D':
                return 1000;
            case 'E':
                return 10000;
        }
        // F
        return 100000;
    }

    // mantissa * 10^exponent; negative powers divide, so 47 * 10^-2 is 0.47 and not 0.47000000000000003
    private double scaled(double mantissa, int exponent) {
        return (exponent >= 0) ? mantissa * Math.pow(10, exponent) : mantissa / Math.pow(10, -exponent);
    }
}
