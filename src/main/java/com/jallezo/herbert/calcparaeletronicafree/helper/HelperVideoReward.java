/*
 * Keeps reward points from video ads and a no-ads period in the shared "prefs" preferences, and
 * shows or hides the bottom banner to match. addCoins adds to the saved points. checkReward resets
 * them to 0 once they reach five, and applyReward then starts a three-day period or extends the
 * current one, storing start and end times in milliseconds. onStart compares the stored end with
 * the current time: it hides the banner while the period lasts, or shows it and clears both times.
 * The remaining-time methods format the whole days and hours left.
 */
package com.jallezo.herbert.calcparaeletronicafree.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jallezo.herbert.calcparaeletronicafree.R;
import com.jallezo.herbert.utils.ViewUI;

import java.util.Date;

public class HelperVideoReward {
    private static final String PREFS_NAME = "prefs";

    /**
     * Points and both reward times are all stored in the same preferences file under these keys.
     */
    private final String KEY_SAVED_POINTS = "key_saved_points";
    private final String KEY_START_REWARD_DATE = "key_start_reward_date";
    private final String KEY_END_REWARD_DATE = "key_end_reward_date";

    //Time in milliseconds
    private final int SECOND = 1000;
    private final int MINUTE = SECOND * 60;
    private final int HOUR = MINUTE * 60;
    /**
     * DAY is 86,400,000 ms. Three days is 259,200,000, which still fits in an int before it is
     * widened into the long sums.
     */
    private final int DAY = HOUR * 24;

    private final int POINTS_TO_REWARD = 5;
    private final int DAYS_WITH_NO_ADS = 3;

    public HelperVideoReward() {

    }

    /**
     * The activity must contain the bottom banner view, since both branches call setVisibility on
     * it.
     */
    public void onStart(Activity activity) {
        Date currentDate = new Date();
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long rewardEndDate = mSharedPreferences.getLong(KEY_END_REWARD_DATE, 0);

        // A stored end of 0, meaning no reward yet or a cleared period, is never in the future, so
        // the banner is shown.
        if (rewardEndDate > currentDate.getTime()) {
            removeADreward(activity);
        } else {
            addADreward(activity);
            // Clearing both times makes the next reward start a fresh period rather than extend an
            // expired one.
            resetDates(activity);
        }
    }

    public boolean hasTimeLeftPro(Activity activity) {
        Date currentDate = new Date();
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long rewardEndDate = mSharedPreferences.getLong(KEY_END_REWARD_DATE, 0);

        return rewardEndDate > currentDate.getTime();
    }

    public void setRewardText(Activity activity, TextView textViewPoints, TextView textViewTime) {
        // The format strings receive 5 and 3.
        textViewPoints.setText(String.format(activity.getString(R.string.string_points_required_videoAd), POINTS_TO_REWARD));
        textViewTime.setText(String.format(activity.getString(R.string.string_time_videoAd), DAYS_WITH_NO_ADS));
    }

    /**
     * Saves and returns the sum, for example 3 points plus 1 coin gives 4. Checking for the reward
     * is left to checkReward.
     */
    public int addCoins(Activity activity, int coins, int points) {
        int newPoints = points + coins;

        savePoints(activity, newPoints);

        return newPoints;
    }

    private void savePoints(Activity activity, int points) {
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putInt(KEY_SAVED_POINTS, points);
        mEditor.apply();
    }

    public int getPoints(Activity activity) {
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getInt(KEY_SAVED_POINTS, 0);
    }

