/*
 * Robolectric tests that start the app, open each tools menu from its floating button and check
 * the entries, converters, native lists and web pages behind them. Each test calls startAccepted
 * first, then opens screens with click and the local tap helper. They read state through the base
 * class's accessors and the helpers here: entries, field, results and page. The order matters: a
 * menu must be open before entries or tap are used, and a converter must be open before select,
 * field or results.
 */
package com.jallezo.herbert.tools;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannedString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.calcparaeletronicafree.AppStartBase;
import com.jallezo.herbert.calcparaeletronicafree.fragment_main_content;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The tools jobs from the app's start: home quick button, tools menu, entry, inputs, result. */
public class ToolsTest extends AppStartBase {

    /**
     * Indexed by the constants below, so the order here must match theirs and the counts array in
     * the first test.
     */
    private static final int[] MENUS = {R.id.float_bt_conv_frag_main, R.id.float_bt_lists_frag_main,
            R.id.float_bt_pinouts_frag_main, R.id.float_bt_theory_frag_main, R.id.float_bt_guides_frag_main};
    private static final int CONVERTERS = 0, LISTS = 1, PINOUTS = 2, THEORY = 3, GUIDES = 4;

    /**
     * Only found while a tools menu screen is showing; otherwise findViewById gives null.
     */
    private RecyclerView entries() {
        return a.findViewById(R.id.recyclerView_frag_tools_menu);
    }

    /** Taps a row of the menu as shown (maybe filtered); the menu takes taps as touches. */
    private void tap(int row) {
        RecyclerView list = entries();
        // Scrolling first gives an off-screen row a view holder; without it
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.scrollToPosition(row);
        idle();
        View v = list.findViewHolderForAdapterPosition(row).itemView;
        // Centre of the row in the list's own coordinates, which is the frame dispatchTouchEvent
        // expects; a row with top 100 and height 60 gives y = 130.
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms later at the same point make a tap; both share down time t.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click handler and the screen change it starts finish before the caller asserts.
        idle();
    }

