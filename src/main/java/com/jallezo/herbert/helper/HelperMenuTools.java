package com.jallezo.herbert.helper;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jallezo.herbert.R;
import com.jallezo.herbert.calculators.fragment_calc_converters;
import com.jallezo.herbert.layouts.LayoutWebViewInt;
import com.jallezo.herbert.layouts.LayoutWebViewIntNav;
import com.jallezo.herbert.lists.fragment_list_4col_awg_amperage;
import com.jallezo.herbert.lists.fragment_list_cardview;
import com.jallezo.herbert.lists.fragment_list_expandable;

/**
 * Opens entry index of one of the five tools menus (the fragment_tools_menu_* types) in place of
 * the current screen, on the back stack. The index is the entry's place in the menu's arrays
 * (array_tools_<type>_list_title), and the calculators open some entries by these fixed numbers.
 */
public class HelperMenuTools {

    // Tags of fragment_calc_converters, in the order of the converters menu
    private static final String[] CONVERTERS = {"Numbers", "Temperature", "Notation", "AWG", "SWG",
            "Voltage", "Current", "Power", "DegreesRad", "HPkW", "BitByte"};

    // Entries of the lists menu that are native screens; every other entry is a page
    public static final int LIST_SI_UNITS = 1;
    public static final int LIST_IEC_60320 = 3;
    public static final int LIST_AWG_AMPACITY = 10;

    public static void openMenuType(AppCompatActivity activity, String menuType, int index) {

        Fragment fragment = null;
        HelperLanguage HelperLanguage = new HelperLanguage();
        String lang = HelperLanguage.getLangCode(activity);

        switch (menuType) {
            case "fragment_tools_menu_converters":
                fragment = fragment_calc_converters.newInstance(CONVERTERS[index]);
                break;
            case "fragment_tools_menu_lists":
                String title = activity.getResources().getStringArray(R.array.array_tools_lists_list_title)[index];
                if (index == LIST_SI_UNITS) {
                    fragment = fragment_list_expandable.newInstance(title);
                } else if (index == LIST_IEC_60320) {
                    fragment = fragment_list_cardview.newInstance(title);
                } else if (index == LIST_AWG_AMPACITY) {
                    fragment = new fragment_list_4col_awg_amperage();
                } else {
                    fragment = LayoutWebViewInt.newInstance(activity.getString(R.string.html_baseURL_lists) + lang
                            + activity.getResources().getStringArray(R.array.array_urls_lists)[index], title);
                }
                break;
            case "fragment_tools_menu_pinouts":
                fragment = LayoutWebViewInt.newInstance(activity.getString(R.string.html_baseURL_pinouts) + lang
                        + activity.getResources().getStringArray(R.array.array_urls_pinouts)[index],
                        activity.getString(R.string.string_Pinouts));
                break;
            case "fragment_tools_menu_theory":
                fragment = LayoutWebViewIntNav.newInstance(activity.getResources().getStringArray(R.array.array_urls_theory),
                        activity.getString(R.string.html_baseURL_theory), lang, index);
                break;
            case "fragment_tools_menu_guides":
                fragment = LayoutWebViewIntNav.newInstance(activity.getResources().getStringArray(R.array.array_urls_guides),
                        activity.getString(R.string.html_baseURL_guides), lang, index);
                break;
        }

        // An unknown menu type opens nothing
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_main_frag_container, fragment).addToBackStack(null).commit();
        }
    }
}
