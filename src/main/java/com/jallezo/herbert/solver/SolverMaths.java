/*
 * Unit scaling, number formatting and complex-number helpers for the solver screens. The class has
 * no fields, so each call depends only on its arguments and the widgets passed in. Each
 * get*SpinnerPosition picks a spinner index from a value's magnitude, and the get*Factor with the
 * same index returns that index's multiplier, so dividing by it gives the number to display. The
 * best*UnitSelection methods join the two: they either set the spinner from the value or read the
 * user's choice, then write preciseRounding output to a TextView. resolveNotationString and
 * resolveTimeNotationString make the same prefix choice straight to text, and the polar and
 * rectangular string helpers build on them.
 */
package com.jallezo.herbert.solver;

import android.widget.Spinner;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SolverMaths {
    public SolverMaths() {
    }

    // this method converts a number value in decimal base to sexagesimal base (HH:MM:SS for time and 00º00'00" for
    // arcs / angle units)
    public int[] decimalTo_hhmmss(double timeDecimal) {

        int hours   = (int) timeDecimal;
        // Truncating casts and % keep each field's sign and drop fractions. For 2.7525, minutes
        // come from 165.15, and 165 % 60 = 45; seconds come from 9909, and 9909 % 60 = 9; the
        // result is {2, 45, 9}. For -1.5 the result is {-1, -30, 0}.
        int minutes = (int) (timeDecimal * 60) % 60;
        int seconds = (int) (timeDecimal * 3600) % 60;
        int[] hhmmss = {hours, minutes, seconds};

        return hhmmss;
    }

    //returns the multiplier of the metric prefix selected in the notation spinner
    public Double getNotationFactor(int notationSpinnerIndex) {
        // Indices 0 to 6 step down by a factor of 1000, from 1e6 to 1e-12, matching
        // getNotationSpinnerPosition. Any other index leaves 0.0, which turns the divisions in
        // bestUnitSelection into Infinity or NaN.
        Double notationFactor = 0.0;

        switch (notationSpinnerIndex) {
            case 0:
                notationFactor = 1000000.0;
                break;
            case 1:
                notationFactor = 1000.0;
                break;
            case 2:
                notationFactor = 1.0;
                break;
            case 3:
                notationFactor = .001;
                break;
            case 4:
                notationFactor = .000001;
                break;
            case 5:
                notationFactor = .000000001;
                break;
            case 6:
                notationFactor = .000000000001;
                break;

        }
        return notationFactor;
    }

    /**
     * Index 0 is the base unit and each later index is a thousandth of the one before, down to
     * 1e-9 at index 3, pairing with getTimeSpinnerPosition. An unlisted index keeps 1.0.
     */
    public Double getTimeFactor(int timeSpinnerIndex) {
        Double timeFactor = 1.0;

        switch (timeSpinnerIndex) {
            case 0:
                timeFactor = 1.0;
                break;
            case 1:
                timeFactor = .001;
                break;
            case 2:
                timeFactor = .000001;
                break;
            case 3:
                timeFactor = .000000001;
                break;
        }
        return timeFactor;
    }

    /**
     * Index order matches getDistanceSpinnerPosition; an unlisted index keeps 1.0, so the value
     * passes through unscaled.
     */
    public Double getDistanceFactor(int distanceSpinnerIndex) {
        Double distanceFactor = 1.0;

        switch (distanceSpinnerIndex) {
            case 0: //Km
                distanceFactor = 1000.0;
                break;
            case 1: //m
                distanceFactor = 1.0;
                break;
            case 2: //cm
                distanceFactor = 0.01;
                break;
            case 3: //mm
                distanceFactor = 0.001;
                break;
        }
        return distanceFactor;
    }

    //gets the correct spinner index menu position regarding the magnitude of the input result
    public int getDistanceSpinnerPosition(Double number) {
        // Ranges are checked from largest down and cover every finite magnitude. So 0.05 gives
        // index 3 (factor 0.001, shown as 50) and 2500 gives index 0 (shown as 2.5). NaN fails
        // every test and keeps the initial 0, and a null argument throws on unboxing.
        int distanceSpinnerIndex = 0;

        if (Math.abs(number) >= 1000) { //Km
            distanceSpinnerIndex = 0;
        } else if (Math.abs(number) < 1000 && Math.abs(number) >= 1) { //m
            distanceSpinnerIndex = 1;
        } else if (Math.abs(number) < 1 && Math.abs(number) >= .1) { //cm
            distanceSpinnerIndex = 2;
        } else if (Math.abs(number) < .1) { //mm
            distanceSpinnerIndex = 3;
        }
        return distanceSpinnerIndex;
    }

    /**
     * Thresholds fall by 1000 per step, and values under 1e-9, including 0, share index 3 with the
     * nanosecond range. For example, 0.0025 maps to index 1 and becomes 2.5 after division by
     * 0.001.
     */
    public int getTimeSpinnerPosition(Double number) {
        int timeSpinnerIndex = 0;

        if (Math.abs(number) >= 1) { //Seconds
            timeSpinnerIndex = 0;
        } else if (Math.abs(number) < 1 && Math.abs(number) >= .001) { //Miliseconds
            timeSpinnerIndex = 1;
        } else if (Math.abs(number) < .001 && Math.abs(number) >= .000001) { //microseconds
            timeSpinnerIndex = 2;
        } else if (Math.abs(number) < .000001 && Math.abs(number) >= .000000001) { //nanosecond
            timeSpinnerIndex = 3;
        } else if (Math.abs(number) < .000000001) { //~0
            timeSpinnerIndex = 3;
        }
        return timeSpinnerIndex;
    }

    /**
     * For magnitudes from 1e-9 up to 1e6, dividing by getNotationFactor of the chosen index leaves
     * a value from 1 up to under 1000; e.g. 4700 gives index 1 and 4.7. Below 1e-9, zero included,
     * index 6 is used, and NaN keeps the default 2.
     */
    public int getNotationSpinnerPosition(Double number) {
        int notationSpinnerIndex = 2;

        if (Math.abs(number) >= 1000000) {
            notationSpinnerIndex = 0;
        } else if (Math.abs(number) >= 1000 && Math.abs(number) < 1000000) {
            notationSpinnerIndex = 1;
        } else if (Math.abs(number) >= 1 && Math.abs(number) < 1000) {
            notationSpinnerIndex = 2;
        } else if (Math.abs(number) >= .001 && Math.abs(number) < 1) {
            notationSpinnerIndex = 3;
        } else if (Math.abs(number) >= .000001 && Math.abs(number) < .001) {
            notationSpinnerIndex = 4;
        } else if (Math.abs(number) >= .000000001 && Math.abs(number) < .000001) {
            notationSpinnerIndex = 5;
        } else if (Math.abs(number) < .000000001) {
            notationSpinnerIndex = 6;
        }
        return notationSpinnerIndex;
    }

    /**
     * inOut 0 picks the spinner index from the value's magnitude, selects it and shows the scaled
     * value; e.g. 0.0047 selects index 3 and shows 4.7. inOut 1 leaves the spinner as the user set
     * it and scales by that selection instead. Any other inOut changes nothing.
     */
    public void bestUnitSelection(int inOut, Double number, Spinner inputSpinner, TextView outputValue) {
        if (inOut == 0) {
            inputSpinner.setSelection(getNotationSpinnerPosition(number));
            outputValue.setText(preciseRounding(number / getNotationFactor(getNotationSpinnerPosition(number))));
        } else if (inOut == 1) {
            outputValue.setText(preciseRounding(number / getNotationFactor(inputSpinner.getSelectedItemPosition())));
        }
    }

    /**
     * Same two modes as bestUnitSelection, using the time position and factor pair.
     */
    public void bestTimeUnitSelection(int inOut, Double number, Spinner inputSpinner, TextView outputValue) {
        if (inOut == 0) {
            inputSpinner.setSelection(getTimeSpinnerPosition(number));
            outputValue.setText(preciseRounding(number / getTimeFactor(getTimeSpinnerPosition(number))));
        } else if (inOut == 1) {
            outputValue.setText(preciseRounding(number / getTimeFactor(inputSpinner.getSelectedItemPosition())));
        }
    }

    /**
     * Same two modes, using the distance pair; with inOut 1 and the spinner on index 2, 0.25 is
     * shown as 25.
     */
    public void bestDistUnitSelection(int inOut, Double number, Spinner inputSpinner, TextView outputValue) {
        if (inOut == 0) {
            inputSpinner.setSelection(getDistanceSpinnerPosition(number));
            outputValue.setText(preciseRounding(number / getDistanceFactor(getDistanceSpinnerPosition(number))));
        } else if (inOut == 1) {
            outputValue.setText(preciseRounding(number / getDistanceFactor(inputSpinner.getSelectedItemPosition())));
        }
    }

    /**
     * No factor table is used here. inOut 0 resets the spinner to index 0 and shows the value
     * unchanged. inOut 1 shows it as is for index 0 or times 60 for index 1 (2.5 becomes 150), and
     * any other selected index writes an empty string.
     */
    public void bestRevUnitSelection(int inOut, Double number, Spinner inputSpinner, TextView outputValue) {
        String returnStr = "";

        if (inOut == 0) {
            inputSpinner.setSelection(0);
            outputValue.setText(preciseRounding(number));
        } else if (inOut == 1) {
            switch (inputSpinner.getSelectedItemPosition()) {
                case 0:
                    returnStr = preciseRounding(number);
                    break;
                case 1:
                    returnStr = preciseRounding(number * 60);
                    break;
            }
            outputValue.setText(returnStr);
        }

    }

    //applies an appropriate rounding to the number
    public String preciseRounding(Double number) {

        DecimalFormat round = new DecimalFormat("#0.###");

        // Decimal places grow as the magnitude falls, and values of 0.001 and above all get three
        // places. For example, 0.00000123456789 falls in the nine-place range and prints as
        // 0.000001235 under DecimalFormat's default half-even rounding.
        if (Math.abs(number) >= 1) {
            round = new DecimalFormat("#0.###");
        } else if (Math.abs(number) >= .001 && Math.abs(number) < 1) {
            round = new DecimalFormat("#0.###");
        } else if (Math.abs(number) >= .000001 && Math.abs(number) < .001) {
            round = new DecimalFormat("#0.######");
        } else if (Math.abs(number) >= .000000001 && Math.abs(number) < .000001) {
            round = new DecimalFormat("#0.#########");
        } else if (Math.abs(number) < .000000001) {
            // Below 1e-9 the twelfth place is rounded away from zero, so 5e-13 prints as
            // 0.000000000001 rather than 0, while exactly 0 still prints as 0.
            round = new DecimalFormat("#0.############");
            round.setRoundingMode(RoundingMode.UP);
        }

        return round.format(number);
    }

    /**
     * Rounds to the given number of significant figures. For 12345 and 2, the leading-digit
     * exponent is 4, power is 3, scale is 1000, and Math.round(12.345) * 1000 gives 12000. For
     * 0.012345 the power is -3, so the number is multiplied by 1000, rounded to 12 and divided
     * back to 0.012.
     */
    public Double toPrecision(Double number, Double digits) {
        // Zero returns early because log10(0) is negative infinity.
        if (number == 0.0) return 0.0;
        double digit = Math.floor(Math.log10(Math.abs(number)));
        double power = digit - digits + 1;
        // Scale is 10 raised to |power|, rounded to a whole number to absorb exp/log error; power
        // is whole whenever digits is.
        double scale = Math.round(Math.exp(Math.log(10) * Math.abs(power)));
        // A negative power puts the rounding position after the decimal point, so the value is
        // scaled up before Math.round and back down after.
        if (power < 0) return (double) Math.round(number * scale) / scale;
        return (double) Math.round(number / scale) * scale;
    }

    /**
     * Fixed six places regardless of magnitude, unlike preciseRounding.
     */
    public String rounding6decimalPoints(Double number) {
        DecimalFormat round = new DecimalFormat("#0.######");
        return round.format(number);
    }

    /**
     * Fixed twelve places with default half-even rounding.
     */
    public String rounding12decimalPoints(Double number) {
        DecimalFormat round = new DecimalFormat("#0.############");
        return round.format(number);
    }

    /**
     * Mode 1 returns 2πf times the component and mode 2 its reciprocal; e.g. frequency 50 and
     * component 1e-4 give about 31.83 in mode 2. Any other mode returns 0.0, and a zero frequency
     * or component in mode 2 yields Infinity from the double division.
     */
    public Double ReactanceCalc(int inductanceOrcapacitance, Double component, Double frequency) {
        Double Impedance = 0.0;

        switch (inductanceOrcapacitance) {
            case 1:
                Impedance = (2 * Math.PI * frequency) * component;
                break;
            case 2:
                Impedance = 1 / ((2 * Math.PI * frequency) * component);
                break;
        }
        return Impedance;
    }

    /* --input criteria explanation--
 MODE      |  inputA           | angle used
  * 1        |  magnitude        |  0º
  * 2        |  magnitude        |  90º
  * 3        |  magnitude        |  -90º
  * 4        |  magnitude        |  inputB */
    public Double[] convertToRectangular(int mode, Double inputA, Double inputB) {
        Double A = 0.0;
        Double B = 0.0;

        // Angles are in degrees and converted with Math.toRadians. Because cos of 90° in double is
        // about 6.1e-17, modes 2 and 3 leave a tiny nonzero first element instead of exactly 0. An
        // unlisted mode returns {0.0, 0.0}.
        switch (mode) {
            case 1:
                A = inputA * (Math.cos(Math.toRadians(0)));
                B = inputA * (Math.sin(Math.toRadians(0)));
                break;
            case 2:
                A = inputA * (Math.cos(Math.toRadians(90)));
                B = inputA * (Math.sin(Math.toRadians(90)));
                break;
            case 3:
                A = inputA * (Math.cos(Math.toRadians(-90)));
                B = inputA * (Math.sin(Math.toRadians(-90)));
                break;
            case 4:
                A = inputA * (Math.cos(Math.toRadians(inputB)));
                B = inputA * (Math.sin(Math.toRadians(inputB)));
                break;
        }
        Double[] rectangular = {A, B};
        return rectangular;
    }

    public Double[] convertToPolar(Double inputX, Double inputY) {

        Double magnitude = Math.sqrt(Math.pow(inputX, 2) + Math.pow(inputY, 2));
        // Magnitude is the hypotenuse, e.g. (3, 4) gives 5 and 53.13°. Math.atan only returns
        // angles between -90° and 90°. With x = 0 and y > 0 the ratio is infinite and gives 90°,
        // and (0, 0) gives NaN.
        Double angle = Math.toDegrees(Math.atan(inputY / inputX));

        Double[] polar = {magnitude, angle};
        return polar;
    }

    /**
     * Returns a/(a²+b²) and -b/(a²+b²), the rectangular form of 1/(a + jb); for 3 + j4 the
     * denominator is 25 and the result is {0.12, -0.16}.
     */
    public Double[] rectangularConjugate(Double a, Double b) {
        b = -b;
        // Squaring the square root gives back a² + b² up to rounding; with a and b both zero, both
        // parts come out NaN.
        Double denominator = Math.pow(Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)), 2);

        return new Double[]{a / denominator, b / denominator};
    }

    /**
     * Picks the SI prefix whose range holds the magnitude and prints the scaled value with up to
     * three decimals; e.g. 4700 with Ω gives 4.7 kΩ and 0.00022 gives 220 µΩ. Ranges test the
     * absolute value, so negative inputs keep their sign.
     */
    public String resolveNotationString(Double resultToNotation, String letter) {
        DecimalFormat round = new DecimalFormat("#0.###");

        String notationString = "";

        if (Math.abs(resultToNotation) >= 1000000) {
            notationString = round.format(resultToNotation / 1000000) + " M" + letter;
        } else if (Math.abs(resultToNotation) >= 1000 && Math.abs(resultToNotation) < 1000000) {
            notationString = round.format(resultToNotation / 1000) + " k" + letter;
        } else if (Math.abs(resultToNotation) >= 1 && Math.abs(resultToNotation) < 1000) {
            notationString = round.format(resultToNotation / 1) + " " + letter;
        } else if (Math.abs(resultToNotation) >= .001 && Math.abs(resultToNotation) < 1) {
            notationString = round.format(resultToNotation / .001) + " m" + letter;
        } else if (Math.abs(resultToNotation) >= .000001 && Math.abs(resultToNotation) < .001) {
            notationString = round.format(resultToNotation / .000001) + " \u00b5" + letter;
        } else if (Math.abs(resultToNotation) >= .000000001 && Math.abs(resultToNotation) < .000001) {
            notationString = round.format(resultToNotation / .000000001) + " n" + letter;
        } else if (Math.abs(resultToNotation) < .000000001) { //~0 value
            notationString = " ~0 " + letter;
        } else if (Math.abs(resultToNotation) == 0) { //==0 value
            notationString = round.format(resultToNotation) + " " + letter;
        } else {
            notationString = round.format(resultToNotation) + " " + letter;
        }
        return notationString;
    }

    public String resolveTimeNotationString(Double resultToTimeNotation) {
        DecimalFormat round = new DecimalFormat("#0.###");

        String timeNotationString = "";
        // Hours, minutes and seconds come from int truncation, so 3725 gives 1 h 2 m 5 s, and from
        // 1 s upward fractions are dropped (1.75 shows as 1 s). Below 1 s the value is scaled by a
        // prefix and printed with three decimals, and under 1e-9 it prints as ~0.
        int hours = (int) (resultToTimeNotation / 3600);
        int minutes = (int) ((resultToTimeNotation % 3600) / 60);
        int seconds = (int) (resultToTimeNotation % 60);

        if (Math.abs(resultToTimeNotation) >= 3600) {
            timeNotationString = hours + " h " + minutes + " m " + seconds + " s ";
        } else if (Math.abs(resultToTimeNotation) < 3600 && Math.abs(resultToTimeNotation) >= 60) {
            timeNotationString = minutes + " m " + seconds + " s ";
        } else if (Math.abs(resultToTimeNotation) < 60 && Math.abs(resultToTimeNotation) >= 1) {
            timeNotationString = seconds + " s ";
        } else if (Math.abs(resultToTimeNotation) < 1 && Math.abs(resultToTimeNotation) >= .001) {
            timeNotationString = round.format(resultToTimeNotation / .001) + " ms ";
        } else if (Math.abs(resultToTimeNotation) < .001 && Math.abs(resultToTimeNotation) >= .000001) {
            timeNotationString = round.format(resultToTimeNotation / .000001) + " \u00b5s ";
        } else if (Math.abs(resultToTimeNotation) < .000001 && Math.abs(resultToTimeNotation) >= .000000001) {
            timeNotationString = round.format(resultToTimeNotation / .000000001) + " ns ";
        } else if (Math.abs(resultToTimeNotation) < .000000001) { //~0 value
            timeNotationString = " ~0  s ";
        } else if (Math.abs(resultToTimeNotation) == 0) { //==0 value
            timeNotationString = round.format(resultToTimeNotation) + "  s ";
        } else {
            timeNotationString = round.format(resultToTimeNotation) + "  s ";
        }
        return timeNotationString;
    }

    /**
     * The magnitude gets an ohm sign and prefix, the angle preciseRounding and a degree sign, so 5
     * and 53.1301 give 5 Ω ∠ 53.13º with a trailing space.
     */
    public String polarToString(Double magnitude, Double angle) {
        return (resolveNotationString(magnitude, "\u03a9") + " \u2220 " + preciseRounding(angle) + "\u00ba ");
    }

    public String rectangularToString(Double realPart, Double ImaginaryPart, String unit) {
        // Zero goes to the plus branch. The real part gets an empty unit letter, so only its
        // prefix letter is printed; e.g. 3000 shows as 3 k.
        if (ImaginaryPart >= 0) {
            return (resolveNotationString(realPart, "") + " + j" + resolveNotationString(ImaginaryPart, unit));
        } else {
            // The sign is already written, so the magnitude follows it: 3 - j5, not 3 - j-5.
            return (resolveNotationString(realPart, "") + " - j" + resolveNotationString(-ImaginaryPart, unit));
        }
    }
}
