package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase SDK's FirebaseApp (the library is not served to this build). It only
 * holds the application context that FirebaseRemoteConfig.getInstance(), which takes no Context,
 * needs to read its defaults XML.
 *
 * Why this and not something else: the real library calls initializeApp from a ContentProvider of
 * its own manifest, but Robolectric does not create manifest providers, and reading the context out
 * of ActivityThread/AppGlobals is a hidden API. initializeApp(Context) is the library's own public
 * entry for the same job, so the app calls it once (the activity, before
 * HelperRemoteSettings.startRemoteConfig) and the call is equally right with the real library.
 */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app for this application, or returns the one it already has. A process has
     * one application; a different one (each Robolectric test makes its own) gets a new default
     * app, so no state leaks from an application that is gone.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        if (defaultApp == null || defaultApp.applicationContext != appContext) {
            defaultApp = new FirebaseApp(appContext);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
