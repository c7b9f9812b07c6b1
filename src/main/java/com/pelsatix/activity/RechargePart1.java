/*
 * Shows the user's balance with a Next button that opens RechargeOptions. On creation the label
 * first shows the balance cached in preferences under "current_balance". If a userId is stored, a
 * fresh balance is then requested. The user id is passed through
 * CondorUtility.getAESEncodedString, serialised with Gson, passed through CondorUtility.getBase64
 * and wrapped in RootRequestModel. A successful reply updates the label and saves current_balance
 * and registration_balance to preferences, which onEventMainThread reads back when an UpdateUi
 * asks for a refresh.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.CheckBalanceBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.events.UpdateUi;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargePart1 extends BaseActivity implements View.OnClickListener {
    private FrameLayout frameLayout;
    private int languageId = 0;
    private String userId = "";

    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.user_balance)
    TextView mUserBalance;
    @BindView(R.id.next)
    Button next;

    ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    private void initUI() {
        frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_recharge_part1, frameLayout);
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);

        mToolbarTitle.setText(mResource.getString(R.string.recharge));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        // The cached value is shown at once, before the server replies.
        mUserBalance.setText(mPreference.getStringValue("current_balance"));
        languageId = mPreference.getIntValue("appLanguage");
        mSecureApiServices = mApiServices;
        userId = mPreference.getStringValue("userId");
        // With an empty userId no request is made and the cached value stays on screen.
        if (!TextUtils.isEmpty(userId)) {
            callApiToGetUserBalance();
        }
    }

    /**
     * Bound to the Next button by the generated binding; the base onClick runs before the id
     * check.
     */
    @OnClick(R.id.next)
    void submit(View view) {
        super.onClick(view);
        if (view.getId() == R.id.next) {
            startActivity(new Intent(this, RechargeOptions.class));
        }
    }

    @Override
    public void callApiToGetUserBalance() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        String mString = new Gson().toJson(getParam());
        String mData = CondorUtility.getBase64(this, mString);
        // The call goes through a new AppRetrofit service, while mSecureApiServices is replaced
        // with CondorUtility's service.
        ApiServices service = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this));
        Call<CheckBalanceResponseBean> call = service.getUserBalance(new RootRequestModel(mData));
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<CheckBalanceResponseBean>() {
            @Override
            public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                closeProgressDialog();
                // A reply that arrives while the activity is finishing leaves the UI and
                // preferences untouched.
                if (!isFinishing()) {
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        // If isSuccess is false, the old balance stays with no message; only a
                        // null body or result shows the error snackbar.
                        if (response.body().isSuccess()) {
                            // Concatenating with "" turns the balance into text, for example 25
                            // becomes "25"; registration_amount is stored the same way.
                            String mUserBalanceData = "" + response.body().getResult().getCurrent_balance();
                            if (!TextUtils.isEmpty(mUserBalanceData)) {
                                mUserBalance.setText(mUserBalanceData);
                                mPreference.save("current_balance", mUserBalanceData);
                                mPreference.save("registration_balance", "" + response.body().getResult().getRegistration_amount());
                            }
                        }
                    } else {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), RechargePart1.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(RechargePart1.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Reads userId from preferences again rather than from the userId field.
     */
    private CheckBalanceBean getParam() {
        CheckBalanceBean checkBalanceBean = new CheckBalanceBean();
        checkBalanceBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return checkBalanceBean;
    }

    /**
     * Refreshes the label from the cached preference only when isUpdateUi() is true; no network
     * call is made.
     */
    public void onEventMainThread(UpdateUi updateUi) {
        if (updateUi.isUpdateUi()) {
            mUserBalance.setText(mPreference.getStringValue("current_balance"));
        }
    }

    /**
     * Always hands back RESULT_OK with an empty intent before closing, so a caller that used
     * startActivityForResult sees success on a back press.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
