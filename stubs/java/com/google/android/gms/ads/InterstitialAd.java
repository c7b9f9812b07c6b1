// Stand-in for Google Mobile Ads (old API, not served by any registry): com.google.android.gms.ads.InterstitialAd.
// There is no ad network: a load completes at once on the main looper, and show() runs through a
// real interstitial's callbacks (opened, then closed).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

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
        mMainHandler.post(() -> {
            mLoading = false;
            mLoaded = true;
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        });
    }

    /**
     * Shows a loaded ad once: onAdOpened, then onAdClosed. Without a loaded ad nothing happens.
     */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mMainHandler.post(() -> {
            AdListener listener = mAdListener;
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
