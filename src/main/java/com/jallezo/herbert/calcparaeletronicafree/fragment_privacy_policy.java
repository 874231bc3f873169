/*
 * Walks the user through privacy-policy pages shown in a WebView, one page per entry of
 * array_urls_privacy_policy. Each page URL is baseURL plus the language code plus the entry, with
 * "?dark=true" added under a dark theme. The Next button advances current_step, and when
 * HelperEUConsent reports consent is required an extra final step swaps the content for an EU
 * consent form. Reaching the last step sets hasRead and turns the button into Accept. Accepting
 * stores a flag in "prefs", applies the consent choice when needed, and restarts the host activity
 * with its own intent.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperEUConsent;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.utils.ViewAnimation;
import com.jallezo.herbert.utils.ViewUI;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link fragment_privacy_policy.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link fragment_privacy_policy#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragment_privacy_policy extends Fragment {
    /**
     * This preference is set to true in the "prefs" file when the user presses Accept.
     */
    private static final String KEY_PRIVACY_POLICY_ACCEPTED = "key_privacy_policy_accepted";
    private static final String ARG_PARAM1_PRIVACY_POLICY_ACCEPTED = "param1_priv_pol_accepted";
    private static final String PREFS_NAME = "prefs";

    HelperLanguage HelperLanguage = new HelperLanguage();

    /**
     * When true, the screen is shown with a titled toolbar and the info card. When false, it
     * becomes a full-screen gate with the toolbar and the banner ad hidden.
     */
    private boolean mParam1_priv_pol_accepted;

    private WebView webView_content_frag_privacy_policy;
    private ProgressBar progress_frag_privacy_policy;
    private AppCompatButton btn_next_privacy_policy;
    /**
     * Index of the last step. It is static, so it is shared by every instance and reset in each
     * onCreateView. Example: with 3 pages it is 2, or 3 when consent is required.
     */
    private static int MAX_STEP;
    /**
     * Index into content_privacy_policy. It starts at 0 and is not saved, so a recreated fragment
     * starts again from the first page.
     */
    private int current_step = 0;

    /**
     * Becomes true once the last step is shown, and from then on the button accepts instead of
     * advancing.
     */
    private boolean hasRead = false;

    private String baseURL;
    private String fullURL;
    private String lang;
    private String[] content_privacy_policy;

    private ViewGroup lyt_content_frag_privacy_policy;
    /**
     * Consent form inflated by nextStep and read by handleEUConsentUI. It exists only after the
     * consent step has been shown, which is also when hasRead becomes true.
     */
    private View childInput;

    private HelperEUConsent HelperEUConsent;
    private boolean needConsent = false;


    public fragment_privacy_policy() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment fragment_privacy_policy.
     */
    public static fragment_privacy_policy newInstance(boolean param1) {
        fragment_privacy_policy fragment = new fragment_privacy_policy();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1_PRIVACY_POLICY_ACCEPTED, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_priv_pol_accepted = getArguments().getBoolean(ARG_PARAM1_PRIVACY_POLICY_ACCEPTED);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        View infoCard = root.findViewById(R.id.cardView_info_frag_privacy_policy);
        if (mParam1_priv_pol_accepted) {
            toolbar.setTitle(getString(R.string.string_Privacy_Policy));
            infoCard.setVisibility(View.VISIBLE);
        } else {
            infoCard.setVisibility(View.GONE);
            ViewUI.setSystemBarColor(getActivity(), R.color.grey_5);
            ViewUI.setSystemBarLight(getActivity());
            toolbar.setVisibility(View.GONE);
            // On the first-run path the activity's bottom banner ad is hidden together with the
            // toolbar.
            getActivity().findViewById(R.id.adView_banner_MainActivity_bottom).setVisibility(View.GONE);
        }

        baseURL = getString(R.string.html_baseURL_legal);
        lang = HelperLanguage.getLangCode(getActivity());
        content_privacy_policy = getResources().getStringArray(R.array.array_urls_privacy_policy);
        // For step 0 this loads the first array entry, and updateContent rebuilds the URL the same
        // way for later steps.
        fullURL = baseURL+lang+content_privacy_policy[current_step];
        if (ViewUI.isDarkTheme(getContext())) { fullURL+="?dark=true"; }

        MAX_STEP = content_privacy_policy.length - 1;

        // one extra step for the EU consent form
        HelperEUConsent = new HelperEUConsent(getContext());
        // Whether consent is required is decided once per view creation and fixes both MAX_STEP
        // and the extra form step.
        needConsent = HelperEUConsent.isConsentRequired();
        if (needConsent) {
            MAX_STEP = content_privacy_policy.length;
        }

        lyt_content_frag_privacy_policy = root.findViewById(R.id.lyt_content_frag_privacy_policy);

        webView_content_frag_privacy_policy = root.findViewById(R.id.webView_content_frag_privacy_policy);

        webView_content_frag_privacy_policy.setWebViewClient(new WebViewClient());

        // API 19 and above render the WebView on a hardware layer, older versions on a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView_content_frag_privacy_policy.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView_content_frag_privacy_policy.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView_content_frag_privacy_policy.getSettings().setJavaScriptEnabled(true);
        webView_content_frag_privacy_policy.getSettings().setLoadWithOverviewMode(true);
        webView_content_frag_privacy_policy.getSettings().setBuiltInZoomControls(false);
        webView_content_frag_privacy_policy.getSettings().setDisplayZoomControls(false);

        webView_content_frag_privacy_policy.loadUrl(fullURL);
        webView_content_frag_privacy_policy.getSettings().setUseWideViewPort(true);

        btn_next_privacy_policy = root.findViewById(R.id.btn_next_privacy_policy);
        btn_next_privacy_policy.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (hasRead) {

                    SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = settings.edit();
                    // apply writes asynchronously, but the in-memory preferences already hold the
                    // new value when the activity restarts just below.
                    editor.putBoolean(KEY_PRIVACY_POLICY_ACCEPTED, true);
                    editor.apply();

                    // The consent choice is read only when the consent step was added, and
                    // childInput is always inflated by then.
                    if (needConsent) {
                        handleEUConsentUI();
                    }

                    // relaunch the activity
                    Intent mStartActivity = getActivity().getIntent();

                    getActivity().finish();
                    getActivity().startActivity(mStartActivity);

                } else {
                    nextStep(current_step);
                }
            }
        });

        progress_frag_privacy_policy = root.findViewById(R.id.progress_frag_privacy_policy);
        progress_frag_privacy_policy.setMax(MAX_STEP);
        progress_frag_privacy_policy.setProgress(current_step);
        progress_frag_privacy_policy.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        return root;
    }

    /**
     * Trace with 3 pages and consent required (MAX_STEP 3): steps 1 and 2 load pages, and step 3
     * shows the consent form and sets hasRead. Without consent (MAX_STEP 2), step 2 loads the last
     * page and switches to Accept. Steps past MAX_STEP are never reached because hasRead then
     * routes clicks to accepting.
     */
    private void nextStep(int step) {
        step++;
        current_step = step;
        if (needConsent) {
            if (step < MAX_STEP) {
                updateContent();
            } else if (step == MAX_STEP) {
                // The content container is cleared and refilled with the consent layout, since the
                // consent step has no page URL of its own.
                lyt_content_frag_privacy_policy.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                childInput = inflater.inflate(R.layout.layout_eu_consent, lyt_content_frag_privacy_policy, false);
                lyt_content_frag_privacy_policy.addView(childInput);
                btnAccept();
                hasRead = true;
            }
        } else {
            if (step <= MAX_STEP) {
                updateContent();
                if (step == MAX_STEP) {
                    btnAccept();
                    hasRead = true;
                }
            }
        }
        // The bar's max is MAX_STEP, so it reads full on the last step, where btnAccept hides it
        // anyway.
        progress_frag_privacy_policy.setProgress(current_step);
    }

    /**
     * Restyles the Next button as Accept and hides the progress bar; it is called only when the
     * final step is reached.
     */
    private void btnAccept() {
        btn_next_privacy_policy.setText(getString(R.string.string_Accept));
        btn_next_privacy_policy.setBackgroundColor(getResources().getColor(R.color.orange_400));
        btn_next_privacy_policy.setTextColor(Color.WHITE);
        progress_frag_privacy_policy.setVisibility(View.INVISIBLE);
    }

    private void updateContent() {
        // Relies on nextStep having already set current_step, which must stay below the array
        // length.
        fullURL = baseURL+lang+content_privacy_policy[current_step];
        if (ViewUI.isDarkTheme(getContext())) { fullURL+="?dark=true"; }

        webView_content_frag_privacy_policy.loadUrl(fullURL);
        ViewAnimation.fadeOutIn(webView_content_frag_privacy_policy);
    }

    /**
     * Maps the selected radio button to a ConsentStatus. With no selection the default branch
     * leaves the stored status unchanged.
     */
    public void handleEUConsentUI() {
        RadioGroup radio = childInput.findViewById(R.id.radio_lyt_eu_consent);

        switch(radio.getCheckedRadioButtonId()){
            case R.id.rbtn_no_lyt_eu_consent:
                ConsentInformation.getInstance(getContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                Log.v("EU_CONSENT_LAYOUT","non personalized chosen");
                break;
            case R.id.rbtn_yes_lyt_eu_consent:
                ConsentInformation.getInstance(getContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                Log.v("EU_CONSENT_LAYOUT","personalized chosen");
                break;
            default:
                break;
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to the listener here, so adding this fragment to any other activity
        // fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
