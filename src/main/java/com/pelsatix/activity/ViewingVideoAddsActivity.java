/*
 * Screen offering four actions: viewing an ad, watching a video, sharing a link and downloading
 * apps. Each button calls CondorUtility.callApiToGetData with its own task number, and
 * onTaskCompleted branches on those same numbers. onTaskCompleted first shows or hides the buttons
 * from the ApplicationClass feature flags. It then starts the follow-up for the chosen task: the
 * share dialog, an ad-availability request, a video-key request or an app-list request. The static
 * isServiceRunning flag is set before a request and cleared on each outcome of these follow-ups,
 * so taps made while one is in flight are ignored.
 */
package com.pelsatix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewingVideoAddsActivity extends AddsBaseActivity implements TaskCompletedInterface {
    /**
     * Created in initUi and fed by onActivityResult; the share dialog registers its callback on
     * it, so it must exist before facebookSharing runs.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    /**
     * Service from CondorUtility used for the task-number requests and for checkIsAddAvailable;
     * the video and download requests build their own service through AppRetrofit instead.
     */
    ApiServices mSecureApiServices;
    ProgressWheel mProgressWheel;
    private FrameLayout frameLayout;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.see_adds)
    LinearLayout mWatchAdds;
    @BindView(R.id.watch_video)
    LinearLayout mWatchVideo;
    @BindView(R.id.social_share)
    LinearLayout mSocialSharing;
    @BindView(R.id.download_app)
    LinearLayout mDownloadApp;
    @BindView(R.id.lnr_layout)
    LinearLayout parentLayout;
    @BindView(R.id.banner_relative_layout)
    RelativeLayout mRelativeLayoutbanner;
    @BindView(R.id.banner_image)
    ImageView mBannerImageView;
    /**
     * Written on each onTaskCompleted call; static, so the last value outlives this instance.
     * Inside onTaskCompleted the parameter of the same name shadows it.
     */
    public static boolean canUserViewAdd;
    /**
     * Busy guard against overlapping requests, set true just before a tap starts a request. Being
     * static, it is shared by all instances, which is why initUi resets it to false; a flag left
     * true would otherwise block every button.
     */
    public static boolean isServiceRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi must run first so that mProgressWheel, mSecureApiServices and the bound views are
        // set before being passed to the call.
        initUi();

        if (Utility.isNetworkAvailable(this, parentLayout)) {
            // Task 0 is the initial load: onTaskCompleted only refreshes button visibility and
            // clears the busy flag for it. Nothing is requested when offline.
            CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 0, this, this, mPreference);
        }
    }

    private void initUi() {


        frameLayout = findViewById(R.id.content_frame);
        // The layout is inflated into the base activity's content frame rather than set with
        // setContentView. This must precede ButterKnife.bind, whose required-view lookups throw if
        // the ids are not yet in the window.
        getLayoutInflater().inflate(R.layout.activity_viewing_adds, frameLayout);

        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow,true);
        mToolbarTitle.setText(mResource.getString(R.string.viewing_adds));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        callbackManager = CallbackManager.Factory.create();

        // The progress wheel lives in the toolbar, so it is looked up on mToolbar after
        // setupToolbar.
        mProgressWheel = mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        // Nothing in this class makes the banner visible again.
        mRelativeLayoutbanner.setVisibility(View.GONE);
        isServiceRunning = false;
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
    }

    /**
     * Maps each button to a task number: ads 2, sharing 1, app download 3, video 4. Only the ads
     * button tells the user it is busy; the other three ignore a tap silently while
     * isServiceRunning is true.
     */
    @OnClick({R.id.see_adds, R.id.watch_video, R.id.social_share, R.id.download_app})
    void submit(View view) {
        switch (view.getId()) {

            case R.id.see_adds:
                if (Utility.isNetworkAvailable(this, parentLayout)) {
                    if (!isServiceRunning) {
                        isServiceRunning = true;
                        CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 2, this, this, mPreference);
                    } else {
                        Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), this);
                    }
                }

                break;

            case R.id.watch_video:
                if (Utility.isNetworkAvailable(this, parentLayout) && !isServiceRunning) {
                    isServiceRunning = true;
                    CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 4, this, this, mPreference);
                }
                break;

            case R.id.social_share:
                if (Utility.isNetworkAvailable(this, parentLayout) && !isServiceRunning) {
                    isServiceRunning = true;
                    CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 1, this, this, mPreference);
                }
                break;

            case R.id.download_app:
                if (Utility.isNetworkAvailable(this, parentLayout) && !isServiceRunning) {
                    isServiceRunning = true;
                    CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 3, this, this, mPreference);
                }
                break;
        }
    }

    /**
     * Clears the busy flag at once, because none of the share callbacks touch it. It then opens a
     * feed-mode link share, or shows a toast when the dialog cannot show link content.
     */
    private void facebookSharing() {
        isServiceRunning = false;
        shareDialog = new ShareDialog(this);
        // The callbacks only log and, on error, show a snackbar; no state changes here.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (result.getPostId() != null) {
                    Lg.i("facebook", result.getPostId());
                }
            }

            @Override
            public void onCancel() {
                Lg.i("facebook", "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Lg.i("facebook", "onError");

                Utility.showSnackBar(parentLayout, mResource.getString(R.string.err_has_occured), ViewingVideoAddsActivity.this);
            }
        });

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(mResource.getString(R.string.facebook_sharing_title))
                    .setImageUrl(Uri.parse("http://ai-i1.infcdn.net/icons_siandroid/png/124/9893/9893901.png"))
                    .setContentDescription(mResource.getString(R.string.facebook_sharing_message))
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.rewardsapp&hl=en"))
                    .build();

            shareDialog.show(linkContent, ShareDialog.Mode.FEED);
        } else {
            Toast.makeText(this, mResource.getString(R.string.err_sharing_not_possible), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Forwarding lets the share dialog's registered callback receive the result of the
            // activity it launched.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * This method is called when our API's task complete
     *
     * @param taskNo varibles for taskNo
     */
    @Override
    public void onTaskCompleted(int taskNo, boolean canUserViewAdd) {
        Lg.e("resultString", String.valueOf(taskNo));

        // Visibility is refreshed on every call, task 0 included, before the task-specific branch
        // runs.
        ViewingVideoAddsActivity.canUserViewAdd = canUserViewAdd;
        inableOrDiasableView();
        if (taskNo == 0) {
            isServiceRunning = false;
        } else {
            ApplicationClass applicationClass = ApplicationClass.getInstance();
            // Each action runs only if its ApplicationClass flag is still on. For ads, the passed
            // canUserViewAdd must also be true. Example: taskNo 2 with the flag on but
            // canUserViewAdd false clears the busy flag and shows the wait snackbar without a
            // further request.
            if (taskNo == 1 && applicationClass.isSharingActive()) {
                facebookSharing();
            } else if (taskNo == 2 && applicationClass.canUserViewAdd()) {
                if (canUserViewAdd) {
                    checkIsAddAvailable();
                } else {
                    isServiceRunning = false;
                    Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), this);
                }
            } else if (taskNo == 4 && applicationClass.canUserViewVideo()) {
                callApiToGetVideoData();
            } else if (taskNo == 3 && applicationClass.canUSerDownloadApp()) {
                callApiToDownloadAppData();
            } else {
                // The feature is switched off: its button is hidden above, and the others work.
                isServiceRunning = false;
            }
        }
    }

    /**
     * Fetches video keys through a separate AppRetrofit service and stores the result in
     * ApplicationClass, then picks a player. The AddMob check comes first, so when both AddMob and
     * AddColony are active only AddMob is tried. Example: both active with no AddMob video
     * available shows the wait snackbar, and AddColonyInterstitialActivity is not started.
     */
    private void callApiToGetVideoData() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        AppRetrofit appRetrofit = new AppRetrofit(1);
        final ApiServices mServices = appRetrofit.getApiServices(this, new ProgressDialog(this));
        Call<VideoKeyData> videoKeyDataCall = mServices.getVideoKeyData();
        showProgressDialog();

        ApiUtils.enqueueCall(videoKeyDataCall, new Callback<VideoKeyData>() {
            @Override
            public void onResponse(Call<VideoKeyData> call, Response<VideoKeyData> response) {
                closeProgressDialog();

                // A null response, body or result clears the busy flag silently, with no message
                // shown.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    ApplicationClass.setVideoData(response.body().getResult());
                    if (ApplicationClass.isAddMobActiveForShowingVideo()) {
                        isServiceRunning = false;
                        if (ApplicationClass.isAddMobVideoAvailable()) {
                            startActivity(new Intent(ViewingVideoAddsActivity.this, AddMobVideoActivity.class));
                        } else {
                            Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait),ViewingVideoAddsActivity.this);
                        }

                    } else if (ApplicationClass.isIsAddColonyActiveForVideoView()) {
                        isServiceRunning = false;
                        if (ApplicationClass.isAddVideoAvailable()) {
                            startActivity(new Intent(ViewingVideoAddsActivity.this, AddColonyInterstitialActivity.class));
                        } else {
                            Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait),ViewingVideoAddsActivity.this);
                        }

                    }else {
                        isServiceRunning = false;
                        Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait),ViewingVideoAddsActivity.this);
                    }

                } else {
                    isServiceRunning = false;
                }

            }

            @Override
            public void onFailure(Call<VideoKeyData> call, Throwable t) {
                // On failure the flag is cleared before the dialog closes, so the buttons work
                // again right away.
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(ViewingVideoAddsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Fetches the app list and stores the whole body in ApplicationClass before
     * DownloadAppsActivity is started.
     */
    private void callApiToDownloadAppData() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        AppRetrofit appRetrofit = new AppRetrofit(1);
        final ApiServices mServices = appRetrofit.getApiServices(this, new ProgressDialog(this));
        Call<DownloadAppResponse> getApps = mServices.getApps();
        showProgressDialog();

        ApiUtils.enqueueCall(getApps, new Callback<DownloadAppResponse>() {
            @Override
            public void onResponse(Call<DownloadAppResponse> call, Response<DownloadAppResponse> response) {
                closeProgressDialog();
                // Cleared before the body check, so an empty response ends the action with no new
                // screen and no message.
                isServiceRunning = false;
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    ApplicationClass.setAppDownloadData(response.body());
                    startActivity(new Intent(ViewingVideoAddsActivity.this, DownloadAppsActivity.class));

                }

            }

            @Override
            public void onFailure(Call<DownloadAppResponse> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(ViewingVideoAddsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Sets each button's visibility from its ApplicationClass flag at the moment of the call.
     * Because it runs on every onTaskCompleted, flags changed by a request show up when that
     * request's result arrives.
     */
    private void inableOrDiasableView() {
        ApplicationClass applicationClass = ApplicationClass.getInstance();
        if (applicationClass.canUserViewVideo()) {
            mWatchVideo.setVisibility(View.VISIBLE);
        } else {
            mWatchVideo.setVisibility(View.GONE);
        }

        if (applicationClass.canUserViewAdd()) {
            mWatchAdds.setVisibility(View.VISIBLE);
        } else {
            mWatchAdds.setVisibility(View.GONE);
        }

        if (applicationClass.canUSerDownloadApp()) {
            mDownloadApp.setVisibility(View.VISIBLE);
        } else {
            mDownloadApp.setVisibility(View.GONE);

        }
        // Sharing stays hidden whether or not it is active
        if (applicationClass.isSharingActive()) {
            mSocialSharing.setVisibility(View.GONE);
        } else {
            mSocialSharing.setVisibility(View.GONE);
        }
    }

    /**
     * method to check if add is available to play
     */
    private void checkIsAddAvailable() {
        // The request object is sent as constructed, with no fields set here.
        AddDataFromLocalServerReq addDataFromLocalServerReq = new AddDataFromLocalServerReq();
        Call<ServerAddData> serverAddDataCall = mSecureApiServices.getAddDataFromLocalServer(addDataFromLocalServerReq);
        showProgressDialog();
        ApiUtils.enqueueCall(serverAddDataCall, new Callback<ServerAddData>() {
            @Override
            public void onResponse(Call<ServerAddData> call, Response<ServerAddData> response) {
                // Outcomes: a non-empty ads list with a non-null first entry opens
                // FullScreenAddView, and a null or empty list opens InterstitialAddActivity. A
                // non-empty list whose first entry is null opens nothing. A null body or result
                // shows the wait snackbar. The busy flag is cleared in each case.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    closeProgressDialog();
                    isServiceRunning = false;
                    if (response.body().getResult().getAds() != null && response.body().getResult().getAds().size() > 0) {
                        if (response.body().getResult().getAds().get(0) != null) {
                            startActivity(new Intent(ViewingVideoAddsActivity.this, FullScreenAddView.class));
                        }

                    } else {
                        startActivity(new Intent(ViewingVideoAddsActivity.this, InterstitialAddActivity.class));
                    }

                } else {
                    closeProgressDialog();
                    isServiceRunning = false;
                    Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), ViewingVideoAddsActivity.this);
                }

            }

            @Override
            public void onFailure(Call<ServerAddData> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(ViewingVideoAddsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the screen
        // is visible. BaseActivity has already registered it at creation, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This also drops the registration BaseActivity made at creation, since it is the same
        // subscriber, so onStart must register again when the screen returns.
        EventBus.getDefault().unregister(this);
    }
}
