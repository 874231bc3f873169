/*
 * Tests HelperSolver's conversion of text fields to numbers and its checkbox rule that enables or
 * disables input rows up to a count limit. The count is passed in and returned by each call, so
 * the test threads it from one call to the next. A background check reads the ColorDrawable
 * colours the helper sets.
 */
package com.jallezo.herbert.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.jallezo.herbert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelperSolverTest {

    private final HelperSolver helper = new HelperSolver();

    private Activity activity() {
        // A new themed activity per call keeps views from one test out of the others.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        return a;
    }

    private static int bg(android.view.View v) {
        // The cast requires a plain colour background, which holds only after checkBoxSelection
        // has set one.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void initiateDouble_parsesNumbers_andFallsBackOnBadText() {
        Activity a = activity();
        EditText e = new EditText(a);
        // Surrounding spaces are ignored; empty or unparsable text gives null when the flag is
        // true, and empty text gives 0.0 when it is false.
        e.setText(" 2.5 ");
        assertEquals(2.5, helper.initiateDouble(e, true), 0);
        e.setText("");
        assertNull(helper.initiateDouble(e, true));
        assertEquals(0.0, helper.initiateDouble(e, false), 0);
        e.setText("abc");
        assertNull(helper.initiateDouble(e, true));

        TextInputEditText t = new TextInputEditText(a);
        t.setText("2.5");
        // The overload with a factor multiplies: 2.5 × 1000 = 2500; a lone "-" gives 0.0.
        assertEquals(2500.0, helper.initiateDouble(t, 1000.0), 1e-9);
        t.setText("-");
        assertEquals(0.0, helper.initiateDouble(t, 1000.0), 0);
    }

    @Test
    public void checkBoxSelection_enablesRows_upToTheThreshold() {
        Activity a = activity();
        // White marks an enabled row and grey_10 a disabled one.
        int enabledBg = a.getResources().getColor(R.color.white);
        int disabledBg = a.getResources().getColor(R.color.grey_10);
        CheckBox[] boxes = {new CheckBox(a), new CheckBox(a)};
        TextInputEditText[] inputs = {new TextInputEditText(a), new TextInputEditText(a)};
        TextInputLayout[] layouts = {new TextInputLayout(a), new TextInputLayout(a)};
        // Inputs start disabled so that "ENABLE" has a visible effect.
        inputs[0].setEnabled(false);
        inputs[1].setEnabled(false);

        // "ENABLE": ticking a box enables its input
        boxes[0].setChecked(true);
        // Arguments are the box's new state, its index, the mode, the limit (1) and the current
        // count; the result is the new count, 0 → 1.
        int count = helper.checkBoxSelection(a, true, 0, "ENABLE", 1, 0, boxes, inputs, layouts);
        assertEquals(1, count);
        assertTrue(inputs[0].isEnabled());
        assertEquals(enabledBg, bg(inputs[0]));
        assertEquals(enabledBg, bg(layouts[0]));

        // the threshold is reached: the second tick is taken back and nothing changes
        boxes[1].setChecked(true);
        // With count already at the limit of 1, the second tick is undone and its input stays
        // disabled.
        count = helper.checkBoxSelection(a, true, 1, "ENABLE", 1, count, boxes, inputs, layouts);
        assertEquals(1, count);
        assertFalse(boxes[1].isChecked());
        assertFalse(inputs[1].isEnabled());

        // unticking disables the row again
        count = helper.checkBoxSelection(a, false, 0, "ENABLE", 1, count, boxes, inputs, layouts);
        // Unticking lowers the count to 0 and turns the row's input grey and disabled.
        assertEquals(0, count);
        assertFalse(inputs[0].isEnabled());
        assertEquals(disabledBg, bg(inputs[0]));

        // "DISABLE" works the other way round, here for a row with a spinner
        CheckBox box = new CheckBox(a);
        TextInputEditText input = new TextInputEditText(a);
        Spinner spinner = new Spinner(a);
        LinearLayout row = new LinearLayout(a);
        // The single-row overload also handles a spinner and a row layout: in "DISABLE" a tick
        // with count 0 under limit 2 disables both, greys the row and returns 1.
        count = helper.checkBoxSelection(a, true, "DISABLE", 2, 0, box, input, new TextInputLayout(a), spinner, row);
        assertEquals(1, count);
        assertFalse(input.isEnabled());
        assertFalse(spinner.isEnabled());
        assertEquals(disabledBg, bg(row));
        // Unticking reverses it: count back to 0, spinner enabled and the row white again.
        count = helper.checkBoxSelection(a, false, "DISABLE", 2, count, box, input, new TextInputLayout(a), spinner, row);
        assertEquals(0, count);
        assertTrue(spinner.isEnabled());
        assertEquals(enabledBg, bg(row));
    }
}
