package com.google.ads.consent;

/**
 * Stand-in for the Consent SDK's status (the library is not served to this build).
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
