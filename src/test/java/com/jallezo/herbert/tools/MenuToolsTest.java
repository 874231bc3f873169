package com.jallezo.herbert.tools;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five tools menus: their entries, the search filter and its hint, a tap on a filtered entry, and back. */
@RunWith(RobolectricTestRunner.class)
public class MenuToolsTest {
    private ToolsHostActivity activity;

    private View open(String type) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_frag_container, fragment_menu_tools.newInstance(type)).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_frag_container).getView();
    }

    private static int count(View menu) {
        return ((RecyclerView) menu.findViewById(R.id.recyclerView_frag_tools_menu)).getAdapter().getItemCount();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyMenuListsItsEntries() {
        activity = Robolectric.buildActivity(ToolsHostActivity.class).setup().get();
        String[] types = {"converters", "lists", "pinouts", "theory", "guides"};
        int[] titles = {R.string.string_Converters, R.string.string_Lists, R.string.string_Pinouts, R.string.string_Theory, R.string.string_Guides};
        for (int i = 0; i < types.length; i++) {
            View menu = open("fragment_tools_menu_" + types[i]);
            int entries = activity.getResources().obtainTypedArray(activity.getResources()
                    .getIdentifier("array_tools_" + types[i] + "_list_icon", "array", activity.getPackageName())).length();
            assertEquals(types[i], entries, count(menu));
            assertEquals(activity.getString(titles[i]), ((Toolbar) activity.findViewById(R.id.toolbar_MainActivity)).getTitle().toString());
        }
        assertEquals(38, activity.getResources().getStringArray(R.array.array_urls_pinouts).length);
        assertEquals(20, activity.getResources().getStringArray(R.array.array_tools_theory_list_title).length);
    }

    @Test
    public void searchFiltersAndATapOpensTheEntryByItsOwnIndex() {
        activity = Robolectric.buildActivity(ToolsHostActivity.class).setup().get();
        View menu = open("fragment_tools_menu_pinouts");
        EditText search = menu.findViewById(R.id.editText_search_cardview_search_bar);
        TextView label = menu.findViewById(R.id.textView_frag_tools_menu);
        View button = menu.findViewById(R.id.bt_search_cardview_search_bar);

        button.performClick();
        assertEquals(activity.getString(R.string.message_search), ShadowToast.getTextOfLatestToast());

        search.setText("lm3");
        assertEquals(4, count(menu));   // LM358, LM386, LM35, LM317 / LM337
        assertEquals(activity.getString(R.string.string_search_results), label.getText().toString());
        button.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(38, count(menu));
        assertEquals(activity.getString(R.string.string_all_item), label.getText().toString());

        search.setText("ne555");
        idle();
        RecyclerView list = menu.findViewById(R.id.recyclerView_frag_tools_menu);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_frag_container);
        assertTrue(shadowOf((WebView) page.getView()).getLastLoadedUrl().endsWith("/pinouts/en/34_ne555.html"));

        // back from the page, then the menu's own back leaves the menu
        activity.getSupportFragmentManager().popBackStackImmediate();
        int entries = activity.getSupportFragmentManager().getBackStackEntryCount();
        activity.findViewById(R.id.lyt_back_cardview_search_bar).performClick();
        idle();
        assertEquals(entries - 1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
