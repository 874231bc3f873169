/*
 * Drives each calculator screen of the first five menu tiles. open picks a tile, menu switches to
 * a sibling calculation, enter and tick fill the input rows, calculate runs the job, and results
 * reads the result frame back as one string. Each test first provokes a refusal, shown as a
 * snackbar, a dialog or text in the result rows, and then checks a correct calculation against
 * exact formatted text. The expected strings therefore also pin rounding and unit prefixes.
 * Several tests also check the shared text, which is emptied or kept along with the shown results.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.layouts.LayoutWebViewIntNav;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Calculators I (Ohm's law, resistors, inductors, capacitors, RLC): each job from the calculators
 * menu or the screen's popup, inputs, Calculate and the result text, with one error path each.
 */
public class CalculatorsOneTest extends AppStartBase {

    // Calculators menu tiles: 0 Ohm's law (DC), 1 resistors (colour code), 2 inductors (colour
    // code), 3 capacitors (standard values), 4 RLC (series)

    /** Types into the first field of input row index and picks its unit (-1 keeps it). */
    private void enter(int index, String text, int unit) {
        input(index, text);
        // The unit picker is taken as the Spinner at index 0 inside the row. A negative unit
        // leaves it untouched, which the SMD code field relies on.
        if (unit >= 0) ((Spinner) find(row(R.id.lyt_inputs_frag_calculator, index), Spinner.class, 0)).setSelection(unit);
    }

    /** Values and units of the result rows, rows split by " | ". */
    private String results() {
        ViewGroup frame = a.findViewById(R.id.lyt_results_frag_calculator);
        StringBuilder s = new StringBuilder();
        // Each child of the result frame is one row. A hidden or empty row still adds " | ", which
        // is why expectations contain runs such as "| |".
        for (int i = 0; i < frame.getChildCount(); i++) s.append(values(frame.getChildAt(i)).trim()).append(" | ");
        // Collapsing every whitespace run to one space makes the check independent of the space
        // that values() puts before each value and unit.
        return s.toString().replaceAll("\\s+", " ");
    }

