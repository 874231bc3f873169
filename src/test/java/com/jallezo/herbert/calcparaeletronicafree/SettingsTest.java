/*
 * Drives the settings list reached from the home screen after an accepted start. Language and
 * theme choices are stored in preferences and applied on the next start. The list also shows the
 * ad-free time left and runs a remote-driven version check whose answer arrives after a delay. It
 * opens the rate and EU consent dialogs, in-app screens and system intents. openSettings is the
 * common entry point and also asserts the title.
 */
package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.ads.consent.ConsentStatus;
import com.jallezo.herbert.fragment_change_log;
import com.jallezo.herbert.helper.HelperLanguage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppStartBase {

    private void openSettings() {
        startAccepted();
        click(R.id.lyt_settings_frag_main);
        assertEquals(a.getString(R.string.string_Settings), title());
    }

    @Test
    public void languagePickAsksForARestartAndTheAppRestartsInIt() {
        openSettings();
        click(R.id.lyt_lang_frag_config_list);
        assertTrue(screen() instanceof fragment_config_language);
        ListView list = a.findViewById(R.id.listView_list_menu);
        // Position 0 is a header, so 1 + 8 is the ninth language in the listed order, ru.
        list.getAdapter().getView(1 + 8, null, list).performClick(); // header, then ar en de es fr it pl pt ru
        idle();
        assertTrue(showing(dialog(), R.id.dialog_warning_bt_yes));
        dialog().findViewById(R.id.dialog_warning_bt_yes).performClick();
        idle();
        // Confirming finishes the activity and hands out an intent for MainActivity; the stored
        // code and display string are read back through HelperLanguage.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), handedOut().getComponent().getClassName());
        assertEquals("ru", new HelperLanguage().getLangCode(a));
        assertEquals("Русский, RU", new HelperLanguage().getLangString(a));
    }

    @Test
    public void darkThemeSwitchStoresTheTheme() {
        openSettings();
        SwitchCompat theme = a.findViewById(R.id.switch_theme_frag_config_list);
        assertEquals(false, theme.isChecked());
        theme.performClick();
        idle();
        // The theme is stored as the string "true", not as a boolean.
        assertEquals("true", prefs().getString("key_theme_dark", ""));
        assertEquals("re-created, not a new launch", 1, prefs().getInt("key_rta_launch_times", 0));
        // the next start is in the dark theme
        start();
        android.util.TypedValue bg = new android.util.TypedValue();
        a.getTheme().resolveAttribute(R.attr.colorEditTextBG, bg, true);
        // The dark theme is detected by colorEditTextBG resolving to black.
        assertEquals(a.getResources().getColor(R.color.black), bg.data);
    }

    @Test
    public void adFreeTimeLeftIsShown() {
        long hour = 3600_000L;
        long now = System.currentTimeMillis();
        prefs().edit().putLong("key_start_reward_date", now - hour)
                .putLong("key_end_reward_date", now + 49 * hour + hour / 2).commit();
        openSettings();
        assertEquals(String.format(a.getString(R.string.string_time_left_videoAd), 2, 1), text(R.id.textView_video_frag_config_list));
        assertEquals(GONE, visibility(R.id.adView_banner_MainActivity_bottom));
    }

    private void checkVersion() {
        click(R.id.lyt_version_frag_config_list);
        assertEquals(VISIBLE, visibility(R.id.progressBar_version_frag_config));
        // The version answer arrives only after a delay, so time is moved on before the result is
        // read.
        later(2000);
    }

    @Test
    public void versionCheckComparesWithTheRemoteLastVersion() throws Exception {
        openSettings();
        checkVersion();
        assertEquals(a.getString(R.string.string_update_ok), text(R.id.textView_version_frag_config_list));

        // an empty remote value is no update; a newer one leads to the store page of this app
        remote("last_version_key=");
        openSettings();
        checkVersion();
        assertEquals(a.getString(R.string.string_update_ok), text(R.id.textView_version_frag_config_list));
        // 3.0.5 must be above this build's version for the text to switch to update_go.
        remote("last_version_key=3.0.5");
        openSettings();
        checkVersion();
        assertEquals(a.getString(R.string.string_update_go), text(R.id.textView_version_frag_config_list));
        click(R.id.lyt_version_frag_config_list);
        // Once an update is reported, the same entry opens the store page of this app's own
        // package.
        assertTrue(handedOut().getDataString().endsWith("details?id=" + a.getPackageName()));
    }

    @Test
    public void leavingDuringTheVersionCheckIsHarmless() {
        openSettings();
        click(R.id.lyt_version_frag_config_list);
        back();
        // Leaving before the delay ends and then running the delay out must neither fail nor
        // change the screen.
        later(3000);
        assertTrue(screen() instanceof fragment_main_content);
    }

    @Test
    public void rateAndConsentDialogs() {
        openSettings();
        click(R.id.lyt_feedback_frag_config_list);
        assertTrue(showing(dialog(), R.id.dialog_rate_bt_rate));
        // Later closes the rate dialog so the consent dialog can open next.
        dialog().findViewById(R.id.dialog_rate_bt_later).performClick();
        click(R.id.lyt_gdpr_frag_config_list);
        assertTrue(showing(dialog(), R.id.btn_change_dialog_eu_consent));
        ((RadioButton) dialog().findViewById(R.id.rbtn_no_lyt_eu_consent)).setChecked(true);
        dialog().findViewById(R.id.btn_change_dialog_eu_consent).performClick();
        // Choosing No and then Change stores NON_PERSONALIZED.
        assertEquals(ConsentStatus.NON_PERSONALIZED, consentStatus());
    }

    @Test
    public void changeLogPrivacyPolicyAndStatusOpenTheirScreens() {
        openSettings();
        click(R.id.lyt_changelog_frag_config_list);
        assertTrue(screen() instanceof fragment_change_log);
        RecyclerView log = a.findViewById(R.id.recyclerView_frag_change_log);
        // The change log has one row per changelog_title entry.
        assertEquals(a.getResources().getStringArray(R.array.changelog_title).length, log.getAdapter().getItemCount());
        back();
        click(R.id.lyt_privacy_frag_config_list);
        assertTrue(screen() instanceof fragment_privacy_policy);
        assertEquals(VISIBLE, visibility(R.id.cardView_info_frag_privacy_policy));
        assertEquals(VISIBLE, visibility(R.id.toolbar_MainActivity));
        back();
        click(R.id.lyt_video_frag_config_list);
        assertTrue(screen() instanceof fragment_videoad_dashboard);
        back();
        click(R.id.lyt_status_frag_config_list);
        assertTrue(screen() instanceof fragment_be_pro);
    }

    @Test
    public void websiteInviteAndLicencesHandIntentsToTheSystem() {
        openSettings();
        click(R.id.lyt_website_frag_config_list);
        // Each of these entries hands an intent to the system instead of opening a screen; the
        // invite intent is wrapped in a chooser.
        assertEquals("https://www.example.com/", handedOut().getDataString());
        click(R.id.lyt_invite_frag_config_list);
        assertEquals(Intent.ACTION_CHOOSER, handedOut().getAction());
        click(R.id.lyt_credits_icons8_config_list);
        assertEquals("https://icons8.com", handedOut().getDataString());
        click(R.id.lyt_credits_vectors_config_list);
        assertEquals("https://www.freepik.com", handedOut().getDataString());
        click(R.id.lyt_credits_apache_config_list);
        assertEquals("http://www.apache.org/licenses/LICENSE-2.0", handedOut().getDataString());
    }
}
