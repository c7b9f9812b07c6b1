/*
 * Shows one interstitial and reports it. onCreate takes the shared interstitial from
 * ApplicationClass, creating one if none exists, and attaches its own listener. It then shows the
 * ad at once if it is loaded, or starts a load unless one is already running. onAdLoaded shows the
 * ad through showAdd, and onAdClosed clears the availability flag, reports VIEW_ADD with the AdMob
 * app id and finishes.
 */
package com.pelsatix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.constants.AppConstants;
import com.pelsatix.utils.CondorUtility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows ApplicationClass's interstitial ad when the server has no ad of its own. Once the ad is
 * closed the view is reported for the view-ads credit and the screen finishes.
 */
public class InterstitialAddActivity extends BaseActivity {

    private ProgressBar mProgress;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_add);
        mProgress = findViewById(R.id.progress);
        // The spinner stays up until showAdd hides it just before the ad appears.
        mProgress.setVisibility(View.VISIBLE);

        // Without an interstitial yet, one is built for the stored ad unit and starts loading.
        mInterstitialAd = ApplicationClass.getInterstitialAd();
        if (mInterstitialAd == null) {
            ApplicationClass.requestNewAdd(getApplicationContext());
            // Read again after requestNewAdd, because the reference taken above was null.
            mInterstitialAd = ApplicationClass.getInterstitialAd();
        }
        // Replaces ApplicationClass's listener, so this screen hears the load and the close.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ApplicationClass.setIsAddMobAddAvailable(true);
                showAdd();
            }

            @Override
            public void onAdClosed() {
                ApplicationClass.setIsAddMobAddAvailable(false);
                CondorUtility.getServerTime(CondorUtility.getApiServices(InterstitialAddActivity.this, mPreference),
                        mPreference, getApplicationContext(), AppConstants.VIEW_ADD,
                        ApplicationClass.getAddMobAppId(), "1");
                finish();
            }
        });
        if (mInterstitialAd.isLoaded()) {
            showAdd();
        } else if (!mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void showAdd() {
        // The ad may finish loading after the user has left; nothing is shown then.
        if (!isFinishing() && mInterstitialAd.isLoaded()) {
            mProgress.setVisibility(View.GONE);
            mInterstitialAd.show();
        }
    }
}
