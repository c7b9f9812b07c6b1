/*
 * Runs a transaction-password reset screen in three steps against the API. On start it requests a
 * code for the email and phone stored in preferences. Once the code field holds four or more
 * trimmed characters, it sends the code for validation, and a successful validation reveals the
 * reset section. The save button then checks the two password fields and submits the new password,
 * closing the screen on success. Each request is a Gson-serialized bean wrapped by
 * CondorUtility.getBase64 into a RootRequestModel and enqueued with ApiUtils; all requests share
 * one progress dialog field and the mSecureApiServices reference, and successful responses touch
 * the views only while the activity is not finishing.
 */
package com.pelsatix.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.ForgetTransactionPwdBean;
import com.pelsatix.beans.requestBeans.ResetTransactionPwdBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.ValidateOtpRequestBean;
import com.pelsatix.beans.responseBean.ForgetTransactionResponseBean;
import com.pelsatix.beans.responseBean.GetResetTransactionResponse;
import com.pelsatix.beans.responseBean.GetValidateOtpResponse;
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

/**
 * reset transaction password
 */

public class ForgetTransactionActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    @BindView(R.id.edt_transaction_otp)
    EditText mEditTextOtp;
    @BindView(R.id.edt_transaction_new_password)
    EditText mEdtTransactionNewPassword;
    @BindView(R.id.edt_transaction_confirm_password)
    EditText mEdtTransactionConfirmPwd;
    @BindView(R.id.save_forgetbtn)
    Button mForgetSavebtn;
    /**
     * Container whose background changes once a code of full length is entered, and changes back
     * when validation fails.
     */
    @BindView(R.id.lay_otp_shared)
    LinearLayout mLayOtpShared;
    @BindView(R.id.resendtextview)
    TextView mResendTextView;
    /**
     * Section that becomes visible after a successful code validation and is hidden again when
     * validation fails.
     */
    @BindView(R.id.reset_view)
    LinearLayout mResetView;

    /**
     * Reassigned from mApiServices before every request, so it matches that field's value at the
     * time of the call.
     */
    private ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_forget);
        // Views must be bound before the network check, because the check is given
        // coordinatorLayout.
        initUi();
        // The code is requested as soon as the screen opens; with no network nothing is sent, and
        // the resend action is the way to request it again.
        if(Utility.isNetworkAvailable(ForgetTransactionActivity.this,coordinatorLayout))
                callForgetTransactionPasswordAPI();
    }

    /**
     * Initialize Ui
     */
    private void initUi() {
        // Binding fills every @BindView field; the listener and toolbar setup below use those
        // fields.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow,true);
        mToolbarTitle.setText(mResource.getString(R.string.transaction_forget_password));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));

        mEditTextOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each change that leaves four or more trimmed
                // characters sends a validation request. For example, typing 1, 2, 3, 4 sends one
                // request at the fourth digit, and a fifth digit sends another.
                if (mEditTextOtp.getText().toString().trim().length()>=4) {
                    // Colour and background change before the request is sent, marking the code as
                    // entered; the failure path in callApiToValidateOtp restores them.
                    mEditTextOtp.setTextColor(getResources().getColor(R.color.white));
                    mLayOtpShared.setBackground(getResources().getDrawable(R.drawable.btn_background_cancel));
                    if(Utility.isNetworkAvailable(ForgetTransactionActivity.this,coordinatorLayout))
                            callApiToValidateOtp();
                }
            }
        });
    }

    @OnClick({ R.id.save_forgetbtn, R.id.resendtextview,R.id.coordinatorLayout})
    public void submit(View view) {
        // The binding class wires all three ids to this one method, so the id decides the action.
        switch (view.getId()) {
            case R.id.save_forgetbtn:
                // The reset request is sent only when the password fields pass isDataValid and the
                // network check succeeds.
                if (isDataValid()) {
                    if (isDataValid()) {
                        if(Utility.isNetworkAvailable(ForgetTransactionActivity.this,coordinatorLayout))
                            resetTransactionPassword();

                    }

                }
                break;
            // Resend repeats the initial code request with the same stored email and phone.
            case R.id.resendtextview:
                if(Utility.isNetworkAvailable(ForgetTransactionActivity.this,coordinatorLayout))
                callForgetTransactionPasswordAPI();
                break;
            // The root layout is bound for clicks, but this case does nothing.
            case R.id.coordinatorLayout:
                break;

        }
    }

    /**
     * make param for reset password
     *
     * @return ResetTransactionPwdBean
     */
    private ResetTransactionPwdBean getParam() {
        // All three values pass through getAESEncodedString before serialization; the type value
        // is the fixed string "2".
        ResetTransactionPwdBean resetTransactionPwdBean = new ResetTransactionPwdBean();
        // The user id comes from the preferences key userId, the same key getValidateParam reads.
        resetTransactionPwdBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        // The new password is trimmed, so leading and trailing spaces are not part of what is
        // submitted.
        resetTransactionPwdBean.setPassword(CondorUtility.getAESEncodedString(mEdtTransactionNewPassword.getText().toString().trim()));
        resetTransactionPwdBean.setType(CondorUtility.getAESEncodedString("2"));
        return resetTransactionPwdBean;
    }

    /**
     * reset transaction password API
     */
    private void resetTransactionPassword() {
        mSecureApiServices = mApiServices;
        Gson gson = new Gson();
        String json = gson.toJson(getParam());
        // The JSON text is wrapped by CondorUtility.getBase64 into a RootRequestModel, the same
        // envelope the other two requests use.
        Call<GetResetTransactionResponse> mGetResetTransactionResponseCall = mSecureApiServices.resetTransactionPassword(new RootRequestModel(CondorUtility.getBase64(ForgetTransactionActivity.this, json)));
        // Stored in the shared mProgressDialog field, which each callback reads when it runs
        // rather than when the request starts.
        mProgressDialog = CommonUtils.showProgressDialog(ForgetTransactionActivity.this);
        ApiUtils.enqueueCall(mGetResetTransactionResponseCall, new Callback<GetResetTransactionResponse>() {
            @Override
            public void onResponse(Call<GetResetTransactionResponse> call, Response<GetResetTransactionResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, ForgetTransactionActivity.this);
                // Skips view updates if the activity is already closing; the dialog is hidden
                // before this check either way.
                if (!ForgetTransactionActivity.this.isFinishing()) {
                    if (response != null && response.body() != null) {
                        // On success the password fields are cleared and the screen closes; a
                        // failure body's message goes to a snackbar, and the fields are kept for
                        // correction.
                        if (response.body().isSuccess()) {
                            Utility.showToastMessage(ForgetTransactionActivity.this, response.body().getMessage());
                            mEdtTransactionNewPassword.setText("");
                            mEdtTransactionConfirmPwd.setText("");
                            finish();

                        } else {
                           Utility.showSnackBar(coordinatorLayout,response.body().getMessage().toString(),
                                   ForgetTransactionActivity.this);
                        }
                    } else {
                        // A missing body, as Retrofit gives for a non-2xx response, falls back to
                        // a generic error message.
                        Utility.showSnackBar(coordinatorLayout,mResource.getString(R.string.err_has_occured),ForgetTransactionActivity.this);
                    }
                }
            }


            @Override
            public void onFailure(Call<GetResetTransactionResponse> call, Throwable t) {
                // Network or conversion failures hide the dialog and show a toast without checking
                // isFinishing.
                CommonUtils.hideProgressDialog(mProgressDialog, ForgetTransactionActivity.this);
                Utility.showToastMessage(ForgetTransactionActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * validate data
     *
     * @return boolean
     */
    private boolean isDataValid() {
        // The keypad is closed first, before any check can return early.
        Utility.closeSoftInputKeyPad(ForgetTransactionActivity.this, coordinatorLayout);
        // Checks run in order and stop at the first failure: both fields non-blank, each at least
        // five characters, then equal. For example, new "abcd" with confirm "abcd" passes the
        // blank checks and stops at err_new_password_length. New "abcde" with confirm "abcdf"
        // reaches the last check and fails with passwords_not_same.
        if (ValidationHelper.isBlank(mEdtTransactionNewPassword, coordinatorLayout, mResource.getString(R.string.empty_new_password), ForgetTransactionActivity.this)) {
            return false;
        } else if (ValidationHelper.isBlank(mEdtTransactionConfirmPwd, coordinatorLayout, mResource.getString(R.string.empty_confirm_password), ForgetTransactionActivity.this)) {
            return false;
        } else if (!ValidationHelper.hasMinimumLength(mEdtTransactionNewPassword, coordinatorLayout, 5,
                mResource.getString(R.string.err_new_password_length), ForgetTransactionActivity.this)) {
            return false;
        } else if (!ValidationHelper.hasMinimumLength(mEdtTransactionConfirmPwd, coordinatorLayout, 5,
                mResource.getString(R.string.err_confirm_password_length), ForgetTransactionActivity.this)) {
            return false;
        } else {
            // Reached only when both fields are non-blank and long enough, so the equality result
            // alone decides the outcome.
            return ValidationHelper.isEqual(mEdtTransactionNewPassword, mEdtTransactionConfirmPwd, coordinatorLayout, mResource.getString(R.string.passwords_not_same), false, ForgetTransactionActivity.this);
        }

    }

/*OTP verification*/

    /**
     * make request for Otp verification
     *
     * @return ForgetTransactionPwdBean
     */
    private ForgetTransactionPwdBean getOtpParam() {
        ForgetTransactionPwdBean forgetTransactionPwdBean = new ForgetTransactionPwdBean();
        // Email and phone are read from preferences keys email_t and phone_t, not from this
        // screen, and each is passed through getAESEncodedString.
        forgetTransactionPwdBean.setEmail(CondorUtility.getAESEncodedString(mPreference.getStringValue("email_t")));
        forgetTransactionPwdBean.setPhone(CondorUtility.getAESEncodedString(mPreference.getStringValue("phone_t")));
        return forgetTransactionPwdBean;
    }

    /**
     * Send otp for successful registered mobile number and send successfully email
     */
    private void callForgetTransactionPasswordAPI() {
        mSecureApiServices = mApiServices;
        Gson gson = new Gson();
        String json = gson.toJson(getOtpParam());
        Call<ForgetTransactionResponseBean> mForgetTransactionResponseBeanCall =
                mSecureApiServices.forgetTransactionPassword(new RootRequestModel(CondorUtility.getBase64(ForgetTransactionActivity.this, json)));
        mProgressDialog = CommonUtils.showProgressDialog(ForgetTransactionActivity.this);
        ApiUtils.enqueueCall(mForgetTransactionResponseBeanCall, new Callback<ForgetTransactionResponseBean>() {
            @Override
            public void onResponse(Call<ForgetTransactionResponseBean> call, Response<ForgetTransactionResponseBean> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, ForgetTransactionActivity.this);
                if (!ForgetTransactionActivity.this.isFinishing()) {
                    if (response != null && response.body() != null) {
                        // Only a successful body is reported. A body with success false shows
                        // nothing, while a missing body shows the generic error.
                        if (response.body().isSuccess()) {
                            Utility.showToastMessage(ForgetTransactionActivity.this, response.body().getMessage());
                        }
                    } else {
                        Utility.showSnackBar(coordinatorLayout,mResource.getString(R.string.err_has_occured),ForgetTransactionActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgetTransactionResponseBean> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, ForgetTransactionActivity.this);
                Utility.showToastMessage(ForgetTransactionActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }


    /**
     * make param for otp validation
     *
     * @return ValidateOtpRequestBean
     */
    private ValidateOtpRequestBean getValidateParam() {
        ValidateOtpRequestBean validateOtpRequestBean = new ValidateOtpRequestBean();
        validateOtpRequestBean.setUser_id(mPreference.getStringValue("userId"));
        // The code is taken trimmed, matching the length test in the text watcher that triggers
        // this request.
        validateOtpRequestBean.setOtp(CondorUtility.getAESEncodedString(mEditTextOtp.getText().toString().trim()));
        return validateOtpRequestBean;
    }

    /**
     * Validate Otp api
     */
    private void callApiToValidateOtp() {
        mSecureApiServices = mApiServices;
        Gson gson = new Gson();
        String json = gson.toJson(getValidateParam());
        Call<GetValidateOtpResponse> mGetValidateOtpResponseCall =
                mSecureApiServices.validateTransactionOtp(new RootRequestModel(CondorUtility.getBase64(ForgetTransactionActivity.this, json)));
        mProgressDialog = CommonUtils.showProgressDialog(ForgetTransactionActivity.this);
        ApiUtils.enqueueCall(mGetValidateOtpResponseCall, new Callback<GetValidateOtpResponse>() {
            @Override
            public void onResponse(Call<GetValidateOtpResponse> call, Response<GetValidateOtpResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, ForgetTransactionActivity.this);
                if (!ForgetTransactionActivity.this.isFinishing()) {
                    if (response != null && response.body() != null) {
                        // The server message is shown for both outcomes before the branch.
                        Utility.showToastMessage(ForgetTransactionActivity.this, response.body().getMessage());
                        // Success clears both password fields, focuses the new one and reveals the
                        // reset section, so the passwords are entered after the code is accepted.
                        if (response.body().isSuccess()) {
                            mEdtTransactionNewPassword.setText("");
                            mEdtTransactionConfirmPwd.setText("");
                            mEdtTransactionNewPassword.requestFocus();
                            mResetView.setVisibility(View.VISIBLE);
                        } else {
                            // Failure restores the code field's colour and background, clears it
                            // and hides the reset section. Clearing triggers the watcher again,
                            // but an empty field sends no new request.
                            mEditTextOtp.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                            mLayOtpShared.setBackground(getResources().getDrawable(R.drawable.rounded_corner_button_setting));
                            mEditTextOtp.requestFocus();
                            mEditTextOtp.setText("");
                            mResetView.setVisibility(View.GONE);
                        }

                    } else {
                        Utility.showSnackBar(coordinatorLayout,mResource.getString(R.string.err_has_occured),ForgetTransactionActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetValidateOtpResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, ForgetTransactionActivity.this);
                Utility.showToastMessage(ForgetTransactionActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }
}
