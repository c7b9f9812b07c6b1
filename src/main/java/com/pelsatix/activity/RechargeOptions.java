/*
 * Presents the recharge-method menu inside the base activity's content frame and routes every tap
 * through one submit handler. Two options open other screens directly, and two only show a
 * coming-soon toast. The last two first call the server through a freshly built AppRetrofit
 * service and move on only when the reply has a non-null body and result. Each network call shows
 * the progress dialog before enqueueing and closes it in its callback, with a server-error toast
 * on failure. checkIsAddAvailable chooses between a full-screen and an interstitial ad screen from
 * the ads list returned for mId and mUrl.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.AddDataFromLocalServerReq;
import com.pelsatix.beans.responseBean.DownloadAppResponse;
import com.pelsatix.beans.responseBean.ServerAddData;
import com.pelsatix.beans.responseBean.VideoKeyData;
import com.pelsatix.interfaces.TaskCompletedInterface;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeOptions extends AddsBaseActivity implements TaskCompletedInterface {
    /**
     * Static, so one value spans all instances; initUI, onTaskCompleted with task 0 and most
     * network callbacks set it to false.
     */
    public static boolean isServiceRunning;
    public static boolean canUserViewAdd;

    private FrameLayout frameLayout;

    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.condor_card)
    LinearLayout mCondorCardLayout;
    @BindView(R.id.viewing_ads)
    LinearLayout mViewingAds;
    @BindView(R.id.viewing_ads_video)
    LinearLayout mVideoViewingAds;
    @BindView(R.id.install_app)
    LinearLayout mInstallApp;
    @BindView(R.id.mobile_credit)
    LinearLayout mMobileCredit;
    @BindView(R.id.bank_card)
    LinearLayout mBankCard;
    @BindView(R.id.lnr_layout)
    LinearLayout parentLayout;


    /**
     * Service used by checkIsAddAvailable. It holds the base activity's service after initUI or
     * callApiToDownloadAppData, and CondorUtility's service after callApiToGetVideoData.
     */
    ApiServices mSecureApiServices;
    /**
     * Only read by addDataFromLocalServer, which copies them into the request body.
     */
    private String mId, mUrl;
    ProgressWheel mProgressWheel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        // The layout is inflated into the base activity's content_frame instead of through
        // setContentView. ButterKnife.bind has to follow this inflate, because the generated
        // binding throws when a required view id is not found.
        frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_recharge_options, frameLayout);
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        // The progress wheel is looked up inside the toolbar view, not in the inflated content.
        mProgressWheel = mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        isServiceRunning = false;
        mSecureApiServices = mApiServices;

        mToolbarTitle.setText(mResource.getString(R.string.recharge));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * ButterKnife's generated binding wires all six ids here through debouncing listeners. The
     * base onClick runs first for every tap, then the view id picks the branch.
     */
    @OnClick({R.id.condor_card, R.id.viewing_ads, R.id.mobile_credit, R.id.bank_card, R.id.install_app, R.id.viewing_ads_video})
    void submit(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.condor_card:
                startActivity(new Intent(this, RechargePart2.class));
                break;
            case R.id.viewing_ads:
                startActivity(new Intent(this, MultipleAdsActivity.class));
                break;
            // No screen opens here; AddMobVideoActivity starts only from the video-key callback.
            case R.id.viewing_ads_video:
                callApiToGetVideoData();
                break;
            case R.id.mobile_credit:
                Toast.makeText(this, mResource.getString(R.string.Coming_soon), Toast.LENGTH_SHORT).show();
                break;
            case R.id.bank_card:
                Toast.makeText(this, mResource.getString(R.string.Coming_soon), Toast.LENGTH_SHORT).show();
                break;
            // The app list is fetched and stored on ApplicationClass before DownloadAppsActivity
            // opens.
            case R.id.install_app:
                callApiToDownloadAppData();
                break;
        }
    }

    /**
     * canUserViewAdd is written before the task number is checked, so every call updates it, task
     * 0 included. Task 0 clears isServiceRunning and returns, task 1 calls isSharingActive on the
     * application singleton, and any other number does nothing further.
     */
    @Override
    public void onTaskCompleted(int taskNo, boolean isAddAvailable) {
        Lg.e("resultString", String.valueOf(taskNo));
        canUserViewAdd = isAddAvailable;
        // 0 means the background task has finished
        if (taskNo == 0) {
            isServiceRunning = false;
            return;
        }
        ApplicationClass mApplicationClass = ApplicationClass.getInstance();
        if (taskNo == 1) {
            mApplicationClass.isSharingActive();
        }
    }

    /**
     * Sends getApps through a new AppRetrofit service and, on a usable reply, hands the body to
     * ApplicationClass.setAppDownloadData before starting DownloadAppsActivity. mSecureApiServices
     * is set back to the base service here.
     */
    private void callApiToDownloadAppData() {
        mSecureApiServices = mApiServices;
        ApiServices service = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this));
        Call<DownloadAppResponse> call = service.getApps();
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<DownloadAppResponse>() {
            @Override
            public void onResponse(Call<DownloadAppResponse> call, Response<DownloadAppResponse> response) {
                closeProgressDialog();
                isServiceRunning = false;
                // A null body or result, which Retrofit gives for a non-2xx status, closes the
                // dialog with no message and no navigation.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    ApplicationClass.setAppDownloadData(response.body());
                    Intent mIntent = new Intent(RechargeOptions.this, DownloadAppsActivity.class);
                    startActivity(mIntent);
                }
            }

            @Override
            public void onFailure(Call<DownloadAppResponse> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(RechargeOptions.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Requests the video ad key through a new AppRetrofit service; at the same time
     * mSecureApiServices is switched to CondorUtility's service.
     */
    private void callApiToGetVideoData() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        ApiServices service = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this));
        Call<VideoKeyData> call = service.getVideoKeyData();
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<VideoKeyData>() {
            @Override
            public void onResponse(Call<VideoKeyData> call, Response<VideoKeyData> response) {
                closeProgressDialog();
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    // Only the exact string "1" opens AddMobVideoActivity, with add_id passed as
                    // the "adId" extra. Any other value, for example "0", shows the please-wait
                    // snackbar on parentLayout instead.
                    if (response.body().getResult().getIs_active().equals("1")) {
                        Intent intent = new Intent(RechargeOptions.this, AddMobVideoActivity.class);
                        intent.putExtra("adId", response.body().getResult().getAdd_id());
                        startActivity(intent);
                    } else {
                        Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), RechargeOptions.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoKeyData> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(RechargeOptions.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Posts the mId and mUrl request through whichever service mSecureApiServices holds at that
     * moment.
     */
    private void checkIsAddAvailable() {
        Call<ServerAddData> call = mSecureApiServices.getAddDataFromLocalServer(addDataFromLocalServer());
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<ServerAddData>() {
            @Override
            public void onResponse(Call<ServerAddData> call, Response<ServerAddData> response) {
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    closeProgressDialog();
                    isServiceRunning = false;
                    // A non-empty ads list with a non-null first entry opens FullScreenAddView,
                    // and a null or empty list opens InterstitialAddActivity. A non-empty list
                    // whose first entry is null opens nothing.
                    if (response.body().getResult().getAds() != null && response.body().getResult().getAds().size() > 0) {
                        if (response.body().getResult().getAds().get(0) != null) {
                            Intent mIntent = new Intent(RechargeOptions.this, FullScreenAddView.class);
                            startActivity(mIntent);
                        }
                    } else {
                        Intent mIntent = new Intent(RechargeOptions.this, InterstitialAddActivity.class);
                        startActivity(mIntent);
                    }
                } else {
                    // Reached when the body or result is null; only the please-wait snackbar is
                    // shown.
                    Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), RechargeOptions.this);
                }
            }

            @Override
            public void onFailure(Call<ServerAddData> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(RechargeOptions.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private AddDataFromLocalServerReq addDataFromLocalServer() {
        AddDataFromLocalServerReq addDataFromLocalServerReq = new AddDataFromLocalServerReq();
        addDataFromLocalServerReq.setId(mId);
        addDataFromLocalServerReq.setUrl(mUrl);
        return addDataFromLocalServerReq;
    }
}
