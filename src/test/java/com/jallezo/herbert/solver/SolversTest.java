/*
 * Exercises the remaining solver classes, each with a hand-worked case: voltage regulators, AWG
 * wire, the 555 timer, battery, PCB trace, maths helpers, converters, and inductor and capacitor
 * codes. Calls that read spinners get stub spinners whose items are all "x", so only the selected
 * position carries meaning. Calls that read EditTexts get ones preset with text, all built on the
 * Robolectric application context. Most methods return Double arrays with fixed slot meanings, and
 * the tests read single slots from them.
 */
package com.jallezo.herbert.solver;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SolversTest {

    private static final double EPS = 1e-9;

    /**
     * Fifty filler items allow any position from 0 to 49 to be selected.
     */
    private static Spinner spinner(int position) {
        Spinner s = new Spinner(RuntimeEnvironment.getApplication());
        String[] items = new String[50];
        java.util.Arrays.fill(items, "x");
        s.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_spinner_item, items));
        s.setSelection(position);
        return s;
    }

    private static EditText edit(String text) {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setText(text);
        return e;
    }

    /**
     * The inputs are {Vout, R1, R2}. The results hold min and max input voltage in slots 0–1, then
     * Vout, R1 and R2 in slots 2–4.
     */
    @Test
    public void voltageRegulator_LM3XX_solvesEachUnknown_andLimitsInputVoltage() {
        SolverVoltageRegulator s = new SolverVoltageRegulator();
        // R2 from Vout 5 V and R1 240 Ω; input must lie within Vout + 3 .. Vout + 40
        Double[] r = s.LM3XXCalc(0, 1, 0, new Double[]{5.0, 240.0, 0.0});
        // 720 = 240·(5/1.25 − 1) fits a 1.25 V reference, and the limits are 5 + 3 = 8 and 5 + 40
        // = 45.
        assertEquals(720.0, r[4], EPS);
        assertEquals(8.0, r[0], EPS);
        assertEquals(45.0, r[1], EPS);
        // For this case slots 5–7 come out as 100, 220 and 100.
        assertArrayEquals(new Double[]{100.0, 220.0, 100.0}, new Double[]{r[5], r[6], r[7]});
        // Solving R1 from 5 V and 720 Ω, and Vout from both resistors, must give back the same
        // values.
        assertEquals(240.0, s.LM3XXCalc(0, 2, 0, new Double[]{5.0, 0.0, 720.0})[3], EPS);
        assertEquals(5.0, s.LM3XXCalc(1, 2, 0, new Double[]{0.0, 240.0, 720.0})[2], EPS);
        // negative regulator (LM337): voltages flip sign, resistors do not
        Double[] n = s.LM3XXCalc(0, 1, 1, new Double[]{5.0, 240.0, 0.0});
        // With the third argument 1, every voltage is negated while R1 and R2 stay positive.
        assertArrayEquals(new Double[]{-8.0, -45.0, -5.0, 240.0, 720.0}, new Double[]{n[0], n[1], n[2], n[3], n[4]});
    }

    @Test
    public void voltageRegulator_LM7XXX_partNumberAndRanges() {
        SolverVoltageRegulator s = new SolverVoltageRegulator();
        // The strings are compared exactly, including the two spaces before each unit and the line
        // break between min and max.
        assertArrayEquals(new String[]{"78L05", "min: 7.0  V\nmax: 30.0  V", "470.0  \u03BCF", "220.0  nF", "100.0  nF"},
                s.LM7XXXCalc("7800", 0, 0));
        // The second and third arguments pick the part: "7900" with 8 and 2 gives 7924, with
        // inputs from 26 to 35 V.
        assertEquals("7924", s.LM7XXXCalc("7900", 8, 2)[0]);
        assertEquals("min: 26.0  V\nmax: 35.0  V", s.LM7XXXCalc("7900", 8, 2)[1]);
    }

    @Test
    public void awg_characteristics_sizesAndResistancePerLength() {
        // position 14 = AWG 10; material 0 = copper, 3 = aluminium
        Double[] cu = new SolverAWG().AWGCharacteristics(new Spinner[]{spinner(14), spinner(0)});
        // AWG 10 copper should be about 0.1019 in, 2.588 mm, 10.38 kcmil and 5.261 mm², with 0.997
        // Ω per 1000 ft and 3.27 Ω/km. Slot 3 is not checked.
        assertEquals(0.1019, cu[0], 1e-4);      // in
        assertEquals(2.588, cu[1], 1e-3);       // mm
        assertEquals(10.38, cu[2], 0.01);       // kcmil
        assertEquals(5.261, cu[4], 1e-3);       // mm²
        assertEquals(0.997, cu[5], 0.005);      // Ω/kft
        assertEquals(3.27, cu[6], 0.01);        // Ω/km
        Double[] al = new SolverAWG().AWGCharacteristics(new Spinner[]{spinner(14), spinner(3)});
        // The ratio is pinned to 1e-9, so aluminium and copper resistances must scale exactly as
        // 0.0277/0.0172.
        assertEquals(cu[6] * 0.0277 / 0.0172, al[6], 1e-9);
        // the converters give the same size
        assertEquals(cu[1], new SolverAWG().converterAWG(14)[0], EPS);
        // Both the AWG solver and the converters class must give the same size tables.
        assertEquals(53.5, new SolverConverters().converterAWG(4)[1], 0.1);
    }

    @Test
    public void awg_voltageDrop_units_phases_andReturnWire() {
        SolverAWG s = new SolverAWG();
        // copper, AWG 10, 100 m, 230 V, 10 A, one way
        Double[] awg = s.VoltageDropCalc(new Spinner[]{spinner(0), spinner(14), spinner(0), spinner(0), spinner(0)},
                new Double[]{0.0, 100.0, 230.0, 10.0}, false);
        // The spinners are {material, AWG, size unit, length unit, phase}, and the values are
        // {diameter, length, V, I}. The drop is 3.27 Ω/km · 0.1 km · 10 A ≈ 3.27 V, and resistance
        // is 0.327 Ω.
        assertEquals(3.27, awg[0], 0.01);
        assertEquals(230.0 - awg[0], awg[1], EPS);
        assertEquals(0.327, awg[2], 0.001);
        // Slot 3 is drop × current (≈ 32.7 W), and slot 4 is the drop as a percentage of 230 V (≈
        // 1.42 %).
        assertEquals(awg[0] * 10.0, awg[3], EPS);
        assertEquals(100 * awg[0] / 230.0, awg[4], EPS);
        // the same wire given as 0.1019 in, or as 2.588 mm, drops the same
        Double[] mm = s.VoltageDropCalc(new Spinner[]{spinner(0), spinner(0), spinner(2), spinner(0), spinner(0)},
                new Double[]{2.588, 100.0, 230.0, 10.0}, false);
        // Size unit 2 takes the diameter in mm and unit 1 in inches. Both must give the same drop,
        // so the inch path converts by 25.4.
        Double[] inch = s.VoltageDropCalc(new Spinner[]{spinner(0), spinner(0), spinner(1), spinner(0), spinner(0)},
                new Double[]{2.588 / 25.4, 100.0, 230.0, 10.0}, false);
        assertEquals(mm[0], inch[0], 1e-9);
        // feet, return wire (×2) and three-phase (×0.866)
        Double[] ft = s.VoltageDropCalc(new Spinner[]{spinner(0), spinner(14), spinner(0), spinner(1), spinner(2)},
                new Double[]{0.0, 100.0 / 0.3048, 230.0, 10.0}, true);
        // 100/0.3048 ft equals 100 m. The return-wire flag doubles the drop, and phase position 2
        // multiplies it by 0.866.
        assertEquals(awg[0] * 2 * 0.866, ft[0], 1e-9);
    }

    @Test
    public void ic555_astable_monostable_andFrequencyTable() {
        SolverIC555 s = new SolverIC555();
        // The inputs are {V, R1, R2, C}. The frequency is 1/(ln2·(1000 + 2·1000)·1e-6) ≈ 480.9 Hz,
        // and slot 2 is its period.
        Double[] a = s.AstableCalc(new Double[]{9.0, 1000.0, 1000.0, 1e-6});
        assertEquals(7.5, a[0], EPS);
        assertEquals(480.9, a[1], 0.1);
        assertEquals(1 / a[1], a[2], EPS);
        // The high and low times in slots 3 and 4 must add up to the period, and the duty cycle is
        // (R1 + R2)/(R1 + 2R2) = 66.67 %.
        assertEquals(a[2], a[3] + a[4], 1e-12);
        assertEquals(66.67, a[5], 0.01);
        // The monostable width is ln3·R·C ≈ 0.011 s. The first argument picks which of R, C or t
        // to solve, with results in slots 1, 2 and 3.
        double t = Math.log(3) * 10000 * 1e-6;
        assertEquals(t, s.MonostableCalc(3, 5.0, 10000.0, 1e-6, 0.0)[3], EPS);
        assertEquals(10000.0, s.MonostableCalc(1, 5.0, 0.0, 1e-6, t)[1], 1e-6);
        assertEquals(1e-6, s.MonostableCalc(2, 5.0, 10000.0, 0.0, t)[2], 1e-15);
        // Selector 0 fills slot 0 only and zeroes the other three.
        assertArrayEquals(new Double[]{3.5, 0.0, 0.0, 0.0}, s.MonostableCalc(0, 5.0, 1.0, 1.0, 1.0));
        // 1 kΩ + 2·1 kΩ with 1 µF is 481 Hz: a period of 2.08 ms gives that row too
        String html = s.FrequencyCalc(0.00208, 1, "<table>");
        // A period of 2.08 ms (≈ 481 Hz) must produce the 1 µF, 1 kΩ, 1 kΩ table row.
        assertTrue(html.contains("<td>1 \u00b5F</td><td>1 k\u03a9</td><td>1 k\u03a9</td>"));
        // With no matching row the result is just the prefix, closed by the table and document end
        // tags.
        assertEquals("<table></table></body></html>", s.FrequencyCalc(1.0, 5, "<table>"));
    }

    @Test
    public void battery_lifetimeAndCapacity() {
        SolverBattery s = new SolverBattery();
        // The lifetime is 2000/100 = 20.
        assertEquals(20.0, s.LifetimeCalc(2000.0, 100.0), EPS);
        // inputs {Wh, Ah, V}: mode 0 knows Wh, mode 1 knows Ah
        assertArrayEquals(new Double[]{120.0, 10.0, 12.0, 12.5}, s.CapacityCalc(0, new Double[]{120.0, 0.0, 12.0}));
        // Wh = Ah·V, so 120 = 10·12, whether mode 0 starts from Wh or mode 1 from Ah.
        assertArrayEquals(new Double[]{120.0, 10.0, 12.0, 12.5}, s.CapacityCalc(1, new Double[]{0.0, 10.0, 12.0}));
    }

    @Test
    public void pcb_traceResistance_unitsAndTemperature() {
        SolverPCB s = new SolverPCB();
        // 1 mm wide, 10 cm long, 35 µm thick at 25 °C: 1.7e-6 Ω·cm · 10 / (0.0035 · 0.1)
        double r25 = 1.7e-6 * 10 / (0.0035 * 0.1);
        // The trace resistance is 1.7e-6·10/(0.0035·0.1) ≈ 0.0486 Ω. The spinners pick units for
        // width, length, thickness and temperature.
        assertEquals(r25, s.ResistanceCalc(new Double[]{1.0, 10.0, 35.0, 25.0},
                new Spinner[]{spinner(3), spinner(4), spinner(2), spinner(0)}), 1e-12);
        // the same trace in mil and inches, at 77 °F (25 °C) and at 125 °C (398.15 K)
        assertEquals(r25, s.ResistanceCalc(new Double[]{1 / 0.0254, 10 / 2.54, 35.0, 77.0},
                new Spinner[]{spinner(0), spinner(1), spinner(2), spinner(1)}), 1e-9);
        // 398.15 K is 125 °C, and the factor 1.39 = 1 + 0.0039·(125 − 25) fits a linear
        // coefficient of 0.0039 per degree.
        assertEquals(r25 * 1.39, s.ResistanceCalc(new Double[]{1.0, 10.0, 35.0, 398.15},
                new Spinner[]{spinner(3), spinner(4), spinner(2), spinner(2)}), 1e-9);
    }

    @Test
    public void maths_notation_rounding_andComplexNumbers() {
        SolverMaths m = new SolverMaths();
        // Notation positions run M, k, unit, m, µ, n, p. Position 1 (k) is chosen for 4700, and
        // position 4 (µ) for −2e-6, whose sign is ignored. Position 6 has the factor 1e-12.
        assertEquals(1, m.getNotationSpinnerPosition(4700.0));
        assertEquals(4, m.getNotationSpinnerPosition(-2e-6));
        assertEquals(1e-12, m.getNotationFactor(6), 0);
        assertEquals(2, m.getDistanceSpinnerPosition(0.5));
        // Both checks keep three significant digits: 0.0004567 → "0.000457", and
        // toPrecision(12345, 3) → 12300.
        assertEquals("0.000457", m.preciseRounding(0.0004567));
        assertEquals(12300.0, m.toPrecision(12345.0, 3.0), EPS);
        assertEquals(0.012, m.toPrecision(0.012345, 2.0), EPS);
        // 1.75 h splits into 1 h 45 m 0 s.
        assertArrayEquals(new int[]{1, 45, 0}, m.decimalTo_hhmmss(1.75));
        assertEquals("4.7 k\u03a9", m.resolveNotationString(4700.0, "\u03a9"));
        // Zero prints as "~0" with a leading space rather than a prefixed unit.
        assertEquals(" ~0 F", m.resolveNotationString(0.0, "F"));
        // 3725.8 s gives 1 h 2 m 5 s: the fractional seconds are dropped, not rounded, and each
        // part keeps a trailing space.
        assertEquals("1 h 2 m 5 s ", m.resolveTimeNotationString(3725.8));
        assertEquals("2 ms ", m.resolveTimeNotationString(0.002));
        // 1/(2π·1000·1e-6) ≈ 159.15 Ω.
        assertEquals(159.15, m.ReactanceCalc(2, 1e-6, 1000.0), 0.01);
        // 2∠60° converts to 1 + j√3.
        Double[] rect = m.convertToRectangular(4, 2.0, 60.0);
        assertEquals(1.0, rect[0], 1e-12);
        assertEquals(Math.sqrt(3), rect[1], 1e-12);
        // 3 + j4 has magnitude 5 at 53.13°.
        assertArrayEquals(new Double[]{5.0, 53.13010235415598}, m.convertToPolar(3.0, 4.0));
        // The result equals (3 − j4)/25.
        assertArrayEquals(new Double[]{0.12, -0.16}, m.rectangularConjugate(3.0, 4.0));
        // Two spaces precede the sign, and a negative imaginary part prints as "- j5", not "+
        // j-5".
        assertEquals("3  + j4 \u03a9", m.rectangularToString(3.0, 4.0, "\u03a9"));
        assertEquals("3  - j5 \u03a9", m.rectangularToString(3.0, -5.0, "\u03a9"));
    }

    @Test
    public void converters_allKinds() {
        SolverConverters c = new SolverConverters();
        // The first argument names the input base: 0 decimal, 2 hex, 3 octal. The output is {dec,
        // bin, hex lowercase, oct}, so octal "10" is 8.
        assertArrayEquals(new String[]{"255", "11111111", "ff", "377"}, c.converterNumber(0, "255"));
        assertArrayEquals(new String[]{"255", "11111111", "ff", "377"}, c.converterNumber(2, "FF"));
        assertArrayEquals(new String[]{"8", "1000", "8", "10"}, c.converterNumber(3, "10"));
        // Selector 1 reads °F and selector 2 reads kelvin. The output is {°C, °F, K}, so 0 K is
        // −273.15 °C.
        assertArrayEquals(new Double[]{100.0, 212.0, 373.15}, c.converterTemperature(212.0, 1));
        assertEquals(-273.15, c.converterTemperature(0.0, 2)[0], 1e-9);
        // 4700 is written in every prefix, from M to p. Each string keeps a space before the
        // prefix except the bare unit value "4700".
        assertArrayEquals(new String[]{"0.005 M", "4.7 k", "4700", "4700000 m", "4700000000 \u00b5",
                "4700000000000 n", "4700000000000000 p"}, c.converterNotation(4700.0));
        // Selector 0 takes a peak of 10, giving peak-to-peak 20 and RMS 10/√2 ≈ 7.0711. Selector 2
        // converts the RMS back to the peak.
        Double[] rms = c.converterRMS(10.0, 0);
        assertEquals(20.0, rms[1], EPS);
        assertEquals(7.0711, rms[2], 1e-4);
        assertEquals(10.0, c.converterRMS(rms[2], 2)[0], 1e-9);
        // 1 W under selector 1 and 0 dBW under selector 3 must give identical strings, so both are
        // round-tripped.
        assertArrayEquals(new String[]{"1000 mW", "1 W", "30 dBm", "0 dBW"}, c.converterPowerdB(1.0, 1));
        assertArrayEquals(new String[]{"1000 mW", "1 W", "30 dBm", "0 dBW"}, c.converterPowerdB(0.0, 3));
        assertArrayEquals(new Double[]{180.0, Math.PI, 1.0}, c.converterDegreesRad(180.0, 0));
        // Selector 3 reads 1 kW, which is about 1.34 mechanical and 1.36 metric horsepower.
        Double[] hp = c.converterPowerHPkW(1.0, 3);
        assertEquals(1.34, hp[1], 0.01);
        assertEquals(1.36, hp[2], 0.01);
        // Selector 2 treats 1 as 1024 bytes: 8192 bits, then 1 divided by 1024 per step up.
        assertArrayEquals(new Double[]{8192.0, 1024.0, 1.0, 1.0 / 1024, 1.0 / 1048576, 1.0 / 1073741824},
                c.converterBitByte(1.0, 2));
        // Eight bits are one byte.
        assertEquals(1.0, c.converterBitByte(8.0, 0)[1], EPS);
    }

    @Test
    public void inductorsCapacitors_colourCode_resonance_andCapacitorCodes() {
        SolverInductorsCapacitors s = new SolverInductorsCapacitors();
        // Positions 1 and 2 are the digits (yellow 40, violet 7). Position 3 is the multiplier
        // (gold 0.1), and position 4 the tolerance (silver 10). Green has no multiplier, so it
        // gives 0.
        assertEquals(40.0, s.ColorCodeCalc(1, R.id.colorCodeL_yellow), 0);
        assertEquals(7.0, s.ColorCodeCalc(2, R.id.colorCodeL_violet), 0);
        assertEquals(0.1, s.ColorCodeCalc(3, R.id.colorCodeL_gold), 0);
        assertEquals(10.0, s.ColorCodeCalc(4, R.id.colorCodeL_silver), 0);
        assertEquals(0.0, s.ColorCodeCalc(3, R.id.colorCodeL_green), 0);

        // f = 1/(2π√(1e-3·1e-6)) ≈ 5032.9 Hz. Slots 3 and 4 must agree; here 2πfL and 1/(2πfC)
        // both equal √(L/C) ≈ 31.6.
        Double[] f = s.ResonanceCalc(0, new Double[]{0.0, 1e-3, 1e-6});
        assertEquals(5032.9, f[0], 0.1);
        assertEquals(f[3], f[4], 1e-9);
        assertEquals(1e-3, s.ResonanceCalc(1, new Double[]{f[0], 0.0, 1e-6})[1], 1e-12);
        assertEquals(1e-6, s.ResonanceCalc(2, new Double[]{f[0], 1e-3, 0.0})[2], 1e-15);

        // CapacitorStandardValueCalc needs an Activity; the results are in pF, nF and µF.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // codes "4", "47" and "104"
        assertArrayEquals(new Double[]{4.0, 0.004, 0.000004}, s.CapacitorStandardValueCalc(a,
                new EditText[]{edit(""), edit("4"), edit(""), edit("")}, new Double[]{4.0, 0.0, 0.0}));
        // Two digits give 47 pF with no multiplier.
        assertEquals(47.0, s.CapacitorStandardValueCalc(a,
                new EditText[]{edit(""), edit("4"), edit("7"), edit("")}, new Double[]{4.0, 7.0, 0.0})[0], 1e-12);
        // "104" is 10·10⁴ pF = 100000 pF = 100 nF = 0.1 µF.
        Double[] c104 = s.CapacitorStandardValueCalc(a,
                new EditText[]{edit(""), edit("1"), edit("0"), edit("4")}, new Double[]{1.0, 0.0, 4.0});
        assertEquals(100000.0, c104[0], 1e-9);
        assertEquals(100.0, c104[1], 1e-9);
        assertEquals(0.1, c104[2], 1e-12);
        // A third digit of 8 multiplies by 0.01, so "478" is 0.47 pF.
        assertEquals(0.47, s.CapacitorStandardValueCalc(a,
                new EditText[]{edit(""), edit("4"), edit("7"), edit("8")}, new Double[]{4.0, 7.0, 8.0})[0], 1e-12);

        // Below 10 pF the tolerance is given as absolute pF ("1 pF"), and from 10 pF up as a
        // percentage. Position 0 returns the error message.
        assertEquals("1 pF", s.getTolerance(a, 4, 4.7));
        assertEquals("1%", s.getTolerance(a, 4, 47.0));
        assertEquals(a.getString(R.string.message_error_capacitance_standardvalue_tolerance), s.getTolerance(a, 0, 0.0));
        // The voltage code is case-sensitive: "1H" is 50 VDC, "1h" is invalid digits, and a blank
        // gives the voltage-rate error.
        assertEquals("50 VDC", s.getVoltageRate(a, edit("1H")));
        assertEquals(a.getString(R.string.message_error_invalid_digits), s.getVoltageRate(a, edit("1h")));
        assertEquals(a.getString(R.string.message_error_capacitance_standardvalue_voltagerate), s.getVoltageRate(a, edit(" ")));

        ImageButton b = new ImageButton(a);
        TextView label = new TextView(a);
        // The band number is formatted into "Band 2 : " before the colour name. Colour id 0 resets
        // the background to grey_300 and drops the name.
        s.setColorCode(b, R.id.colorCodeL_red, 2, label, a);
        assertEquals(Color.RED, ((ColorDrawable) b.getBackground()).getColor());
        assertEquals("Band 2 : Red", label.getText().toString());
        s.setColorCode(b, 0, 2, label, a);
        assertEquals(a.getResources().getColor(R.color.grey_300), ((ColorDrawable) b.getBackground()).getColor());
        assertEquals("Band 2 : ", label.getText().toString());
    }
}
