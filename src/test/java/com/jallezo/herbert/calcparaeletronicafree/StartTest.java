/*
 * Drives the launch activity through its first run (policy pages, consent choice, Accept) and then
 * the home screen's buttons, sections and news card. It uses helpers from AppStartBase such as
 * start, click, back, screen, visibility, prefs, dialog, handedOut and remote, with the activity
 * in field a. Preferences and consent status written during a test carry over to the next start()
 * in that same test. That is why a second start() after Accept lands on fragment_main_content
 * instead of the policy.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.ads.consent.ConsentStatus;
import com.jallezo.herbert.calcparaeletronicafree.layouts.LayoutWebViewExt;
import com.jallezo.herbert.fragment_menu_calculators;
import com.jallezo.herbert.fragment_menu_tools;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppStartBase {

    @Test
    public void firstRunStepsThroughThePolicyAndConsentThenAcceptLeadsHome() {
        // On a first run the policy fragment is the root screen with an empty back stack, and both
        // toolbar and banner are hidden.
        start();
        assertTrue(screen() instanceof fragment_privacy_policy);
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(GONE, visibility(R.id.toolbar_MainActivity));
        assertEquals(GONE, visibility(R.id.adView_banner_MainActivity_bottom));
        // loaded() returns the URL in the policy WebView; each Next click moves to the next
        // numbered English asset page.
        assertEquals("file:///android_asset/legal/en/privacy_policy_1.html", loaded(R.id.webView_content_frag_privacy_policy));
        click(R.id.btn_next_privacy_policy);
        assertEquals("file:///android_asset/legal/en/privacy_policy_2.html", loaded(R.id.webView_content_frag_privacy_policy));
        click(R.id.btn_next_privacy_policy);
        click(R.id.btn_next_privacy_policy);
        // the stand-in's location is unknown, which counts as EEA: the last step asks for consent
        assertEquals(a.getString(R.string.string_Accept), text(R.id.btn_next_privacy_policy));
        ((RadioButton) a.findViewById(R.id.rbtn_no_lyt_eu_consent)).setChecked(true);
        // Choosing "no" before Accept is what stores NON_PERSONALIZED as the consent status below.
        click(R.id.btn_next_privacy_policy);

        assertTrue(prefs().getBoolean("key_privacy_policy_accepted", false));
        assertEquals(ConsentStatus.NON_PERSONALIZED, consentStatus());
        // Accept finishes this activity and starts MainActivity; handedOut() returns that intent
        // so its target class can be checked.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), handedOut().getComponent().getClassName());

        // With the accepted flag stored, the next start skips the policy and shows the home screen
        // with toolbar and banner visible.
        start();
        assertTrue(screen() instanceof fragment_main_content);
        assertEquals(VISIBLE, visibility(R.id.toolbar_MainActivity));
        assertEquals(VISIBLE, visibility(R.id.adView_banner_MainActivity_bottom));
        // dialog() can be null, so both null and a hidden dialog count as no dialog.
        assertFalse("consent was chosen: no dialog", dialog() != null && dialog().isShowing());
    }

    @Test
    public void acceptWithoutAConsentChoiceAsksAgainOnTheNextStart() {
        start();
        // Three Next clicks plus Accept with no radio chosen leave the consent status unknown, so
        // the next start opens the consent dialog again, identified by its change button.
        for (int i = 0; i < 4; i++) click(R.id.btn_next_privacy_policy);
        start();
        assertTrue(showing(dialog(), R.id.btn_change_dialog_eu_consent));
    }

    @Test
    public void backOnTheFirstRunExits() {
        // Back on the first policy page finishes the activity rather than skipping the policy.
        start();
        back();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeQuickButtonsOpenTheirScreensAndBackReturns() {
        startAccepted();
        // buttons and titles are parallel arrays: buttons[i] opens fragment_menu_tools titled
        // titles[i], so the two must stay in the same order.
        int[] buttons = {R.id.float_bt_conv_frag_main, R.id.float_bt_lists_frag_main, R.id.float_bt_pinouts_frag_main,
                R.id.float_bt_theory_frag_main, R.id.float_bt_guides_frag_main};
        int[] titles = {R.string.string_Converters, R.string.string_Lists, R.string.string_Pinouts,
                R.string.string_Theory, R.string.string_Guides};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertTrue(screen() instanceof fragment_menu_tools);
            assertEquals(a.getString(titles[i]), title());
            back();
        }
        // The calculators button opens its own fragment type, not the shared tools menu.
        click(R.id.float_bt_calcs_frag_main);
        assertTrue(screen() instanceof fragment_menu_calculators);
        back();
        // These three buttons open LayoutWebViewExt screens.
        for (int id : new int[]{R.id.float_bt_datasheet_frag_main, R.id.float_bt_ic_pins_frag_main, R.id.float_bt_standards_frag_main}) {
            click(id);
            assertTrue(screen() instanceof LayoutWebViewExt);
            back();
        }
        // Each back above returned to home; one more back from home finishes the activity.
        assertTrue(screen() instanceof fragment_main_content);
        back();
        assertTrue(a.isFinishing());
    }

    @Test
    public void safetyAndBeProSectionsExpandAndOpenTheirScreens() {
        startAccepted();
        // The safety text starts collapsed; the toggle button expands it and tapping the section
        // layout collapses it again.
        assertEquals(GONE, visibility(R.id.lyt_safety_expand_text_frag_main));
        click(R.id.bt_toggle_safety_frag_main);
        assertEquals(VISIBLE, visibility(R.id.lyt_safety_expand_text_frag_main));
        click(R.id.lyt_safety_frag_main);
        assertEquals(GONE, visibility(R.id.lyt_safety_expand_text_frag_main));
        // The be-pro section expands by tapping its layout.
        click(R.id.lyt_be_pro_frag_main);
        assertEquals(VISIBLE, visibility(R.id.lyt_be_pro_expand_text_frag_main));
        // Back between the two go buttons returns home so the second button can be found.
        click(R.id.bt_go_safety_frag_main);
        assertTrue(screen() instanceof fragment_safety);
        back();
        click(R.id.bt_go_be_pro_frag_main);
        assertTrue(screen() instanceof fragment_be_pro);
    }

    @Test
    public void socialButtonsHandIntentsToTheSystem() {
        startAccepted();
        // Social buttons start ACTION_VIEW intents; the Facebook URL comes from a string resource.
        click(R.id.bt_social_fb_frag_main);
        Intent fb = handedOut();
        assertEquals(Intent.ACTION_VIEW, fb.getAction());
        assertEquals(a.getString(R.string.url_facebook_page), fb.getDataString());
        click(R.id.bt_social_web_frag_main);
        // no remote config answered: the default website of remote_config_defaults
        assertEquals("https://www.example.com/", handedOut().getDataString());
        // Mail uses ACTION_SENDTO; only the mailto: scheme prefix is checked, not the address.
        click(R.id.bt_social_mail_frag_main);
        Intent mail = handedOut();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
    }

    @Test
    public void newsCardShowsNewNewsOpensItAndMarksItRead() throws Exception {
        // remote() sets the remote-config answer as key=value pairs before start; news id 7
        // differs from any stored key_old_news, so the card reports a new message.
        remote("last_news=7", "news_message_en_key=Soldering guide added");
        startAccepted();
        assertEquals(a.getString(R.string.message_new_message), text(R.id.textView_news_notification_frag_main));
        // Opening the card shows the news text in a dialog and stores its id "7" as key_old_news,
        // which turns the card to no-new.
        click(R.id.lyt_news_frag_main);
        assertEquals("Soldering guide added",
                ((android.widget.TextView) dialog().findViewById(R.id.dialog_news_content)).getText().toString());
        assertEquals("7", prefs().getString("key_old_news", ""));
        assertEquals(a.getString(R.string.message_no_new_message), text(R.id.textView_news_notification_frag_main));
        // Reloading fetches the same id 7, which matches key_old_news, so the card stays quiet.
        click(R.id.bt_reload_news_frag_main);
        assertEquals(a.getString(R.string.message_no_new_message), text(R.id.textView_news_notification_frag_main));

        // a newer news id on the next fetch is new again; a failed fetch keeps the card quiet
        remote("last_news=8");
        // The fetch answers id 8, which differs from the stored "7".
        start();
        assertEquals(a.getString(R.string.message_new_message), text(R.id.textView_news_notification_frag_main));
    }

    @Test
    public void noNewsWhenTheFetchFails() {
        // Without remote() the fetch fails and the card shows no news.
        startAccepted();
        assertEquals(a.getString(R.string.message_no_new_message), text(R.id.textView_news_notification_frag_main));
        // The default "x" proves SAVED_LAST_NEWS was actually written as an empty string, not
        // merely absent.
        assertEquals("", prefs().getString("SAVED_LAST_NEWS", "x"));
    }
}
