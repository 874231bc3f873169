package com.jallezo.herbert.layouts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallezo.herbert.R;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Pages through the html pages of one area (theory or guides) in a WebView. The page shown is
 * baseURL + language code + urls[index], and the previous/next buttons step through urls.
 */
public class LayoutWebViewIntNav extends Fragment {
    private static final String ARG_URLS = "param_urls";
    private static final String ARG_BASE_URL = "param_base_url";
    private static final String ARG_LANG = "param_lang";
    private static final String ARG_INDEX = "param_index";

    private String[] urls;
    private String baseURL;
    private String lang;
    private int current_index;

    private WebView webView;

    public LayoutWebViewIntNav() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor. The arguments travel in a Bundle, which the framework
     * keeps when it recreates the fragment.
     */
    public static LayoutWebViewIntNav newInstance(String[] urls, String baseURL, String lang, int index) {
        LayoutWebViewIntNav fragment = new LayoutWebViewIntNav();
        Bundle args = new Bundle();
        args.putStringArray(ARG_URLS, urls);
        args.putString(ARG_BASE_URL, baseURL);
        args.putString(ARG_LANG, lang);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            urls = getArguments().getStringArray(ARG_URLS);
            baseURL = getArguments().getString(ARG_BASE_URL);
            lang = getArguments().getString(ARG_LANG);
            current_index = getArguments().getInt(ARG_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_webview_int_nav, container, false);

        // The calculators hide the activity toolbar; the pages show it again with the area's title.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(getString(R.string.html_baseURL_guides).equals(baseURL)
                ? R.string.string_Guides : R.string.string_Theory));
        toolbar.setVisibility(View.VISIBLE);

        webView = view.findViewById(R.id.webView_content_layout_webview_int_nav);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The pages switch to their dark style with a small script.
        webView.getSettings().setJavaScriptEnabled(true);
        loadPage(current_index);

        view.findViewById(R.id.lyt_back_layout_webview_int_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first page has no previous one.
                if (current_index > 0) loadPage(current_index - 1);
            }
        });

        view.findViewById(R.id.lyt_next_layout_webview_int_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last page has no next one.
                if (current_index < urls.length - 1) loadPage(current_index + 1);
            }
        });

        return view;
    }

    //Load page index and keep it in the arguments, so a recreated fragment shows the same page
    private void loadPage(int index) {
        current_index = index;
        getArguments().putInt(ARG_INDEX, index);
        String fullURL = baseURL + lang + urls[index];
        //Check if dark theme is on and add that state to the url
        if (ViewUI.isDarkTheme(getContext())) fullURL = fullURL + "?dark=true";
        webView.loadUrl(fullURL);
    }
}
