/*
 * Runs the coupon recharge screen. It shows the user's balance from saved preferences, reads a
 * coupon code, and sends it to the server. The request is built in getParam(), encoded, and sent
 * by callApiToRecharge() once submit() has checked the input and the network. On success the
 * callback adds the returned price to the stored "current_balance", redraws the balance through
 * setBalance(), and posts an UpdateUi event so other subscribers can refresh. onResume() redraws
 * the balance and recreates the screen if the app language changed while it was away.
 */
package com.pelsatix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.RechargeBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.RechargeResponse;
import com.pelsatix.events.UpdateUi;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class RechargePart2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    private FrameLayout frameLayout;
    /**
     * Sum of registrationBal and currentBal as last computed by setBalance(); it is rewritten on
     * every resume and after each successful recharge.
     */
    private float totalval;
    private float registrationBal, currentBal;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.user_balance)
    TextView mUserBalance;
    @BindView(R.id.coupon_code)
    EditText mCouponCode;
    @BindView(R.id.next)
    Button next;
    /**
     * One bean instance is kept for the activity's life; getParam() overwrites all its fields on
     * every submit rather than creating a new one.
     */
    private RechargeBean rechargeBean = new RechargeBean();
    private ApiServices mSecureApiServices;
    /**
     * Language preference read in intiUi(); onResume() compares it with the current value to
     * detect a change.
     */
    private int languageId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiUi();
    }

    private void intiUi() {
        frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        // The screen layout is inflated into the base activity's content_frame, so
        // ButterKnife.bind must run after this line or the bound views would not be found.
        getLayoutInflater().inflate(R.layout.activity_recharge_part2, frameLayout);
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.recharge));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Captured once per creation; since recreate() runs onCreate again, this value is
        // refreshed after a language switch.
        languageId = mPreference.getIntValue("appLanguage");
        mSecureApiServices = mApiServices;
    }

    /**
     * Missing or empty preference strings count as 0, but a non-numeric stored value makes
     * Float.parseFloat throw.
     */
    public void setBalance() {
        //registration Balance
        if (mPreference.getStringValue("registration_balance") != null &&
                !mPreference.getStringValue("registration_balance").isEmpty()) {
            registrationBal = Float.parseFloat(mPreference.getStringValue("registration_balance"));
        } else {
            registrationBal = 0f;
        }
        //current balance
        if (mPreference.getStringValue("current_balance") != null &&
                !mPreference.getStringValue("current_balance").isEmpty())
            currentBal = Float.parseFloat(mPreference.getStringValue("current_balance"));
        else currentBal = 0f;
        // For example, registration_balance "10.5" and current_balance "4" give 14.5, shown as
        // "14.5 " followed by the currency sign.
        totalval = registrationBal + currentBal;
        mUserBalance.setText(totalval + " " + getResources().getString(R.string.currency_sign));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBalance();
        // Runs after setBalance(), so the balance is drawn even when the activity is about to be
        // recreated.
        if (languageId != mPreference.getIntValue("appLanguage")) {
            recreate();
        }
    }

    @OnClick(R.id.next)
    void submit(View view) {
        super.onClick(view);
        if (view.getId() == R.id.next) {
            // Both checks must pass before any request is made; each reports its own problem on
            // coordinatorLayout.
            if (hasUserEnteredCode()) {
                if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    callApiToRecharge();
                }
            }
        }
    }

    private boolean hasUserEnteredCode() {
        // The keyboard is closed first so it does not hide a message shown for an empty code.
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        return !ValidationHelper.isBlank(mCouponCode, coordinatorLayout,
                mResource.getString(R.string.coupon_code_empty), this);
    }

    private void callApiToRecharge() {
        // Each bean field is AES-encoded on its own in getParam(); the whole JSON is then passed
        // through getBase64 and wrapped in RootRequestModel as the request body.
        String payload = CondorUtility.getBase64(this, new Gson().toJson(getParam()));
        ProgressDialog processDialog = new ProgressDialog(this);

        // The call is taken from a separate AppRetrofit(1) instance built with its own
        // ProgressDialog, not from mSecureApiServices.
        Call<RechargeResponse> call = new AppRetrofit(1).getApiServices(this,processDialog).
                callRechargeService(new RootRequestModel(payload));

        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        mProgressDialog = CommonUtils.showProgressDialog(this);
        ApiUtils.enqueueCall(call, new retrofit2.Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, RechargePart2.this);

                // Skips all view updates once the activity is closing, because the response can
                // arrive after the user has left.
                if (!isFinishing()) {
                    // A success needs a non-null result as well as a body; otherwise the generic
                    // error snackbar is shown.
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        if (response.body().isSuccess()) {
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), RechargePart2.this);
                            String currentBalance = mPreference.getStringValue("current_balance");
                            // The stored balance is cut to a whole number before the price is
                            // added, for example "12.75" becomes 12. The sum is then saved as the
                            // new current balance.
                            int balance = (currentBalance != null && !currentBalance.isEmpty())
                                    ? (int) Float.parseFloat(currentBalance) : 0;
                            String updatedBalance = "" + (balance + response.body().getResult().getPrice());

                            mPreference.save("current_balance", updatedBalance);
                            // Redraws the balance from the preference just saved, so the on-screen
                            // total includes the recharge.
                            setBalance();
                            mCouponCode.setText("");

                            UpdateUi updateUi = new UpdateUi();
                            updateUi.setUpdateUi(true);
                            // Subscribers on the default EventBus get an UpdateUi with its flag
                            // set to true after every successful recharge.
                            EventBus.getDefault().post(updateUi);

                        } else {
                            Utility.showToastMessage(RechargePart2.this, response.body().getMessage());
                        }
                    } else {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), RechargePart2.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, RechargePart2.this);
                // Network or conversion failures show only a toast; the coupon text is kept so the
                // user can retry.
                Utility.showToastMessage(RechargePart2.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private RechargeBean getParam() {
        rechargeBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        // The coupon is trimmed before encoding, so surrounding spaces do not reach the server.
        rechargeBean.setCoupon_code(CondorUtility.getAESEncodedString(mCouponCode.getText().toString().trim()));
        rechargeBean.setBrand(CondorUtility.getAESEncodedString(Utility.getBrand() + ""));
        rechargeBean.setModel(CondorUtility.getAESEncodedString(Utility.getModelNumber()));

        String deviceId = Utility.getDeviceIMEI(this);
        // When no IMEI is available, the Android ID is sent instead.
        if (deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Unlike the other fields, the device id is set without AES encoding.
        rechargeBean.setImei_no(deviceId);

        return rechargeBean;

    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, whether or not a recharge happened. The
        // toolbar arrow only calls finish(), so the result there stays at the default.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
