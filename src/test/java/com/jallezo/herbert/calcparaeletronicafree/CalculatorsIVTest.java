package com.jallezo.herbert.calcparaeletronicafree;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.layouts.LayoutWebViewInt;
import com.jallezo.herbert.lists.fragment_list_4col_awg_amperage;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the zener diode, AWG, Karnaugh map and passive filter screens, each from the app's
 * start: calculators menu, screen, inputs, Calculate, shown result, and one error path.
 */
public class CalculatorsIVTest extends AppStartBase {

    private static final int ZENER = 16, AWG = 17, KARNAUGH = 18, FILTERS = 19;

    private void open(int tile) {
        startAccepted();
        click(R.id.float_bt_calcs_frag_main);
        RecyclerView grid = a.findViewById(R.id.recyclerView_frag_calc_menu);
        grid.scrollToPosition(tile);
        idle();
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        idle();
    }

    /** Picks an entry of the screen's own toolbar menu. */
    private void menu(int itemId) {
        click(R.id.lyt_spinner_toolbar_calculator);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    private View row(int container, int index) {
        return ((ViewGroup) a.findViewById(container)).getChildAt(index);
    }

    private void input(int index, String value) {
        ((EditText) row(R.id.lyt_inputs_frag_calculator, index).findViewById(R.id.editText_calc_inputs_type_a)).setText(value);
    }

    private CheckBox box(int index) {
        return row(R.id.lyt_inputs_frag_calculator, index).findViewById(R.id.checkBox_sub_calc_inputs_type_a);
    }

    private void tick(int index) {
        box(index).performClick();
        idle();
    }

    private void choose(int index, int spinnerId, int position) {
        ((Spinner) row(R.id.lyt_inputs_frag_calculator, index).findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /** Result row index: value and, where the row has one, its unit. */
    private String result(int index) {
        View r = row(R.id.lyt_results_frag_calculator, index);
        String value = ((TextView) r.findViewById(R.id.textView_value_calc_results_type_a)).getText().toString();
        Spinner unit = r.findViewById(R.id.spinner_value_calc_results_type_a);
        return unit.getVisibility() == View.VISIBLE ? value + " " + unit.getSelectedItem() : value;
    }

    private void calculate() {
        click(R.id.bt_calculate_lyt_frag_calculator);
    }

    private String snackbar() {
        TextView text = a.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private String loaded(int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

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
        assertEquals("195 Ω", result(0));
        // (12 - 5.1)² / 195 and (12 - 5.1) / 195 × 5.1
        assertEquals("244.154 mW", result(1));
        assertEquals("5.1 V", result(2));
        assertEquals("180.462 mW", result(3));
        input(2, "8.5");
        calculate();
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
        choose(0, R.id.spinner_calc_inputs_type_b, java.util.Arrays.asList(models).indexOf("1N4742A"));
        calculate();
        assertEquals("1N4742A", result(0));
        assertEquals("12 V", result(1));
        assertEquals("1 W", result(2));
    }

    @Test
    public void awgCharacteristicsAndConversionOfAGauge() {
        open(AWG);
        calculate();
        assertEquals(a.getString(R.string.message_error_empty_input), snackbar());
        choose(0, R.id.spinner_calc_inputs_type_b, 14); // AWG 10
        calculate();
        assertEquals("2.588", result(1));
        assertEquals("996.466 mΩ/kft", result(5));
        assertEquals("3.269 Ω/km", result(6));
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
        assertEquals("6.538 V", result(0));
        assertEquals("5.462 V", result(1));
        assertEquals("54.487 %", result(4));
        choose(4, R.id.spinner_calc_inputs_type_b, 2); // three-phase: × √3 with the return wire
        calculate();
        assertEquals("5.662 V", result(0));
    }

    @Test
    public void awgTablesOpenTheToolsLists() {
        open(AWG);
        menu(R.id.menu_calc_sub_awg_table_size);
        assertTrue(screen() instanceof LayoutWebViewInt);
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
        assertEquals(a.getString(R.string.message_error_select_1_parameter_solve), snackbar());
        tick(4);
        tick(2);
        input(2, "10");
        calculate();
        assertEquals("159.155 Hz", result(2));
        assertEquals("7.071 V", result(1));
    }

    @Test
    public void filtersVinBoxCanBeTickedAfterTheTheoryPage() {
        open(FILTERS);
        tick(2);
        assertEquals("file:///android_asset/theory/en/19_filters.html", theory());
        tick(2);
        assertTrue(box(2).isChecked());
    }
}
