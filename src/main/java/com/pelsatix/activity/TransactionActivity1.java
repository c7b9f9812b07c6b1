/*
 * Lets the user set a transaction password. onCreate inflates the layout and initUi binds the
 * views and sets up the toolbar. A save tap goes through submit, which validates the two fields,
 * checks the network and calls the create-password API with a body built by getParam, serialized
 * to JSON, base64-encoded and wrapped in a RootRequestModel. On a successful reply the activity
 * stores a flag in preferences, reports RESULT_OK and closes; otherwise it stays open with focus
 * on the new-password field.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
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
import com.pelsatix.beans.requestBeans.CreateTransacPwdBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.CreateTransactionPasswordResponse;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity1 extends BaseActivity {
  /**
   * These fields are filled by ButterKnife.bind in initUi and are null before it runs.
   */
  @BindView(R.id.title_name)
  TextView mToolbarTitle;
  @BindView(R.id.edt_transaction_password)
  EditText mNewPassword;
  @BindView(R.id.edt_transaction_confirm_pwd)
  EditText mConfirmPassword;
  @BindView(R.id.save_button)
  Button mSendButton;
  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;



  private ApiServices mSecureApiServices;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transaction1);
    initUi();
  }

  /**
   * call to perform ui functions
   */
  private void initUi() {
    // Must run before mToolbarTitle is used below, since binding is what fills it.
    ButterKnife.bind(this);
    setupToolbar(R.drawable.back_arrow,
            true);
    mToolbarTitle.setText(mResource.getString(R.string.transaction_password_label2));
    mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
    mToolbar.setNavigationOnClickListener(view -> finish());
  }

  @OnClick(R.id.save_button)
  public void submit(View view) {
    // Validation runs in this condition and again in the inner one. The API is called only when
    // the view is save_button, validation passes and Utility reports a network.
    if (view.getId() == R.id.save_button && isDataValid()) {
      if (isDataValid() && Utility.isNetworkAvailable(this, coordinatorLayout)) {
        callApiToCreateTransPassword();
      }
    }
  }

  /**
   * calling create password api
   *
   */
  private void callApiToCreateTransPassword() {
    // The bean from getParam is turned into JSON by Gson, then into base64 by CondorUtility,
    // before being wrapped as the request.
    String base64Param = CondorUtility.getBase64(this, new Gson().toJson(getParam()));

    Call<CreateTransactionPasswordResponse> call =
            new AppRetrofit(1).getApiServices(this, new ProgressDialog(TransactionActivity1.this))
                    .createTransactionPassword(new RootRequestModel(base64Param));
    mProgressDialog = CommonUtils.showProgressDialog(this);


    ApiUtils.enqueueCall(call, new Callback<CreateTransactionPasswordResponse>() {
      @Override
      public void onResponse(Call<CreateTransactionPasswordResponse> call, Response<CreateTransactionPasswordResponse> response) {
        CommonUtils.hideProgressDialog(mProgressDialog, TransactionActivity1.this);
        // The UI is only touched while the activity is not finishing, since the reply can arrive
        // after the user has left.
        if (!isFinishing()) {

            // Success needs a non-null body with a non-null result and isSuccess() true; any other
            // reply leaves both fields as typed.
            if (response != null && response.body() != null && response.body().getResult() != null) {
              if (response != null && response.body() != null && response.body().isSuccess()) {
                mNewPassword.setText("");
                mConfirmPassword.setText("");
                mPreference = new PreferenceUtil(TransactionActivity1.this);
                mPreference.save("is_transaction_pwdcreated", true);
                Utility.showToastMessage(TransactionActivity1.this, response.body().getMessage());
                // RESULT_OK lets the calling activity know the password was created.
                setResult(RESULT_OK);
                finish();
              }
            }
          mNewPassword.requestFocus();
        }
      }

      @Override
      public void onFailure(Call<CreateTransactionPasswordResponse> call, Throwable t) {
        CommonUtils.hideProgressDialog(mProgressDialog, TransactionActivity1.this);
        Utility.showToastMessage(TransactionActivity1.this,
                mResource.getString(R.string.server_error));
      }
    });
  }

  /**
   * model getter for create transaction api call
   *
   */
  private CreateTransacPwdBean getParam() {
    CreateTransacPwdBean createTransacPwdBean = new CreateTransacPwdBean();

    // Both the stored user id and the trimmed password are AES-encoded before serialization; for
    // example, "  abc123 " is sent as the encoding of "abc123".
    createTransacPwdBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
    createTransacPwdBean.setTxn_password(CondorUtility.getAESEncodedString(mNewPassword.getText().toString().trim()));
    return createTransacPwdBean;
  }

  /**
   * validation on create transaction password fields
   *
   */
  private boolean isDataValid() {
    Utility.closeSoftInputKeyPad(this, coordinatorLayout);

    // Checks stop at the first failure, so only one error is shown. The confirm field must be
    // non-blank, both fields need at least 6 characters, and the two must match. For example,
    // "pass12" in both passes, while "pass1" fails the length check on the new password.
    boolean isAllValid = true;
    if (ValidationHelper.isBlank(mConfirmPassword, coordinatorLayout, mResource.getString(R.string.empty_new_password), this)) {
      isAllValid = false;
    } else if (!ValidationHelper.hasMinimumLength(mNewPassword, coordinatorLayout, 6, mResource.getString(R.string.err_current_transaction_password_length), this)) {
      isAllValid = false;
    } else if (!ValidationHelper.hasMinimumLength(mConfirmPassword, coordinatorLayout, 6, mResource.getString(R.string.err_confirm_transaction_password_length), this)) {
      isAllValid = false;
    } else if (!ValidationHelper.isEqual(mNewPassword, mConfirmPassword, coordinatorLayout, mResource.getString(R.string.passwords_not_same), false, this)) {
      isAllValid = false;
    }
    return isAllValid;
  }
}
