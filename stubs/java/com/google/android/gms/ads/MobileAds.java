// Stand-in for Google Mobile Ads (old API, not served by any registry): com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static RewardedVideoAd sRewardedVideoAd;

    /**
     * The app's one rewarded-video ad, shared by every caller.
     */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // The context goes unused, and there is no MobileAds.initialize as in the library.
        if (sRewardedVideoAd == null) {
            sRewardedVideoAd = new RewardedVideoAd();
        }
        return sRewardedVideoAd;
    }
}
