package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (the library is not served to this build). The
 * placeholder ads of the stand-ins need nothing from a request.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
