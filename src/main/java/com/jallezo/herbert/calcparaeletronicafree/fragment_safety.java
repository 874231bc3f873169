package com.jallezo.herbert.calcparaeletronicafree;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.utils.ViewAnimation;
import com.jallezo.herbert.utils.ViewUI;

/**
 * Walks through a series of web pages, one per entry of array_urls_safety, with a row of dots
 * showing progress. Step MAX_STEP is one past the last page and means "finished", where the got-it
 * button appears.
 */
public class fragment_safety extends Fragment {
    HelperLanguage HelperLanguage = new HelperLanguage();

    private WebView webView_content_frag_safety;
    private View mView, btn_got_it_frag_safety;
    private String lang;
    private String baseURL;
    private String fullURL;

    private String[] content_safety;

    /**
     * Ranges from 0 to MAX_STEP. Values below MAX_STEP are page indexes into content_safety, and
     * MAX_STEP itself is the finished state.
     */
    private int current_step = 0;
    /**
     * Static, so it is shared by all instances. It is reassigned from the array length on every
     * onCreateView.
     */
    private static int MAX_STEP;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_safety, container, false);
        mView = view;
        //Set the Toolbar Title
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(R.string.string_Safety));

        //Get the base URL
        baseURL = getString(R.string.html_baseURL_safety);

        //Get the language variant
        lang = HelperLanguage.getLangCode(getActivity());

        //Get the url file extension
        content_safety = getResources().getStringArray(R.array.array_urls_safety);

        //Concatenate baseURL, lang and ext as defaults (step 1)
        fullURL = baseURL + lang + content_safety[current_step];
        //Check if dark theme is on and add that state to the url
        if(ViewUI.isDarkTheme(getContext())) fullURL = fullURL + "?dark=true";

        //Set the MAX_STEP depending on the number of html-urls
        MAX_STEP = content_safety.length;

        //Embed the Web Document
        webView_content_frag_safety = (WebView) view.findViewById(R.id.webView_content_frag_safety);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing URLs
        // to another app.
        webView_content_frag_safety.setWebViewClient(new WebViewClient());
        //Disable acceleration on Android < API 19
        if(Build.VERSION.SDK_INT >= 19) {webView_content_frag_safety.setLayerType(View.LAYER_TYPE_HARDWARE, null);}
        else {webView_content_frag_safety.setLayerType(View.LAYER_TYPE_SOFTWARE, null);}
        webView_content_frag_safety.getSettings().setJavaScriptEnabled(true);
        // Together with setUseWideViewPort below, this zooms the page out to fit its content
        // width.
        webView_content_frag_safety.getSettings().setLoadWithOverviewMode(true);
        webView_content_frag_safety.getSettings().setBuiltInZoomControls(false);
        webView_content_frag_safety.getSettings().setDisplayZoomControls(false);
        webView_content_frag_safety.loadUrl(fullURL);
        webView_content_frag_safety.getSettings().setUseWideViewPort(true);

        //Set the first main bottom dot active -> step 1
        bottomProgressDots(current_step);

        //OnClickListener back button
        view.findViewById(R.id.lyt_back_frag_safety).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both step methods compute the new step from the value passed in, not by reading
                // current_step again.
                backStep(current_step);
            }
        });

        //OnClickListener next button
        view.findViewById(R.id.lyt_next_frag_safety).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep(current_step);
            }
        });

        //Button to return to the main content fragment, which opened this one: going back to it
        //keeps a second main content off the back stack
        btn_got_it_frag_safety = view.findViewById(R.id.btn_got_it_frag_safety);
            btn_got_it_frag_safety.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });

        return view;
    }

    //Method for step forward in the intro slides
    private void nextStep(int nextStep){
        //Never step past the last dot
        current_step = Math.min(nextStep + 1, MAX_STEP);
        // With 3 URLs, steps 0 to 2 load a page and step 3 only shows the button, since Math.min
        // above caps the step at MAX_STEP.
        if(current_step < MAX_STEP){
            //Add a nice animation for the content change
            ViewAnimation.fadeOutIn(webView_content_frag_safety);
            //Write the url
            fullURL = baseURL + lang + content_safety[current_step];
            //Check if dark theme is on and add that state to the url
            if(ViewUI.isDarkTheme(getContext())) fullURL = fullURL + "?dark=true";
            //...and finally load the new URL
            webView_content_frag_safety.loadUrl(fullURL);
        }
        else if(current_step == MAX_STEP){
            // Nothing in this class hides the button again when stepping back.
            btn_got_it_frag_safety.setVisibility(View.VISIBLE);
        }
        //Show the active dot
        bottomProgressDots(current_step);
    }

    //Mehtod to step back in the intro slides
    private void backStep(int backStep){
        // At step 0 nothing changes, but the dots are still redrawn. From the finished state the
        // step goes back to the last page, MAX_STEP - 1.
        if(backStep >= 1) {
            current_step = backStep - 1;
            //Add a nice animation for the content change
            ViewAnimation.fadeOutIn(webView_content_frag_safety);
            //Write the url
            fullURL = baseURL + lang + content_safety[current_step];
            //Check if dark theme is on and add that state to the url
            if(ViewUI.isDarkTheme(getContext())) fullURL = fullURL + "?dark=true";
            //...and finally load the new URL
            webView_content_frag_safety.loadUrl(fullURL);
        }
        //Show the active dot
        bottomProgressDots(current_step);
    }

    //Scroll dots on bottom to navigate by comparing position
    private void bottomProgressDots(int current_step){
        LinearLayout dotsLayout = (LinearLayout) mView.findViewById(R.id.layoutDots_frag_safety);
        // With 3 URLs this gives 4 dots, indexes 0 to 3, so current_step == MAX_STEP is still a
        // valid index.
        ImageView[] dots = new ImageView[MAX_STEP + 1]; //+1 needed because of the last icon that is shown after the last step is reached
        // The dots are rebuilt on every step, so the old ones must go first or they would pile up.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            // These sizes are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15,15));
            layoutParams.setMargins(10,10,10,10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        // current_step stays within 0 to MAX_STEP, so it always indexes an existing dot.
        if (dots.length > 0) {
            dots[current_step].setImageResource(R.drawable.shape_circle);
            dots[current_step].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }
}
