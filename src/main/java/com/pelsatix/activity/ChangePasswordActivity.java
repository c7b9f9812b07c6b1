/*
 * Lets a logged-in user change their password. The submit button runs isDataValid, then a network
 * check, then callApiToChangePassword. That call builds a ChangePasswordBean from the stored
 * userId and the two password fields, turns it into JSON, passes it through getBase64 and sends
 * it. A successful reply closes the screen; any other reply or a failure leaves it open with a
 * message.
 */
package com.pelsatix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.ChangePasswordBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.ChangePasswordResponse;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.current_user_password)
    EditText mCurrentPassword;
    @BindView(R.id.new_user_password)
    EditText mNewPassword;
    @BindView(R.id.confirm_user_password)
    EditText mConfirmPassword;

    @BindView(R.id.change_password_btn)
    Button mChangePassword;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.title_name)
    TextView mToolbarTitle;

    /**
     * A copy of the inherited mApiServices, taken in initUI and again before each call.
     */
    private ApiServices mSecureApiServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        initUI();


    }

    private void initUI() {
        ButterKnife.bind(this);

        setupToolbar(R.drawable.back_icon, true);
        // The toolbar arrow just finishes the screen, with no confirmation and no request.
        mToolbar.setNavigationOnClickListener(view -> finish());
        mSecureApiServices = mApiServices;
    }

    /**
     * The coordinator layout is bound to this method too, but the switch only handles the button
     * id, so taps on the layout do nothing.
     */
    @OnClick({R.id.coordinatorLayout,R.id.change_password_btn})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.change_password_btn:
                // Validation runs first and also hides the keyboard; the network check runs only
                // after every field passes.
                if (isDataValid()) {
                    if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                        if (mSecureApiServices != null)
                            callApiToChangePassword();
                    }
                }
                break;
        }
    }

    private void callApiToChangePassword() {
        mSecureApiServices = mApiServices;
        // The bean from getParam is turned into JSON by Gson and passed through getBase64, and the
        // result is wrapped in RootRequestModel.
        String sSecretMessage = CondorUtility.getBase64(this, new Gson().toJson(getParam()));
        Call<ChangePasswordResponse> changePasswordCall = mSecureApiServices.changeUserPassword(new RootRequestModel(sSecretMessage));
        mProgressDialog = CommonUtils.showProgressDialog(this);
        ApiUtils.enqueueCall(changePasswordCall, new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, ChangePasswordActivity.this);
                // A reply that arrives after the screen has begun finishing is ignored once the
                // dialog is hidden.
                if (isFinishing())
                    return;
                // A null body shows the generic error; a body that is not a success shows the
                // server's own message.
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ChangePasswordActivity.this.finish();
                    } else {
                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), ChangePasswordActivity.this);
                    }
                } else {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), ChangePasswordActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, ChangePasswordActivity.this);
                Utility.showToastMessage(ChangePasswordActivity.this, mResource.getString(R.string.server_error));
            }



        });
    }

    /**
     * Both passwords are trimmed before getAESEncodedString, so " abc12 " is sent as "abc12". The
     * type field is always "1".
     */
    private ChangePasswordBean getParam() {
        ChangePasswordBean changePasswordBean = new ChangePasswordBean();
        changePasswordBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        changePasswordBean.setNew_password(CondorUtility.getAESEncodedString(mNewPassword.getText().toString().trim()));
        changePasswordBean.setOld_password(CondorUtility.getAESEncodedString(mCurrentPassword.getText().toString().trim()));
        changePasswordBean.setType(CondorUtility.getAESEncodedString("1"));

        return changePasswordBean;
    }

    /**
     * Hides the keyboard, then chains checks with &&, so evaluation stops at the first check that
     * fails. The order is: none of the three fields blank, each one passing hasMinimumLength with
     * 5, and then the new password equal to the confirmation. Each check gets its own message and
     * the coordinator layout.
     */
    private boolean isDataValid() {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        return !ValidationHelper.isBlank(mCurrentPassword, coordinatorLayout,
                mResource.getString(R.string.empty_current_password), ChangePasswordActivity.this)
                && !ValidationHelper.isBlank(mNewPassword, coordinatorLayout,
                mResource.getString(R.string.empty_new_password), ChangePasswordActivity.this)
                && !ValidationHelper.isBlank(mConfirmPassword, coordinatorLayout,
                mResource.getString(R.string.empty_confirm_password), ChangePasswordActivity.this)
                && ValidationHelper.hasMinimumLength(mCurrentPassword, coordinatorLayout, 5,
                mResource.getString(R.string.err_current_password_length), ChangePasswordActivity.this)
                && ValidationHelper.hasMinimumLength(mNewPassword, coordinatorLayout, 5,
                mResource.getString(R.string.err_new_password_length), ChangePasswordActivity.this)
                && ValidationHelper.hasMinimumLength(mConfirmPassword, coordinatorLayout, 5,
                mResource.getString(R.string.err_confirm_password_length), ChangePasswordActivity.this)
                && ValidationHelper.isEqual(mNewPassword, mConfirmPassword, coordinatorLayout,
                mResource.getString(R.string.passwords_not_same), false, ChangePasswordActivity.this)
                ;
    }

}
