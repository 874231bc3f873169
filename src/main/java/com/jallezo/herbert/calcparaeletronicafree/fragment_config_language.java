/*
 * Shows the language screen. The main toolbar is titled and made visible, and a ListView gets a
 * header with two collapsible sections plus one row per language. Those rows are built from a
 * string array and a parallel array of flag drawables. The help-translate section has a button
 * that opens a URL read from remote settings, with a resource default. Both sections toggle
 * through toggleSectionText, which flips an arrow and animates the body open or shut.
 * populateListView runs when the view is created and again on each resume, and replaces the
 * adapter only when the current one is empty.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.jallezo.herbert.adapter.AdapterListLang;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings;
import com.jallezo.herbert.utils.ListLanguage;
import com.jallezo.herbert.utils.Tools;
import com.jallezo.herbert.utils.ViewAnimation;
import com.jallezo.herbert.utils.ViewUI;

import java.util.ArrayList;

public class fragment_config_language extends Fragment {

    // adapter
    private AdapterListLang adapterListView;

    /**
     * Used only to look up the translate URL, with a default string given on each call.
     */
    private final HelperRemoteSettings HelperRemoteSettings = new HelperRemoteSettings();

    // lists
    private ArrayList<ListLanguage> arrayMenuList = new ArrayList<>();
    // views
    private View lyt_contributors_expand_text_frag_language;
    private View lyt_help_translate_expand_text_frag_language;
    private ImageButton bt_toggle_contributors_frag_language;
    private ImageButton bt_toggle_help_translate_frag_language;
    // listview
    private ListView listView;

    public fragment_config_language() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for getActivity() fragment
        View view = inflater.inflate(R.layout.fragment_config_language, container, false);

        // list header
        View headerList = getLayoutInflater().inflate(R.layout.layout_list_language_header, null);

        // toolbar
        Toolbar  toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(R.string.string_Languages));
        toolbar.setVisibility(View.VISIBLE);

        // set up arrays
        arrayMenuList = generateLangList();
        // The adapter is built before the ListView is looked up; it is set on the list at the end
        // of onCreateView, after the header is added.
        adapterListView = new AdapterListLang(getContext(), arrayMenuList);
        populateListView();

        // Help Translate
        bt_toggle_help_translate_frag_language = headerList.findViewById(R.id.bt_toggle_help_translate_frag_language);
        View lyt_list_help_frag_language = headerList.findViewById(R.id.rippleList_help_frag_language);
        lyt_help_translate_expand_text_frag_language = headerList.findViewById(R.id.lyt_help_translate_expand_text_frag_language);
        // Both header bodies start hidden, so the first tap on either arrow expands its body.
        lyt_help_translate_expand_text_frag_language.setVisibility(View.GONE);

        bt_toggle_help_translate_frag_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText(bt_toggle_help_translate_frag_language, lyt_help_translate_expand_text_frag_language);
            }
        });

        lyt_list_help_frag_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_help_translate_frag_language, lyt_help_translate_expand_text_frag_language);

            }
        });

        // The URL is read from remote settings at tap time, not when the view is built.
        headerList.findViewById(R.id.bt_go_help_translate_frag_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open link
                ViewUI.goToURL(getActivity(), HelperRemoteSettings.getRemoteConfig(getActivity(), "URL_SAVED_TRANSLATE", getString(R.string.default_url_translate)));
            }
        });

        // Contributors
        bt_toggle_contributors_frag_language = headerList.findViewById(R.id.bt_toggle_contributors_frag_language);
        View lyt_list_contributors_frag_language = headerList.findViewById(R.id.rippleList_contributors_frag_language);
        lyt_contributors_expand_text_frag_language = headerList.findViewById(R.id.lyt_contributors_expand_text_frag_language);
        lyt_contributors_expand_text_frag_language.setVisibility(View.GONE);

        bt_toggle_contributors_frag_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSectionText(bt_toggle_contributors_frag_language, lyt_contributors_expand_text_frag_language);
            }
        });

        lyt_list_contributors_frag_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_contributors_frag_language, lyt_contributors_expand_text_frag_language);

            }
        });

        headerList.findViewById(R.id.bt_toggle_contributors_frag_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_contributors_frag_language, lyt_contributors_expand_text_frag_language);
            }
        });

        // This button sits inside the contributors body, so it is reachable only while that body
        // is expanded. Its toggle collapses the section and flips the arrow back.
        headerList.findViewById(R.id.bt_hide_contributors_frag_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_contributors_frag_language, lyt_contributors_expand_text_frag_language);
            }
        });

        // listview
        listView = view.findViewById(R.id.listView_list_menu);
        // The header must be added before setAdapter, because older ListView versions reject
        // headers added afterwards. It takes position 0, so language i appears at list position i
        // + 1.
        listView.addHeaderView(headerList);
        listView.setAdapter(adapterListView);

        return view;
    }

    private void toggleSectionText(View bt, final View lyt) {
        boolean show = Tools.toggleArrow(bt);
        if(show) {
            // Nothing follows the expansion here, so the finish callback is empty.
            ViewAnimation.expand(lyt, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {

                }
            });
        } else {
            ViewAnimation.collapse(lyt);
        }
    }

    // generate list
    private ArrayList<ListLanguage> generateLangList() {
        ArrayList<ListLanguage> mArray = new ArrayList<>();
        // The language names come from resources, so they follow the app's current locale; their
        // order must match the flag order below.
        String[] mListElements = getResources().getStringArray(R.array.array_settings_languages);
        int flags[] = new int[]{
                R.drawable.ic_flag_ar,
                R.drawable.ic_flag_en,
                R.drawable.ic_flag_de,
                R.drawable.ic_flag_es,
                R.drawable.ic_flag_fr,
                R.drawable.ic_flag_it,
                R.drawable.ic_flag_pl,
                R.drawable.ic_flag_pt,
                R.drawable.ic_flag_ru};

        // Get items.
        int count = 0;
        // Each entry i becomes a ListLanguage with flags[i], its text and i itself. The flag array
        // holds nine drawables, so a tenth entry would throw ArrayIndexOutOfBoundsException.
        for (String item : mListElements) {
            mArray.add(new ListLanguage(flags[count], item, count));
            count++;
        }
        return mArray;
    }

    /**
     * Returns at once while the adapter has items. Only an empty adapter is replaced, by a new one
     * over arrayMenuList that is set on the list.
     */
    private void populateListView() {
        // keep an adapter that already has items
        if(!adapterListView.isEmpty()) return;

        // instantiate adapter
        adapterListView = new AdapterListLang(getContext(), arrayMenuList);

        // set adapter
        listView.setAdapter(adapterListView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again each time the screen returns to the foreground; with a filled adapter this
        // changes nothing.
        populateListView();
    }
}
