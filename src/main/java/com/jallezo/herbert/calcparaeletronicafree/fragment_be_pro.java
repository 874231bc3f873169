/*
 * Builds the upgrade screen. It hides the activity's main toolbar and fills a review count and a
 * star rating from remote settings, with resource strings as defaults. It then wires four
 * collapsible sections: in each one, the arrow button and the header row both call toggleSection
 * with the same button and body. The why section starts open. The buy button and the floating
 * action button both call ViewUI.goToPlayStore with true.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jallezo.herbert.calcparaeletronicafree.helper.HelperMenuMain;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings;
import com.jallezo.herbert.utils.Tools;
import com.jallezo.herbert.utils.ViewAnimation;
import com.jallezo.herbert.utils.ViewUI;

import java.text.DecimalFormat;

public class fragment_be_pro extends Fragment {

    /**
     * Used only to read remote config values by key, with a default string passed on each call.
     */
    private HelperRemoteSettings HelperRemoteSettings = new HelperRemoteSettings();

    // views
    private View lyt_expand_why_frag_be_pro, lyt_expand_remove_frag_be_pro, lyt_expand_buy_frag_be_pro, lyt_expand_other_frag_be_pro;
    /**
     * Arrow buttons whose state, as flipped by Tools.toggleArrow, decides whether the matching
     * section expands or collapses.
     */
    private ImageButton bt_toggle_why_frag_be_pro, bt_toggle_buy_frag_be_pro, bt_toggle_remove_frag_be_pro, bt_toggle_other_frag_be_pro;
    /**
     * Kept as a field so toggleSection can scroll to a section once that section has finished
     * expanding.
     */
    private NestedScrollView nested_scroll_view_frag_be_pro;
    private TextView textView_number_reviews_frag_be_pro;
    private RatingBar ratingBar_frag_be_pro;

    // constructor
    public fragment_be_pro() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for getActivity() fragment
        View view = inflater.inflate(R.layout.fragment_be_pro, container, false);

        final Context mCtx = getContext();

        // The toolbar belongs to the host activity, so it stays hidden after this screen until
        // another screen, such as the settings fragments, makes it visible again.
        Toolbar  toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setVisibility(View.GONE);
        nested_scroll_view_frag_be_pro = view.findViewById(R.id.nested_scroll_view_frag_be_pro);

        // views
        textView_number_reviews_frag_be_pro = view.findViewById(R.id.textView_number_reviews_frag_be_pro);
        // The remote value or default is parsed as a double; text that is not a number makes
        // parseDouble throw NumberFormatException, and the view is never returned.
        double numberReviews = Double.parseDouble(HelperRemoteSettings.getRemoteConfig(getActivity(), "NUMBER_REVIEWS", getString(R.string.default_number_reviews)));
        // The pattern groups thousands and drops decimals: 12345 becomes 12,345 in an English
        // locale, and 1234.6 rounds to 1,235. The separator follows the default locale.
        DecimalFormat dec = new DecimalFormat("#,###");
        String numberReviewsFormat = dec.format(numberReviews);
        textView_number_reviews_frag_be_pro.setText(String.valueOf(numberReviewsFormat));

        ratingBar_frag_be_pro = view.findViewById(R.id.ratingBar_frag_be_pro);
        // The rating string is parsed the same way; a non-numeric value throws
        // NumberFormatException before any listener below is set.
        float numberRating = Float.valueOf(HelperRemoteSettings.getRemoteConfig(getActivity(), "NUMBER_RATING", getString(R.string.default_number_rating)));
        ratingBar_frag_be_pro.setRating(numberRating);

        // Why
        bt_toggle_why_frag_be_pro = view.findViewById(R.id.bt_toggle_why_frag_be_pro);
        lyt_expand_why_frag_be_pro = view.findViewById(R.id.lyt_expand_why_frag_be_pro);

        bt_toggle_why_frag_be_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSection(bt_toggle_why_frag_be_pro, lyt_expand_why_frag_be_pro);
            }
        });

        // The whole header row is clickable too, a larger tap target that reaches the same toggle
        // as the arrow.
        view.findViewById(R.id.lyt_why_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(bt_toggle_why_frag_be_pro, lyt_expand_why_frag_be_pro);
            }
        });

        // Remove AD
        bt_toggle_remove_frag_be_pro = view.findViewById(R.id.bt_toggle_remove_frag_be_pro);
        lyt_expand_remove_frag_be_pro = view.findViewById(R.id.lyt_expand_remove_frag_be_pro);

        bt_toggle_remove_frag_be_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSection(bt_toggle_remove_frag_be_pro, lyt_expand_remove_frag_be_pro);
            }
        });

        view.findViewById(R.id.lyt_remove_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(bt_toggle_remove_frag_be_pro, lyt_expand_remove_frag_be_pro);
            }
        });

        // Opens the video ad dashboard by name through HelperMenuMain, using the context current
        // at click time rather than mCtx.
        view.findViewById(R.id.bt_remove_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperMenuMain.handleFragments(getContext(), "fragment_videoad_dashboard");
            }
        });

        // Buy
        bt_toggle_buy_frag_be_pro = view.findViewById(R.id.bt_toggle_buy_frag_be_pro);
        lyt_expand_buy_frag_be_pro = view.findViewById(R.id.lyt_expand_buy_frag_be_pro);

        bt_toggle_buy_frag_be_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes v, which is the buy arrow button this listener is attached to, so the
                // behaviour matches the header row below.
                toggleSection(v, lyt_expand_buy_frag_be_pro);
            }
        });

        view.findViewById(R.id.lyt_buy_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSection(bt_toggle_buy_frag_be_pro, lyt_expand_buy_frag_be_pro);
            }
        });

        view.findViewById(R.id.bt_buy_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUI.goToPlayStore(mCtx, true);
            }
        });

        // Other apps
        bt_toggle_other_frag_be_pro = view.findViewById(R.id.bt_toggle_other_frag_be_pro);
        lyt_expand_other_frag_be_pro = view.findViewById(R.id.lyt_expand_other_frag_be_pro);

        bt_toggle_other_frag_be_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSection(bt_toggle_other_frag_be_pro, lyt_expand_other_frag_be_pro);
            }
        });

        view.findViewById(R.id.lyt_other_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(bt_toggle_other_frag_be_pro, lyt_expand_other_frag_be_pro);
            }
        });

        // toggle
        Tools.toggleArrow(bt_toggle_why_frag_be_pro);
        // Start state: the arrow was flipped once and the body is shown directly without
        // animation, so the first tap on the why section collapses it.
        lyt_expand_why_frag_be_pro.setVisibility(View.VISIBLE);

        // Fab floating
        view.findViewById(R.id.fab_get_frag_be_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUI.goToPlayStore(mCtx, true);
            }
        });

        return view;
    }

    // toggle section
    private void toggleSection(View bt, final View lyt) {
        // The result of flipping the arrow chooses the direction: true expands the body, false
        // collapses it. The arrow is flipped first in both cases.
        boolean show = Tools.toggleArrow(bt);
        if(show) {
            // Scrolling waits for the expand animation's finish callback, so the scroll view moves
            // to the section only after the animation ends.
            ViewAnimation.expand(lyt, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view_frag_be_pro, lyt);
                }
            });
        } else {
            // Collapse takes no callback, since no scroll follows it.
            ViewAnimation.collapse(lyt);
        }
    }
}
