/*
 * Builds the settings screen. It titles and shows the main toolbar, then wires each row to its
 * action, mostly by naming a target screen to HelperMenuMain.handleFragments or by opening a URL
 * or dialog through ViewUI. The remaining video ad time comes in through the arguments that
 * newInstance creates and onCreate reads; without arguments that field stays null. The version row
 * keeps state across taps in hasUpdate: until an update is found, each tap runs a delayed check
 * against a remote version, and after that, taps open the store. The host must implement
 * OnFragmentInteractionListener, or attaching throws.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallezo.herbert.calcparaeletronicafree.helper.HelperEUConsent;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperMenuMain;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.utils.ViewUI;

public class fragment_config_list extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1_VIDEO_AD_REMAINING = "param1_video_ad_remaining";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Handed to the remaining-time text view as is; null when the fragment was created without
     * arguments or without this key.
     */
    private String mParam1_video_ad_remaining;
    private String mParam2;

    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperRemoteSettings HelperRemoteSettings = new HelperRemoteSettings();

    // views
    private SwitchCompat switch_theme_frag_config_list;
    private TextView textView_version_frag_config_list;
    private ProgressBar progressBar_version_frag_config;

    // config
    private String versionNumber;
    /**
     * Starts false on each new instance. Only a completed version check that finds a different
     * version sets it true, and nothing resets it, so from then on a tap on the version row opens
     * the store.
     */
    private boolean hasUpdate = false;

    /**
     * The host activity, cast in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    public fragment_config_list() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, which the framework keeps with the fragment, so
     * onCreate can read them again after the fragment is recreated.
     */
    public static fragment_config_list newInstance(String videoAdMinutesRemaining, String param2) {
        fragment_config_list fragment = new fragment_config_list();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_VIDEO_AD_REMAINING, videoAdMinutesRemaining);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments built with the empty constructor have no arguments, which leaves both fields
        // null.
        if (getArguments() != null) {
            mParam1_video_ad_remaining = getArguments().getString(ARG_PARAM1_VIDEO_AD_REMAINING);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for getActivity() fragment
        View view = inflater.inflate(R.layout.fragment_config_list, container, false);

        // toolbar
        Toolbar  toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(R.string.string_Settings));
        toolbar.setVisibility(View.VISIBLE);

        // Language
        TextView textView_lang_frag_config_list = view.findViewById(R.id.textView_lang_frag_config_list);
        // Shows the current language name; tapping the row opens the language screen by name.
        textView_lang_frag_config_list.setText(HelperLanguage.getLangString(getContext()));
        view.findViewById(R.id.lyt_lang_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperMenuMain.handleFragments(getContext(), "fragment_config_language");
            }
        });

        // Theme
        switch_theme_frag_config_list = view.findViewById(R.id.switch_theme_frag_config_list);
        String theme = ViewUI.getUIPrefs(getContext(), "key_theme_dark");
        // The preference is read as text, and only the exact string true checks the switch. Any
        // other value leaves the switch as the layout set it.
        if (theme.equals("true")) switch_theme_frag_config_list.setChecked(true);
        // The click has already flipped the switch when this runs, so isChecked gives the new
        // state, which is passed to ViewUI.toggleTheme together with the switch itself.
        switch_theme_frag_config_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // set dark mode
                ViewUI.toggleTheme(getContext(), switch_theme_frag_config_list.isChecked(), switch_theme_frag_config_list);
            }
        });

        // VideoAd Status
        TextView textView_status_frag_config_list = view.findViewById(R.id.textView_status_frag_config_list);
        // The status text is fixed to FREE; tapping the row opens the upgrade screen.
        textView_status_frag_config_list.setText("free".toUpperCase());
        view.findViewById(R.id.lyt_status_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperMenuMain.handleFragments(getContext(), "fragment_be_pro");
            }
        });

        // VideoAd Remaining
        TextView textView_video_frag_config_list = view.findViewById(R.id.textView_video_frag_config_list);
        textView_video_frag_config_list.setText(mParam1_video_ad_remaining);
        view.findViewById(R.id.lyt_video_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperMenuMain.handleFragments(getContext(), "fragment_videoad_dashboard");
            }
        });

        // Version release number
        progressBar_version_frag_config = view.findViewById(R.id.progressBar_version_frag_config);
        textView_version_frag_config_list = view.findViewById(R.id.textView_version_frag_config_list);
        // The current version label is fixed text, and the check below compares against this same
        // string.
        textView_version_frag_config_list.setText("3.0.4-free");
        view.findViewById(R.id.lyt_version_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check for new version
                if (hasUpdate) {
                    // An earlier check already found an update, so the tap goes straight to the
                    // store listing.
                    ViewUI.goToPlayStore(getContext(), false);
                } else {
                    // The progress bar stays visible through the two-second wait and is hidden
                    // again at the end of the delayed run.
                    progressBar_version_frag_config.setVisibility(View.VISIBLE);
                    // A Handler created in a click listener is bound to the main looper, so the
                    // run and its view updates happen on the UI thread after about 2000 ms. Each
                    // tap before an update is found queues another run.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left the screen during the wait.
                            if (!isAdded()) return;
                            // The remote version string is read only after the wait, with the
                            // resource default passed as fallback.
                            versionNumber = HelperRemoteSettings.getRemoteConfig(getActivity(), "VERSION_NUMBER", getString(R.string.default_last_version));
                            versionNumber = versionNumber + "-free";
                            // This is a plain string comparison. A remote 3.0.5 becomes
                            // 3.0.5-free, differs, sets hasUpdate and shows the update text; a
                            // remote 3.0.4 matches and shows the up-to-date text. Any other value,
                            // higher or lower, counts as an update.
                            if (!String.valueOf("3.0.4-free").equals(versionNumber)) {
                                hasUpdate = true;
                                textView_version_frag_config_list.setText(getString(R.string.string_update_go));
                            } else {
                                textView_version_frag_config_list.setText(getString(R.string.string_update_ok));
                            }
                            progressBar_version_frag_config.setVisibility(View.INVISIBLE);
                        }
                    }, 2000);
                }
            }
        });

        // Feedback
        view.findViewById(R.id.lyt_feedback_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUI.showRateDialog(getContext());
            }
        });

        // Changelog
        view.findViewById(R.id.lyt_changelog_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelperMenuMain.handleFragments(getContext(), "fragment_change_log");
            }
        });

        // EU consent form
        view.findViewById(R.id.lyt_gdpr_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new HelperEUConsent is built on each tap and shows its consent dialog in the
                // current context.
                new HelperEUConsent(getContext()).displayConsentDialogue(getContext());
            }
        });

        // Privacy
        view.findViewById(R.id.lyt_privacy_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_privacy_policy");
            }
        });

        // Website
        view.findViewById(R.id.lyt_website_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open link
                ViewUI.goToURL(getActivity(), HelperRemoteSettings.getRemoteConfig(getActivity(), "URL_SAVED_WEBSITE", getString(R.string.default_url_website)));
            }
        });

        // Invite
        view.findViewById(R.id.lyt_invite_frag_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUI.invite(getActivity());
            }
        });

        // Credits Icon8
        view.findViewById(R.id.lyt_credits_icons8_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUI.goToURL(getActivity(), "https://icons8.com");
            }
        });

        // Credits Vectors
        view.findViewById(R.id.lyt_credits_vectors_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUI.goToURL(getActivity(), "https://www.freepik.com");
            }
        });

        // Credits Apache
        view.findViewById(R.id.lyt_credits_apache_config_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUI.goToURL(getActivity(), "http://www.apache.org/licenses/LICENSE-2.0");
            }
        });

        return view;
    }

    /**
     * Forwards a Uri to the host only while attached; before attach or after detach the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface throws RuntimeException, so
        // the fragment cannot run in such a host.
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
        // Dropping the reference stops a detached fragment from calling into the old activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The single callback the host receives from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
