/*
 * Shows one page from a sequence of HTML resources in a WebView, with in-page text search and
 * previous/next paging through bottom-bar buttons that belong to the host activity. onCreate reads
 * the typed array id, starting index, category and extra-buttons flag from the arguments.
 * onCreateView turns the typed array into pages, builds baseHtml from category and night mode, and
 * loads baseHtml plus the current page. Each page change rebuilds html from baseHtml, reloads,
 * clears the search text and matches, and resets scroll. A0 hides the extra buttons and detaches
 * both activity button listeners.
 */
package com.jallezo.herbert.calcparaeletronicafree.layouts;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import args.NavContentArgs;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jallezo.herbert.calcparaeletronicafree.R;

import utils.HtmlLoader;
import utils.ThemeUtils;
import utils.UiUtils;
import utils.ViewHelper;

public class LayoutWebViewIntNav extends Fragment {


    private Activity act;
    private String html; //Output html
    /**
     * Theme opening computed once in onCreateView; each page load starts from it so the style is
     * never repeated.
     */
    private String baseHtml;
    private int arrayRes;
    /**
     * Index into pages. The paging methods keep it within 0..pages.length-1, but the starting
     * value from the arguments must already be in range because pages[page] is read directly.
     */
    private int page;
    private Context ctx;
    /**
     * Resource ids resolved from the typed array; an item that is not a resource reference is
     * stored as -1.
     */
    private int[] pages;
    private String category;
    private TextView search;
    private View searchBar;
    private WebView webView;
    private boolean showExtraButtons;
    private View buttons;

    public LayoutWebViewIntNav() {
        // Required empty
    }

    @Override
    public void A0() {
        super.A0();
        ViewHelper.hide(buttons);
        act.findViewById(R.id.bottomAppBarIcon1).setOnClickListener(null);
        act.findViewById(R.id.bottomAppBarIcon2).setOnClickListener(null);
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // act and ctx stay null when the context is not an Activity, and onCreateView and the
        // listeners dereference act.
        if (c instanceof Activity) {
            this.act = (Activity) c;
            ctx = c;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            NavContentArgs navContentArgs = NavContentArgs.fromBundle(getArguments());
            arrayRes = navContentArgs.getArrayResId();
            page = navContentArgs.getPageIndex();
            category = navContentArgs.getCategory();
            showExtraButtons=navContentArgs.getExtraButtonsVisible();
        }


    }




    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(
                R.layout.layout_fragment_webview_int, container, false);


        FloatingActionButton fab = act.findViewById(R.id.fab_main);
        fab.l();

        searchBar = v.findViewById(R.id.search_bar_frag_webview_int);
        search = v.findViewById(R.id.editText_search_bar);




        // Enter in the search field runs the same search as the button, through onSearchKey.
        search.setOnKeyListener(this::onSearchKey);


        v.findViewById(R.id.bt_search_bar).setOnClickListener(this::runSearch);


        // Copies each item's resource id, so a three-item array gives three ids. recycle comes
        // only after the copy, since a TypedArray must not be read once recycled.
        TypedArray pageArray = getResources().obtainTypedArray(arrayRes);
        int[] pageIds = new int[pageArray.length()];
        for (int i = 0; i < pageArray.length(); i++) {
            pageIds[i] = pageArray.getResourceId(i, -1);
        }


        this.pages = pageIds;
        pageArray.recycle();

        String styleOpening;

        // category must be non-null, since a switch on a null String throws NullPointerException.
        // Unmatched categories fall back to a bare "<html>".
        switch (category) {

            case "guides":
                String guidesStyleDark = getString(R.string.css_guides_dark);
                String guidesStyleLight = getString(R.string.css_guides_light);
                styleOpening = ThemeUtils.isNightMode(ctx) ? guidesStyleDark : guidesStyleLight; //If dark theme, load dark style; load light style otherwise

                break;
            case "theory":
                String theoryStyleDark = getString(R.string.css_theory_dark);
                String theoryStyleLight = getString(R.string.css_theory_light);
                styleOpening = ThemeUtils.isNightMode(ctx) ? theoryStyleDark : theoryStyleLight; //If dark theme, load dark style; load light style otherwise

                break;

            default:
                styleOpening = "<html>";
        }


        this.baseHtml = styleOpening;


        // html is reassigned from baseHtml, not appended to, so it always holds the opening plus
        // exactly one page body.
        html = baseHtml;
        html += HtmlLoader.load(act, pages[page]);


        webView = v.findViewById(R.id.webviewOnWebviewInternalWithNavigation);
        webView.setWebViewClient(new WebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); //Enables and disables hardware render; changes the layer type of this view.


        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView.loadDataWithBaseURL(getString(R.string.html_raw_baseURL), html, "text/html", "UTF-8", null);
        webView.getSettings().setUseWideViewPort(true);


        // findAllAsync reports its counts later through this listener.
        webView.setFindListener(this::onFindResult);

        buttons = act.findViewById(R.id.bottomAppBarExtraButtons);
        ImageButton previous =  act.findViewById(R.id.bottomAppBarIcon1);
        ImageButton next =  act.findViewById(R.id.bottomAppBarIcon2);
        // These buttons live in the activity's bottom bar, not in v. Their listeners are set on
        // every onCreateView and cleared in A0.
        previous.setOnClickListener(this::onPreviousClicked);
        next.setOnClickListener(this::onNextClicked);

        // The buttons are shown only when the argument asks for it, but A0 hides them in either
        // case.
        if (showExtraButtons) ViewHelper.show(buttons);


        return v;


    }

    private void onNextClicked(View view) {loadNextPage();
    }

    private void onPreviousClicked(View view) {
        loadPreviousPage();
    }


    /**
     * Waits until counting is done, so no toast appears while matches are still being counted. It
     * shows a toast only when the final count is zero.
     */
    private void onFindResult(int activeMatchIndex, int numberOfMatches, boolean isDoneCounting) {
        if (isDoneCounting && numberOfMatches < 1)
            UiUtils.showToast(act, getString(R.string.No_results));

    }


    /**
     * Handles only the key-down of Enter and consumes it. Other keys and the key-up return false
     * and reach the text field as usual.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            webView.findAllAsync(search.getText().toString());
            UiUtils.hideKeyboard(act);
            return true;
        }
        return false;
    }

    private void runSearch(View v) {
        webView.findAllAsync(search.getText().toString());
        UiUtils.hideKeyboard(act);

    }

    private void loadPreviousPage() {

        // On the first page (index 0) the call does nothing.
        if (page > 0) {
            page--;

            html = baseHtml;
            html += HtmlLoader.load(act, pages[page]);

            // Clearing the field and the matches stops the old page's search from carrying over.
            // resetScroll then shows the new page from the top.
            search.setText("");
            webView.loadDataWithBaseURL(getString(R.string.html_raw_baseURL), html, "text/html", "UTF-8", null);
            webView.clearMatches();

            ViewHelper.resetScroll(webView);

        }
    }


    private void loadNextPage() {

        // Stops at the last index: with 5 pages, page 3 moves to 4, and page 4 stays where it is.
        if (page < pages.length - 1) {
            page++;
            html = baseHtml;
            html += HtmlLoader.load(act, pages[page]);

            search.setText("");
            webView.loadDataWithBaseURL(getString(R.string.html_raw_baseURL), html, "text/html", "UTF-8", null);
            webView.clearMatches();

            ViewHelper.resetScroll(webView);


        }
    }


}
