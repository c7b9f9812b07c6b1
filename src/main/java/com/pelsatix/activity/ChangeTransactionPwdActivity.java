/*
 * Lets the user change a transaction password. submit runs isDataValid and a network check, and
 * only when both pass does callApiToChangeTransPassword send the request. getParam builds the
 * request bean from the stored userId and the trimmed old and new fields, each passed through
 * CondorUtility.getAESEncodedString. That bean becomes Gson JSON, goes through
 * CondorUtility.getBase64 and is wrapped in a RootRequestModel before it is enqueued. On a
 * successful reply the fields are cleared and the screen closes; otherwise a snackbar shows the
 * server's message or a generic error.
 */
package com.pelsatix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.ChangeTranscPwdBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.ChangeTransactionPasswordResponse;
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
 * mResource, mPreference, mApiServices, mProgressDialog and setupToolbar are used here but not
 * declared, so they come from the BaseActivity hierarchy.
 */
public class ChangeTransactionPwdActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.edt_transaction_old_password)
    EditText mOld_Password;
    @BindView(R.id.edt_transaction_new_password1)
    EditText mNew_Password;
    @BindView(R.id.edt_transaction_confirm_new_pwd)
    EditText mConfirm_Password;
    @BindView(R.id.save_transaction_btn)
    Button mSaveTransactionBtn;
    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    /**
     * Only assigned, from the inherited mApiServices, when the change request is about to be sent.
     */
    private ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUi, because the view binding looks its ids up in the
        // content view.
        setContentView(R.layout.activity_transaction_change_pwd);
        initUi();
    }

    private void initUi() {
        ButterKnife.bind(this);
        // setupToolbar runs after binding, so mToolbarTitle is already set when the next line
        // writes to it.
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.change_transaction_password_label2));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
    }

    @OnClick(R.id.save_transaction_btn)
    public void submit(View view) {
        if (view.getId() == R.id.save_transaction_btn) {
            // isDataValid shows its own message for the first failing rule, and the network check
            // reports on coordinatorLayout, so a false result needs no extra feedback here.
            if (isDataValid()) {
                if (isDataValid()) {
                    if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                        callApiToChangeTransPassword();

                    }
                }
            }
        }
    }

    /**
     * The confirm field is not sent. isDataValid has already required it to equal the new
     * password.
     */
    private ChangeTranscPwdBean getParam() {
        ChangeTranscPwdBean mChangeTransactionPasswordModel = new ChangeTranscPwdBean();
        mChangeTransactionPasswordModel.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        mChangeTransactionPasswordModel.setNew_password(CondorUtility.getAESEncodedString(mNew_Password.getText().toString().trim()));
        mChangeTransactionPasswordModel.setOld_password(CondorUtility.getAESEncodedString(mOld_Password.getText().toString().trim()));
        // The type field is always the constant "2", encoded the same way as the other fields.
        mChangeTransactionPasswordModel.setType(CondorUtility.getAESEncodedString("2"));
        return mChangeTransactionPasswordModel;
    }

    private void callApiToChangeTransPassword() {
        mSecureApiServices = mApiServices;
        // The order is bean, then JSON, then getBase64, then RootRequestModel. The server receives
        // only the single encoded string.
        String mJsonChange = new Gson().toJson(getParam());
        String strencoded = CondorUtility.getBase64(ChangeTransactionPwdActivity.this, mJsonChange);
        Call<ChangeTransactionPasswordResponse> call = mSecureApiServices.changeTransactionPassword(new RootRequestModel(strencoded));
        // The dialog is shown after the call is built, and each callback path hides it.
        mProgressDialog = CommonUtils.showProgressDialog(this);
        ApiUtils.enqueueCall(call, new Callback<ChangeTransactionPasswordResponse>() {
            @Override
            public void onResponse(Call<ChangeTransactionPasswordResponse> call, Response<ChangeTransactionPasswordResponse> response) {

                // The dialog is hidden before the isFinishing check, so it is dismissed even when
                // the screen is already closing.
                CommonUtils.hideProgressDialog(mProgressDialog, ChangeTransactionPwdActivity.this);
                if (!isFinishing()) {

                    // A missing body, as Retrofit gives for error status codes, falls through to
                    // the generic error message.
                    if (response != null && response.body() != null) {
                        if (response.body().isSuccess()) {
                            Utility.showToastMessage(ChangeTransactionPwdActivity.this, response.body().getMessage());
                            mNew_Password.setText("");
                            mOld_Password.setText("");
                            mConfirm_Password.setText("");
                            finish();
                        } else {
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), ChangeTransactionPwdActivity.this);
                        }
                        // This runs after both the success and the failure branch, so focus
                        // returns to the new password field whenever a body arrived.
                        mNew_Password.requestFocus();
                    } else {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), ChangeTransactionPwdActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeTransactionPasswordResponse> call, Throwable t) {
                // This path has no isFinishing check and shows a toast instead of a snackbar.
                CommonUtils.hideProgressDialog(mProgressDialog, ChangeTransactionPwdActivity.this);
                Utility.showToastMessage(ChangeTransactionPwdActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }


    /**
     * The keyboard is closed first. All blank checks come before any length check, so old "abc"
     * with a blank new field reports the blank new field, not the short old one. Each length
     * minimum is 5.
     */
    private boolean isDataValid() {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        if (ValidationHelper.isBlank(mOld_Password, coordinatorLayout, mResource.getString(R.string.empty_current_password), ChangeTransactionPwdActivity.this)) {
            return false;
        } else if (ValidationHelper.isBlank(mNew_Password, coordinatorLayout, mResource.getString(R.string.empty_new_password), ChangeTransactionPwdActivity.this)) {
            return false;
        } else if (ValidationHelper.isBlank(mConfirm_Password, coordinatorLayout, mResource.getString(R.string.empty_confirm_password), ChangeTransactionPwdActivity.this)) {
            return false;
        } else if (!ValidationHelper.hasMinimumLength(mOld_Password, coordinatorLayout, 5, mResource.getString(R.string.err_current_password_length), ChangeTransactionPwdActivity.this)) {
            return false;
        } else if (!ValidationHelper.hasMinimumLength(mNew_Password, coordinatorLayout, 5, mResource.getString(R.string.err_new_password_length), ChangeTransactionPwdActivity.this)) {
            return false;
        } else if (!ValidationHelper.hasMinimumLength(mConfirm_Password, coordinatorLayout, 5, mResource.getString(R.string.err_confirm_password_length), ChangeTransactionPwdActivity.this)) {
            return false;
        } else if (!ValidationHelper.isEqual(mNew_Password, mConfirm_Password, coordinatorLayout, mResource.getString(R.string.passwords_not_same), false, ChangeTransactionPwdActivity.this)) {
            return false;
        } else {
            return true;
        }
    }
}
