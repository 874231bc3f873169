/*
 * Drives HelperVideoReward by adding points one at a time and checking the reward period it writes
 * to the "prefs" preferences and the banner's visibility. The banner is the activity's whole
 * content and carries the main screen's banner id, so visibility changes made by the helper can be
 * read from it.
 */
package com.jallezo.herbert.calcparaeletronicafree.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jallezo.herbert.calcparaeletronicafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * HelperVideoReward's rules: five points give three ad-free days, a reward during the period
 * extends it, and an expired period brings the banner back and clears the dates.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperVideoRewardTest {
    /**
     * Milliseconds in an hour; DAY is 86,400,000 ms, so three days is 259,200,000 ms.
     */
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    private AppCompatActivity activity;
    private AdView banner;
    private SharedPreferences prefs;
    private TextView pointsView;
    private ImageView pointsImage;
    private final HelperVideoReward reward = new HelperVideoReward();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        banner = new AdView(activity);
        // The id matches the main screen's banner so the helper's show and hide act on this view.
        banner.setId(R.id.adView_banner_MainActivity_bottom);
        activity.setContentView(banner);
        prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        pointsView = new TextView(activity);
        pointsImage = new ImageView(activity);
    }

    private void rewardOnePoint() {
        // addCoins takes the current points and returns the count that checkReward then applies;
        // checkReward updates the points text and may start or extend the period.
        int points = reward.addCoins(activity, 1, reward.getPoints(activity));
        reward.checkReward(activity, points, pointsView, pointsImage);
    }

    @Test
    public void fivePointsGiveThreeAdFreeDaysAndMoreExtendThem() {
        // Four points stay below the threshold: no period and the banner stays visible.
        for (int i = 0; i < 4; i++) rewardOnePoint();
        assertEquals(4, reward.getPoints(activity));
        assertFalse(reward.hasTimeLeftPro(activity));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The fifth point resets points to 0, hides the banner, shows a dialog and writes a period
        // exactly 3 × DAY long.
        rewardOnePoint();
        assertEquals(0, reward.getPoints(activity));
        assertEquals("0", pointsView.getText().toString());
        assertTrue(reward.hasTimeLeftPro(activity));
        assertEquals(View.GONE, banner.getVisibility());
        assertNotNull(ShadowDialog.getLatestDialog());
        long start = prefs.getLong("key_start_reward_date", 0);
        long end = prefs.getLong("key_end_reward_date", 0);
        assertEquals(3 * DAY, end - start);

        // Five more points during the period push its end three days further.
        for (int i = 0; i < 5; i++) rewardOnePoint();
        assertEquals(start, prefs.getLong("key_start_reward_date", 0));
        assertEquals(end + 3 * DAY, prefs.getLong("key_end_reward_date", 0));

        // A period that ran out while the app stayed open is not extended: a new one begins.
        prefs.edit().putLong("key_end_reward_date", System.currentTimeMillis() - DAY).apply();
        banner.setVisibility(View.VISIBLE);
        for (int i = 0; i < 5; i++) rewardOnePoint();
        assertTrue(reward.hasTimeLeftPro(activity));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void runningPeriodHidesBannerExpiredOneShowsItAndClears() {
        long now = System.currentTimeMillis();
        // End is 2 days 5.5 hours ahead; the remaining text drops the half hour, and the few ms
        // that pass before the call do not change the whole hours, giving "2 days 5 hours".
        prefs.edit().putLong("key_start_reward_date", now - DAY)
                .putLong("key_end_reward_date", now + 2 * DAY + 5 * HOUR + HOUR / 2).apply();
        reward.onStart(activity);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("2 days 5 hours", reward.getRewardRemaining(activity));

        // An end one second in the past makes onStart show the banner and clear the dates.
        prefs.edit().putLong("key_end_reward_date", now - 1000).apply();
        reward.onStart(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(reward.hasTimeLeftPro(activity));
        // Default -1 proves the start date was written as 0 rather than removed.
        assertEquals(0, prefs.getLong("key_start_reward_date", -1));
        assertEquals("0 days 0 hours", reward.getRewardRemaining(activity));
    }
}
