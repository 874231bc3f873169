/*
 * Covers the paid-version screens. Be Pro shows a remote review count and rating and links to the
 * store. The video dashboard counts watched videos towards an ad-free period whose start and end
 * are kept as epoch milliseconds in preferences. The rate prompt is driven by a launch counter in
 * preferences. Tests seed preferences or remote values before starting the activity, then start or
 * restart it to see what persists.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.view.ViewGroup;
import android.widget.RatingBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProTest extends AppStartBase {

    /**
     * Milliseconds in one day, used to bound the reward end.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void beProShowsRemoteReviewsAndRatingAndBuyLeadsToTheStore() throws Exception {
        remote("number_reviews=98765", "number_rating=");
        startAccepted();
        click(R.id.bt_go_be_pro_frag_main);
        assertEquals(GONE, visibility(R.id.toolbar_MainActivity));
        // The count goes through a grouping pattern, so the expected text follows the test
        // locale's separator.
        assertEquals(new java.text.DecimalFormat("#,###").format(98765), text(R.id.textView_number_reviews_frag_be_pro));
        // an empty remote rating falls back to default_number_rating
        assertEquals(Float.parseFloat(a.getString(R.string.default_number_rating)), ((RatingBar) a.findViewById(R.id.ratingBar_frag_be_pro)).getRating(), 0.01f);
        click(R.id.bt_buy_frag_be_pro);
        assertTrue(handedOut().getDataString().endsWith("details?id=" + a.getString(R.string.package_name_pro)));
        click(R.id.bt_remove_frag_be_pro);
        assertTrue(screen() instanceof fragment_videoad_dashboard);
        back();
        back();
        assertEquals(VISIBLE, visibility(R.id.toolbar_MainActivity));
    }

    @Test
    public void fiveRewardedVideosGiveThreeAdFreeDays() {
        startAccepted();
        click(R.id.bt_go_be_pro_frag_main);
        click(R.id.bt_remove_frag_be_pro);
        assertEquals(a.getString(R.string.string_Watch_Now), text(R.id.textView_watch_now_frag_videoad));
        for (int i = 1; i <= 4; i++) {
            click(R.id.lyt_watch_now_frag_videoad);
            // The first four videos raise the points one at a time while the banner stays visible.
            assertEquals(String.valueOf(i), text(R.id.textView_points_frag_videoad));
        }
        assertEquals(VISIBLE, visibility(R.id.adView_banner_MainActivity_bottom));
        long before = System.currentTimeMillis();
        click(R.id.lyt_watch_now_frag_videoad);
        assertEquals("0", text(R.id.textView_points_frag_videoad));
        assertTrue(showing(dialog(), R.id.dialog_reward_content));
        long end = prefs().getLong("key_end_reward_date", 0);
        // The end is bracketed between three days after the moment before the click and three days
        // after it, since the exact click instant is unknown.
        assertTrue(end >= before + 3 * DAY && end <= System.currentTimeMillis() + 3 * DAY);
        assertEquals(GONE, visibility(R.id.adView_banner_MainActivity_bottom));
        // Just under three days remain, shown as 2 days and 23 hours, so the partial parts are
        // dropped.
        assertEquals(String.format(a.getString(R.string.string_time_left_videoAd), 2, 23), text(R.id.textView_time_left_frag_videoad));

        // the next start keeps the banner hidden and unrequested; once the period is over, it is
        // shown and requested on the same activity's return
        start();
        assertEquals(GONE, visibility(R.id.adView_banner_MainActivity_bottom));
        ViewGroup banner = a.findViewById(R.id.adView_banner_MainActivity_bottom);
        // No child view means no ad view was added to the banner.
        assertEquals(0, banner.getChildCount());
        // Moving the end one millisecond into the past ends the period. The lifecycle restart then
        // shows and fills the banner on the same activity and resets the start date to 0.
        prefs().edit().putLong("key_end_reward_date", System.currentTimeMillis() - 1).commit();
        controller.pause().stop().restart().start().resume();
        assertEquals(VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals(0, prefs().getLong("key_start_reward_date", -1));
    }

    /**
     * Starts through the accepted path and reports whether the rate dialog is showing.
     */
    private boolean ratePromptOnStart() {
        startAccepted();
        return showing(dialog(), R.id.dialog_rate_bt_rate);
    }

    @Test
    public void ratePromptOnTheFifthLaunchUntilNever() {
        assertFalse(ratePromptOnStart());
        // The counter is seeded with 4 so that the next accepted start is the fifth launch.
        prefs().edit().putInt("key_rta_launch_times", 4).commit();
        assertTrue(ratePromptOnStart());
        dialog().findViewById(R.id.dialog_rate_bt_never).performClick();
        assertFalse(ratePromptOnStart());
    }

    @Test
    public void noRatePromptDuringTheFirstRun() {
        prefs().edit().putInt("key_rta_launch_times", 10).commit();
        start();
        assertFalse(showing(dialog(), R.id.dialog_rate_bt_rate));
        // A plain start() shows no prompt and leaves the seeded counter unchanged at 10.
        assertEquals(10, prefs().getInt("key_rta_launch_times", 0));
    }
}
