/*
 * Drives the wavelength, PCB trace, stepper motor, antenna, LED and ideal transformer screens
 * through the AppStartBase helpers. Each test opens a menu tile, fills fields, presses Calculate,
 * then checks the shown results, the Share text, Reset and one refused input. Fields are reached
 * by row through input and box, or by view id through type. type gathers every view with the
 * type-a edit id in depth-first order, so the nth value lands in the nth such field of the current
 * screen fragment.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.jallezo.herbert.layouts.LayoutWebViewInt;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Calculators III (wavelength, PCB traces, stepper motor, antenna, LED, transformer) from the app's start. */
public class CalculatorsIIITest extends AppStartBase {

    /**
     * Searches only the fragment in the main container, so toolbar or other activity views never
     * match; the list is filled in depth-first child order.
     */
    private <T extends View> List<T> all(int id) {
        List<T> found = new ArrayList<>();
        collect(screen().getView(), id, found);
        return found;
    }

    /**
     * The cast is unchecked: a view with the id but of another class only fails when the caller
     * uses it as T.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View v, int id, List<T> found) {
        if (v.getId() == id) found.add((T) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** Types into the type-a rows, in screen order; null leaves a row as it is. */
    private void type(String... values) {
        List<EditText> fields = all(R.id.editText_calc_inputs_type_a);
        // Fewer values than fields leave the trailing fields untouched; more values than fields
        // throw IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) if (values[i] != null) fields.get(i).setText(values[i]);
    }

    @Test
    public void wavelengthFromTheTickedFrequencyAndEmptyTickedWavelengthRefused() {
        // The box is set directly, without the click that tick performs, so no idle runs before
        // typing.
        open(10);
        box(0).setChecked(true);
        type("100000000");
        calculate();
        // 299792458 m/s divided by 100 MHz gives 2.998 m.
        assertEquals("100 MHz", result(0));
        assertEquals("2.998 m", result(1));
        assertTrue(shared().contains("(λ) : 2.998m"));
        // This screen's reset puts 0 in its first result, while the other screens in this class
        // leave it empty.
        resetClears("0");
        box(0).setChecked(false);
        box(1).setChecked(true);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
    }

    @Test
    public void pcbTraceResistanceAndMissingTemperatureRefused() {
        open(11);
        type("10", "1000", "1.4", "25");
        calculate();
        assertEquals("47.807 mΩ", result(0));
        assertTrue(shared().contains("Resistance (R) : 47.807mΩ"));
        resetClears("");
        // null keeps the first three rows as reset left them; only the fourth is set to an empty
        // string.
        type(null, null, null, "");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
    }

    @Test
    public void stepperMotorSpeedStepTimeAndPowerAndZeroStepsRefused() {
        open(12);
        type("12", "1", "2000", "200");
        calculate();
        assertEquals("15 rev/s", result(0));
        // The step time is 1 / (15 rev/s × 200 steps) = 1 / 3000 s = 333.333 µs.
        assertEquals("333.333 µs", result(1));
        assertEquals("12 W", result(2));
        assertTrue(shared().contains("Max speed : 15rev/s"));
        resetClears("");
        // A step count of 0 is refused with the same message as an empty field.
        type(null, null, null, "0");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
    }

    @Test
    public void antennaPowerDensityAndZeroGainRefused() {
        open(13);
        type("100", "1", "2");
        calculate();
        // Only the number and the first letter of the unit are compared; the message argument
        // shows the full text when it fails.
        assertTrue(result(0), result(0).startsWith("15.915 m"));
        assertTrue(shared().contains("(S) 15.915 m"));
        resetClears("");
        type(null, null, "0");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
    }

