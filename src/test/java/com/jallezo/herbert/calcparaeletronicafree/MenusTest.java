/*
 * Walks the home screen entries after an accepted start. Each of the 20 calculator tiles must open
 * its own screen class, and back() must restore the calculator title and toolbar. The standards,
 * datasheet and IC pin buttons load pages whose URL comes from remote config or its default. The
 * safety guide pages through its assets and returns home with an empty back stack.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.support.v7.widget.RecyclerView;

import com.jallezo.herbert.calcparaeletronicafree.layouts.LayoutWebViewExt;
import com.jallezo.herbert.calculators.*;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenusTest extends AppStartBase {

    /**
     * Screen classes in the grid's adapter order: entry i must match tile i, and the i-th title of
     * array_calc_category_title labels its failure.
     */
    private static final Class<?>[] CALCULATORS = {
            fragment_calc_ohmslaw.class, fragment_calc_resistors.class, fragment_calc_inductors.class,
            fragment_calc_capacitors.class, fragment_calc_RLC.class, fragment_calc_voltage_regulator.class,
            fragment_calc_operational_amplifier.class, fragment_calc_ic555.class, fragment_calc_delta_star.class,
            fragment_calc_battery.class, fragment_calc_wavelength.class, fragment_calc_pcb_traces.class,
            fragment_calc_stepper_motor.class, fragment_calc_antenna_power_density.class, fragment_calc_led.class,
            fragment_calc_transformers.class, fragment_calc_zener_diode.class, fragment_calc_awg.class,
            fragment_calc_karnaugh.class, fragment_calc_filters.class};

    @Test
    public void calculatorsMenuTilesOpenTheirCalculatorsAndBackShowsTheToolbar() {
        startAccepted();
        click(R.id.float_bt_calcs_frag_main);
        String[] titles = a.getResources().getStringArray(R.array.array_calc_category_title);
        RecyclerView grid = a.findViewById(R.id.recyclerView_frag_calc_menu);
        // The adapter count is pinned to 20, the length of CALCULATORS, so a new tile fails here
        // until the array grows.
        assertEquals(20, grid.getAdapter().getItemCount());
        for (int i = 0; i < CALCULATORS.length; i++) {
            // The grid is fetched again on each pass instead of reusing the reference taken before
            // the navigation.
            grid = a.findViewById(R.id.recyclerView_frag_calc_menu);
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so the grid is scrolled and idled first.
            grid.scrollToPosition(i);
            idle();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            assertEquals(titles[i], CALCULATORS[i], screen().getClass());
            back();
            assertEquals(a.getString(R.string.string_Calculators), title());
            assertEquals(VISIBLE, visibility(R.id.toolbar_MainActivity));
        }
    }

    @Test
    public void savedUrlPagesShowTheRemoteAddressElseTheDefault() throws Exception {
        // Remote values are given as key=value pairs: standards gets a URL and datasheets an empty
        // value.
        remote("url_standards_key=https://www.iso.org/", "url_datasheets_key=");
        startAccepted();
        click(R.id.float_bt_standards_frag_main);
        assertTrue(screen() instanceof LayoutWebViewExt);
        assertEquals(a.getString(R.string.main_bt_standards), title());
        assertEquals("https://www.iso.org/", loaded(R.id.webView_frag_webview_ext));
        back();
        // an empty remote value falls back to the default of remote_config_defaults
        click(R.id.float_bt_datasheet_frag_main);
        assertEquals("https://www.alldatasheet.com/", loaded(R.id.webView_frag_webview_ext));
        back();
        click(R.id.float_bt_ic_pins_frag_main);
        // No remote value is set for the pin page, so its default applies.
        assertEquals("https://en.wikipedia.org/wiki/Pinout", loaded(R.id.webView_frag_webview_ext));
    }

    @Test
    public void safetyGuideStepsThroughItsPagesAndGotItReturnsHome() {
        startAccepted();
        click(R.id.bt_go_safety_frag_main);
        assertEquals(a.getString(R.string.string_Safety), title());
        assertEquals("file:///android_asset/safety/en/safety_1.html", loaded(R.id.webView_content_frag_safety));
        click(R.id.lyt_back_frag_safety);
        // Back on the first page stays on the first page.
        assertEquals("file:///android_asset/safety/en/safety_1.html", loaded(R.id.webView_content_frag_safety));
        for (int i = 0; i < 3; i++) click(R.id.lyt_next_frag_safety);
        assertEquals("file:///android_asset/safety/en/safety_4.html", loaded(R.id.webView_content_frag_safety));
        // The got-it button stays hidden on page 4 and appears only after a further Next, while
        // back still shows page 4.
        assertEquals(GONE, visibility(R.id.btn_got_it_frag_safety));
        click(R.id.lyt_next_frag_safety);
        assertEquals(VISIBLE, visibility(R.id.btn_got_it_frag_safety));
        click(R.id.lyt_back_frag_safety);
        assertEquals("file:///android_asset/safety/en/safety_4.html", loaded(R.id.webView_content_frag_safety));
        click(R.id.btn_got_it_frag_safety);
        assertTrue(screen() instanceof fragment_main_content);
        // Got it returns to the main content and leaves no back-stack entries.
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
    }
}
