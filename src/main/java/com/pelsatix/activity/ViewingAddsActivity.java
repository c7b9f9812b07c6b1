/*
 * Runs a screen with four reward actions: watch a video, see an ad, share on Facebook and download
 * apps. Each action button and the initial load in onCreate pass a task number to
 * CondorUtility.callApiToGetData, and the result comes back through onTaskCompleted. That callback
 * re-derives which buttons are visible from flags on ApplicationClass, then runs the follow-up
 * request or screen for that task. The static isServiceRunning flag blocks a second action while
 * one is in flight, and each completion path clears it again.
 */
package com.pelsatix.activity;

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
import retrofit2.Response;


/**
 * Implements TaskCompletedInterface so the activity itself receives the task results in
 * onTaskCompleted.
 */
public class ViewingAddsActivity extends AddsBaseActivity implements TaskCompletedInterface {

    private FrameLayout frameLayout;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.watch_video)
    LinearLayout mWatchVideo;
    @BindView(R.id.see_adds)
    LinearLayout mWatchAdds;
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

    CallbackManager callbackManager;
    ShareDialog shareDialog;
    ApiServices mSecureApiServices;
    ProgressWheel mProgressWheel;
    /**
     * Overwritten with isSuccess on every onTaskCompleted call, whatever the task. In this class
     * it is read only by the task 2 branch, which needs it to be true before an ad is fetched.
     */
    public static boolean canUserViewAdd;
    /**
     * Empty unless the intent carries the fromMultipleAdsActivity flag. Sent in the local-server
     * ad request and forwarded to FullScreenAddView.
     */
    private String mUrl = "";
    private String mId = "";
    /**
     * Static, so one busy flag is shared by every instance of this activity. initUi resets it, so
     * a new screen is never blocked by a flag an earlier instance left set.
     */
    public static boolean isServiceRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUi();

        if (Utility.isNetworkAvailable(this, parentLayout)) {
            // Task 0 only refreshes button visibility; onTaskCompleted clears the busy flag for it
            // and starts nothing else.
            CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 0, this, this, mPreference);
        }
    }

    /**
     * intializing the UI, setting the clicks
     */
    private void initUi() {

        frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        // The layout is inflated into the base activity's content frame before ButterKnife.bind,
        // because binding looks up the views it declares and needs them to exist.
        getLayoutInflater().inflate(R.layout.activity_viewing_adds, frameLayout);
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.viewing_adds));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        callbackManager = CallbackManager.Factory.create();
        mProgressWheel = (ProgressWheel) mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        mRelativeLayoutbanner.setVisibility(View.GONE);
        isServiceRunning = false;

        // getStringExtra returns null when an extra is absent, so mId and mUrl can become null
        // even when the flag is true.
        if (getIntent().hasExtra("fromMultipleAdsActivity") && getIntent().getBooleanExtra("fromMultipleAdsActivity", false)) {

            mId = getIntent().getStringExtra("id");
            mUrl = getIntent().getStringExtra("url");

        }
        // Must be assigned here because onCreate passes it to callApiToGetData right after initUi
        // returns.
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
    }

    /**
     * handling the click events of the activity
     *
     * @param view the clicked view
     */
    @OnClick({R.id.watch_video, R.id.see_adds, R.id.social_share, R.id.download_app})
    void submit(View view) {

        // Task numbers: video is 4, ads is 2, sharing is 1 and download is 3. onTaskCompleted
        // dispatches on the same numbers.
        switch (view.getId()) {
            case R.id.watch_video:

                if (Utility.isNetworkAvailable(this, parentLayout) && !isServiceRunning) {

                    isServiceRunning = true;
                    CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 4, this, this, mPreference);
                }

                break;
            case R.id.see_adds:

                if (Utility.isNetworkAvailable(this, parentLayout)) {
                    // Only this button tells the user that a request is already running. The other
                    // three ignore the click without any message.
                    if (!isServiceRunning) {

                        isServiceRunning = true;
                        CondorUtility.callApiToGetData(mProgressWheel, mSecureApiServices, 2, this, this, mPreference);

                    } else {

                        Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), this);
                    }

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
     * creating the fb SDK intent for sharing and callbacks when task completed
     */
    private void facebookSharing() {

        // Cleared before the share dialog opens, so the other buttons work again while the dialog
        // is showing.
        isServiceRunning = false;

        shareDialog = new ShareDialog(this);
        // The callback is tied to callbackManager, so it only fires when onActivityResult forwards
        // the share result to that manager.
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
                Utility.showSnackBar(parentLayout, mResource.getString(R.string.err_has_occured), ViewingAddsActivity.this);
            }
        });

        // When no share dialog can be shown, a toast appears instead and nothing is posted.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(mResource.getString(R.string.facebook_sharing_title))
                    .setImageUrl(Uri.parse("http://ai-i1.infcdn.net/icons_siandroid/png/124/9893/9893901.png"))
                    .setContentDescription(mResource.getString(R.string.facebook_sharing_message))
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=dz.condor.Pelsatix&hl=en"))
                    .build();
            shareDialog.show(linkContent, ShareDialog.Mode.FEED);
        }
        else {
            Toast.makeText(this, mResource.getString(R.string.err_sharing_not_possible), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the callback manager; any other result code stops here.
        if (resultCode == RESULT_OK) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * calling the api to get the video data
     */
    private void callApiToGetVideoData() {

        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        // Uses its own AppRetrofit(1) service with a fresh ProgressDialog, not the
        // mSecureApiServices field set just above.
        Call<VideoKeyData> repos = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this)).getVideoKeyData();
        showProgressDialog();
        ApiUtils.enqueueCall(repos, new retrofit2.Callback<VideoKeyData>() {
            @Override
            public void onResponse(Call<VideoKeyData> call, Response<VideoKeyData> response) {
                closeProgressDialog();
                // If the body or its result is null, the flag is cleared and the user sees
                // nothing.
                if (response != null && response.body() != null && response.body().getResult() != null) {

                    // The result is stored on the application object first; the provider checks
                    // below then query that object.
                    ApplicationClass.getInstance().setVideoData(response.body().getResult());
                    // The first active provider wins. When both flags are set, the
                    // AddMobVideoActivity path is taken and the AddColony one is never checked.
                    if (ApplicationClass.getInstance().isAddMobActiveForShowingVideo()) {
                        isServiceRunning = false;

                        if (ApplicationClass.getInstance().isAddMobVideoAvailable()) {

                            startActivity(new Intent(ViewingAddsActivity.this, AddMobVideoActivity.class));

                        } else {
                            Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), ViewingAddsActivity.this);
                        }
                    } else if (ApplicationClass.getInstance().isIsAddColonyActiveForVideoView()) {
                        isServiceRunning = false;

                        if (ApplicationClass.getInstance().isAddVideoAvailable()) {

                            startActivity(new Intent(ViewingAddsActivity.this, AddColonyInterstitialActivity.class));

                        } else {
                            Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), ViewingAddsActivity.this);
                        }
                    } else {
                        isServiceRunning = false;
                        Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), ViewingAddsActivity.this);
                    }

                } else {
                    isServiceRunning = false;
                }
            }

            @Override
            public void onFailure(Call<VideoKeyData> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(ViewingAddsActivity.this, mResource.getString(R.string.server_error));

            }
        });
    }


    /**
     * calling the api to get data for the app downloading
     */
    private void callApiToDownloadAppData() {

        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        Call<DownloadAppResponse> repos = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this)).getApps();
        showProgressDialog();
        ApiUtils.enqueueCall(repos, new retrofit2.Callback<DownloadAppResponse>() {
            @Override
            public void onResponse(Call<DownloadAppResponse> call, Response<DownloadAppResponse> response) {
                closeProgressDialog();
                isServiceRunning = false;
                // A response without a result only clears the busy flag, which was already cleared
                // just above.
                if (response != null && response.body() != null && response.body().getResult() != null) {

                    // DownloadAppsActivity is started only after the whole response is stored on
                    // ApplicationClass.
                    ApplicationClass.getInstance().setAppDownloadData(response.body());
                    startActivity(new Intent(ViewingAddsActivity.this, DownloadAppsActivity.class));

                }
            }

            @Override
            public void onFailure(Call<DownloadAppResponse> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(ViewingAddsActivity.this, mResource.getString(R.string.server_error));

            }
        });
    }


    /**
     * making views visible and invisible based on the response from service
     */
    private void inableOrDiasableView() {

        ApplicationClass mApp = ApplicationClass.getInstance();

        // Each button's visibility is recomputed from ApplicationClass flags on every task
        // completion, so a feature switched off remotely disappears after any later call.
        if (mApp.canUserViewVideo()) {
            mWatchVideo.setVisibility(View.VISIBLE);
        } else {
            mWatchVideo.setVisibility(View.GONE);
        }

        if (mApp.canUserViewAdd()) {
            mWatchAdds.setVisibility(View.VISIBLE);
        } else {
            mWatchAdds.setVisibility(View.GONE);

        }

        if (mApp.canUSerDownloadApp()) {
            mDownloadApp.setVisibility(View.VISIBLE);
        } else {
            mDownloadApp.setVisibility(View.GONE);
        }

        if (mApp.isSharingActive()) {
            mSocialSharing.setVisibility(View.GONE);

        } else {
            mSocialSharing.setVisibility(View.GONE);
        }
    }

    /**
     * checking the availability of add from service
     */
    private void checkIsAddAvailable() {
        // The request body carries mId and mUrl from addDataFromLocalServer.
        Call<ServerAddData> repos = mSecureApiServices.getAddDataFromLocalServer(addDataFromLocalServer());
        showProgressDialog();
        ApiUtils.enqueueCall(repos, new retrofit2.Callback<ServerAddData>() {
            @Override
            public void onResponse(Call<ServerAddData> call, Response<ServerAddData> response) {

                // The progress dialog is closed and the flag cleared separately in each branch,
                // because both branches end the request.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    closeProgressDialog();
                    isServiceRunning = false;
                    // A non-empty ads list opens the full-screen ad, but only when its first entry
                    // is non-null; otherwise nothing starts. A null or empty list opens
                    // InterstitialAddActivity.
                    if (response.body().getResult().getAds() != null && response.body().getResult().getAds().size() > 0) {

                        if (response.body().getResult().getAds().get(0) != null) {

                            // id and url are passed on unchanged, so FullScreenAddView receives
                            // the same values as the request.
                            startActivity(new Intent(ViewingAddsActivity.this, FullScreenAddView.class).putExtra("id", mId).putExtra("url", mUrl));
                        }
                    } else {
                        startActivity(new Intent(ViewingAddsActivity.this, InterstitialAddActivity.class));

                    }
                } else {

                    closeProgressDialog();
                    isServiceRunning = false;
                    Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), ViewingAddsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ServerAddData> call, Throwable t) {
                isServiceRunning = false;
                closeProgressDialog();
                Utility.showToastMessage(ViewingAddsActivity.this, mResource.getString(R.string.server_error));

            }
        });


    }


    /**
     * getting the data to be pass in service model
     *
     * @return the request holding the current ad id and url
     */
    private AddDataFromLocalServerReq addDataFromLocalServer() {
        AddDataFromLocalServerReq addDataFromLocalServerReq = new AddDataFromLocalServerReq();
        addDataFromLocalServerReq.setId(mId);
        addDataFromLocalServerReq.setUrl(mUrl);
        return addDataFromLocalServerReq;
    }

    /**
     * callbacks on completing any task
     *
     * @param taskNo       task type to differentiate the tasks
     * @param isSuccess    boolean to store result
     */
    @Override
    public void onTaskCompleted(int taskNo, boolean isSuccess) {

        Lg.e("resultString", String.valueOf(taskNo));

        // Every completion overwrites this field, so after task 3 it holds that call's success
        // rather than the ad check's.
        canUserViewAdd = isSuccess;

        // Runs before the dispatch, so buttons are updated even when the task's follow-up is
        // skipped.
        inableOrDiasableView();

        // Apart from task 0, each branch also requires its feature flag from ApplicationClass. If
        // the flag is false, control falls to the final else.
        if (taskNo == 0) {
            isServiceRunning = false;
        } else if (taskNo == 1 && ApplicationClass.getInstance().isSharingActive()) {

            facebookSharing();

        } else if (taskNo == 2 && ApplicationClass.getInstance().canUserViewAdd()) {
            // Both the remote flag and this call's success must be true. For example, a true flag
            // with isSuccess false shows the "please wait" snackbar.
            if (canUserViewAdd) {
                checkIsAddAvailable();
            } else {

                isServiceRunning = false;
                Utility.showSnackBar(parentLayout, mResource.getString(R.string.add_not_available_please_wait), ViewingAddsActivity.this);

            }

        } else if (taskNo == 4 && ApplicationClass.getInstance().canUserViewVideo()) {

            // Task 4 leaves isServiceRunning set; callApiToGetVideoData clears it when its request
            // finishes.
            callApiToGetVideoData();


        } else if (taskNo == 3 && ApplicationClass.getInstance().canUSerDownloadApp()) {

            callApiToDownloadAppData();

        } else {
            // The task's feature is switched off: its button is hidden above, and the others work.
            isServiceRunning = false;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart can run again after
        // onStop, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart, so the activity receives no events while it is stopped.
        EventBus.getDefault().unregister(this);
    }
}
