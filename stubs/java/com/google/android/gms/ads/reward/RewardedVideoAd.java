// Stand-in for Google Mobile Ads (old API, not served by any registry):
// com.google.android.gms.ads.reward.RewardedVideoAd. There is no ad network: a load completes
// shortly on the main looper, and show() plays a video as a real ad does: each callback is its
// own main-looper message, in a watched video's order, and the video runs some seconds.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    /** How long a load takes and how long the video runs (main-looper time). */
    private static final long LOAD_MILLIS = 500;
    private static final long VIDEO_MILLIS = 10000;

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
        // The unit id and request are ignored and every load succeeds, so
        // onRewardedVideoAdFailedToLoad never fires, unlike the library.
        mMainHandler.postDelayed(() -> {
            mLoaded = true;
            if (mListener != null) {
                mListener.onRewardedVideoAdLoaded();
            }
        }, LOAD_MILLIS);
    }

    /**
     * Plays a loaded video once: opened, started, then when the video has run rewarded and
     * completed, then closed as the user closes it. Without a loaded video nothing happens.
     */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        at(0, (listener) -> listener.onRewardedVideoAdOpened());
        at(200, (listener) -> listener.onRewardedVideoStarted());
        // The reward always comes; in the library a user who closes early gets none.
        at(200 + VIDEO_MILLIS, (listener) -> listener.onRewarded(new RewardItem()));
        at(200 + VIDEO_MILLIS, (listener) -> listener.onRewardedVideoCompleted());
        at(1200 + VIDEO_MILLIS, (listener) -> listener.onRewardedVideoAdClosed());
    }

    /** One callback, as its own main-looper message after the delay, to the listener set then. */
    private void at(long delayMillis, Event event) {
        mMainHandler.postDelayed(() -> {
            if (mListener != null) {
                event.to(mListener);
            }
        }, delayMillis);
    }

    private interface Event {
        void to(RewardedVideoAdListener listener);
    }
}
