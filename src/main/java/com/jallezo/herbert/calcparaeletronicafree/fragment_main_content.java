/*
 * Builds the app's home screen: it inflates the layout, shows the shared activity toolbar with the
 * app name, and wires each card and button to one of three things. Most pass a screen key to
 * HelperMenuMain.handleFragments, the social buttons open external views, and two cards expand or
 * collapse local text sections. The news card's look comes from HelperRemoteSettings.checkForNews,
 * which runs once when the view is created and again on each reload tap. Opening the news copies
 * the stored latest news into a second preference key and forces the card into its "no new
 * message" state. The host activity must implement OnFragmentInteractionListener or attaching
 * throws.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallezo.herbert.calcparaeletronicafree.helper.HelperMenuMain;
import com.jallezo.herbert.utils.Tools;
import com.jallezo.herbert.utils.ViewAnimation;
import com.jallezo.herbert.utils.ViewUI;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link fragment_main_content.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link fragment_main_content#newInstance} factory method to
 * create an instance of this fragment.
 */
public class fragment_main_content extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Same preferences file name as fragment_privacy_policy uses, so both fragments read and write
     * one store.
     */
    private static final String PREFS_NAME = "prefs";

    /**
     * These views are kept as fields because the click handlers and toggleSectionText still need
     * them after onCreateView returns.
     */
    private View lyt_safety_expand_text_frag_main;
    private ImageButton bt_toggle_safety_frag_main;
    private View lyt_be_pro_expand_text_frag_main;
    private ImageButton bt_toggle_be_pro_frag_main;
    private ImageButton bt_reload_news_frag_main;
    private NestedScrollView nested_scroll_view_frag_main_content;

    /**
     * Because the field carries the class's simple name, calls written HelperRemoteSettings.x
     * below resolve to this instance rather than to a static member.
     */
    private final com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings HelperRemoteSettings = new com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings();
    private final com.jallezo.herbert.helper.HelperLanguage HelperLanguage = new com.jallezo.herbert.helper.HelperLanguage();
    private LinearLayout lyt_news_notification_frag_main;
    private TextView textView_news_notification_frag_main;

    private String mParam1;

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so any arguments
     * must come from the bundle set in newInstance.
     */
    public fragment_main_content() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment fragment_main_content.
     */
    public static fragment_main_content newInstance(String param1) {
        // Storing param1 in the arguments bundle lets it survive the fragment being destroyed and
        // recreated by the framework.
        fragment_main_content fragment = new fragment_main_content();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and mParam1
        // then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        // Runs in onCreate, before onCreateView inflates anything, so whatever loadLanguage
        // applies to the context is already in place when the layout and strings load.
        HelperLanguage.loadLanguage(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_main_content, container, false);

        nested_scroll_view_frag_main_content = root.findViewById(R.id.nested_scroll_view_frag_main_content);

        // The toolbar belongs to the activity, not to this fragment's view, so it is found through
        // getActivity(). It is made visible again here because fragment_privacy_policy hides it on
        // its first-run path.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setVisibility(View.VISIBLE);

        // Both news views must be bound before the updateCardViewNews call below, which
        // dereferences them.
        lyt_news_notification_frag_main = root.findViewById(R.id.lyt_news_notification_frag_main);
        textView_news_notification_frag_main = root.findViewById(R.id.textView_news_notification_frag_main);

        updateCardViewNews(HelperRemoteSettings.checkForNews(getActivity()));

        // Tapping the news card first marks the news as read and resets the card, then shows the
        // text stored under "news_message_key". If that key has no value, the empty default is
        // passed to the dialog.
        root.findViewById(R.id.lyt_news_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveOldNews();

                String message = HelperRemoteSettings.getRemoteConfig(getActivity(), "news_message_key", "");
                ViewUI.showNewsDialog(getContext(), message);
            }
        });

        bt_reload_news_frag_main = root.findViewById(R.id.bt_reload_news_frag_main);
        // Reload runs checkForNews again and repaints the card; the rotate and fade animations are
        // only visual feedback.
        bt_reload_news_frag_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCardViewNews(HelperRemoteSettings.checkForNews(getActivity()));
                ViewAnimation.rotateFab(bt_reload_news_frag_main, 1);
                ViewAnimation.fadeOutIn(lyt_news_notification_frag_main);
            }
        });



        // Each navigation button passes a key string to handleFragments, so the strings here must
        // match the keys that method recognises.
        root.findViewById(R.id.float_bt_calcs_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_menu_calculators");
            }
        });

        root.findViewById(R.id.float_bt_conv_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_tools_menu_converters");
            }
        });

        root.findViewById(R.id.float_bt_lists_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_tools_menu_lists");
            }
        });

        root.findViewById(R.id.float_bt_pinouts_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_tools_menu_pinouts");
            }
        });

        root.findViewById(R.id.float_bt_theory_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"fragment_tools_menu_theory");
            }
        });

        root.findViewById(R.id.float_bt_guides_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"fragment_tools_menu_guides");
            }
        });

        // These three buttons pass remote-setting style key names instead of fragment names, and
        // handleFragments receives them unchanged.
        root.findViewById(R.id.float_bt_datasheet_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"URL_SAVED_DATASHEETS");
            }
        });

        root.findViewById(R.id.float_bt_ic_pins_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"URL_SAVED_ICPINOUT");
            }
        });

        root.findViewById(R.id.float_bt_standards_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"URL_SAVED_STANDARDS");
            }
        });

        // Expandable sections start hidden, so the arrow button and the layout begin in the
        // collapsed state that toggleSectionText expects.
        lyt_safety_expand_text_frag_main = root.findViewById(R.id.lyt_safety_expand_text_frag_main);
        lyt_safety_expand_text_frag_main.setVisibility(View.GONE);

        bt_toggle_safety_frag_main = root.findViewById(R.id.bt_toggle_safety_frag_main);
        bt_toggle_safety_frag_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_safety_frag_main, lyt_safety_expand_text_frag_main);
            }
        });

        // The header row and the arrow button call toggleSectionText with the same button and
        // layout pair, so tapping either one flips the same section and keeps the arrow in step.
        root.findViewById(R.id.lyt_safety_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_safety_frag_main, lyt_safety_expand_text_frag_main);
            }
        });

        root.findViewById(R.id.bt_go_safety_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"fragment_safety");
            }
        });


        lyt_be_pro_expand_text_frag_main = root.findViewById(R.id.lyt_be_pro_expand_text_frag_main);
        lyt_be_pro_expand_text_frag_main.setVisibility(View.GONE);

        bt_toggle_be_pro_frag_main = root.findViewById(R.id.bt_toggle_be_pro_frag_main);
        bt_toggle_be_pro_frag_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_be_pro_frag_main, lyt_be_pro_expand_text_frag_main);
            }
        });

        root.findViewById(R.id.lyt_be_pro_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_be_pro_frag_main, lyt_be_pro_expand_text_frag_main);
            }
        });

        root.findViewById(R.id.bt_go_be_pro_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(),"fragment_be_pro");
            }
        });

        // The settings row and its button both open "fragment_config_list", so either tap target
        // leads to the same screen.
        root.findViewById(R.id.lyt_settings_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_config_list");
            }
        });

        root.findViewById(R.id.bt_toggle_settings_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_config_list");
            }
        });

        root.findViewById(R.id.bt_social_fb_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL comes from ViewUI.getFacebookPageURL and is opened with ACTION_VIEW.
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // URI.
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = ViewUI.getFacebookPageURL(getContext());
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            }
        });

        root.findViewById(R.id.bt_social_gp_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUI.goToURL(
                        getActivity(),
                        "https://plus.google.com/100000000000000000000"
                );
            }
        });

        root.findViewById(R.id.bt_social_mail_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUI.sendEmail(getActivity());
            }
        });

        root.findViewById(R.id.bt_social_web_frag_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The website address is read from the remote setting "URL_SAVED_WEBSITE" and
                // falls back to the default_url_website string resource.
                ViewUI.goToURL(
                        getActivity(),
                        HelperRemoteSettings.getRemoteConfig(getActivity(), "URL_SAVED_WEBSITE", getString(R.string.default_url_website))
                );
            }
        });


        return root;
    }

    /**
     * true gives an orange background with the "new message" text in white, false gives a black
     * background with the "no new message" text in grey. Both views must already be bound by
     * onCreateView.
     */
    public void updateCardViewNews(boolean hasNews) {
        if (hasNews) {
            lyt_news_notification_frag_main.setBackgroundResource(R.drawable.shape_rounded_orange);
            textView_news_notification_frag_main.setText(R.string.message_new_message);
            textView_news_notification_frag_main.setTextColor(getResources().getColor(R.color.white));
        } else {
            lyt_news_notification_frag_main.setBackgroundResource(R.drawable.shape_rounded_black);
            textView_news_notification_frag_main.setText(R.string.message_no_new_message);
            textView_news_notification_frag_main.setTextColor(getResources().getColor(R.color.grey_10));

        }
    }

    // marks the latest news as read
    private void saveOldNews() {
        // Both keys live in the shared "prefs" file, and only the news click handler calls this
        // method.
        Context context = getContext();
        String KEY_OLD_NEWS = "key_old_news";
        SharedPreferences saved_preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = saved_preferences.edit();
        // If "SAVED_LAST_NEWS" was never written, the value copied is the default passed here.
        // After apply, "key_old_news" holds whatever "SAVED_LAST_NEWS" held at this moment.
        String stored_news = saved_preferences.getString("SAVED_LAST_NEWS", "");
        editor.putString(KEY_OLD_NEWS, stored_news);
        editor.apply();

        // The card switches to the read state at once and does not wait for checkForNews to be run
        // again.
        updateCardViewNews(false);
    }

    /**
     * Tools.toggleArrow flips the arrow button and returns the new state: true expands lyt_content
     * with an empty finish listener, false collapses it.
     */
    private void toggleSectionText(View v, View lyt_content) {
        boolean show = Tools.toggleArrow(v);
        if (show) {
            ViewAnimation.expand(lyt_content, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                }
            });
        } else {
            ViewAnimation.collapse(lyt_content);
        }
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to the listener here, so a fragment added to any other activity fails
        // at attach time rather than on first use.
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
        // Clearing the reference on detach means onButtonPressed does nothing afterwards and the
        // fragment stops holding the activity.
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
