/*
 * Plays a Google Mobile Ads rewarded video whose ad unit id comes from the "adId" extra, then
 * reports the view and refreshes the stored balance. Loading starts in onCreate, and the video is
 * shown as soon as it loads. Playback start fetches the server time into adStartTime. On close,
 * that time is sent with the view report, and a successful report triggers a balance request. The
 * balance result is saved to preferences and announced with an UpdateUi event before the screen
 * finishes. A load failure or any failed request also ends the screen, the request failures with a
 * server-error toast.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.CheckBalanceBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.ViewCreditsBean;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.beans.responseBean.GetUserNameResponse;
import com.pelsatix.beans.responseBean.ViewCreditResponse;
import com.pelsatix.events.UpdateUi;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class AddMobVideoActivity extends BaseActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Stays empty until getServerTime gets a result. The close handler uses emptiness to decide
     * whether to report the view at all.
     */
    public String adStartTime = "";
    /**
     * Passed to loadAd as the ad unit id. It stays "" when the launching intent has no "adId"
     * extra.
     */
    String adId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_video_layout);
        if (getIntent() != null && getIntent().hasExtra("adId")) {
            adId = getIntent().getStringExtra("adId");
        }
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        // The loaded state is checked again before show is called, rather than relying only on the
        // callback.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
        // The time request goes out when playback starts, so it has the length of the video to
        // return before onRewardedVideoAdClosed reads adStartTime.
        getServerTime();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The view is reported only if server time arrived before the close. If that request
        // failed or is still pending, nothing is sent and the screen closes.
        if (adStartTime != null && !adStartTime.isEmpty()) {
            // Sends credit id "4", ad type "1" and, as the app id, an eight-digit number from
            // randomNumber turned into text.
            callApiToNotifyServerOfAddView(adStartTime, "4", randomNumber() + "", "1");
        } else {
            finish();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is ignored, and the screen closes without a message.
        finish();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad instance is shared by the app: it must not keep this screen as its listener.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }

    private void loadRewardedVideo() {
        mRewardedVideoAd.loadAd(adId,
                new AdRequest.Builder().build());
    }

    public void getServerTime() {
        // With no API service, no request is made, adStartTime stays empty, and closing the ad
        // finishes the screen without a report.
        if (mApiServices != null) {
            Call call = mApiServices.getUserName();
            ApiUtils.enqueueCall(call, new retrofit2.Callback<GetUserNameResponse>() {

                @Override
                public void onResponse(Call<GetUserNameResponse> call, Response<GetUserNameResponse> response) {
                    // Only a non-null result is stored. A failure or an empty body leaves
                    // adStartTime as it was.
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        adStartTime = response.body().getResult();
                    }
                }

                @Override
                public void onFailure(Call<GetUserNameResponse> call, Throwable t) {
                }
            });
        }
    }

    public void callApiToNotifyServerOfAddView(String serverTime, String creditId, String appId, String adType) {
        mApiServices = CondorUtility.getApiServices(context, mPreference);
        // The request body is the ViewCreditsBean from getParam as JSON, Base64-encoded by
        // CondorUtility and wrapped in a RootRequestModel.
        String jsonString = new Gson().toJson(getParam(serverTime, creditId, mPreference, appId, adType));
        String encodedJson = CondorUtility.getBase64(this, jsonString);

        // The call is built on a new AppRetrofit(1) client with its own ProgressDialog, not on
        // mApiServices.
        Call call = new AppRetrofit(1).getApiServices(context, new ProgressDialog(context)).notifyServerUserViewedAdd(new RootRequestModel(encodedJson));
        CondorUtility.getApiServices(context, mPreference);

        ApiUtils.enqueueCall(call, new retrofit2.Callback<ViewCreditResponse>() {

            @Override
            public void onResponse(Call<ViewCreditResponse> call, Response<ViewCreditResponse> response) {
                // When the reply has no body or result, neither the balance request nor finish
                // runs.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    String balanceString = new Gson().toJson(getBalanceParam(context, mPreference));
                    String encodedBalanceString = CondorUtility.getBase64(AddMobVideoActivity.this, balanceString);
                    Call balanceCall = new AppRetrofit(1).getApiServices(context, new ProgressDialog(context)).getUserBalance(new RootRequestModel(encodedBalanceString));
                    ApiUtils.enqueueCall(balanceCall, new retrofit2.Callback<CheckBalanceResponseBean>() {
                        @Override
                        public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {

                                // The user's language picks which localized last-transaction text
                                // is stored under "lastTransactionPwd". Any other language leaves
                                // the previous value in place.
                                String selectedLanguage = Utility.getUserLanguage(ApplicationClass.getInstance());
                                if (selectedLanguage.equalsIgnoreCase("english")) {
                                    String lastTransaction = response.body().getResult().getEn_last_transaction();
                                    mPreference.save("lastTransactionPwd", lastTransaction);
                                } else if (selectedLanguage.equalsIgnoreCase("french")) {
                                    String lastTransaction = response.body().getResult().getFr_last_transaction();
                                    mPreference.save("lastTransactionPwd", lastTransaction);

                                } else if (selectedLanguage.equalsIgnoreCase("arabic")) {
                                    String lastTransaction = response.body().getResult().getAr_last_transaction();
                                    mPreference.save("lastTransactionPwd", lastTransaction);
                                }

                                // Both balances are stored as text. BalanceActivity.setBalance
                                // parses them back into floats and adds them for display.
                                mPreference.save("current_balance", "" + response.body().getResult().getCurrent_balance());
                                mPreference.save("registration_balance", "" + response.body().getResult().getRegistration_amount());
                                UpdateUi updateUi = new UpdateUi();
                                updateUi.setUpdateUi(true);
                                // Other screens listening for UpdateUi refresh themselves. A
                                // failed request below closes the screen with a message.
                                EventBus.getDefault().post(updateUi);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                            Utility.showToastMessage(AddMobVideoActivity.this, mResource.getString(R.string.server_error));
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ViewCreditResponse> call, Throwable t) {
                Utility.showToastMessage(AddMobVideoActivity.this, mResource.getString(R.string.server_error));
                finish();
            }
        });

    }

    /**
     * Credit id and user id are AES-encoded through CondorUtility. Server time, app id and ad type
     * are sent as given.
     */
    private static ViewCreditsBean getParam(String serverTime, String creditId, PreferenceUtil mPreference, String appId, String adType) {
        ViewCreditsBean viewCreditsBean = new ViewCreditsBean();
        viewCreditsBean.setCredit_id(CondorUtility.getAESEncodedString(creditId));
        viewCreditsBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        viewCreditsBean.setServer_time(serverTime);
        viewCreditsBean.setApp_id(appId);
        viewCreditsBean.setAdtype(adType);
        return viewCreditsBean;
    }

    private static CheckBalanceBean getBalanceParam(Context mContext, PreferenceUtil mPreference) {
        CheckBalanceBean checkBalanceBean = new CheckBalanceBean();
        // The user id is AES-encoded the same way as in getParam.
        checkBalanceBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return checkBalanceBean;
    }

    /**
     * nextInt(max) returns 0 to 89,999,999, so the result ranges from 10,000,000 to 99,999,999 and
     * always has eight digits. A draw of 5, for example, gives 10,000,005.
     */
    public int randomNumber() {
        int min = 10000000;
        int max = 90000000;
        Random random = new Random();

        return min + random.nextInt(max);
    }
}
