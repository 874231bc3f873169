/*
 * Tests HelperRateApp.onCreate's launch counting and its install-date and ask-later rules, plus
 * the rate dialog's three buttons, all through the "prefs" preferences. Each launch check resets
 * ShadowDialog first, so only a dialog created by that launch counts.
 */
package com.jallezo.herbert.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jallezo.herbert.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelperRateAppTest {

    /**
     * Milliseconds in a day, used to backdate the stored times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        prefs = activity.getSharedPreferences("prefs", 0);
    }

    private boolean dialogShownOnLaunch() {
        // Without the reset, a dialog from an earlier launch would still be reported as the
        // latest.
        ShadowDialog.reset();
        new HelperRateApp().onCreate(activity);
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void onCreate_asksAfterFiveLaunches_orThreeDays_unlessOptedOut() {
        long now = System.currentTimeMillis();
        // An install date only one day old leaves the launch count as the only trigger: launches 1
        // to 4 show nothing and the fifth asks, with the counter stored as 5.
        prefs.edit().putLong("key_rta_install_date", now - DAY).commit();
        for (int i = 1; i <= 4; i++) assertFalse("launch " + i, dialogShownOnLaunch());
        assertTrue(dialogShownOnLaunch());
        assertEquals(5, prefs.getInt("key_rta_launch_times", 0));

        // three days since install and since "later", with few launches
        prefs.edit().putInt("key_rta_launch_times", 0).putLong("key_rta_install_date", now - 3 * DAY)
                .putLong("key_rta_ask_later_date", now - 3 * DAY).commit();
        // Zero launches, with install and "later" both three days back, still asks.
        assertTrue(dialogShownOnLaunch());
        // A "later" only one day back blocks the dialog even though the install is three days old.
        prefs.edit().putInt("key_rta_launch_times", 0).putLong("key_rta_ask_later_date", now - DAY).commit();
        assertFalse(dialogShownOnLaunch());

        // after opting out launches are not counted and nothing is asked
        prefs.edit().putInt("key_rta_launch_times", 10).putBoolean("key_rta_opt_out", true).commit();
        assertFalse(dialogShownOnLaunch());
        assertEquals(10, prefs.getInt("key_rta_launch_times", 0));

        // a first launch stores the package's install time
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .firstInstallTime = now - 2 * DAY;
        // With prefs cleared there is no install date, so the launch stores the package's
        // firstInstallTime; two days and one launch are not enough to ask.
        prefs.edit().clear().commit();
        assertFalse(dialogShownOnLaunch());
        assertEquals(now - 2 * DAY, prefs.getLong("key_rta_install_date", 0));
    }

    @Test
    public void rateDialog_buttons_later_never_rate() {
        // Lower bound for the "later" timestamp written by the click below.
        long before = System.currentTimeMillis();
        com.jallezo.herbert.utils.ViewUI.showRateDialog(activity);
        // Later records the current time as the ask-later date, leaves opt-out false and closes
        // the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_bt_later).performClick();
        assertTrue(prefs.getLong("key_rta_ask_later_date", 0) >= before);
        assertFalse(prefs.getBoolean("key_rta_opt_out", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        com.jallezo.herbert.utils.ViewUI.showRateDialog(activity);
        // Never opts out and starts no activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_bt_never).performClick();
        assertTrue(prefs.getBoolean("key_rta_opt_out", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clearing removes the opt-out set by Never, so the Rate result stands on its own.
        prefs.edit().clear().commit();
        com.jallezo.herbert.utils.ViewUI.showRateDialog(activity);
        // Rate also opts out and opens the store's market: URI for this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_bt_rate).performClick();
        assertTrue(prefs.getBoolean("key_rta_opt_out", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
