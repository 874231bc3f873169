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
 * Shows one html page (a pinout or a list) in a WebView, with the given title in the activity
 * toolbar.
 */
public class LayoutWebViewInt extends Fragment {
    private static final String ARG_URL = "param_url";
    private static final String ARG_TITLE = "param_title";

    private String url;
    private String title;

    public LayoutWebViewInt() {
        // Required empty public constructor
    }

    public static LayoutWebViewInt newInstance(String url, String title) {
        LayoutWebViewInt fragment = new LayoutWebViewInt();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_webview_int, container, false);

        // The callers may have hidden the activity toolbar; this page shows it with its title.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(title);
        toolbar.setVisibility(View.VISIBLE);

        WebView webView = view.findViewById(R.id.webView_content_layout_webview_int);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The pages switch to their dark style with a small script.
        webView.getSettings().setJavaScriptEnabled(true);
        String fullURL = url;
        //Check if dark theme is on and add that state to the url
        if (ViewUI.isDarkTheme(getContext())) fullURL = fullURL + "?dark=true";
        webView.loadUrl(fullURL);

        return view;
    }
}
