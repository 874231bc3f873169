/*
 * Checks SolverZenerDiode against the app's string-array resources. SelectorCalc turns a voltage
 * and a power chosen on two spinners into two part names. ModelCalc turns a part name into its
 * voltage and power as strings. The spinners select items by their text, so the tests depend on
 * the exact wording of those arrays. A full sweep of every voltage and power pair requires each
 * returned part to be in the model list and to carry the chosen voltage.
 */
package com.jallezo.herbert.solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jallezo.herbert.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SolverZenerDiodeTest {

    private final SolverZenerDiode solver = new SolverZenerDiode();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The position is found by text, so the string passed must match an array entry exactly.
     */
    private Spinner spinner(int array, String item) {
        Spinner spinner = new Spinner(app);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(app, array,
                android.R.layout.simple_spinner_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(Arrays.asList(app.getResources().getStringArray(array)).indexOf(item));
        return spinner;
    }

    /**
     * The voltage spinner goes first and the power spinner second.
     */
    private String[] select(String voltage, String power) {
        return solver.SelectorCalc(new Spinner[]{
                spinner(R.array.array_calc_zener_selector_voltage, voltage),
                spinner(R.array.array_calc_zener_selector_power, power)});
    }

    @Test
    public void selectorGivesTheSeriesOfTheChosenPowerOrNothing() {
        // Each answer holds two names, and a slot is empty when no part exists: 5 W has one part,
        // and 2.4 V at 1 W has none.
        assertArrayEquals(new String[]{"1N5231B", "BZX79C5V1"}, select("5.1 V", "0.5 W"));
        assertArrayEquals(new String[]{"1N4742A", "BZX85C12"}, select("12 V", "1 W"));
        assertArrayEquals(new String[]{"1N5338B", ""}, select("5.1 V", "5 W"));
        assertArrayEquals(new String[]{"", ""}, select("2.4 V", "1 W"));
    }

    @Test
    public void everySelectorAnswerIsAModelWithTheChosenVoltage() {
        List<String> models = Arrays.asList(app.getResources().getStringArray(R.array.array_calc_zener_model));
        for (String voltage : app.getResources().getStringArray(R.array.array_calc_zener_selector_voltage)) {
            for (String power : app.getResources().getStringArray(R.array.array_calc_zener_selector_power)) {
                // Empty names mean no part and are skipped, not treated as failures.
                for (String part : select(voltage, power)) {
                    if (part.isEmpty()) {
                        continue;
                    }
                    assertTrue(part, models.contains(part));
                    // The number before the space, e.g. 5.1 from "5.1 V", must equal the model's
                    // voltage parsed back as a double.
                    assertEquals(part, Double.parseDouble(voltage.split(" ")[0]),
                            Double.parseDouble(solver.ModelCalc(part)[0]), 0.0);
                }
            }
        }
    }

    @Test
    public void modelGivesVoltageAndRatedPowerForEveryListEntry() {
        // Numbers come back without trailing zeros ("3", not "3.0"). An unknown name gives two
        // empty strings.
        assertArrayEquals(new String[]{"3", "0.5"}, solver.ModelCalc("BZX79C3V0"));
        assertArrayEquals(new String[]{"6.2", "1.3"}, solver.ModelCalc("BZX85C6V2"));
        assertArrayEquals(new String[]{"200", "5"}, solver.ModelCalc("1N5388B"));
        assertArrayEquals(new String[]{"", ""}, solver.ModelCalc("1N4000"));
        // Every entry of the model list must resolve to a voltage.
        for (String model : app.getResources().getStringArray(R.array.array_calc_zener_model)) {
            assertFalse(model, solver.ModelCalc(model)[0].isEmpty());
        }
    }
}
