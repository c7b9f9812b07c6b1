/*
 * Shows a full-screen ad for a set time and then closes itself. onCreate binds the views, starts
 * the image loader, reads the id and url extras and asks the server for ad data. The response
 * supplies the first ad's image, its link and a display time in seconds. Once the image loads, a
 * delayed runnable on the shared handler finishes the screen; onDestroy removes that runnable and
 * destroys the loader. Tapping the image opens the ad link in a browser, and each error path shows
 * a message and finishes.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.AddDataFromLocalServerReq;
import com.pelsatix.beans.responseBean.ServerAddData;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScreenAddView extends BaseActivity {

    @BindView(R.id.add_image)
    ImageView mAddImage;

    ImageLoader imageLoader;

    @BindView(R.id.progress)
    ProgressBar progress;

    ApiServices mSecureApiServices;

    private String mUrl;

    private String mId;

    /**
     * Stays empty until an ad arrives, so taps on the image before then do nothing.
     */
    String redirectUrl = "";

    /**
     * Holds the shown ad's id, set from the same response as redirectUrl.
     */
    String addId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_add_view);
        ButterKnife.bind(this);
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);

        //Getting Device Dimensions
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Lg.e("Dimensions", metrics.widthPixels + "*" + metrics.heightPixels);
        imageLoader = ImageLoader.getInstance();
        // Initialises the shared ImageLoader singleton with default settings; onDestroy destroys
        // it again.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));


        mAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can handle the link, the user gets a toast and the screen stays open.
                // Otherwise the link opens and this screen closes.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                    if (Utility.canTheIntentBeHandledByTheDevice(i, FullScreenAddView.this)) {
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(FullScreenAddView.this, mResource.getString(R.string.no_browser_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Both extras are read only when "id" is present. Without it, mId and mUrl stay null and
        // the request is built with null values.
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
            mUrl = getIntent().getStringExtra("url");
        }
        callApiToGetAddDataFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps a scheduled finish from firing after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        if (imageLoader != null)
            imageLoader.destroy();
    }

    /*API - > to Get ads for full screen add*/
    private void callApiToGetAddDataFromServer() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        // The request body is built from mId and mUrl, so the extras must be read first, as
        // onCreate does.
        final Call<ServerAddData> mRequest = mSecureApiServices.getAddDataFromLocalServer(addDataFromLocalServer());

        progress.setVisibility(View.VISIBLE);
        ApiUtils.enqueueCall(mRequest, new Callback<ServerAddData>() {

            @Override
            public void onResponse(Call<ServerAddData> call, Response<ServerAddData> response) {
                // Each level of the response is checked for null; a missing body or result takes
                // the error branch at the end.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    if (response.body().getResult().getAds() != null && response.body().getResult()
                            .getAds().size() > 0) {
                        // Only the first ad in the list is used; any further entries are ignored.
                        List<ServerAddData.ResultEntity.AdsEntity> ads = response.body().getResult().getAds();
                        if (ads.get(0) != null) {
                            final ServerAddData.ResultEntity.AdsEntity bannerData = ads.get(0);
                            mAddImage.setVisibility(View.VISIBLE);
                            redirectUrl = bannerData.getAd_url().trim();
                            addId = bannerData.getId();
                            Lg.e("getAd_image", bannerData.getAd_image());

                            // The server sends the display time as a string of seconds, so "5"
                            // becomes 5000 milliseconds.
                            final long ADD_VIEW_TIME = Long.parseLong(response.body()
                                    .getResult().getSeconds()) * 1000L;

                            Lg.e("ADD_VIEW_TIME", String.valueOf(ADD_VIEW_TIME));

                            imageLoader.loadImage(bannerData
                                            .getAd_image().trim(),
                                    new ImageLoadingListener() {

                                        @Override
                                        public void onLoadingStarted(String imageUri,
                                                                     View view) {
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri,
                                                                    View view, FailReason failReason) {
                                            // A failed image download shows a toast and closes the
                                            // screen, so no blank ad is left open.
                                            progress.setVisibility(View.GONE);
                                            Toast.makeText(FullScreenAddView.this, mResource.getString(R.string.add_not_available_please_wait), Toast.LENGTH_SHORT).show();
                                            finish();
                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri,
                                                                      View v, Bitmap bitmap) {
                                            progress.setVisibility(View.GONE);
                                            // The countdown starts only after the bitmap arrives,
                                            // so slow loading does not shorten the time the ad is
                                            // visible.
                                            handler.postDelayed(runnable, ADD_VIEW_TIME);

                                            mAddImage.setImageBitmap(bitmap);

                                            // Reports the shown ad to the server with the ad's id
                                            // and DownloadAppsActivity.appId. Nothing here waits
                                            // on or reads the result.
                                            CondorUtility.getServerTime(CondorUtility.getApiServices(context, new PreferenceUtil(context)),
                                                    new PreferenceUtil(context), context, "2",
                                                    DownloadAppsActivity.appId, bannerData.getId());
                                        }

                                        @Override
                                        public void onLoadingCancelled(String imageUri,
                                                                       View view) {
                                            // A cancelled load only hides the progress bar. Unlike
                                            // a failed load, it does not close the screen.
                                            progress.setVisibility(View.GONE);
                                        }
                                    });
                        }

                    } else {
                        // Reached when the result has no ads list or an empty one.
                        Toast.makeText(FullScreenAddView.this,
                                mResource.getString(R.string.no_data_found),
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    //Http failed
                    Toast.makeText(FullScreenAddView.this,
                            mResource.getString(R.string.err_has_occured),
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ServerAddData> call, Throwable t) {
                // A network failure shows a message and closes the screen, as the other outcomes do.
                closeProgressDialog();
                progress.setVisibility(View.GONE);
                Utility.showToastMessage(FullScreenAddView.this,
                        mResource.getString(R.string.server_error));
                finish();
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so its posts run on that
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Posted with the ad's display time; its only action is to finish the activity.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Copies the id and url taken from the intent into the request body.
     */
    private AddDataFromLocalServerReq addDataFromLocalServer() {
        AddDataFromLocalServerReq addDataFromLocalServerReq = new AddDataFromLocalServerReq();
        addDataFromLocalServerReq.setId(mId);
        addDataFromLocalServerReq.setUrl(mUrl);

        return addDataFromLocalServerReq;
    }
}