    /**
     * Walks a view tree depth first and joins, each with a leading space, the selected item of
     * every visible Spinner and the text of every visible TextView whose resource entry name
     * starts with textView_value. Any other view adds only what its children add.
     */
    private String values(View v) {
        // A view that is not visible drops its whole subtree, so hidden rows read as empty.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof Spinner) return " " + ((Spinner) v).getSelectedItem();
        // The NO_ID check runs first because getResourceEntryName throws for an id it cannot
        // resolve, so a TextView without an id is skipped.
        if (v instanceof TextView && v.getId() != View.NO_ID && a.getResources().getResourceEntryName(v.getId()).startsWith("textView_value"))
            return " " + ((TextView) v).getText();
        String s = "";
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += values(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /**
     * With one ticked parameter the job is refused; a second tick lets it solve the rest. For
     * example, 12 V and 4 Ω give I = 12 / 4 = 3 A and P = 12 × 3 = 36 W.
     */
    @Test
    public void ohmsLawDcAndAc() {
        open(0);
        tick(0);
        enter(0, "12", 2);
        calculate();
        assertEquals(a.getString(R.string.message_error_select_2_parameter), snackbar());
        tick(2);
        enter(2, "4", 2);
        calculate();
        assertEquals("12 V | 3 A | 4 Ω | 36 W | ", results());
        assertTrue(shared().contains("(I) : 3 A"));
        resetClears("");

        menu(R.id.menu_calculators_sub_ohmslaw_ac);
        tick(0);
        tick(1);
        enter(0, "230", 2);
        enter(1, "10", 2);
        ((EditText) find(row(R.id.lyt_inputs_frag_calculator, 1), EditText.class, 1)).setText("30");
        calculate();
        // The second EditText of an AC row holds its phase angle, and the voltage phase is still
        // empty here, so this run is refused.
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        ((EditText) find(row(R.id.lyt_inputs_frag_calculator, 0), EditText.class, 1)).setText("0");
        calculate();
        // Z = 230∠0° / 10∠30° = 23 Ω∠-30°. Its rectangular form is 23 cos 30° = 19.919 and -23 sin
        // 30° = -11.5, and the power factor cos 30° = 0.866 turns 2.3 kVA into 1.992 kW and -1.15
        // kVAR.
        assertEquals("230 V 0° | 10 A 30° | 23 Ω -30° Z = 19.919 - j11.5 Ω | 2.3 kVA -30° S = 1.992 k - j1.15 kVA | "
                + "0.866 | 1.992 kW | -1.15 kVAR | ", results());
    }

    /**
     * Yellow, violet and a red multiplier read as 47 × 100 = 4.7 kΩ, with gold for 5 %. The E24
     * rows that follow show the same 4.7 kΩ value.
     */
    @Test
    public void resistorColourCodeAndByValue() {
        open(1);
        choose(0, R.id.spinner_input_type_resistors_colorcode, 1); // 4 bands
        popup(R.id.imageButton_input_B1_resistors_colorcode, R.id.colorCodeR_yellow);
        popup(R.id.imageButton_input_B2_resistors_colorcode, R.id.colorCodeR_violet);
        popup(R.id.imageButton_input_Mul_resistors_colorcode, R.id.colorCodeR_red);
        calculate();
        assertEquals(a.getString(R.string.message_error_pick_color_for_all_bands), snackbar());
        popup(R.id.imageButton_input_Tol_resistors_colorcode, R.id.colorCodeR_gold);
        calculate();
        assertEquals("4.7 kΩ | 5% | | E24 | 4.7 kΩ | 0 % | ", results());
        assertTrue(shared().contains("Band 1 : Yellow\nBand 2 : Violet\nBand (Multiplier) : Red")); // picked before the refusal

        menu(R.id.menu_calc_sub_resistors_byvalue);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        choose(1, R.id.spinner_calc_inputs_type_a, 1); // ± 5 %
        enter(0, "4.75", 1);
        calculate();
        // A value of 4.75 kΩ at ± 5 % is answered with the two values around it, 4.8 kΩ and 4.7
        // kΩ, each with its four band colours.
        assertEquals("4.8 kΩ ± 5% Yellow - Grey - Red - Gold | 4.7 kΩ ± 5% Yellow - Violet - Red - Gold | ", results());
    }

    @Test
    public void resistorSmdCode() {
        open(1);
        menu(R.id.menu_calc_sub_resistors_smdresistor);
        enter(0, "R4R", -1);
        calculate();
        // Here the refusal is written into the first result row rather than a snackbar, so
        // results() carries the message text.
        assertEquals(a.getString(R.string.message_error_resistance_smd_only_one_digit) + " | | ", results());
        enter(0, "01c", -1);
        calculate();
        assertEquals("10 kΩ | 1% | ", results());
    }

    @Test
    public void resistorsSeriesAndParallel() {
        open(1);
        menu(R.id.menu_calc_sub_resistors_series);
        enter(1, "100", 2);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        enter(2, "220", 2);
        calculate();
        // In series, 100 Ω + 220 Ω = 320 Ω.
        assertEquals("320 Ω | ", results());
        assertTrue(shared().contains("Resistance 320 Ω"));
        resetClears("");
        menu(R.id.menu_calc_sub_resistors_parallel);
        enter(1, "100", 2);
        enter(2, "0.1", 1);
        calculate();
        // 50 Ω only follows if the second value is scaled to 100 Ω before combining: 100 × 100 /
        // 200 = 50 Ω.
        assertEquals("50 Ω | ", results());
    }

    @Test
    public void voltageAndCurrentDividers() {
        open(1);
        menu(R.id.menu_calc_sub_resistors_voltagedivider);
        enter(0, "12", 2);
        enter(2, "2", 1);
        enter(3, "8", 2);
        tick(1); // solve R1
        calculate();
        // R1 = R2 × (Vin − Vout) / Vout = 2 kΩ × (12 − 8) / 8 = 1 kΩ.
        assertEquals("12 V | 1 kΩ | 2 kΩ | 8 V | ", results());
        tick(1); // unticks it
        tick(3); // now V(out); its old 8 V stays in the field
        enter(0, "3", 2);
        enter(1, "1", 1);
        calculate();
        // Vout = Vin × R2 / (R1 + R2) = 3 × 2 / (1 + 2) = 2 V.
        assertEquals("3 V | 1 kΩ | 2 kΩ | 2 V | ", results());
        tick(3); // unticks it
        tick(1); // R1 again, with V(out) 8 V above V(in) 3 V
        calculate();
        // This refusal comes as a dialog, not a snackbar, so its text is read from the message
        // view of the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.message_error_resistance_voltage_divider_vin_less_vout),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        // the refused calculation leaves the shown results and their share as they were
        assertEquals("3 V | 1 kΩ | 2 kΩ | 2 V | ", results());
        assertTrue(shared().endsWith("V[out] 2 V"));

        menu(R.id.menu_calc_sub_resistors_currentdivider);
        choose(0, R.id.spinner_calc_inputs_type_b, 3); // solve R1
        enter(1, "1", 2);
        enter(3, "2", 2);
        enter(5, "200", 2);
        calculate();
        // A branch current (2 A) above the total (1 A) is refused.
        assertEquals(a.getString(R.string.message_error_resistance_current_divider_i_total), snackbar());
        enter(1, "3", 2);
        enter(3, "1", 2);
        calculate();
        // I1 = 3 − 1 = 2 A and R1 = 200 Ω × 1 A / 2 A = 100 Ω.
        assertEquals("3 A | 2 A | 1 A | 100 Ω | 200 Ω | ", results());
    }

    @Test
    public void inductorColourCodeAndCode() {
        open(2);
        popup(R.id.imageButton_input_B1_inductors_colorcode, R.id.colorCodeL_yellow);
        popup(R.id.imageButton_input_B2_inductors_colorcode, R.id.colorCodeL_violet);
        popup(R.id.imageButton_input_Mul_inductors_colorcode, R.id.colorCodeL_brown);
        calculate();
        assertEquals(a.getString(R.string.message_error_pick_color_for_all_bands), snackbar());
        popup(R.id.imageButton_input_Tol_inductors_colorcode, R.id.colorCodeL_silver);
        calculate();
        // Yellow, violet and a brown multiplier give 47 × 10 = 470 µH, with silver for 10 %.
        assertEquals("470 µH | 10% | ", results());
        controller.pause().resume(); // a return to the screen empties the results and their share
        // With the values cleared, only the unit spinner of the first row still reads, hence "µH |
        // | ".
        assertEquals("µH | | ", results());
        assertEquals("", shared());

        menu(R.id.menu_calc_sub_inductors_standardvalues);
        View codes = row(R.id.lyt_inputs_frag_calculator, 0);
        ((Spinner) codes.findViewById(R.id.spinner_input_digit_1_inductors_standardvalues)).setSelection(4);
        ((Spinner) codes.findViewById(R.id.spinner_input_digit_2_inductors_standardvalues)).setSelection(11);
        ((Spinner) codes.findViewById(R.id.spinner_input_digit_3_inductors_standardvalues)).setSelection(7);
        calculate();
        assertEquals("0.0047 μH | 4.7 nH | ", results());
        ((Spinner) codes.findViewById(R.id.spinner_input_digit_1_inductors_standardvalues)).setSelection(10);
        ((Spinner) codes.findViewById(R.id.spinner_input_digit_2_inductors_standardvalues)).setSelection(10);
        calculate();
        assertEquals(a.getString(R.string.message_error_invalid_digits), snackbar());
    }

    @Test
    public void inductorsSeriesParallelReactanceResonance() {
        open(2);
        menu(R.id.menu_calc_sub_inductors_series);
        enter(1, "10", 3);
        enter(2, "22", 3);
        calculate();
        // In series, 10 mH + 22 mH = 32 mH.
        assertEquals("32 mH | ", results());
        assertTrue(shared().contains("Inductance 32 mH"));
        resetClears("");
        menu(R.id.menu_calc_sub_inductors_parallel);
        enter(1, "10", 3);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        enter(2, "10", 3);
        calculate();
        // In parallel, 10 mH and 10 mH give 10 × 10 / 20 = 5 mH.
        assertEquals("5 mH | ", results());

        menu(R.id.menu_calc_sub_inductors_reactance);
        enter(0, "1", 3);
        enter(1, "1", 1);
        calculate();
        // XL = 2πfL, and 6.283 Ω is 2π times an f·L product of 1.
        assertEquals("6.283 Ω | ", results());

        menu(R.id.menu_calc_sub_inductors_resonance);
        tick(0);
        enter(1, "1", 3);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        assertFalse(shared().contains("∞")); // nothing of the refused calculation is shared
        enter(2, "1", 4);
        calculate();
        // f = 1 / (2π√(LC)) = 1 / (2π√(10⁻³ × 10⁻⁶)) ≈ 5.033 kHz, and at resonance XL = XC =
        // √(L/C) = √1000 ≈ 31.623 Ω.
        assertEquals("5.033 kHz | 1 mH | 1 µF | 31.623 Ω | 31.623 Ω | ", results());
    }

    @Test
    public void capacitorCodeSeriesParallelReactanceResonance() {
        open(3);
        calculate();
        assertEquals(a.getString(R.string.message_error_capacitance_standardvalue_select_type), snackbar());
        // With no code type picked, all five result rows stay empty.
        assertEquals(" | | | | | ", results());
        click(R.id.imageButton_input_type_2_capacitors_standardvalues);
        ((EditText) a.findViewById(R.id.editText_input_2_capacitors_standardvalues)).setText("1");
        ((EditText) a.findViewById(R.id.editText_input_3_capacitors_standardvalues)).setText("0");
        ((EditText) a.findViewById(R.id.editText_input_4_capacitors_standardvalues)).setText("3");
        ((Spinner) a.findViewById(R.id.spinner_input_5_capacitors_standardvalues)).setSelection(4); // F
        calculate();
        // Digits 1, 0 and 3 mean 10 × 10³ pF = 10000 pF, the same as 10 nF and 0.01 µF.
        assertEquals("10000 pF | 10 nF | 0.01 μF | 1% | | ", results());

        menu(R.id.menu_calc_sub_capacitors_series);
        enter(1, "1", 4);
        enter(2, "1", 4);
        calculate();
        // Two equal 1 µF capacitors halve to 500 nF in series and add to 2 µF in parallel.
        assertEquals("500 nF | ", results());
        assertTrue(shared().contains("Capacitance 500 nF"));
        resetClears("0");
        menu(R.id.menu_calc_sub_capacitors_parallel);
        enter(1, "1", 4);
        enter(2, "1", 4);
        calculate();
        assertEquals("2 µF | ", results());

        menu(R.id.menu_calc_sub_capacitors_reactance);
        enter(0, "1", 4);
        enter(1, "1", 1);
        calculate();
        // XC = 1 / (2πfC) = 1 / (2π × 10⁻³) ≈ 159.155 Ω when f·C is 10⁻³.
        assertEquals("159.155 Ω | ", results());

        menu(R.id.menu_calc_sub_capacitors_resonance);
        tick(2);
        // 5.0329 is the resonance found for 1 mH and 1 µF, so solving the ticked third parameter
        // should give back 1 µF. Only the start of the text is compared.
        enter(0, "5.0329", 1);
        enter(1, "1", 3);
        calculate();
        String resonance = results();
        assertTrue(resonance, resonance.startsWith("5.033 kHz | 1 mH | 1 µF |"));
        tick(2); // unticks it
        calculate();
        assertEquals(a.getString(R.string.message_error_select_1_parameter_solve), snackbar());
        tick(2);
        input(1, "");
        calculate();
        // Emptying an input makes the next run fail, and that failure also clears the share text.
        assertEquals("", shared()); // the refused calculation empties the results and their share
    }

    @Test
    public void rlcSeriesAndParallelImpedance() {
        open(4);
        enter(1, "100", 2);
        enter(2, "15.915494", 3);
        enter(4, "1", 1);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        choose(0, R.id.spinner_calc_inputs_type_b, 1); // RL
        enter(1, "100", 2);
        enter(2, "15.915494", 3);
        enter(4, "1", 1);
        calculate();
        String series = results();
        // XL = 2π × 15.915494 ≈ 100 Ω at these inputs, so the series Z is 100 + j100 Ω and |Z| =
        // 100√2 ≈ 141.421 Ω at 45°.
        assertTrue(series, series.endsWith("100 + j100 Ω 141.421 Ω ∠ 45º | "));
        assertTrue(shared().contains("Polar Form : 141.421 Ω ∠ 45º"));
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals("", text(R.id.editText_calc_inputs_type_a));
        assertEquals(" | | | | ", results());
        assertEquals("", shared());

        menu(R.id.menu_calc_sub_rlc_parallel);
        choose(0, R.id.spinner_calc_inputs_type_b, 1);
        enter(1, "100", 2);
        enter(2, "15.915494", 3);
        enter(4, "1", 1);
        calculate();
        String parallel = results();
        // In parallel, Z = R·jX / (R + jX) = j10000 / (100 + j100) = 50 + j50 Ω, and |Z| ≈ 70.711
        // Ω.
        assertTrue(parallel, parallel.endsWith("50 + j50 Ω 70.711 Ω ∠ 45º | "));
    }

    @Test
    public void theoryPageAndListEntries() {
        open(0);
        click(R.id.fab_theory_lyt_frag_calculator);
        assertTrue(screen() instanceof LayoutWebViewIntNav);
        back();
        open(1);
        menu(R.id.menu_calc_sub_resistors_standardvalues);
        // The standard-values entry opens a page rather than a calculation, so only the class's
        // simple name is compared.
        assertEquals("LayoutWebViewInt", screen().getClass().getSimpleName());
    }
}
