/*
 * Exercises the zener, AWG, Karnaugh map and passive filter screens from the app's start through
 * the AppStartBase helpers, checking results, Share text, Reset and one refusal per screen. Some
 * tests also check which theory or list page a screen opens. The theory helper presses the theory
 * button, reads the address loaded into the navigating WebView and goes back. This lets a test
 * keep using the same calculator after checking its chapter.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.widget.Spinner;

import com.jallezo.herbert.layouts.LayoutWebViewInt;
import com.jallezo.herbert.lists.fragment_list_4col_awg_amperage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the zener diode, AWG, Karnaugh map and passive filter screens, each from the app's
 * start: calculators menu, screen, inputs, Calculate, shown result, and one error path.
 */
public class CalculatorsIVTest extends AppStartBase {

    /**
     * Tile positions in the calculators grid, passed on to open.
     */
    private static final int ZENER = 16, AWG = 17, KARNAUGH = 18, FILTERS = 19;

    private String theory() {
        click(R.id.fab_theory_lyt_frag_calculator);
        String url = loaded(R.id.webView_content_layout_webview_int_nav);
        back();
        return url;
    }

    @Test
    public void zenerVoltageRegulatorSizesR1AndThePowersAndOpensItsChapter() {
        open(ZENER);
        input(0, "12");
        input(1, "9");
        input(2, "5.1");
        input(3, "0.02");
        calculate();
        // (9 − 5.1) / 0.02 = 195 Ω, sized from the 9 V in row 1.
        assertEquals("195 Ω", result(0));
        // (12 - 5.1)² / 195 and (12 - 5.1) / 195 × 5.1
        assertEquals("244.154 mW", result(1));
        assertEquals("5.1 V", result(2));
        assertEquals("180.462 mW", result(3));
        input(2, "8.5");
        calculate();
        // A zener voltage of 8.5 V is refused with a snackbar.
        assertEquals(a.getString(R.string.message_error_zener_vout), snackbar());
        assertEquals("file:///android_asset/theory/en/16_zener_diodes.html", theory());
    }

