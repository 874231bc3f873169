/*
 * Shows one HTML content resource in a WebView, prefixed by an opening string chosen by category
 * and theme. onCreate reads the resource id, title and category from the fragment arguments.
 * onCreateView then picks the opening for that category and night mode, appends the loaded
 * resource text, and loads the combined string with a fixed base URL. The activity kept in
 * onAttach is used to find its floating button and to load the resource.
 */
package com.jallezo.herbert.calcparaeletronicafree.layouts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jallezo.herbert.calcparaeletronicafree.R;

import args.ContentArgs;
import utils.HtmlLoader;
import utils.ThemeUtils;

public class LayoutWebViewInt extends Fragment {


    private Activity act;
    private String html; //Output html
    private int contentRes;
    private String contentTitle;
    private Context ctx;
    private String category;

    public LayoutWebViewInt() {
        // Required empty
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // act and ctx stay null when the context is not an Activity, and onCreateView dereferences
        // act.
        if(c instanceof Activity) {
            this.act = (Activity) c;
            ctx = c;
        }
    }

    /**
     * Content to be loaded and its title
     *
     * @param savedInstanceState
     */



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            ContentArgs contentArgs = ContentArgs.fromBundle(getArguments());
            contentRes=contentArgs.getContentResId();
            contentTitle=contentArgs.getTitle();
            category=contentArgs.getCategory();
        }





    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(
                R.layout.layout_fragment_webview_int_nonav, container, false);

        FloatingActionButton fab = act.findViewById(R.id.fab_main);
        fab.l();

        final WebView webView = v.findViewById(R.id.webviewOnWebviewInternal);
        webView.setWebViewClient(new WebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); //Enables and disables hardware render; changes the layer type of this view.

        String styleOpening;

        // category must be non-null, since a switch on a null String throws NullPointerException.
        // Unmatched categories get a bare "<html>" with no stylesheet; "lists" in night mode
        // starts with css_lists_dark instead.
        switch (category) {

            case "pinouts":
                String pinoutsStyleDark = getString(R.string.css_pinouts_dark);
                String pinoutsStyleLight = getString(R.string.css_pinouts_light);
                styleOpening = ThemeUtils.isNightMode(ctx) ? pinoutsStyleDark : pinoutsStyleLight;
                break;
            case "lists":
                String listsStyleDark = getString(R.string.css_lists_dark);
                String listsStyleLight = getString(R.string.css_lists_light);
                styleOpening = ThemeUtils.isNightMode(ctx) ? listsStyleDark : listsStyleLight;
                break;

            default:
                styleOpening = "<html>";
        }



        this.html = styleOpening;


        // The page is the opening string followed directly by the text HtmlLoader reads for
        // contentRes.
        html += HtmlLoader.load(act, contentRes);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // A base URL lets relative references in the content resolve against it rather than the
        // data URL.
        webView.loadDataWithBaseURL(getString(R.string.html_raw_baseURL), html, "text/html", "UTF-8", null);
        webView.getSettings().setUseWideViewPort(true);


        return v;


    }

}
