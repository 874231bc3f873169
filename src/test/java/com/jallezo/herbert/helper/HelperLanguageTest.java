/*
 * Covers HelperLanguage's choice of language code and its applying of that language, and the
 * language list adapter's confirm dialog. loadLanguage changes the JVM-wide default Locale, so
 * setUp saves it and tearDown restores it for the other tests. Choices are read and written under
 * key_lang_op in the "prefs" preferences.
 */
package com.jallezo.herbert.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.jallezo.herbert.R;
import com.jallezo.herbert.adapter.AdapterListLang;
import com.jallezo.herbert.utils.ListLanguage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelperLanguageTest {

    private Activity activity;
    private SharedPreferences prefs;
    private Locale savedDefault;

    @Before
    public void setUp() {
        // The JVM default Locale is shared by all tests and must be saved before anything can
        // change it.
        savedDefault = Locale.getDefault();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        prefs = activity.getSharedPreferences("prefs", 0);
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedDefault);
    }

    @Test
    public void langCode_followsDevice_fallsBackToEnglish_savedChoiceWins() {
        HelperLanguage h = new HelperLanguage();
        // setQualifiers changes the device locale: "de" is offered so it is used, "ja" is not so
        // English is the fallback, and a saved key_lang_op overrides both.
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("de", h.getLangCode(activity));
        RuntimeEnvironment.setQualifiers("ja");
        assertEquals("en", h.getLangCode(activity));
        prefs.edit().putString("key_lang_op", "fr").commit();
        assertEquals("fr", h.getLangCode(activity));
        // getLangString returns the display label for the code in effect.
        assertEquals("Français, FR", h.getLangString(activity));
    }

    @Test
    public void loadLanguage_appliesTheSavedLanguageToTheActivity() {
        prefs.edit().putString("key_lang_op", "pt").commit();
        new HelperLanguage().loadLanguage(activity);
        assertEquals("pt", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // loadLanguage changes both the activity's configuration locale and the JVM default.
        assertEquals("pt", Locale.getDefault().getLanguage());
    }

    @Test
    public void languageRow_tap_asksToRestart_andSavesThatRowsCode() {
        // Each row's name is its code, so position 2 is "de" and position 8 is "ru".
        ArrayList<ListLanguage> rows = new ArrayList<>();
        String[] names = {"ar", "en", "de", "es", "fr", "it", "pl", "pt", "ru"};
        for (int i = 0; i < names.length; i++) rows.add(new ListLanguage(R.drawable.ic_one, names[i], i));
        AdapterListLang adapter = new AdapterListLang(activity, rows);
        FrameLayout parent = new FrameLayout(activity);

        // closing keeps the language
        adapter.getView(2, null, parent).performClick();
        // Tapping a row opens a warning dialog instead of switching at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_warning_bt_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing saved nothing, and the activity keeps running.
        assertNull(prefs.getString("key_lang_op", null));
        assertFalse(activity.isFinishing());

        // yes saves the row's code and restarts the activity with its own intent
        adapter.getView(8, null, parent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_bt_yes).performClick();
        assertEquals("ru", prefs.getString("key_lang_op", null));
        assertTrue(activity.isFinishing());
        // A queued started activity shows the restart launched a new activity after finishing this
        // one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
