// Stand-in for Google Mobile Ads (old API, not served by any registry):
// com.google.android.gms.ads.reward.RewardItem. The app reads nothing from the reward, so it
// carries nothing.
package com.google.android.gms.ads.reward;

/**
 * The reward handed to onRewarded when a rewarded video has been watched.
 */
public class RewardItem {

    /**
     * Unlike the library's, it has no getType or getAmount.
     */
    RewardItem() {
    }
}
