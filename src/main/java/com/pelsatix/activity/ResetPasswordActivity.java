/*
 * Runs the change password screen. submit() runs isDataValid(), which checks the new and confirm
 * fields in order and stops at the first failure; it then checks the network and that an API
 * service exists. callApiToChangePassword() sends the user id, the trimmed new password and a
 * fixed type, each AES-encoded and then wrapped in a Base64 payload. A successful response clears
 * the task and opens SignInActivity; any other outcome leaves the user on this screen with a
 * message.
 */
package com.pelsatix.activity;

import android.content.Intent;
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
import com.pelsatix.beans.requestBeans.ResetPassword;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.ResetPasswordRes;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mToolbarTitle;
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

    /**
     * Copied from the base activity's mApiServices; submit() refuses to call the API while this is
     * null.
     */
    private ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initUI();
    }

    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        mSecureApiServices = mApiServices;
    }

    /**
     * Taps on the root layout are also routed here, but only the change-password button id leads
     * to a request.
     */
    @OnClick({R.id.coordinatorLayout, R.id.change_password_btn})
    public void submit(View view) {
        if (view.getId() == R.id.change_password_btn) {
            if (isDataValid()) {

                // The network is checked before the service null check, so an offline user gets
                // the network message even if the service is unavailable.
                if (Utility.isNetworkAvailable(this, coordinatorLayout) && mSecureApiServices != null) {
                    callApiToChangePassword();
                }
            }
        }
    }

    private void callApiToChangePassword() {
        // Reassigned from mApiServices right before use, so the call goes through the base
        // activity's current service instance.
        mSecureApiServices = mApiServices;
        String payload = CondorUtility.getBase64(this, new Gson().toJson(getParam()));
        Call<ResetPasswordRes> call = mSecureApiServices.resetUserPassword(new RootRequestModel(payload));
        mProgressDialog = CommonUtils.showProgressDialog(this);

        ApiUtils.enqueueCall(call, new retrofit2.Callback<ResetPasswordRes>() {
            @Override
            public void onResponse(Call<ResetPasswordRes> call, Response<ResetPasswordRes> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, ResetPasswordActivity.this);
                // Once the activity is finishing, the callback does nothing beyond hiding the
                // dialog.
                if (!isFinishing()) {
                    if (response != null && response.body() != null) {
                        if (response.body().isSuccess()) {

                            Intent intent = new Intent(ResetPasswordActivity.this, SignInActivity.class);
                            // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back
                            // from the sign-in screen cannot return to this or earlier screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // A rejected request shows the server's own message as a toast and
                            // keeps the typed passwords.
                            Utility.showToastMessage(ResetPasswordActivity.this, response.body().getMessage());
                        }
                    } else {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), ResetPasswordActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordRes> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, ResetPasswordActivity.this);
                // Transport or parsing failures show a generic server error instead of any
                // response text.
                Utility.showToastMessage(ResetPasswordActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private ResetPassword getParam() {
        ResetPassword mResetPassword = new ResetPassword();
        // Only the user id, new password and type are sent; the current password field is not read
        // here.
        mResetPassword.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        // The value is trimmed before encoding, matching the trimmed text that validation is
        // expected to check.
        mResetPassword.setPassword(CondorUtility.getAESEncodedString(mNewPassword.getText().toString().trim()));
        mResetPassword.setType(CondorUtility.getAESEncodedString("1"));
        return mResetPassword;
    }

    private boolean isDataValid() {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);

        // The checks short-circuit in this order: new not blank, confirm not blank, minimum length
        // 5 for each, then both equal. For example, an empty confirm field reports only the
        // empty-confirm message, without the length or match checks.
        return !ValidationHelper.isBlank(mNewPassword, coordinatorLayout,
                mResource.getString(R.string.empty_new_password), this) &&
                !ValidationHelper.isBlank(mConfirmPassword, coordinatorLayout,
                        mResource.getString(R.string.empty_confirm_password), this) &&
                ValidationHelper.hasMinimumLength(mNewPassword, coordinatorLayout, 5,
                        mResource.getString(R.string.err_new_password_length), this) &&
                ValidationHelper.hasMinimumLength(mConfirmPassword, coordinatorLayout, 5,
                        mResource.getString(R.string.err_confirm_password_length), this) &&
                ValidationHelper.isEqual(mNewPassword, mConfirmPassword, coordinatorLayout,
                        mResource.getString(R.string.passwords_not_same), false, this);
    }
}
