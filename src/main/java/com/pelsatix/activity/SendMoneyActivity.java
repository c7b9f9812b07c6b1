/*
 * Lets the user send an amount from their balance to another user, named by mobile number or
 * email. Views are bound when the screen is created, the stored balance is shown, and the app
 * language is noted so that a later resume can rebuild the screen. A tap on the transfer button
 * runs the input checks and then a network check, then builds an encoded request from the inputs
 * and sends it asynchronously. On success the new balance replaces both the shown and the stored
 * one, the inputs are cleared, and an UpdateUi event is posted on the default EventBus.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.TransferMoneyBean;
import com.pelsatix.beans.responseBean.CreditTransferResponse;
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
import retrofit2.Callback;
import retrofit2.Response;

public class SendMoneyActivity extends BaseActivity {

    @BindView(R.id.user_balance)
    TextView mUserBalance;
    @BindView(R.id.transfer)
    Button transferMoney;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.mobile_email_address)
    EditText mRecieverMobileOrEmailAddress;
    @BindView(R.id.amount_to_be_transferred)
    EditText mAmountToBeTransferred;

    /**
     * Holds the language in effect when the views were set up, and onResume compares it with the
     * stored preference. The value 0 only holds until initUi runs.
     */
    private int languageId = 0;

    private FrameLayout frameLayout;
    private ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);
        initUi();
    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up the annotated views in the
     * inflated layout and the later lines use them. The balance shown is whatever string was last
     * saved under current_balance, which a successful transfer below overwrites.
     */
    private void initUi() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        mToolbarTitle.setText(mResource.getString(R.string.send_money));
        mToolbar.setNavigationOnClickListener(view -> finish());
        mUserBalance.setText(mPreference.getStringValue("current_balance"));
        languageId = mPreference.getIntValue("appLanguage");
        mSecureApiServices = CondorUtility.getApiServices(SendMoneyActivity.this,mPreference);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Rebuild the screen if the app language changed meanwhile
        if(languageId != mPreference.getIntValue("appLanguage")){
            recreate();
        }
    }

    /**
     * Receives clicks from the transfer button. The request goes out only when the input checks
     * pass first and then the network check, so bad input never reaches the network test.
     */
    @OnClick({R.id.transfer})
    void submit(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.transfer:
                if (hasUserEnteredMobileOrEmailAddress()) {
                    if (Utility.isNetworkAvailable(SendMoneyActivity.this, coordinatorLayout)) {
                        callApiToTransferMoney();
                    }
                }
                break;

        }
    }

    /**
     * Returns false, after showing a message, if the recipient is blank, if a recipient that is
     * not all digits is not a valid email, or if the amount is blank or not a whole number above
     * zero.
     */
    private boolean hasUserEnteredMobileOrEmailAddress() {
        Utility.closeSoftInputKeyPad(SendMoneyActivity.this, coordinatorLayout);
        if (ValidationHelper.isBlank(mRecieverMobileOrEmailAddress, coordinatorLayout, mResource.getString(R.string.empty_email_phone), SendMoneyActivity.this)) {
            return false;
        }

        // An all-digit recipient such as 5551234 is taken as a mobile number and skips the email
        // check. Anything else must pass as an email, which matches the split getParam makes on
        // the @ sign.
        if (!ValidationHelper.doesStringOnlyHasNumbers(mRecieverMobileOrEmailAddress.getText().toString().trim())) {
            if (!ValidationHelper.isEmailValid(mRecieverMobileOrEmailAddress, coordinatorLayout, mResource.getString(R.string.invalid_email), SendMoneyActivity.this)) {
                return false;
            }
        }
        if (ValidationHelper.isBlank(mAmountToBeTransferred, coordinatorLayout, mResource.getString(R.string.empty_amount), SendMoneyActivity.this)) {
            return false;
        }

        if (!TextUtils.isEmpty(mAmountToBeTransferred.getText().toString().trim())) {
            try {
                // For example, 10 passes, 0 or -5 shows the message, and 2.5 lands in the catch
                // below.
                if (Integer.parseInt(mAmountToBeTransferred.getText().toString().trim()) > 0) {
                    return true;
                } else {
                    Utility.showSnackBar(coordinatorLayout, "Please enter valid amount", SendMoneyActivity.this);
                    return false;
                }
            } catch (Exception e) {
                // A decimal, non-numeric or too large amount is no whole number of points.
                Utility.showSnackBar(coordinatorLayout, "Please enter valid amount", SendMoneyActivity.this);
                return false;
            }
        }

        // Reached only when the trimmed amount is empty.
        return true;
    }

    /**
     * Builds the transfer call, then shows a progress dialog and closes the keypad before
     * enqueueing it. Both callbacks hide that dialog, so it does not stay up after the request
     * ends.
     */
    private void callApiToTransferMoney() {
        mSecureApiServices = CondorUtility.getApiServices(SendMoneyActivity.this,mPreference);
        // The bean from getParam already has each field encoded. It is turned into JSON, the whole
        // text is passed to CondorUtility.getBase64, and the result is wrapped in a
        // RootRequestModel as the body.
        String param = new Gson().toJson(getParam());

        String base64Encoded = CondorUtility.getBase64(this, param);

        AppRetrofit retrofit = new AppRetrofit(1);
        Call<CreditTransferResponse> call = retrofit.getApiServices(SendMoneyActivity.this, new ProgressDialog(SendMoneyActivity.this))
                .transferMoneyToUser(new RootRequestModel(base64Encoded));
        // Assigned to the shared mProgressDialog field so that the callbacks close this same
        // dialog.
        mProgressDialog = CommonUtils.showProgressDialog(this);
        Utility.closeSoftInputKeyPad(SendMoneyActivity.this, coordinatorLayout);
        ApiUtils.enqueueCall(call, new Callback<CreditTransferResponse>() {
            @Override
            public void onResponse(Call<CreditTransferResponse> call, Response<CreditTransferResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, SendMoneyActivity.this);
                // Skips all view and toast work once the activity is finishing, because the reply
                // can arrive after the user has left the screen.
                if (!isFinishing()) {
                    if (response != null && response.body() != null) {
                        if (response.body().isSuccess()) {
                            // Saving under current_balance keeps the value that initUi reads in
                            // step, so reopening the screen shows the updated balance.
                            String balance = "" + response.body().getResult().getCurrent_balance();
                            mUserBalance.setText(balance);
                            mPreference.save("current_balance", balance);
                            mAmountToBeTransferred.setText("");
                            mRecieverMobileOrEmailAddress.setText("");
                            // Posting UpdateUi with true tells EventBus subscribers elsewhere that
                            // the balance has changed. This screen only sends the event.
                            UpdateUi updateUi = new UpdateUi();
                            updateUi.setUpdateUi(true);
                            EventBus.getDefault().post(updateUi);
                        }
                        // Shown for refused transfers too, so the reply's message still reaches
                        // the user while the fields keep their input for another try.
                        Utility.showToastMessage(SendMoneyActivity.this, response.body().getMessage());
                    } else {
                        // A missing response or empty body counts as a failure and gets the
                        // generic error text.
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SendMoneyActivity.this);
                    }
                }

            }

            @Override
            public void onFailure(Call<CreditTransferResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, SendMoneyActivity.this);
                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SendMoneyActivity.this);
            }
        });
    }

    /**
     * Every value goes through CondorUtility.getAESEncodedString before it is set, so the bean
     * never holds the raw text.
     */
    private TransferMoneyBean getParam() {
        TransferMoneyBean transferMoneyBean = new TransferMoneyBean();
        transferMoneyBean.setAmount(CondorUtility.getAESEncodedString(mAmountToBeTransferred.getText().toString().trim()));
        transferMoneyBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        // Input containing an @ fills only email, and any other input fills only phone, leaving
        // the other field unset.
        if (mRecieverMobileOrEmailAddress.getText().toString().trim().contains("@")) {
            transferMoneyBean.setEmail(CondorUtility.getAESEncodedString(mRecieverMobileOrEmailAddress.getText().toString().trim()));
        } else {
            transferMoneyBean.setPhone(CondorUtility.getAESEncodedString(mRecieverMobileOrEmailAddress.getText().toString().trim()));
        }

        transferMoneyBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        return transferMoneyBean;
    }
}
