/*
 * Runs SolverResistors under Robolectric so that calls needing an Activity, a TextView or an
 * ImageButton get real views and resources. The calculations are checked against hand-worked
 * numbers: colour-band values, the nearest E-series value, percentage error, and the voltage and
 * current dividers. The view-writing calls are checked through the text and ColorDrawable colours
 * they leave behind: SMD decoding, painting by value and painting a single band. A fresh activity
 * is built before each test, so views share no state across tests.
 */
package com.jallezo.herbert.solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallezo.herbert.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolverResistorsTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own solver.
     */
    private final SolverResistors solver = new SolverResistors();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, giving the views made from
        // it resources and a theme.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void colorCodeBandsOfFourAndFiveBandResistors() {
        // 5 bands: red red black brown -> (200 + 20 + 0) * 10; 4 bands: red red red -> (20 + 2) * 100
        assertEquals(200d, solver.ColorCodeCalc(0, 1, R.id.colorCodeR_red), 0);
        // Each digit band comes back already weighted by place: red gives 200 in the first of
        // three digit bands and 20 in the second.
        assertEquals(20d, solver.ColorCodeCalc(0, 2, R.id.colorCodeR_red), 0);
        assertEquals(7d, solver.ColorCodeCalc(0, 3, R.id.colorCodeR_violet), 0);
        // With the first argument 1 (four bands), red is 20 at position 1 and 2 at position 2.
        // Position 3 gives 0, and position 4 is the multiplier (white 10⁹, gold 0.1).
        assertEquals(20d, solver.ColorCodeCalc(1, 1, R.id.colorCodeR_red), 0);
        assertEquals(2d, solver.ColorCodeCalc(1, 2, R.id.colorCodeR_red), 0);
        assertEquals(0d, solver.ColorCodeCalc(1, 3, R.id.colorCodeR_violet), 0);
        assertEquals(1e9, solver.ColorCodeCalc(1, 4, R.id.colorCodeR_white), 0);
        assertEquals(0.1, solver.ColorCodeCalc(1, 4, R.id.colorCodeR_gold), 0);
        assertEquals(0.01, solver.ColorCodeCalc(0, 4, R.id.colorCodeR_silver), 0);
        // Position 5 is the tolerance in percent: blue gives 0.25 on five bands, and no band gives
        // 20 on four.
        assertEquals(0.25, solver.ColorCodeCalc(0, 5, R.id.colorCodeR_blue), 0);
        assertEquals(20d, solver.ColorCodeCalc(1, 5, R.id.colorCodeR_none), 0);
        // colours a band cannot carry, and no pick
        assertEquals(0d, solver.ColorCodeCalc(0, 1, R.id.colorCodeR_gold), 0);
        assertEquals(0d, solver.ColorCodeCalc(0, 5, R.id.colorCodeR_black), 0);
        assertEquals(0d, solver.ColorCodeCalc(0, 2, 0), 0);
    }

    @Test
    public void nearestStandardValueOfTheSeriesTheToleranceSelects() {
        // The tolerance in percent selects the series, from 0.1 → E192 up to 20 → E6.
        assertEquals("E192", solver.getNearestResistanceSeries(0.1));
        assertEquals("E96", solver.getNearestResistanceSeries(1d));
        assertEquals("E48", solver.getNearestResistanceSeries(2d));
        assertEquals("E24", solver.getNearestResistanceSeries(5d));
        assertEquals("E12", solver.getNearestResistanceSeries(10d));
        assertEquals("E6", solver.getNearestResistanceSeries(20d));

        assertEquals(2200d, solver.getNearestResistanceValue(5d, 2250d), 1e-9);
        // 9900 lies nearer 10000 than any lower E24 value, so the search must cross into the next
        // decade.
        assertEquals(10000d, solver.getNearestResistanceValue(5d, 9900d), 1e-9);   // next decade
        assertEquals(4870d, solver.getNearestResistanceValue(1d, 4850d), 1e-9);
        // At 0.5 % (E192), 9190 must come out as the listed 9200.
        assertEquals(9200d, solver.getNearestResistanceValue(0.5, 9190d), 1e-9);   // E192 exception
        // Below one ohm the series scales down: 0.5 Ω at 10 % (E12) gives 0.47.
        assertEquals(0.47, solver.getNearestResistanceValue(10d, 0.5), 0);
        assertEquals(3.3e6, solver.getNearestResistanceValue(20d, 3.9e6), 1e-6);
        // Zero maps to zero rather than to some series value.
        assertEquals(0d, solver.getNearestResistanceValue(5d, 0d), 0);

        // The result is (nearest − wanted)/wanted·100, so (2200 − 2250)/2250·100 ≈ −2.2222. Zero
        // against zero must give 0, not NaN.
        assertEquals(-2.2222, solver.errorResistance(2200d, 2250d), 1e-4);
        assertEquals(0d, solver.errorResistance(0d, 0d), 0);
    }

    @Test
    public void smdCodeForms() {
        // One TextView is reused. SMDCalc returns the value text and writes the tolerance into the
        // view, so both are checked after each call.
        TextView tolerance = new TextView(activity);
        // The cases cover three digits (5 %), four digits (1 %), R as the decimal point, and
        // EIA-96 codes. In that scheme 01C is 100·100 = 10 kΩ and 68x is 499·0.1 = 49.9 Ω. They
        // also cover the zero-ohm "000". The error cases, which must clear the tolerance, are two
        // characters, a letter K, and 97, beyond the 96 codes.
        String[][] cases = {
                {"472", "4.7 k\u03a9", "5%"}, {"4702", "47 k\u03a9", "1%"}, {"4r7", "4.7 \u03a9", "5%"},
                {"R470", "470 m\u03a9", "1%"}, {"47R", "47 \u03a9", "5%"}, {"01C", "10 k\u03a9", "1%"},
                {"68x", "49.9 \u03a9", "1%"}, {"000", "0 \u03a9", "-"},
                {"47", activity.getString(R.string.message_error_resistance_smd_between_two_and_three), ""},
                {"4K7", activity.getString(R.string.message_error_invalid_digits), ""},
                {"97C", activity.getString(R.string.message_error_invalid_digits), ""}};
        for (String[] c : cases) {
            // The code string doubles as the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], solver.SMDCalc(c[0], tolerance, activity));
            assertEquals(c[0], c[2], tolerance.getText().toString());
        }
    }

    @Test
    public void byValueColoursEnteredAndNearestStandardValue() {
        // Set a receives the bands of the entered value and set b those of the nearest standard
        // value.
        ImageButton[] a = buttons(), b = buttons();
        TextView va = new TextView(activity), vb = new TextView(activity);

        // 4 bands, ±5 % (position 1): 4.75 k shows as 48 x 100, nearest E24 value 47 x 100
        solver.ByValueCalc(a, b, 4750d, 0, 1, va, vb, activity);
        // For four bands at ±5 %, 4750 rounds to 48 × 100: yellow, grey, red, gold, with the third
        // button left at colour 0. Its nearest E24 value, 47 × 100, shows yellow, violet, red,
        // gold.
        assertColors(a, Color.YELLOW, Color.GRAY, 0, Color.RED, Color.argb(0xFF, 0xFF, 0xD7, 0x00));
        assertColors(b, Color.YELLOW, Color.argb(0xFF, 0xDB, 0x70, 0x93), 0, Color.RED, Color.argb(0xFF, 0xFF, 0xD7, 0x00));
        assertTrue(va.getText().toString(), va.getText().toString().startsWith("4.8 k\u03a9 \u00b1 5%"));
        assertTrue(vb.getText().toString(), vb.getText().toString().contains("Yellow - Violet - Red - Gold"));

        // 5 bands, ±1 % (position 1): 0.1 Ω needs a leading black band, 010 x 0.01
        solver.ByValueCalc(a, b, 0.1, 1, 1, va, vb, activity);
        // For five bands at ±1 %, 0.1 Ω is 010 × 0.01. The leading black band keeps three digit
        // bands, and LTGRAY is the 0.01 multiplier.
        assertColors(a, Color.BLACK, Color.argb(0xFF, 0xA0, 0x52, 0x2D), Color.BLACK, Color.LTGRAY, Color.argb(0xFF, 0xA0, 0x52, 0x2D));
    }

    @Test
    public void setColorCodePaintsAndResets() {
        ImageButton button = new ImageButton(activity);
        TextView label = new TextView(activity);
        // Giving a colour sets the label to the prefix plus the colour name and the background to
        // that band colour.
        solver.setColorCode(button, R.id.colorCodeR_orange, "Band 1 : ", label, activity);
        assertEquals("Band 1 : Orange", label.getText().toString());
        assertEquals(Color.argb(0xFF, 0xFF, 0x8C, 0x00), ((ColorDrawable) button.getBackground()).getColor());
        // Colour id 0 resets the band: the label keeps only the prefix and the background returns
        // to grey_300.
        solver.setColorCode(button, 0, "Band 1 : ", label, activity);
        assertEquals("Band 1 : ", label.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.grey_300), ((ColorDrawable) button.getBackground()).getColor());
    }

    @Test
    public void voltageDividerSolvesEachValue() {
        // 12 V over 1 k and 2 k gives 8 V
        Double[] expected = {12d, 1000d, 2000d, 8d};
        // Vin, R1, R2 and Vout are zeroed one at a time and each must be recovered, with Vout =
        // 12·2000/(1000 + 2000) = 8 V.
        for (int unknown = 0; unknown < 4; unknown++) {
            Double[] in = expected.clone();
            in[unknown] = 0d;
            assertClose("unknown " + unknown, expected, solver.VoltageDividerCalc(unknown, in), 1e-9);
        }
        // a selector outside 0..3 keeps the values
        assertArrayEquals(new Double[]{1d, 2d, 3d, 4d}, solver.VoltageDividerCalc(99, new Double[]{1d, 2d, 3d, 4d}));
    }

    @Test
    public void currentDividerSolvesEachValue() {
        // 3 A into 100 Ω || 200 Ω splits 2 A and 1 A
        Double[] expected = {3d, 2d, 1d, 100d, 200d};
        assertClose(expected, solver.CurrentDividerCalc(0, 1, new Double[]{0d, 2d, 0d, 100d, 200d}), 1e-9);
        assertClose(expected, solver.CurrentDividerCalc(0, 2, new Double[]{0d, 0d, 1d, 100d, 200d}), 1e-9);
        assertClose(expected, solver.CurrentDividerCalc(1, 0, new Double[]{3d, 0d, 0d, 100d, 200d}), 1e-9);
        assertClose(expected, solver.CurrentDividerCalc(3, 0, new Double[]{3d, 0d, 1d, 0d, 200d}), 1e-9);
        assertClose(expected, solver.CurrentDividerCalc(4, 0, new Double[]{3d, 2d, 0d, 100d, 0d}), 1e-9);
        // An unknown selector returns every value unchanged.
        assertArrayEquals(new Double[]{1d, 2d, 3d, 4d, 5d}, solver.CurrentDividerCalc(99, 0, new Double[]{1d, 2d, 3d, 4d, 5d}));
    }

    /**
     * Each set has five buttons, enough for the longest band layout.
     */
    private ImageButton[] buttons() {
        ImageButton[] buttons = new ImageButton[5];
        for (int i = 0; i < 5; i++)
            buttons[i] = new ImageButton(activity);
        return buttons;
    }

    /**
     * Only as many buttons are checked as colours are passed.
     */
    private void assertColors(ImageButton[] bands, int... colors) {
        for (int i = 0; i < colors.length; i++)
            assertEquals("band " + (i + 1), colors[i], ((ColorDrawable) bands[i].getBackground()).getColor());
    }

    private static void assertClose(Double[] expected, Double[] actual, double delta) {
        assertClose("", expected, actual, delta);
    }

    /**
     * The lengths are checked first, then each slot with the slot index appended to the message.
     */
    private static void assertClose(String message, Double[] expected, Double[] actual, double delta) {
        assertEquals(message, expected.length, actual.length);
        for (int i = 0; i < expected.length; i++)
            assertEquals(message + " [" + i + "]", expected[i], actual[i], delta);
    }
}
