/*
 * Runs the voltage regulator, op-amp, 555 timer, delta-star and battery screens from the app's
 * start through the AppStartBase helpers. Each test opens a screen by its menu tile and switches
 * sub-calculators with the toolbar popup. It types by input row, ticks the unknown with tick,
 * presses Calculate, then compares formatted results, the Share text and one refused input.
 * Because open begins with startAccepted, every call builds a fresh MainActivity, so a test that
 * opens several screens starts each one from the home screen.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the voltage regulator, op-amp, 555, delta-star and battery screens, each from the
 * app's start: calculators menu, screen, inputs, Calculate, shown result, and one error path.
 */
public class CalculatorsIITest extends AppStartBase {

    /**
     * Adapter positions of the tiles in the calculators menu grid, as open expects them.
     */
    private static final int VOLTAGE_REGULATOR = 5, OP_AMP = 6, IC555 = 7, DELTA_STAR = 8, BATTERY = 9;

    @Test
    public void voltageRegulator7xxxPartFromVoltageAndCurrent() {
        open(VOLTAGE_REGULATOR);
        ((Spinner) a.findViewById(R.id.spinner_input_1_type_d)).setSelection(5); // 12 V
        ((Spinner) a.findViewById(R.id.spinner_input_2_type_d)).setSelection(0); // 100 mA
        calculate();
        assertEquals("78L12", result(0));
        assertEquals("min: 14.0  V\nmax: 30.0  V", result(1));
        assertTrue(shared().contains("Component Model : 78L12"));
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinner_input_1_type_d)).getSelectedItemPosition());
        assertEquals("", text(R.id.textView_value_calc_results_type_a));
        assertEquals("", shared());
        menu(R.id.menu_calc_sub_v_reg_79xx);
        ((Spinner) a.findViewById(R.id.spinner_input_1_type_d)).setSelection(0); // 5 V
        ((Spinner) a.findViewById(R.id.spinner_input_2_type_d)).setSelection(4); // 3 A
        calculate();
        assertEquals("79T05", result(0));
    }

    @Test
    public void lm317FromTwoOfVoutR1R2AndItsNotes() {
        open(VOLTAGE_REGULATOR);
        menu(R.id.menu_calc_sub_v_reg_lm317);
        // With only one box ticked there are not yet two known values, so Calculate is refused and
        // note row 8 stays empty.
        tick(0);
        calculate();
        assertEquals(a.getString(R.string.message_error_select_2_parameter), snackbar());
        assertEquals("", result(8)); // no result, no range note
        tick(1);
        input(0, "5");
        input(1, "240");
        calculate();
        // With 5 V out and R1 = 240 Ω, 1.25 × (1 + R2 / 240) = 5 gives R2 = 720 Ω.
        assertEquals("720 Ω", result(4));
        assertEquals("min: 8  V\nmax: 45  V", result(1));
        assertEquals(a.getString(R.string.message_note_voltage_regulator_lm3xx_v_out_ok), result(8));
        // At 40 V the note in row 8 changes to the error text, shown as a result rather than a
        // snackbar.
        input(0, "40");
        calculate();
        assertEquals(a.getString(R.string.message_error_voltage_regulator_lm3xx_v_out), result(8));
        // LM337: a negative output of -5 V is inside the range
        menu(R.id.menu_calc_sub_v_reg_lm337);
        tick(1);
        tick(2);
        input(1, "240");
        input(2, "720");
        calculate();
        // −1.25 × (1 + 720 / 240) = −5 V.
        assertEquals("-5 V", result(2));
        assertEquals(a.getString(R.string.message_note_voltage_regulator_lm3xx_v_out_ok), result(8));
    }

    @Test
    public void opAmpInvertingAndNonInvertingSolveTheTickedUnknown() {
        open(OP_AMP);
        input(0, "1");
        input(1, "1000");
        input(2, "10000");
        calculate();
        // No box is ticked yet, so Calculate reports empty input even though three rows are
        // filled.
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        tick(3);
        calculate();
        // −10000 / 1000 × 1 V = −10 V. A gain of 10 is 20 × log10(10) = 20 dB, shown after the
        // −10.
        assertEquals("-10 V", result(3));
        assertEquals("-10 ~ 20 dB", result(4));
        assertTrue(shared().contains("V[out] : -10 V"));
        input(1, "");
        calculate(); // refused: the results and their share text are emptied
        assertEquals("", shared());
        resetClears("");
        menu(R.id.menu_calc_sub_op_amp_non_inverting);
        tick(1);
        input(0, "1");
        input(2, "9000");
        input(3, "10");
        calculate();
        // From 1 V in to 10 V out the gain is 10, and 1 + 9000 / R1 = 10 gives R1 = 1 kΩ.
        assertEquals("1 kΩ", result(1));
        assertEquals("10 ~ 20 dB", result(4));
    }

    @Test
    public void opAmpSummingAndDifferential() {
        open(OP_AMP);
        menu(R.id.menu_calc_sub_op_amp_summing_inverting);
        input(0, "1");
        input(1, "10000");
        input(2, "2");
        input(3, "5000");
        calculate();
        // The feedback resistor in row 4 is still empty.
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        input(4, "10000");
        calculate();
        // −(10000 / 10000 × 1 + 10000 / 5000 × 2) = −5 V.
        assertEquals("-5 V", result(0));
        menu(R.id.menu_calc_sub_op_amp_differential);
        input(0, "1");
        input(1, "1000");
        input(2, "1.5");
        input(3, "1000");
        input(4, "10000");
        input(5, "10000");
        calculate();
        // 10000 / 1000 × (1.5 − 1) = 5 V, a gain of 10, or 20 dB.
        assertEquals("5 V", result(0));
        assertEquals("10 ~ 20 dB", result(1));
        input(5, "");
        calculate();
        assertEquals("", result(1)); // R4 is required too
    }

    @Test
    public void ic555AstableChecksVccThenSolves() {
        open(IC555);
        input(0, "20");
        input(1, "1000");
        input(2, "1000");
        input(3, "1"); // µF
        calculate();
        // The 20 V supply is refused before any timing is computed; afterwards only Vcc changes.
        assertEquals(a.getString(R.string.message_error_IC555_Vcc), snackbar());
        input(0, "9");
        calculate();
        // 1 / (ln 2 × (1000 + 2 × 1000) Ω × 1 µF) = 480.898 Hz, and the duty cycle (1000 + 1000) /
        // (1000 + 2 × 1000) is 66.667 %.
        assertEquals("480.898 Hz", result(1));
        assertEquals("66.667 %", result(3));
        assertTrue(shared().contains("Frequency (ƒ) : 480.898 Hz"));
        resetClears("");
    }

    @Test
    public void ic555MonostableSolvesTheTickedOne() {
        open(IC555);
        menu(R.id.menu_calc_sub_ic_555_monostable);
        input(0, "9");
        input(1, "10000");
        input(2, "10"); // µF
        calculate();
        // With no ticked box the screen has no value marked to solve.
        assertEquals(a.getString(R.string.message_error_select_1_parameter_solve), snackbar());
        tick(3);
        calculate();
        // ln 3 × 10000 Ω × 10 µF = 109.861 ms.
        assertEquals("109.861 ms", result(3));
    }

    @Test
    public void ic555FrequencyListsCombinationsInATable() {
        open(IC555);
        menu(R.id.menu_calc_sub_ic_555_frequency);
        // An empty row 1 on its own is enough to get the refusal.
        input(1, "");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        input(1, "1000");
        calculate();
        // Results go to a WebView as HTML loaded with a base URL, so the last loaded data is read
        // from the shadow rather than from a TextView.
        String html = shadowOf((WebView) a.findViewById(R.id.webView_calc_results_type_a)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith(a.getString(R.string.html_header_results_ic555_frequency)));
        assertTrue(html.contains("<tr class='a0'>") && html.endsWith("</table></body></html>"));
        String shared = shared();
        // Share carries the same table as plain rows joined by " | ", with a no-break space
        // between the duty cycle number and its percent sign.
        assertTrue(shared.contains(" : 1000 Hz\n\n" + a.getString(R.string.string_Results) + "\nC | R1 | R2 | T | ƒ | Duty\n"));
        assertTrue(shared.contains("\n10 nF | 8.2 kΩ | 68 kΩ | 999.307 µs | 1.001 kHz | 52.8\u00a0%\n"));
    }

    @Test
    public void deltaStarConvertsBothWays() {
        open(DELTA_STAR);
        input(1, "30");
        input(2, "30");
        // Only two of the three delta impedances are given.
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        input(3, "30");
        calculate();
        // Each star impedance is 30 × 30 / (30 + 30 + 30) = 10 Ω.
        assertEquals("10 Ω", result(1));
        assertEquals("10 Ω", result(3));
        assertTrue(shared().contains("Impedance Z(1) : 10 Ω"));
        resetClears("");
        ((Spinner) a.findViewById(R.id.spinner_calc_inputs_type_b)).setSelection(1);
        // idle lets the spinner's selection take effect before the rows are typed into.
        idle();
        input(1, "2");
        input(2, "3");
        input(3, "6");
        calculate();
        // 2 × 3 + 3 × 6 + 6 × 2 = 36. Divided by 3, 6 and 2 this gives 12, 6 and 18 Ω.
        assertEquals("12 Ω", result(1));
        assertEquals("6 Ω", result(2));
        assertEquals("18 Ω", result(3));
    }

    @Test
    public void batteryLifetimeAndCapacity() {
        open(BATTERY);
        input(0, "2000");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        input(1, "160");
        calculate();
        // 2000 / 160 = 12.5 h, shown as 12 h 30 min 0 s.
        assertEquals("12 h 30 min 0 s", result(0));
        assertTrue(shared().contains("Battery Lifetime : 12 h 30 min 0 s"));
        resetClears("");
        menu(R.id.menu_calc_sub_battery_capacity);
        input(2, "12");
        calculate();
        // Row 2 is filled, but no box marks which value is given, so the screen refuses.
        assertEquals(a.getString(R.string.message_error_select_1_parameter_input), snackbar());
        tick(0);
        input(0, "24");
        calculate();
        assertEquals("24 Wh", result(0));
        // 24 Wh divided by the 12 in row 2 gives the 2 Ah.
        assertEquals("2 Ah", result(1));
        assertEquals("2.5 Ah", result(2));
    }

    @Test
    public void theoryButtonsAndPinoutEntries() {
        // Each pair is a tile position and the index of that screen's page in the theory URL
        // array. open starts a fresh activity on each pass, so every click lands on a newly opened
        // screen.
        int[][] screens = {{VOLTAGE_REGULATOR, 10}, {OP_AMP, 11}, {IC555, 12}, {DELTA_STAR, 13}, {BATTERY, 15}};
        for (int[] s : screens) {
            open(s[0]);
            String[] theory = a.getResources().getStringArray(R.array.array_urls_theory);
            click(R.id.fab_theory_lyt_frag_calculator);
            assertTrue(loaded(R.id.webView_content_layout_webview_int_nav).endsWith(theory[s[1]]));
        }
        String[] pinouts = a.getResources().getStringArray(R.array.array_urls_pinouts);
        open(OP_AMP);
        menu(R.id.menu_calc_sub_op_amp_lm741_pinout);
        // Pinout pages load into the WebView without navigation, while theory pages load into the
        // one with navigation.
        assertTrue(loaded(R.id.webView_content_layout_webview_int).endsWith(pinouts[33]));
        open(IC555);
        menu(R.id.menu_calc_sub_ic_555_ic555_pinout);
        assertTrue(loaded(R.id.webView_content_layout_webview_int).endsWith(pinouts[34]));
    }
}