    /** The page behind a file:///android_asset/ address; fails if it is missing. */
    private String page(String url) throws Exception {
        try (InputStream in = a.getAssets().open(url.replace("file:///android_asset/", "").replaceAll("\\?.*", ""))) {
            // The "\A" delimiter makes next() return the whole stream; an empty asset makes next()
            // throw instead of returning "".
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * The type spinner of the open converter; idle lets its listener swap the input views before a
     * field is read.
     */
    private void select(int position) {
        ((Spinner) a.findViewById(R.id.spinner_calc_inputs_type_b)).setSelection(position);
        idle();
    }

    /** The value field shown; null for the gauges, which have none. */
    private EditText field() {
        ArrayList<View> views = new ArrayList<>();
        // Collects focusable views under the inputs layout in focus order, so the first EditText
        // found is the one returned.
        a.findViewById(R.id.lyt_inputs_frag_calculator).addFocusables(views, View.FOCUS_DOWN);
        for (View v : views) if (v instanceof EditText) return (EditText) v;
        return null;
    }

    /** Every result row: value, and its unit where the row shows one. */
    private String results() {
        // Zero rows give "", and each further row is prefixed with " | ", the separator the
        // expected strings use.
        ViewGroup rows = a.findViewById(R.id.lyt_results_frag_calculator);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) all.append(i == 0 ? "" : " | ").append(result(i));
        return all.toString();
    }

    @Test
    public void menusListTheirEntriesAndSearchKeepsEachEntrysOwnIndex() {
        startAccepted();
        // Entry counts per menu, in MENUS order.
        int[] counts = {11, 17, 38, 20, 5};
        for (int m = 0; m < MENUS.length; m++) {
            click(MENUS[m]);
            assertEquals(counts[m], entries().getAdapter().getItemCount());
            back();
        }
        click(MENUS[PINOUTS]);
        click(R.id.bt_search_cardview_search_bar);
        // Tapping search with an empty field gives only a toast.
        assertEquals(a.getString(R.string.message_search), ShadowToast.getTextOfLatestToast());
        EditText search = a.findViewById(R.id.editText_search_cardview_search_bar);
        search.setText("lm3");
        idle();
        assertEquals(4, entries().getAdapter().getItemCount());   // LM358, LM386, LM35, LM317 / LM337
        assertEquals(a.getString(R.string.string_search_results), text(R.id.textView_frag_tools_menu));
        // A second tap on the search button clears the text and brings back the full 38 entries
        // and their heading.
        click(R.id.bt_search_cardview_search_bar);
        assertEquals("", search.getText().toString());
        assertEquals(38, entries().getAdapter().getItemCount());
        assertEquals(a.getString(R.string.string_all_item), text(R.id.textView_frag_tools_menu));
        search.setText("ne555");
        idle();
        // Row 0 of the filtered list must open NE555's own page (34_ne555), not the page at
        // position 0 of the full list.
        tap(0);
        assertEquals(a.getString(R.string.string_Pinouts), title());
        assertEquals("file:///android_asset/pinouts/en/34_ne555.html", loaded(R.id.webView_content_layout_webview_int));
        back();
        click(R.id.lyt_back_cardview_search_bar);
        assertTrue(screen() instanceof fragment_main_content);
    }

    @Test
    public void eachConverterOpensByItsEntryRefusesAnEmptyFieldConvertsAndShares() {
        int[] titles = {R.string.string_Numbers, R.string.string_Temperature, R.string.string_Notation, R.string.string_AWG_number,
                R.string.string_SWG_number, R.string.string_Voltage, R.string.string_Current, R.string.string_Power,
                R.string.string_Degrees_Rad, R.string.string_hp_kW, R.string.string_Bit_Byte};
        // hexadecimal, °C, kilo, AWG 10, SWG 20, peak, RMS, dBm, degrees, kW, MB
        int[] selector = {2, 0, 1, 14, 27, 0, 2, 2, 0, 3, 3};
        // Null marks the two gauge converters, which have no value field; the spinner choice alone
        // is their input.
        String[] value = {"ff", "-40", "47", null, null, "10", "1", "-30", "180", "1", "1"};
        String[] expected = {"255 (10) | 11111111 (2) | FF (16) | 377 (8)", "-40 °C | -40 °F | 233.15 K",
                "0.047 M | 47 k | 47000 | 47000000 m | 47000000000 µ | 47000000000000 n | 47000000000000000 p",
                "2.588 mm | 5.261 mm²", "0.9144 mm | 0.6567 mm²", "10 V | 20 V | 7.071 V", "1.414 A | 2.828 A | 1 A",
                "0.001 mW | 0.000001 W | -30 dBm | -60 dBW", "180.0 ° | 3.142 rads or 1π",
                "1.341022 hp(I) | 1.340483 hp(E) | 1.359622 hp(M) | 1 kW",
                "8388608 bit | 1048576 B | 1024 KB | 1 MB | 0.0009765625 GB | 0.000000953674 TB"};
        startAccepted();
        // Every SWG number needs a diameter and an area at the same index, so the three arrays
        // must be the same length.
        int gauges = a.getResources().getStringArray(R.array.array_list_swg_number).length;
        assertEquals(gauges, a.getResources().getStringArray(R.array.array_list_swg_d_mm).length);
        assertEquals(gauges, a.getResources().getStringArray(R.array.array_list_swg_area_mm).length);
        click(MENUS[CONVERTERS]);
        for (int i = 0; i < titles.length; i++) {
            String title = a.getString(titles[i]);
            tap(i);
            assertEquals(title, text(R.id.textView_title_lyt_frag_calculator));
            assertNull(snackbar());
            click(R.id.bt_calculate_lyt_frag_calculator);
            // Calculating with an empty field must show the error snackbar and leave no digit in
            // any result row.
            assertEquals(title, a.getString(R.string.message_error_empty_input), snackbar());
            assertEquals(title, "", digits(results()));
            // Select comes before setText because a new selection can replace the field.
            select(selector[i]);
            if (value[i] != null) {
                field().setText(value[i]);
                // A negative sample is only typeable if the field's input type carries the signed
                // flag.
                if (value[i].startsWith("-")) assertTrue((field().getInputType() & InputType.TYPE_NUMBER_FLAG_SIGNED) != 0);
            }
            click(R.id.bt_calculate_lyt_frag_calculator);
            assertEquals(expected[i], results());
            click(R.id.bt_share_lyt_frag_calculator);
            // Share hands out a chooser whose EXTRA_INTENT carries the text. That text must start
            // with the menu and converter titles and contain the first result row, for example
            // "255 (10)".
            String shared = ((Intent) handedOut().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.startsWith(a.getString(R.string.string_Converters) + "\n" + title)
                    && shared.contains(" : " + expected[i].split(" \\| ")[0]));
            // the gauges name the gauge picked
            if (value[i] == null) assertTrue(shared, shared.contains(title + " : " + (i == 3 ? "10" : "20")));
            later(4000);   // the snackbar goes, so the next screen's message is its own
            back();
        }
        tap(7); // 0 dBm is a level, not an empty field
        select(2);
        field().setText("0");
        click(R.id.bt_calculate_lyt_frag_calculator);
        // In this case the field holds a value of zero, which must still be converted rather than
        // refused as empty.
        assertEquals("1 mW | 0.001 W | 0 dBm | -30 dBW", results());
    }

    private static String digits(String s) {
        // Keeps only digits, so "" means no number is shown anywhere in the results.
        return s.replaceAll("[^0-9]", "");
    }

    @Test
    public void numberFieldsTakeOnlyTheirDigitsAndValuesBelowTheLimit() {
        startAccepted();
        click(MENUS[CONVERTERS]);
        tap(0);
        int[] fields = {R.id.editText_calc_inputs_type_num_dec, R.id.editText_calc_inputs_type_num_bin,
                R.id.editText_calc_inputs_type_num_hex, R.id.editText_calc_inputs_type_num_oct};
        String[] kept = {"0123456789", "01", "0123456789abcdefABCDEF", "01234567"};
        String typed = "0123456789abcdefgABCDEFG-. ";
        for (int i = 0; i < fields.length; i++) {
            // The key listener of each base field also serves as an InputFilter, and filter is
            // called directly with all the typed characters.
            InputFilter digits = (InputFilter) ((EditText) a.findViewById(fields[i])).getKeyListener();
            CharSequence out = digits.filter(typed, 0, typed.length(), new SpannedString(""), 0, 0);
            // A null return from filter means every character was kept, so typed itself is
            // compared.
            assertEquals(kept[i], (out == null ? typed : out).toString());
        }
        // the message names the first value refused, in the base of the field
        field().setText("2147483647");
        click(R.id.bt_calculate_lyt_frag_calculator);
        assertEquals(a.getString(R.string.message_error_value_must_be_less_than) + " 2147483647", snackbar());
        assertEquals("", digits(results()));
    }

    @Test
    public void nativeListsShowTheirRows() {
        startAccepted();
        String[] titles = a.getResources().getStringArray(R.array.array_tools_lists_list_title);
        click(MENUS[LISTS]);
        tap(1);
        assertEquals(titles[1], title());
        ExpandableListView si = a.findViewById(R.id.expandableList_frag_list_expandable);
        // SI units have four groups, and group 3 holds as many rows as its string array.
        assertEquals(4, si.getExpandableListAdapter().getGroupCount());
        assertEquals(a.getResources().getStringArray(R.array.array_lists_siunits_h4).length,
                si.getExpandableListAdapter().getChildrenCount(3));
        back();
        tap(3);
        assertEquals(titles[3], title());
        ListView iec = a.findViewById(R.id.listView_frag_list_cardview);
        assertEquals(13, iec.getAdapter().getCount());
        // Builds each row without a recycled view to show that every position can be inflated.
        for (int row = 0; row < 13; row++) assertTrue(iec.getAdapter().getView(row, null, iec) != null);
        back();
        tap(10);
        ListView awg = a.findViewById(R.id.listView_layout_frag_list_4col);
        assertEquals(20, awg.getAdapter().getCount());
        Spinner material = a.findViewById(R.id.spinner_frag_list_4col_awg_material);
        assertEquals("Copper", material.getSelectedItem());
        assertEquals("14 15 A 15 A 15 A", row4(awg, 0));
        material.setSelection(1);
        idle();
        assertEquals("Aluminium", material.getSelectedItem());
        // For aluminium, the first row keeps its gauge and shows "---" in the other three columns.
        assertEquals("14 --- --- ---", row4(awg, 0));
    }

    private static String row4(ListView list, int row) {
        // Passing a null convertView makes the adapter inflate a fresh row; the four column texts
        // are joined with single spaces.
        View v = list.getAdapter().getView(row, null, list);
        int[] ids = {R.id.textView_c1_item_list_4col, R.id.textView_c2_item_list_4col, R.id.textView_c3_item_list_4col, R.id.textView_c4_item_list_4col};
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        return s.toString();
    }

    @Test
    public void listPageTheoryStepsAndGuidesFollowTheTheme() throws Exception {
        startAccepted();
        click(MENUS[LISTS]);
        tap(14);
        assertEquals(a.getResources().getStringArray(R.array.array_tools_lists_list_title)[14], title());
        String[] lists = a.getResources().getStringArray(R.array.array_urls_lists), pinouts = a.getResources().getStringArray(R.array.array_urls_pinouts);
        // The lists page URL is the base URL, the language "en" and the array entry for row 14.
        assertEquals(a.getString(R.string.html_baseURL_lists) + "en" + lists[14], loaded(R.id.webView_content_layout_webview_int));
        assertTrue(page(loaded(R.id.webView_content_layout_webview_int)).contains("E24"));
        back();
        back();
        click(MENUS[THEORY]);
        tap(19);
        assertEquals(a.getString(R.string.string_Theory), title());
        assertEquals("file:///android_asset/theory/en/19_filters.html", loaded(R.id.webView_content_layout_webview_int_nav));
        // Row 19 is the last theory page, so next leaves the same page loaded, while back moves to
        // page 18.
        click(R.id.lyt_next_layout_webview_int_nav);
        assertEquals("file:///android_asset/theory/en/19_filters.html", loaded(R.id.webView_content_layout_webview_int_nav));
        click(R.id.lyt_back_layout_webview_int_nav);
        page(loaded(R.id.webView_content_layout_webview_int_nav));
        assertEquals("file:///android_asset/theory/en/18_awg.html", loaded(R.id.webView_content_layout_webview_int_nav));
        back();
        back();
        // the guides page from their own array; the first has no previous one; the dark theme asks for the dark style
        prefs().edit().putString("key_theme_dark", "true").commit();
        click(MENUS[GUIDES]);
        tap(0);
        assertEquals(a.getString(R.string.string_Guides), title());
        // On the first guide, back leaves the first page loaded.
        click(R.id.lyt_back_layout_webview_int_nav);
        assertEquals(a.getString(R.string.html_baseURL_guides) + "en"
                + a.getResources().getStringArray(R.array.array_urls_guides)[0] + "?dark=true", loaded(R.id.webView_content_layout_webview_int_nav));
        page(loaded(R.id.webView_content_layout_webview_int_nav));
        // the fixed entries the calculators open hold the pages they name
        String[] pages = {"lists/en" + lists[9], "lists/en" + lists[15], "lists/en" + lists[16], "pinouts/en" + pinouts[31],
                "pinouts/en" + pinouts[32], "pinouts/en" + pinouts[33], "pinouts/en" + pinouts[37]};
        String[] words = {"AWG wire sizes", "EIA-96", "Capacitor marking", "78xx", "LM317", "LM741", "<title>LED"};
        for (int i = 0; i < pages.length; i++) assertTrue(pages[i], page("file:///android_asset/" + pages[i]).contains(words[i]));
    }
}