    @Test
    public void zenerSelectorAndModels() {
        open(ZENER);
        menu(R.id.menu_calc_sub_zener_diode_selector);
        ((Spinner) a.findViewById(R.id.spinner_input_1_type_d)).setSelection(8); // 5.1 V
        ((Spinner) a.findViewById(R.id.spinner_input_2_type_d)).setSelection(2); // 5 W
        calculate();
        assertEquals("1N5338B", result(1));
        assertEquals(a.getString(R.string.string_Nothing), result(2));
        menu(R.id.menu_calc_sub_zener_diode_models);
        String[] models = a.getResources().getStringArray(R.array.array_calc_zener_model);
        // The model is looked up by name in the resource array, so the test does not depend on
        // where it sits in the spinner.
        choose(0, R.id.spinner_calc_inputs_type_b, java.util.Arrays.asList(models).indexOf("1N4742A"));
        calculate();
        assertEquals("1N4742A", result(0));
        assertEquals("12 V", result(1));
        assertEquals("1 W", result(2));
        assertTrue(shared().contains("Voltage (V) : 12 V"));
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinner_calc_inputs_type_b)).getSelectedItemPosition());
        assertEquals("", text(R.id.textView_value_calc_results_type_a));
        assertEquals("", shared());
    }

    @Test
    public void awgCharacteristicsAndConversionOfAGauge() {
        open(AWG);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        choose(0, R.id.spinner_calc_inputs_type_b, 14); // AWG 10
        calculate();
        assertEquals("2.588", result(1));
        // 3.269 Ω/km × 0.3048 km per kft gives 996.466 mΩ/kft.
        assertEquals("996.466 mΩ/kft", result(5));
        assertEquals("3.269 Ω/km", result(6));
        assertTrue(shared().contains("Resistance per km : 3.269 Ω/km"));
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinner_calc_inputs_type_b)).getSelectedItemPosition());
        assertEquals("", text(R.id.textView_value_calc_results_type_a));
        assertEquals("", shared());
        // Reset keeps the same screen, so the theory page and then the conversion sub-menu are
        // reached from it.
        assertEquals("file:///android_asset/theory/en/18_awg.html", theory());
        menu(R.id.menu_calc_sub_awg_conversion);
        choose(0, R.id.spinner_calc_inputs_type_b, 14);
        calculate();
        assertEquals("2.588 mm", result(0));
        assertEquals("5.261 mm²", result(1));
    }

    @Test
    public void awgVoltageDropWithReturnWireSingleAndThreePhase() {
        open(AWG);
        menu(R.id.menu_calc_sub_awg_voltage_drop);
        input(2, "100");
        input(5, "12");
        input(6, "10");
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        choose(1, R.id.spinner_calc_inputs_1_type_e, 14); // AWG 10 copper, 3.269 Ω/km
        tick(3);
        calculate();
        // Ticking row 3 counts the return wire: 2 × 100 m × 3.269 Ω/km × 10 A = 6.538 V, leaving
        // 12 − 6.538 = 5.462 V.
        assertEquals("6.538 V", result(0));
        assertEquals("5.462 V", result(1));
        assertEquals("54.487 %", result(4));
        choose(4, R.id.spinner_calc_inputs_type_b, 2); // three-phase: × √3 with the return wire
        calculate();
        // √3 × 100 m × 3.269 Ω/km × 10 A = 5.662 V.
        assertEquals("5.662 V", result(0));
    }

    @Test
    public void awgTablesOpenTheToolsLists() {
        open(AWG);
        menu(R.id.menu_calc_sub_awg_table_size);
        assertTrue(screen() instanceof LayoutWebViewInt);
        // The size table is a tools list page titled by entry 9 of the list titles; back returns
        // to the calculator before the amperage table is picked.
        assertEquals(a.getResources().getStringArray(R.array.array_tools_lists_list_title)[9], title());
        back();
        menu(R.id.menu_calc_sub_awg_table_ampere);
        assertTrue(screen() instanceof fragment_list_4col_awg_amperage);
    }

    @Test
    public void karnaughMapPageFollowsTheTheme() {
        open(KARNAUGH);
        assertEquals("file:///android_asset/karnaugh/en/karnaugh.html", loaded(R.id.webView_karnaugh));
        back();
        // The theme preference is written before the second open, which starts a new activity that
        // loads the page again.
        prefs().edit().putString("key_theme_dark", "true").commit();
        open(KARNAUGH);
        assertEquals("file:///android_asset/karnaugh/en/karnaugh.html?dark=true", loaded(R.id.webView_karnaugh));
    }

    @Test
    public void passiveFilterSolvesTheTickedValue() {
        open(FILTERS);
        input(5, "1000");
        input(6, "1");
        choose(6, R.id.spinner_calc_inputs_type_a, 4); // µF
        calculate();
        // Nothing is ticked yet, so no value is marked to solve.
        assertEquals(a.getString(R.string.message_error_select_1_parameter_solve), snackbar());
        tick(4);
        tick(2);
        input(2, "10");
        calculate();
        // 1 / (2π × 1000 Ω × 1 µF) = 159.155 Hz, and at that cutoff 10 V / √2 = 7.071 V.
        assertEquals("159.155 Hz", result(2));
        assertEquals("7.071 V", result(1));
        String shared = shared();
        assertTrue(shared.contains(a.getString(R.string.string_Resistance) + " (R) : 1000 Ω\n"));
        assertTrue(shared.contains(a.getString(R.string.string_Frequency) + " (ƒ) : 159.155 Hz\n"));
        resetClears("");
    }

    @Test
    public void filtersVinBoxCanBeTickedAfterTheTheoryPage() {
        open(FILTERS);
        tick(2);
        assertEquals("file:///android_asset/theory/en/19_filters.html", theory());
        // Box 2 was ticked before the theory page; after coming back it is clicked again and must
        // end up ticked.
        tick(2);
        assertTrue(box(2).isChecked());
    }
}
