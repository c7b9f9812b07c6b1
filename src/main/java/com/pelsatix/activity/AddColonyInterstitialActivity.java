/*
 * Plays one rewarded video for the AdColony zone and reports it. onCreate shows the shared
 * rewarded-video ad at once if it is already loaded; otherwise it starts a load, and
 * onRewardedVideoAdLoaded shows the ad when it arrives. onRewardedVideoStarted sets
 * isVideoStarted, which the close callback reads before it finishes the screen.
 */
package com.pelsatix.activity;

import android.os.Bundle;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.constants.AppConstants;
import com.pelsatix.utils.CondorUtility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The video of the viewing-ads screens when the AdColony video is the active one. Its SDK is not
 * part of the app, so the video plays through the shared rewarded-video ad for the AdColony zone;
 * a watched video is reported for the video credit and the screen finishes.
 */
public class AddColonyInterstitialActivity extends BaseActivity implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set only when playback begins, so an ad closed before its video starts leaves this false.
     */
    private boolean isVideoStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_video_layout);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before show or load, so the loaded, started and closed
        // callbacks all reach this screen.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            mRewardedVideoAd.loadAd(ApplicationClass.getAddColonyZoneId(), new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A load can finish after the user has left, and nothing is shown on a finishing activity.
        if (!isFinishing() && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        isVideoStarted = true;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * A video that never started is not reported.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (isVideoStarted) {
            // The report is sent on close, not from onRewarded, which is empty, so a started video
            // counts even if no reward callback fires.
            CondorUtility.getServerTime(CondorUtility.getApiServices(this, mPreference), mPreference,
                    getApplicationContext(), AppConstants.VIDEO, ApplicationClass.getAddColonyAppId(), "1");
        }
        // The screen finishes after every close, whether or not a report was sent.
        finish();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Any load failure ends the screen with no report and no retry.
        finish();
    }
}
