/*
 * Lets a user ask for a password reset by typing either an e-mail address or a digits-only phone
 * number into one field. A tap on the forgot button runs isDataValid, which also stores the
 * trimmed input in mobile or emailId. If the network is available, getParam builds a bean from
 * that stored value, and the bean is turned into JSON, Base64-encoded and posted through
 * mApiServices. On success the returned user id is saved and ForgotVerifyOtpActivity opens with
 * the returned e-mail and phone; failures show a snackbar or toast. Validation has to run before
 * getParam so the stored value is current.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.ResetPasswordBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.ResetPasswordResponse;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends BaseActivity implements View.OnClickListener  {

    @BindView(R.id.forgot_btn)
    Button forgot_btn;
    @BindView(R.id.send_area)
    LinearLayout send_area;
    @BindView(R.id.mail_area)
    LinearLayout email_area;
    @BindView(R.id.email)
    EditText mUserEmailAddress;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    /**
     * Holds the last input that isDataValid took as a phone number; getParam reads it only when
     * the field has no "@".
     */
    String mobile = "";
    /**
     * Holds the last input that isDataValid took as an e-mail address.
     */
    String emailId = "";
    ResetPasswordBean bean = new ResetPasswordBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initUI();
    }

    /**
     * ButterKnife.bind has to run before any bound view such as mToolbarTitle is used. The title
     * is shown in the custom TextView, so the action bar's own title is hidden.
     */
    void initUI() {
        ButterKnife.bind(this);
        setupToolbar();
        mToolbarTitle.setText(mResource.getString(R.string.forgot_password));
        getActionBar().setDisplayShowTitleEnabled(false);
        setupToolbar(R.drawable.back_icon, true);

    }

    /**
     * The request is sent only when the input passes validation and Utility.isNetworkAvailable
     * returns true.
     */
    @OnClick({R.id.forgot_btn})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.forgot_btn:
                if (isDataValid()) {
                    if (isDataValid()) {
                        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                            callApiToResetPassword();
                        }
                    }
                }
                break;
        }
    }

    private void callApiToResetPassword() {
        // The bean from getParam becomes JSON, then CondorUtility Base64-encodes it, and
        // RootRequestModel wraps the result as the single payload.
        String payload = CondorUtility.getBase64(this, new Gson().toJson(getParam()));
        Call<ResetPasswordResponse> resetPasswordCall = mApiServices.resetPassword(new RootRequestModel(payload));
        // The dialog is hidden in the response branches, or by closeProgressDialog on failure.
        mProgressDialog = CommonUtils.showProgressDialog(this);
        ApiUtils.enqueueCall(resetPasswordCall, new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // Once the activity is finishing, the reply is ignored, so no dialog, snackbar or
                // new screen is touched.
                if (!isFinishing()) {
                    // Retrofit leaves body() null for non-2xx replies, so those fall through to
                    // the generic error message.
                    if (response != null && response.body() != null) {
                        CommonUtils.hideProgressDialog(mProgressDialog, ForgotPassword.this);
                        if (response.body().isSuccess()) {
                            // The id is turned into a string by prefixing "" and is stored under
                            // the key "userId".
                            mPreference.save("userId", "" + response.body().getResult().getUser_id());
                            Intent intent = new Intent(ForgotPassword.this, ForgotVerifyOtpActivity.class);
                            intent.putExtra("email", response.body().getResult().getEmail());
                            intent.putExtra("phone", response.body().getResult().getPhone());
                            startActivity(intent);

                        } else {
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), ForgotPassword.this);
                        }
                    } else {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), ForgotPassword.this);
                        CommonUtils.hideProgressDialog(mProgressDialog, ForgotPassword.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(ForgotPassword.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Sends an e-mail only when the input contains "@", otherwise a phone number; either value is
     * AES-encoded first. Each request gets a new bean, so an earlier try's value is not sent.
     */
    private ResetPasswordBean getParam() {
        bean = new ResetPasswordBean();
        if (mUserEmailAddress.getText().toString().trim().contains("@")) {
            bean.setEmail(CondorUtility.getAESEncodedString(emailId.trim()));
        } else {
            bean.setPhone(CondorUtility.getAESEncodedString(mobile.trim()));
        }
        return bean;
    }

    /**
     * Closes the keyboard, then picks the phone or e-mail checks from the input's shape. It
     * returns false as soon as one helper check fails, and each helper is given the message it
     * reports. Because ^[0-9]*$ also matches an empty string, blank input goes down the phone
     * branch and gets the empty-phone message.
     */
    private boolean isDataValid() {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        // Digits only is treated as a phone number, anything else as an e-mail address
        if (mUserEmailAddress.getText().toString().trim().matches("^[0-9]*$")) {
            mobile = mUserEmailAddress.getText().toString().trim();
            if (!ValidationHelper.isBlank(mUserEmailAddress, coordinatorLayout, mResource.getString(R.string.empty_phone_number), ForgotPassword.this)) {
                // Phone numbers need at least 8 characters: "1234567" fails and "12345678" passes.
                if (ValidationHelper.hasMinimumLength(mUserEmailAddress, coordinatorLayout, 8, mResource.getString(R.string.err_mobile_length), ForgotPassword.this)) {
                    return true;
                }
            }
        } else {
            emailId = mUserEmailAddress.getText().toString().trim();
            if (!ValidationHelper.isBlank(mUserEmailAddress, coordinatorLayout, mResource.getString(R.string.empty_email), ForgotPassword.this)) {
                if (ValidationHelper.isEmailValid(mUserEmailAddress, coordinatorLayout, mResource.getString(R.string.invalid_email), ForgotPassword.this)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the toolbar menu that holds the cancel item.
        menuInflater.inflate(R.menu.signup_toolbar_menu_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item acts like the back button and closes this screen.
        if (item.getItemId() == R.id.cancel_signUp) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
