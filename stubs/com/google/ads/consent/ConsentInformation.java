package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Consent SDK's ConsentInformation (the library is not served to this build).
 * There is no location server here, so the location is unknown, which the SDK counts as "in the
 * EEA or unknown". The status the user chose is kept in the app's own SharedPreferences file
 * "mobileads_consent", as the SDK keeps it, and an update reports that stored status.
 */
public class ConsentInformation {
    private static final String PREFS_NAME = "mobileads_consent";
    private static final String KEY_CONSENT_STATUS = "consent_status";

    private static ConsentInformation instance;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /**
     * One instance per application (under Robolectric each test has its own application).
     */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ConsentInformation(appContext);
        }
        return instance;
    }

    /**
     * Reports the stored status (UNKNOWN until one is set) on the main thread, after this call
     * returns, as the SDK does once its server has answered.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        final ConsentStatus status = getStoredStatus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(status);
            }
        });
    }

    /**
     * Always true: with no location server the location is unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString(KEY_CONSENT_STATUS, status.name()).apply();
    }

    /**
     * Forgets the stored status, so it is UNKNOWN again.
     */
    public void reset() {
        prefs().edit().clear().apply();
    }

    private ConsentStatus getStoredStatus() {
        return ConsentStatus.valueOf(prefs().getString(KEY_CONSENT_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
