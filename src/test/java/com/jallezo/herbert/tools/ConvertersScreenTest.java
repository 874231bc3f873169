package com.jallezo.herbert.tools;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.calculators.fragment_calc_converters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the converter screens add on top of SolverConverters: their inputs, checks, messages and shared text. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersScreenTest {
    private ToolsHostActivity activity;
    private View screen;

    private void open(String tag) {
        activity = Robolectric.buildActivity(ToolsHostActivity.class).setup().get();
        Fragment f = fragment_calc_converters.newInstance(tag);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_frag_container, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        screen = f.getView();
    }

    private void calculate(int selector, String value) {
        ((Spinner) screen.findViewById(R.id.spinner_calc_inputs_type_b)).setSelection(selector);
        shadowOf(Looper.getMainLooper()).idle();
        if (value != null) visibleField().setText(value);
        screen.findViewById(R.id.bt_calculate_lyt_frag_calculator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText visibleField() {
        ViewGroup inputs = screen.findViewById(R.id.lyt_inputs_frag_calculator);
        for (int i = 0; i < inputs.getChildCount(); i++) {
            View row = inputs.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.findViewById(R.id.spinner_calc_inputs_type_b) == null) {
                return (EditText) firstOf(row, EditText.class);
            }
        }
        throw new AssertionError("no field");
    }

    private static View firstOf(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstOf(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private String result(int row) {
        ViewGroup results = screen.findViewById(R.id.lyt_results_frag_calculator);
        return ((TextView) results.getChildAt(row).findViewById(R.id.textView_value_calc_results_type_a)).getText().toString();
    }

    private String snackbar() {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void numberFieldsTakeOnlyTheirDigitsAndValuesBelowTheLimit() {
        open("Numbers");
        int[] fields = {R.id.editText_calc_inputs_type_num_dec, R.id.editText_calc_inputs_type_num_bin,
                R.id.editText_calc_inputs_type_num_hex, R.id.editText_calc_inputs_type_num_oct};
        String[] kept = {"0123456789", "01", "0123456789abcdefABCDEF", "01234567"};
        String typed = "0123456789abcdefgABCDEFG-. ";
        for (int i = 0; i < fields.length; i++) {
            InputFilter digits = (InputFilter) ((EditText) screen.findViewById(fields[i])).getKeyListener();
            CharSequence out = digits.filter(typed, 0, typed.length(), new SpannedString(""), 0, 0);
            assertEquals(kept[i], (out == null ? typed : out).toString());
        }
        calculate(2, "ff");
        assertEquals("255 (10)", result(0));
        assertEquals("11111111 (2)", result(1));
        assertEquals("FF (16)", result(2));
        assertEquals("377 (8)", result(3));

        // the message names the first value refused, in the base of the field
        calculate(0, "2147483647");
        assertEquals(activity.getString(R.string.message_error_value_must_be_less_than) + " 2147483647", snackbar());
        assertEquals("", result(0));
    }

    @Test
    public void anEmptyFieldOrNoGaugeShowsTheMessageAndNoResults() {
        String[] tags = {"Numbers", "Temperature", "Notation", "AWG", "SWG", "Voltage", "Current", "Power", "DegreesRad", "HPkW", "BitByte"};
        for (String tag : tags) {
            open(tag);
            calculate(0, null);
            assertEquals(tag, activity.getString(R.string.message_error_empty_input), snackbar());
            assertEquals(tag, "", result(0));
        }
    }

    @Test
    public void bytesAndDecibelsConvertBothWays() {
        open("BitByte");
        calculate(3, "1");
        assertEquals("1048576 B", result(1));
        assertEquals("1 MB", result(3));

        open("Power");
        calculate(2, "-30");
        assertTrue((visibleField().getInputType() & InputType.TYPE_NUMBER_FLAG_SIGNED) != 0);
        assertTrue(result(0), result(0).startsWith("0.001"));
        assertTrue(result(3), result(3).startsWith("-60"));
    }

    @Test
    public void gaugeResultsAndSharedTextNameTheGauge() {
        open("SWG");
        String[] numbers = activity.getResources().getStringArray(R.array.array_list_swg_number);
        assertEquals(numbers.length, activity.getResources().getStringArray(R.array.array_list_swg_d_mm).length);
        assertEquals(numbers.length, activity.getResources().getStringArray(R.array.array_list_swg_area_mm).length);
        int swg20 = java.util.Arrays.asList(numbers).indexOf("20");
        calculate(swg20, null);
        assertEquals("0.9144 mm", result(0));

        screen.findViewById(R.id.bt_share_lyt_frag_calculator).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(activity.getString(R.string.string_SWG_number) + " : 20"));
        assertNotEquals(-1, text.indexOf("0.9144 mm"));
    }
}
