package com.jallezo.herbert.tools;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.calculators.fragment_calc_converters;
import com.jallezo.herbert.helper.HelperMenuTools;
import com.jallezo.herbert.layouts.LayoutWebViewInt;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.lists.fragment_list_4col_awg_amperage;
import com.jallezo.herbert.lists.fragment_list_cardview;
import com.jallezo.herbert.lists.fragment_list_expandable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What each entry of the five tools menus opens, by the indices the menus and the calculators use. */
@RunWith(RobolectricTestRunner.class)
public class HelperMenuToolsTest {
    private ToolsHostActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ToolsHostActivity.class).setup().get();
    }

    private Fragment open(String menu, int index) {
        HelperMenuTools.openMenuType(activity, menu, index);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_frag_container);
    }

    private static WebView webView(Fragment f) {
        View v = f.getView();
        return v instanceof WebView ? (WebView) v : (WebView) v.findViewById(R.id.webView_content_layout_webview_int_nav);
    }

    private static String url(Fragment f) {
        return shadowOf(webView(f)).getLastLoadedUrl();
    }

    /** The page behind a file:///android_asset/ address; fails if it is missing. */
    private String page(String url) throws Exception {
        try (InputStream in = activity.getAssets().open(url.replace("file:///android_asset/", "").replaceAll("\\?.*", ""))) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private String toolbarTitle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_MainActivity);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        return toolbar.getTitle().toString();
    }

    @Test
    public void convertersOpenInTheOrderOfTheirSwitch() {
        int[] titles = {R.string.string_Numbers, R.string.string_Temperature, R.string.string_Notation, R.string.string_AWG_number,
                R.string.string_SWG_number, R.string.string_Voltage, R.string.string_Current, R.string.string_Power,
                R.string.string_Degrees_Rad, R.string.string_hp_kW, R.string.string_Bit_Byte};
        assertEquals(titles.length, activity.getResources().getStringArray(R.array.array_tools_converters_list_title).length);
        for (int i = 0; i < titles.length; i++) {
            Fragment f = open("fragment_tools_menu_converters", i);
            assertTrue(f instanceof fragment_calc_converters);
            assertEquals(activity.getString(titles[i]),
                    ((TextView) f.getView().findViewById(R.id.textView_title_lyt_frag_calculator)).getText().toString());
            assertEquals(i + 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void listsOpenNativeScreensOrTheirPages() throws Exception {
        Fragment f = open("fragment_tools_menu_lists", 1);
        assertTrue(f instanceof fragment_list_expandable);
        assertEquals(4, ((ExpandableListView) f.getView().findViewById(R.id.expandableList_frag_list_expandable))
                .getExpandableListAdapter().getGroupCount());
        f = open("fragment_tools_menu_lists", 3);
        assertTrue(f instanceof fragment_list_cardview);
        ListView iec = f.getView().findViewById(R.id.listView_frag_list_cardview);
        assertEquals(13, iec.getAdapter().getCount());
        for (int row = 0; row < 13; row++) assertTrue(iec.getAdapter().getView(row, null, iec) != null);
        f = open("fragment_tools_menu_lists", 10);
        assertTrue(f instanceof fragment_list_4col_awg_amperage);
        assertEquals(20, ((ListView) f.getView().findViewById(R.id.listView_layout_frag_list_4col)).getAdapter().getCount());
        // the calculators' fixed entries: 9 AWG sizes, 14 resistor values, 15 SMD codes, 16 capacitor codes
        int[] index = {9, 14, 15, 16};
        String[] word = {"AWG wire sizes", "E24", "EIA-96", "Capacitor marking"};
        String[] titles = activity.getResources().getStringArray(R.array.array_tools_lists_list_title);
        for (int i = 0; i < index.length; i++) {
            f = open("fragment_tools_menu_lists", index[i]);
            assertTrue(f instanceof LayoutWebViewInt);
            assertEquals(activity.getString(R.string.html_baseURL_lists) + "en"
                    + activity.getResources().getStringArray(R.array.array_urls_lists)[index[i]], url(f));
            assertTrue(page(url(f)).contains(word[i]));
            assertEquals(titles[index[i]], toolbarTitle());
        }
    }

    @Test
    public void pinoutsOpenTheCalculatorsFixedPages() throws Exception {
        int[] index = {31, 32, 33, 34, 37};
        String[] word = {"78xx", "LM317", "LM741", "NE555", "<title>LED"};
        for (int i = 0; i < index.length; i++) {
            Fragment f = open("fragment_tools_menu_pinouts", index[i]);
            assertTrue(page(url(f)).contains(word[i]));
            assertEquals(activity.getString(R.string.string_Pinouts), toolbarTitle());
        }
    }

    @Test
    public void theoryAndGuidesPageWithinTheirArrays() throws Exception {
        Fragment f = open("fragment_tools_menu_theory", 19);
        assertTrue(f instanceof LayoutWebViewIntNav);
        assertTrue(url(f).endsWith("/theory/en/19_filters.html"));
        assertEquals(activity.getString(R.string.string_Theory), toolbarTitle());
        f.getView().findViewById(R.id.lyt_next_layout_webview_int_nav).performClick();
        assertTrue(url(f).endsWith("/19_filters.html"));
        f.getView().findViewById(R.id.lyt_back_layout_webview_int_nav).performClick();
        assertTrue(url(f).endsWith("/18_awg.html"));
        page(url(f));

        // the guides page from their own array; the first page has no previous one; dark theme asks the page for its dark style
        activity.getSharedPreferences("prefs", 0).edit().putString("key_theme_dark", "true").commit();
        f = open("fragment_tools_menu_guides", 0);
        assertEquals(activity.getString(R.string.string_Guides), toolbarTitle());
        f.getView().findViewById(R.id.lyt_back_layout_webview_int_nav).performClick();
        assertEquals(activity.getString(R.string.html_baseURL_guides) + "en"
                + activity.getResources().getStringArray(R.array.array_urls_guides)[0] + "?dark=true", url(f));
        page(url(f));
    }
}
