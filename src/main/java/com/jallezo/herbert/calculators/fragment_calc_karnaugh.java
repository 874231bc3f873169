/*
 * Shows a Karnaugh-map tool by loading a bundled HTML page into a WebView instead of building
 * native inputs. onCreateView hides the activity toolbar, wires the back button, sets titles and,
 * when the type argument is "Karnaugh", configures the WebView and loads the page chosen by
 * language code and theme. There is no calculate, reset or share logic; everything after loading
 * happens inside the page. The host activity must implement
 * fragment_menu_tools.OnFragmentInteractionListener or onAttach throws.
 */
package com.jallezo.herbert.calculators;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.utils.ViewUI;

public class fragment_calc_karnaugh extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private static final String ARG_PARAM1_TYPE = "param1_type";
    /**
     * Null when the fragment is created without arguments, and the switch in onCreateView throws
     * NullPointerException on a null String, so instances should come from newInstance.
     */
    private String mParam1_type;
    private fragment_menu_tools.OnFragmentInteractionListener mListener;
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private TextView textViewTitle, textViewDescription, textViewToolbarTitle;
    private ImageView imageViewArrowToolbar;
    private WebView webView_karnaugh;

    public fragment_calc_karnaugh() {
        // Required empty public constructor
    }

    public static fragment_calc_karnaugh newInstance(String param1_type) {
        fragment_calc_karnaugh fragment = new fragment_calc_karnaugh();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_TYPE, param1_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_type = getArguments().getString(ARG_PARAM1_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_calculator_karnaugh, container, false);

        ((Toolbar) getActivity().findViewById(R.id.toolbar_MainActivity)).setVisibility(View.GONE);

        // Pops the back stack when it has entries, otherwise defers to the activity's back
        // handling; does nothing if no FragmentManager is available.
        view.findViewById(R.id.lyt_back_toolbar_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        imageViewArrowToolbar = view.findViewById(R.id.imageView_arrow_toolbar_calculator);
        imageViewArrowToolbar.setVisibility(View.GONE);

        textViewTitle = view.findViewById(R.id.textView_title_lyt_frag_calculator);
        textViewDescription = view.findViewById(R.id.textView_description_lyt_frag_calculator);
        textViewToolbarTitle = view.findViewById(R.id.lyt_textView_toolbar_calculator);
        textViewToolbarTitle.setText(getString(R.string.string_Karnaugh_Map));

        webView_karnaugh = view.findViewById(R.id.webView_karnaugh);

        // Only "Karnaugh" loads the page; any other type leaves the WebView blank.
        switch (mParam1_type) {
            case "Karnaugh":
                InitiateKarnaugh(getActivity());
                break;
            default:
        }

        return view;
    }

    private void InitiateKarnaugh(Activity activity) {

        // Header
        textViewTitle.setText(getString(R.string.string_Karnaugh_Map));
        textViewDescription.setText(getString(R.string.instructions_Karnaugh));

        // The language code picks the asset subfolder, so each supported language needs its own
        // copy of the page.
        String language = HelperLanguage.getLangCode(getActivity());

        webView_karnaugh.getSettings().setJavaScriptEnabled(true);
        webView_karnaugh.getSettings().setLoadWithOverviewMode(true);
        webView_karnaugh.getSettings().setBuiltInZoomControls(true);
        webView_karnaugh.getSettings().setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView_karnaugh.setWebViewClient(new WebViewClient());
        String url = "file:///android_asset/karnaugh/" + language + "/karnaugh.html";
        if(ViewUI.isDarkTheme(getContext())){url += "?dark=true";}
        webView_karnaugh.loadUrl(url);
        webView_karnaugh.getSettings().setUseWideViewPort(true);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof fragment_menu_tools.OnFragmentInteractionListener) {
            mListener = (fragment_menu_tools.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