    public void setRemainingPoints(final int points, ImageView imageView) {
        // val is the number of points still needed, for example 2 points gives 3 and ic_three.
        // Values of 0, 5, or anything outside 0 to 5 show ic_five.
        int val = POINTS_TO_REWARD - points;
        switch (val) {
            case 0:
                imageView.setImageResource(R.drawable.ic_five);
                break;
            case 1:
                imageView.setImageResource(R.drawable.ic_one);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_two);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_three);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_four);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_five);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_five);
                break;
        }
    }

    public void checkReward(Activity activity, int points, TextView textViewPoints, ImageView imageView) {
        // Points above five also trigger the reward. The counter goes back to 0, so any extra
        // points are dropped.
        if (points >= POINTS_TO_REWARD) {
            int val = 0;
            savePoints(activity, val);
            textViewPoints.setText(String.valueOf(val));
            imageView.setImageResource(R.drawable.ic_five);

            // The period is updated before the dialog opens.
            applyReward(activity);

            //Show reward dialog
            ViewUI.showRewardDialog(activity, DAYS_WITH_NO_ADS);
        }
    }

    private void applyReward(Activity activity) {
        Date currentDate = new Date();
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();

        // Both times default to 0 when nothing is stored.
        long rewardStartDate = mSharedPreferences.getLong(KEY_START_REWARD_DATE, 0);
        long rewardEndDate = mSharedPreferences.getLong(KEY_END_REWARD_DATE, 0);

        long currentDateInMilliSeconds = currentDate.getTime();

        // A start of 0, or an end already past, means no active period: one begins now and the
        // ads are hidden. Otherwise the current end is pushed back by three days. For example, an
        // end one day away becomes four days away.
        if (rewardStartDate == 0 || rewardEndDate <= currentDateInMilliSeconds) {
            rewardStartDate = currentDateInMilliSeconds;
            rewardEndDate = rewardStartDate + (DAYS_WITH_NO_ADS * DAY);// 3 x 86400000

            mEditor.putLong(KEY_START_REWARD_DATE, rewardStartDate);
            mEditor.putLong(KEY_END_REWARD_DATE, rewardEndDate);
            mEditor.apply();

            //Remove Ads
            removeADreward(activity);
        } else {
            // Only the end moves. The start and the banner's visibility are left unchanged.
            rewardEndDate = rewardEndDate + (DAYS_WITH_NO_ADS * DAY);// 3 x 86400000

            mEditor.putLong(KEY_END_REWARD_DATE, rewardEndDate);
            mEditor.apply();
        }

    }

    public void printRewardRemaining(Activity activity, TextView textViewReward) {
        Date currentDate = new Date();
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long rewardEndDate = mSharedPreferences.getLong(KEY_END_REWARD_DATE, 0);
        long rewardStartDate = mSharedPreferences.getLong(KEY_START_REWARD_DATE, 0);
        long currentDateInMilliSeconds = currentDate.getTime();

        // For example, an end 1.5 days away gives 129,600,000 ms, which is 1 day and 12 hours.
        long difference = rewardEndDate - currentDateInMilliSeconds;

        int days = 0;
        int hours = 0;

        // When either time is 0, meaning no period or a cleared one, the text shows 0 days and 0
        // hours.
        if (rewardEndDate != 0 && rewardStartDate != 0) {
            days = (int) (difference / DAY);
            hours = (int) ((difference % DAY) / HOUR);
        }

        textViewReward.setText(String.format(activity.getString(R.string.string_time_left_videoAd),
                days, hours));
    }

    /**
     * Does the same calculation as printRewardRemaining, but takes only a Context and returns the
     * text instead of setting a view.
     */
    public String getRewardRemaining(Context context) {
        Date currentDate = new Date();
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long rewardEndDate = mSharedPreferences.getLong(KEY_END_REWARD_DATE, 0);
        long rewardStartDate = mSharedPreferences.getLong(KEY_START_REWARD_DATE, 0);
        long currentDateInMilliSeconds = currentDate.getTime();

        long difference = rewardEndDate - currentDateInMilliSeconds;

        int days = 0;
        int hours = 0;

        if (rewardEndDate != 0 && rewardStartDate != 0) {
            days = (int) (difference / DAY);
            hours = (int) ((difference % DAY) / HOUR);
        }

        return String.format(context.getString(R.string.string_time_left_videoAd), days, hours);
    }

    private void removeADreward(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView_banner_MainActivity_bottom);
        adView.setVisibility(View.GONE);
    }

    private void addADreward(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView_banner_MainActivity_bottom);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes 0 to both times, the value that applyReward treats as having no active period.
     */
    private void resetDates(Activity activity) {
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putLong(KEY_START_REWARD_DATE, 0);
        mEditor.putLong(KEY_END_REWARD_DATE, 0);
        mEditor.apply();
    }
}
