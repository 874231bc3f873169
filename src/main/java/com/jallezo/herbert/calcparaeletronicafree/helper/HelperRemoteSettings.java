/*
 * Fetches remote settings, copies them into the app's preferences, and tells the main screen
 * whether there is news. startRemoteConfig starts the fetch and returns at once. Its completion
 * callback fills the fields, writes each value to the "prefs" preferences under a saved name, and
 * then updates the news card. getRemoteConfig and checkForNews read only those saved copies, so
 * they give defaults or older values until a callback has run.
 */
package com.jallezo.herbert.calcparaeletronicafree.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jallezo.herbert.calcparaeletronicafree.R;
import com.jallezo.herbert.calcparaeletronicafree.fragment_main_content;
import com.jallezo.herbert.helper.HelperLanguage;

public class HelperRemoteSettings {

    /**
     * HelperVideoReward uses the same name, so both helpers read and write one preferences file.
     */
    private static final String PREFS_NAME = "prefs";

    /**
     * This field has the same name as its class, and Java resolves HelperLanguage.getLangCode to
     * the field, so the calls go through this instance.
     */
    private final HelperLanguage HelperLanguage = new HelperLanguage();
    /**
     * Stays null until startRemoteConfig runs; the completion callback reads it.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    //Configs
    private String newsMessage;
    /**
     * These fields are set only inside the completion callback. They hold the values read there,
     * which come from the remote config's defaults or from earlier activated values when a fetch
     * fails.
     */
    private String newsMessage_en;
    private String lastNews;
    private String url_translate;
    private String url_datasheets;
    private String url_icpins;
    private String url_website;
    private String url_standards;
    private String url_privacy_policy;
    private String numberReviews;
    private String numberRating;
    private String versionNumber;


    public void startRemoteConfig(final Activity activity) {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // With defaults loaded, getString returns the XML default for any key that has no active
        // fetched value.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // 12 × 60 × 60 = 43200. A fetch younger than this is served from the cache instead of the
        // network.
        long cacheExpiration = 43200; // 12 hours in seconds.

        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // The listener is registered with the activity, so the Tasks API drops it when that
        // activity stops and the callback does not run afterwards.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Only a successful fetch is activated. The values below are read in every
                        // case.
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        String langCode = HelperLanguage.getLangCode(activity);
                        // The key follows the device language, for example "pt" gives
                        // "news_message_pt_key".
                        String newsMessageKey = "news_message_" + langCode + "_key";
                        newsMessage = mFirebaseRemoteConfig.getString(newsMessageKey);
                        newsMessage_en = mFirebaseRemoteConfig.getString("news_message_en_key");
                        lastNews = mFirebaseRemoteConfig.getString("last_news");
                        url_translate = mFirebaseRemoteConfig.getString("url_translate_key");
                        url_website = mFirebaseRemoteConfig.getString("url_website_key");
                        url_datasheets = mFirebaseRemoteConfig.getString("url_datasheets_key");
                        url_icpins = mFirebaseRemoteConfig.getString("url_icpinout_key");
                        url_standards = mFirebaseRemoteConfig.getString("url_standards_key");
                        url_privacy_policy = mFirebaseRemoteConfig.getString("url_privacy_policy_key");
                        numberReviews = mFirebaseRemoteConfig.getString("number_reviews");
                        numberRating = mFirebaseRemoteConfig.getString("number_rating");
                        versionNumber = mFirebaseRemoteConfig.getString("last_version_key");

                        // "pt" becomes "NEWS_MESSAGE_SAVED_PT", the same key that getRemoteConfig
                        // builds for "news_message_key".
                        String newMessageKey = "NEWS_MESSAGE_SAVED_" + langCode.toUpperCase();
                        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                        mEditor.putString(newMessageKey, newsMessage);
                        mEditor.putString("NEWS_MESSAGE_SAVED_EN", newsMessage_en);
                        mEditor.putString("SAVED_LAST_NEWS", lastNews);
                        mEditor.putString("URL_SAVED_TRANSLATE", url_translate);
                        mEditor.putString("URL_SAVED_DATASHEETS", url_datasheets);
                        mEditor.putString("URL_SAVED_WEBSITE", url_website);
                        mEditor.putString("URL_SAVED_ICPINOUT", url_icpins);
                        mEditor.putString("URL_SAVED_STANDARDS", url_standards);
                        mEditor.putString("SAVED_PRIVACY_POLICY", url_privacy_policy);
                        mEditor.putString("VERSION_NUMBER", versionNumber);
                        mEditor.putString("NUMBER_REVIEWS", numberReviews);
                        mEditor.putString("NUMBER_RATING", numberRating);
                        // apply() writes to disk in the background. Reads through the same
                        // preferences see the new values at once, so the news card can be
                        // refreshed from them now.
                        mEditor.apply();
                        // Runs after the writes, so checkForNews compares against the
                        // "SAVED_LAST_NEWS" value just written.
                        updateNews(activity, checkForNews(activity));
                    }
                });
    }

    /**
     * "news_message_key" is mapped to the language-specific saved message. Any other value is used
     * directly as the prefs key, so callers pass the saved names such as "URL_SAVED_WEBSITE". A
     * key that is absent, or was saved empty because the remote config had no value, returns
     * defaultValue.
     */
    public String getRemoteConfig(Activity activity, String value, String defaultValue) {
        String langCode = HelperLanguage.getLangCode(activity);
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A final local initialised with a literal is a compile-time constant, which is what
        // allows it as a case label. A null value makes the switch throw NullPointerException.
        final String newsMessageKey = "news_message_key";
        switch (value) {
            case newsMessageKey:
                value = "NEWS_MESSAGE_SAVED_" + langCode.toUpperCase();
                // falls through to read that key
            default:
                String saved = mSharedPreferences.getString(value, defaultValue);
                return saved.isEmpty() ? defaultValue : saved;
        }
    }

    /**
     * Returns true when the saved last news differs from the value under "key_old_news". Both
     * default to "", so the result is false when neither is stored.
     */
    public boolean checkForNews(Activity activity) {
        SharedPreferences mSharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String news = mSharedPreferences.getString("SAVED_LAST_NEWS", "");
        String oldNews = mSharedPreferences.getString("key_old_news", "");
        if (!news.equals(oldNews)) {
            return true;
        }
        return false;
    }

    /**
     * Passes the flag to the news card only when the main content is the screen and has its views.
     */
    private void updateNews(Activity activity, boolean boolVal) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        Fragment mFragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.activity_main_frag_container);
        if (mFragment instanceof fragment_main_content && mFragment.getView() != null) {
            ((fragment_main_content) mFragment).updateCardViewNews(boolVal);
        }
    }
}
