// Stand-in for Google Mobile Ads (old API, not served by any registry):
// com.google.android.gms.ads.reward.RewardedVideoAd. There is no ad network: a load completes at
// once on the main looper, and show() runs through a watched video's callbacks in order.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Starts loading; the listener (as set when the load completes) gets onRewardedVideoAdLoaded.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        mMainHandler.post(() -> {
            mLoaded = true;
            if (mListener != null) {
                mListener.onRewardedVideoAdLoaded();
            }
        });
    }

    /**
     * Plays a loaded video once: opened, started, rewarded, completed, closed. Without a loaded
     * video nothing happens.
     */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mMainHandler.post(() -> {
            RewardedVideoAdListener listener = mListener;
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem());
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
