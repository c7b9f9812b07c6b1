// Stand-in for Google Mobile Ads (old API, not served by any registry): com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

/**
 * Receives an interstitial's events; override the ones of interest.
 */
public abstract class AdListener {

    /**
     * The library's AdListener also has onAdFailedToLoad and more.
     */
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
