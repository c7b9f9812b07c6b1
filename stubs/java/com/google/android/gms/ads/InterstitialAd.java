// Stand-in for Google Mobile Ads (old API, not served by any registry): com.google.android.gms.ads.InterstitialAd.
// There is no ad network: a load completes shortly on the main looper, and show() runs through a
// real interstitial's callbacks, each its own main-looper message: opened, then closed when the
// user closes the ad some seconds later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    /** How long a load takes and how long the ad stays up (main-looper time). */
    private static final long LOAD_MILLIS = 500;
    private static final long SHOWN_MILLIS = 5000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private String mAdUnitId;
    private boolean mLoading;
    private boolean mLoaded;

    /**
     * The stand-in needs nothing from the context.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Starts loading; the listener (as set when the load completes) gets onAdLoaded.
     */
    public void loadAd(AdRequest adRequest) {
        mLoading = true;
        // Every load succeeds after 500 ms without network, so onAdFailedToLoad never fires,
        // unlike the library, where loads can fail.
        mMainHandler.postDelayed(() -> {
            mLoading = false;
            mLoaded = true;
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        }, LOAD_MILLIS);
    }

    /**
     * Shows a loaded ad once: onAdOpened, then onAdClosed. Without a loaded ad nothing happens.
     */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        // Nothing is drawn on screen; only the callbacks run.
        mMainHandler.post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdOpened();
            }
        });
        mMainHandler.postDelayed(() -> {
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
        }, SHOWN_MILLIS);
    }
}
