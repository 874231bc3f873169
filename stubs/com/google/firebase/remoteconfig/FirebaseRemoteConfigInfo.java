package com.google.firebase.remoteconfig;

/**
 * Stand-in for what FirebaseRemoteConfig.getInfo() returns (the library is not served to this
 * build): only the settings in force, the one member the app reads.
 */
public class FirebaseRemoteConfigInfo {

    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