    @Test
    public void ledResistorByColourNoteWhenSupplyTooLowResetClearsItAndTypedVoltageRequired() {
        open(14);
        ((Spinner) screen().getView().findViewById(R.id.spinner_calc_inputs_type_b)).setSelection(4); // green
        idle();
        type("12", null, "20", "3");
        calculate();
        // 270 Ω fits (12 − 6.6) / 0.02, and 108 mW is 0.02² × 270.
        assertEquals("270 Ω", result(0));
        assertEquals("108 mW", result(1));
        assertEquals("", result(2));
        // Only the first row changes, to 5 V. With the same 6.6 V drop, (5 − 6.6) / 0.02 gives the
        // −80 Ω that is shared below, while row 2 shows the note.
        type("5");
        calculate();
        assertEquals(a.getString(R.string.message_error_led), result(2));
        assertTrue(shared().contains("Resistance (R) : -80 Ω"));
        // Reset must also empty the note in result row 2, which resetClears does not check, so the
        // checks are written out here.
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals("", result(2));
        assertEquals("", text(R.id.editText_calc_inputs_type_a));
        assertEquals("", shared());
        // colour position 0 = voltage typed by hand, left empty
        type("12", null, "20", "3");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
    }

    @Test
    public void ledPinoutPageInTheAppsLanguage() {
        // The language preference is written before open starts the activity, so the pinout page
        // is taken from the de folder.
        prefs().edit().putString("key_lang_op", "de").commit();
        open(14);
        click(R.id.fab_theory_lyt_frag_calculator);
        assertTrue(screen() instanceof LayoutWebViewInt);
        assertEquals("file:///android_asset/pinouts/de" + a.getResources().getStringArray(R.array.array_urls_pinouts)[37],
                loaded(R.id.webView_content_layout_webview_int));
    }

    @Test
    public void idealTransformerWithTurnsRatioZeroTurnsRefusedAndTheoryKeepsCombinationsRight() {
        open(15);
        // The transformer boxes have their own ids, so they are fetched directly rather than
        // through box.
        CheckBox v1 = a.findViewById(R.id.checkBox_sub_calc_inputs_2_type_transformers);
        CheckBox i1 = a.findViewById(R.id.checkBox_sub_calc_inputs_3_type_transformers);
        CheckBox n = a.findViewById(R.id.checkBox_sub_calc_inputs_7_type_transformers);
        v1.setChecked(true);
        i1.setChecked(true);
        n.setChecked(true);
        type(null, "230", "0.5");
        ((EditText) a.findViewById(R.id.editText_calc_inputs_1_type_f)).setText("1000");
        ((EditText) a.findViewById(R.id.editText_calc_inputs_2_type_f)).setText("100");
        calculate();
        // With 1000 to 100 turns the ratio is 10: 230 V × 0.5 A gives 115 VA and 115 W, and the
        // secondary gets 230 / 10 = 23 V and 0.5 × 10 = 5 A.
        assertEquals("115 VA", result(0));
        assertEquals("500 mA", result(2));
        assertEquals("115 W", result(3));
        assertEquals("23 V", result(4));
        assertEquals("5 A", result(5));
        String shared = shared();
        assertTrue(shared.contains(a.getString(R.string.string_Voltage) + " (PRI-RMS) : 230 V\n"));
        assertTrue(shared.contains("\nN (SEC) : 100\n"));
        assertTrue(shared.endsWith(a.getString(R.string.string_Current) + " (SEC) : 5 A"));
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals("", text(R.id.editText_calc_inputs_1_type_f));
        assertEquals("0", text(R.id.textView_value_calc_results_type_a));
        assertEquals("", shared());
        v1.setChecked(true);
        i1.setChecked(true);
        n.setChecked(true);
        ((EditText) a.findViewById(R.id.editText_calc_inputs_2_type_f)).setText("");
        calculate();
        assertEquals(a.getString(R.string.message_error_enter_values_for_all_parameter), snackbar());
        // theory page and back: the rebuilt boxes start unticked and a new triple is judged alone
        click(R.id.fab_theory_lyt_frag_calculator);
        assertTrue(screen() instanceof LayoutWebViewIntNav);
        back();
        ((CheckBox) a.findViewById(R.id.checkBox_sub_calc_inputs_1_type_transformers)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.checkBox_sub_calc_inputs_3_type_transformers)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.checkBox_sub_calc_inputs_6_type_transformers)).setChecked(true);
        assertEquals(a.getString(R.string.string_combination_ok), text(R.id.textView_combination_transIdeal));
    }
}
