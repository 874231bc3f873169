package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Mobile Ads SDK's reward (the library is not served to this build).
 */
public interface RewardItem {
    int getAmount();
}
