/*
 * Checks HelperEUConsent against ConsentInformation by reading the status back through
 * requestConsentInfoUpdate and draining the main looper so the listener runs. Dialogs are found
 * through ShadowDialog, so each assertion depends on which dialog was created most recently.
 */
package com.jallezo.herbert.calcparaeletronicafree.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.jallezo.herbert.calcparaeletronicafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Consent status kept by the consent stand-in, and HelperEUConsent's path for a location in the
 * EEA or unknown (the only one here: there is no location server).
 */
@RunWith(RobolectricTestRunner.class)
public class HelperEUConsentTest {

    private AppCompatActivity activity;
    private HelperEUConsent helper;

    @Before
    public void setUp() {
        // A plain AppCompatActivity is enough for the helper, and a new helper is built for each
        // test.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        helper = new HelperEUConsent(activity);
    }

    private ConsentStatus reportedStatus() {
        // The listener is an anonymous class, so the result goes into a one-slot array; it stays
        // null if the update fails.
        final ConsentStatus[] reported = new ConsentStatus[1];
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[]{"pub"},
                new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        reported[0] = consentStatus;
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String reason) {
                    }
                });
        // Running pending main-looper tasks lets the listener fire before reported[0] is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return reported[0];
    }

    private void initialise(boolean privacyAccepted) {
        helper.initialise(privacyAccepted);
        // Idling after initialise lets any dialog it posts appear before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusIsStoredUntilReset() {
        // A fresh status is UNKNOWN; setting NON_PERSONALIZED is then reported back by the same
        // query.
        assertEquals(ConsentStatus.UNKNOWN, reportedStatus());
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals(ConsentStatus.NON_PERSONALIZED, reportedStatus());
        // Kept in the app's preferences, not in the instance.
        assertTrue(activity.getSharedPreferences("mobileads_consent", 0).getAll().size() > 0);

        // resetConsent clears the stored status back to UNKNOWN.
        helper.resetConsent();
        assertEquals(ConsentStatus.UNKNOWN, reportedStatus());
    }

    @Test
    public void eeaOrUnknownAsksOnlyWhileUnknownAndPolicyAccepted() {
        // With no location answer the helper treats consent as required.
        assertTrue(helper.isConsentRequired());

        initialise(false);
        assertNull("no dialog before the privacy policy is accepted", ShadowDialog.getLatestDialog());

        // Policy accepted and status UNKNOWN: the dialog is shown.
        initialise(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Apply with nothing chosen closes the dialog and leaves the status UNKNOWN.
        dialog.findViewById(R.id.btn_change_dialog_eu_consent).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.UNKNOWN, reportedStatus());

        // The status is still UNKNOWN after the empty apply, so initialise shows a fresh dialog,
        // which is the one used below.
        initialise(true);
        dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radio_lyt_eu_consent)).check(R.id.rbtn_yes_lyt_eu_consent);
        dialog.findViewById(R.id.btn_change_dialog_eu_consent).performClick();
        assertEquals(ConsentStatus.PERSONALIZED, reportedStatus());

        // Once chosen, it is not asked again.
        initialise(true);
        // The latest dialog is still the one from the previous round, so no new dialog was
        // created.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
