/*
 * Shows the signed-in user's QR code and name, first drawing the QR image saved from an earlier
 * fetch and then asking the server for a fresh one. onCreate sets the layout and calls initUi,
 * which binds the views, fills in the name and toolbar, and loads the saved image into the
 * background view. When the network check passes, initUi calls callApiToGetQRCode. That method
 * turns getParam()'s request into JSON, encodes it and enqueues it. On success, setQrCode loads
 * the result into the foreground view, and the image value is saved under the key that initUi
 * reads next time.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.QRcodeRequestBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.QRCodeResponseBean;
import com.pelsatix.constants.ApiConstantsV5;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ShowQrCodeActivity extends BaseActivity{

    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.mobileID)
    TextView mMobileNumber;
    @BindView(R.id.usernametv)
    TextView mUserName;
    @BindView(R.id.imv_qrcode)
    ImageView mQrcodeImage;
    @BindView(R.id.imv_qrcode_background)
    ImageView mQrcodeImageBackground;
    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    private ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUi, because binding looks up the views inside it.
        setContentView(R.layout.activity_show_qr_code);
        initUi();
    }

    private void initUi() {
        // Binding comes first, since every view field used below stays null until it runs.
        ButterKnife.bind(this);
        // The name text is the pay_to_username string, one space, then the saved first_name. For
        // example, if the resource reads "Pay to" and the name is "Sam", the result is "Pay to
        // Sam".
        mUserName.setText(mResource.getString(R.string.pay_to_username)+" "+mPreference.getStringValue("first_name"));
        setupToolbar(R.drawable.back_arrow, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Loads the value stored under qr_code_image by an earlier successful fetch, unchanged,
        // into the background view. DiskCacheStrategy.ALL lets Glide reuse the image from its disk
        // cache.
        Glide.with(this)
                .asBitmap()
                .load(mPreference.getStringValue("qr_code_image"))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mQrcodeImageBackground);

        // With no network, no request is made and only the saved image is shown.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)){
            callApiToGetQRCode();
        }
    }
    private QRcodeRequestBean getParam() {
        QRcodeRequestBean mRequestBean = new QRcodeRequestBean();
        // The user id from preferences goes through CondorUtility.getAESEncodedString before it is
        // set on the request.
        mRequestBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return mRequestBean;
    }
    private void setQrCode(String image) {
        Glide.with(this)
                .asBitmap()
                .load(image)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mQrcodeImage);
    }
    private void callApiToGetQRCode() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        // Gson turns the request bean into JSON, and CondorUtility.getBase64 turns that JSON into
        // the string that RootRequestModel wraps.
        String encryptedString = CondorUtility.getBase64(this,new Gson().toJson(getParam()));
        // A new AppRetrofit and ProgressDialog are made for each call. The call is enqueued, so
        // the callbacks run later, possibly after the user has left the screen.
        ApiUtils.enqueueCall(new AppRetrofit(1).getApiServices(this,new ProgressDialog(this)).QRcodeRequestBean(new RootRequestModel(encryptedString)), new Callback<QRCodeResponseBean>() {
            @Override
            public void onResponse(Call<QRCodeResponseBean> call, Response<QRCodeResponseBean> response) {
                // Skips all UI work once the activity is finishing.
                if (!isFinishing()) {
                    if (response != null) {
                        // An empty body or isSuccess() false leaves the screen unchanged and
                        // shows the error message.
                        if (response.body() != null && response.body().isSuccess()) {
                            // The returned image value is combined with ApiConstantsV5.QRCode by
                            // Utility.getImageUrlFromS3 to form the URL that setQrCode loads.
                            String concatedUrl = Utility.getImageUrlFromS3(ShowQrCodeActivity.this, response.body().getResult().getImage(), ApiConstantsV5.QRCode);
                            setQrCode(concatedUrl);
                            // Stores the raw image value, not the built URL. On its next run,
                            // initUi loads this stored value directly into the background view.
                            mPreference.save("qr_code_image", response.body().getResult().getImage());
                            mMobileNumber.setText(response.body().getResult().getPhone());
                        } else {
                            Utility.showSnackBar(coordinatorLayout,mResource.getString(R.string.err_has_occured),ShowQrCodeActivity.this);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<QRCodeResponseBean> call, Throwable t) {
                // Transport or conversion failures end here and only show a server-error toast,
                // leaving the saved image on screen.
                Utility.showToastMessage(ShowQrCodeActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }
}
