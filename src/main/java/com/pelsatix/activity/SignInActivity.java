/*
 * Drives the sign-in screen: it checks the email-or-phone and password fields, makes sure a push
 * device token is stored under "pushy_token", then sends a login request and routes the user by
 * the reply. submit handles the three bound clicks. The sign-in path goes through
 * checkDeviceTokenAndCallSignInService, which either calls callService at once or first runs
 * RegisterForPushNotificationsAsync, whose onPostExecute calls callService. callSignInService
 * builds the body through getParam, and on success it writes tokens, user details and remember-me
 * values into mPreference before opening Dashboard or VerifyOTPActivity. Permission results with
 * request code 130 resume the sign-up path.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.LoginRequestBean;
import com.pelsatix.beans.requestBeans.PhoneInstallationBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.LoginResponse;
import com.pelsatix.beans.responseBean.PhoneInstallationResponse;
import com.pelsatix.events.GcmRegistrationEvent;
import com.pelsatix.fcm.MyFirebaseInstanceIDService;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.AesAlgo2;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnCheckedChangeListener so that onCheckedChanged can copy the remember box's state
 * into the "is_remember" preference.
 */
public class SignInActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.signin)
    Button mSignin;
    @BindView(R.id.signup)
    TextView mGoToSignUp;
    @BindView(R.id.forgot_pwd)
    TextView mForgotPassword;
    @BindView(R.id.user_email_address)
    EditText mUserEmailAddress;
    @BindView(R.id.user_password)
    EditText mUserPassword;
    /**
     * Created once in initUI and refilled by getParam on every attempt. Password, device id,
     * package and token are overwritten each time, but only one of email or phone is set per
     * attempt.
     */
    private LoginRequestBean loginBean;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;


    private String GCM_TOKEN = "";
    @BindView(R.id.remember)
    CheckBox mRemember;
    /**
     * Replaced by the dialog from CommonUtils.showProgressDialog on each login call, so the hide
     * calls in the login callbacks act on the latest dialog.
     */
    public ProgressDialog mProgressDialog;
    private PhoneInstallationBean phoneInstallationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_in);
        // initUI must run after setContentView, because ButterKnife.bind looks up the views in the
        // layout set here.
        initUI();
    }

    /**
     * Initialize View object
     */
    void initUI() {


        // Binds the annotated fields and the submit click handler. Every view field read below is
        // null until this runs.
        ButterKnife.bind(this);

        // This single bean is reused by getParam for every sign-in attempt made from this screen.
        loginBean = new LoginRequestBean();

        //Fetching the remember state
        if (mPreference.getBooleanValue("is_remember")) {
            // Syncs the checkbox with the stored "is_remember" flag and writes the same value
            // back.
            mRemember.setChecked(true);
            mPreference.save("is_remember", true);
        } else {
            mRemember.setChecked(false);
            mPreference.save("is_remember", false);
        }

        setupToolbar();

        // Getting GCM token from shared preference
        GCM_TOKEN = mTokenPreference.getTokenStringValue("gcmToken");

        //Fetching for remember me
        if (mPreference.getBooleanValue("is_remember")) {
            // With remember-me on, restores the saved email and the "userPassword" value after
            // passing it through AesAlgo2.decrypt. The selection call puts the cursor at the end
            // of the email, for example at position 11 for an 11-character address.
            mUserEmailAddress.setText(mPreference.getStringValue("userEmail"));
            mUserPassword.setText(AesAlgo2.decrypt(mPreference.getStringValue("userPassword")));
            mUserEmailAddress.setSelection(mPreference.getStringValue("userEmail").length());
            mRemember.setChecked(true);
        }

        // Gives mProgressDialog a value before the first login call replaces it.
        mProgressDialog = new ProgressDialog(this);


    }

    /**
     * One click handler for the three bound views, chosen by view id. Sign-in runs only when
     * validation passes and a network is available. Sign-up goes through the permission check.
     * Forgot password opens ForgotPassword directly.
     */
    @OnClick({R.id.signin, R.id.signup, R.id.forgot_pwd})
    public void submit(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.signin:
                // isDataValid runs first, so the keyboard closes and field errors appear even when
                // offline. Because of &&, the network check is skipped when validation fails.
                if (isDataValid() && Utility
                        .isNetworkAvailable(this, coordinatorLayout)){

                    checkDeviceTokenAndCallSignInService();
                }
                break;
            case R.id.signup:
                callSignUpService(false);
                break;
            case R.id.forgot_pwd:
                i = new Intent(this, ForgotPassword.class);
                startActivity(i);
                break;
        }

    }

    /**
     * Call Sign Up Service
     *
     * @param isRefresh true to open the sign up screen without checking permission and network
     */
    private void callSignUpService(boolean isRefresh) {
        // READ_PHONE_STATE is requested under code 130. onRequestPermissionsResult uses that code
        // to call this method again with isRefresh true.
        String[] permission = {
                Manifest.permission.READ_PHONE_STATE,

        };
        //Check for Permission
        if (isRefresh) goToSignUpScreen();
        else {
            boolean isPermissionGranted = false;

            // Runtime permissions exist only from API 23 (M), so older versions count as granted.
            // The 130 passed here is the request code that onRequestPermissionsResult handles for
            // sign-up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                isPermissionGranted = MSupport.checkMultiplePermission(this, permission, 130);
            else isPermissionGranted = true;

            if (isPermissionGranted) {
                if (Utility
                        .isNetworkAvailable(this, coordinatorLayout))
                    goToSignUpScreen();


            }
        }
    }

    private void goToSignUpScreen() {
        Intent intent = new Intent(SignInActivity.this, SignUpPart1.class);
        startActivity(intent);
    }


    /**
     * Check for all validation before start service call
     *
     * @return true if the entered data is valid
     */
    private boolean isDataValid() {
        // Closes the keyboard before any check.
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);

        // The checks stop at the first failure, each with its own message: blank identifier, then
        // blank password, then format. An identifier made only of digits is taken as a phone
        // number and skips the email check. For example, "5551234" passes, while "ab12" must pass
        // isEmailValid and fails it.
        if (ValidationHelper.
                isBlank(mUserEmailAddress,
                        coordinatorLayout,
                        mResource.getString(R.string.empty_email_phone),
                        this))
            return false;
        else if (ValidationHelper.isBlank(
                mUserPassword,
                coordinatorLayout,
                mResource.getString(R.string.empty_password),
                this))
            return false;
        else if (!ValidationHelper.doesStringOnlyHasNumbers(mUserEmailAddress.getText().toString().trim()) && !ValidationHelper
                .isEmailValid(
                        mUserEmailAddress,
                        coordinatorLayout,
                        mResource.getString(R.string.invalid_email),
                        this))
            return false;

        return true;
    }

    /**
     * Login Api call
     */
    private void callSignInService() {

        // Uses the IMEI when Utility returns a non-empty one, and otherwise falls back to
        // Settings.Secure.ANDROID_ID. If both are empty, no request is sent and nothing is shown.
        String imeiNoKey = Utility.getDeviceIMEI(this);

        if (imeiNoKey.isEmpty())
            imeiNoKey = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        if (!TextUtils.isEmpty(imeiNoKey)) {
            // The login bean is turned into JSON with Gson and passed through
            // CondorUtility.getBase64. That string is the only payload of the RootRequestModel
            // sent to login.
            String base64 = CondorUtility.getBase64(this, new Gson().toJson(getParam(imeiNoKey)));
            Call call = mApiServices.login(new RootRequestModel(base64));

            mProgressDialog = CommonUtils.showProgressDialog(this);
            ApiUtils.enqueueCall(call, new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    CommonUtils.hideProgressDialog(mProgressDialog, SignInActivity.this);
                    // If the activity is finishing, all screen and preference work is skipped,
                    // although the dialog was already hidden above.
                    if (!isFinishing()) {
                        LoginResponse loginResponse = response.body();
                        if (response == null || response.body() == null) {
                            Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SignInActivity.this);
                        } else if (response.body().isSuccess()) {
                            // On success, the JWT pair, remember flag, transaction-password flag,
                            // contact details and user id are stored before any routing. Later
                            // screens therefore find them on both the verified and the unverified
                            // path.
                            mPreference.save("authrization", response.body().getResult().getJwttoken());
                            mPreference.save("jwtrefreshtoken", response.body().getResult().getJwtrefreshtoken());
                            mPreference.save("is_remember", mRemember.isChecked());
                            mPreference.save("is_transaction_pwdcreated", response.body().getResult().isIs_tp_created());
                            mPreference.save("email_t", response.body().getResult().getEmail());
                            mPreference.save("phone_t", response.body().getResult().getPhone());
                            mPreference.save("userId", "" + response.body().getResult().getUser_id());

                            // With remember-me on, keeps the trimmed email and the
                            // CondorUtility-encoded password for initUI to restore. Otherwise only
                            // the password is blanked, and the saved email stays.
                            if (mRemember.isChecked()) {
                                mPreference.save("userEmail", mUserEmailAddress.getText().toString().trim());
                                mPreference.save("userPassword", CondorUtility.getAESEncodedString(mUserPassword.getText().toString().trim()));
                            } else {
                                mPreference.save("userPassword", "");
                            }

                            // A non-empty "fcm_token" in the token preferences starts
                            // MyFirebaseInstanceIDService. An empty one is only logged.
                            String fcmToken = mTokenPreference.getTokenStringValue("fcm_token");

                            if (TextUtils.isEmpty(fcmToken))
                                Lg.e("fcmToken", "" + fcmToken);
                            else {
                                Intent i = new Intent(SignInActivity.this, MyFirebaseInstanceIDService.class);
                                startService(i);
                            }


                            LoginResponse.ResultBean result = response.body().getResult();
                            if (result != null) {

                                mPreference.save("is_transaction_pwdcreated", response.body().getResult()
                                        .isIs_tp_created());
                                // Picks the last-transaction text that matches the user's
                                // language. Any language other than English, French or Arabic
                                // leaves "lastTransactionPwd" unchanged.
                                String lan = Utility.getUserLanguage(ApplicationClass.getInstance());
                                if (lan.equalsIgnoreCase("english")) {
                                    String engTransaction = response.body().getResult().getEn_last_transaction();

                                    mPreference
                                            .save("lastTransactionPwd",
                                                    engTransaction);


                                } else if (lan.equalsIgnoreCase("french")) {
                                    String frnchTransaction = response.body().getResult().getFr_last_transaction();
                                    mPreference
                                            .save("lastTransactionPwd", frnchTransaction);


                                } else if (lan.equalsIgnoreCase("arabic")) {
                                    String arabTransaction = response.body().getResult().getAr_last_transaction();

                                    mPreference
                                            .save("lastTransactionPwd", arabTransaction);
                                }

                                // An is_verified value of "1" leads to Dashboard and "0" leads to
                                // VerifyOTPActivity. Any other value ends here, leaving the user
                                // on this screen with the dialog hidden.
                                if (result.getIs_verified().equalsIgnoreCase("1")) {

                                    // When "onlySignUp" is set, the process exits instead of
                                    // opening Dashboard.
                                    if (mPreference.getBooleanValue("onlySignUp")) {
                                        System.exit(0);

                                    } else {
                                        mPreference
                                                .saveLoginData(result);

                                        // saveUserDetailsinDB returns an image URI, which is kept
                                        // as "updatedUri".
                                        String imgUrl = Utility.saveUserDetailsinDB(result, SignInActivity.this);
                                        mPreference.save("updatedUri", imgUrl);

                                        mPreference.save("otpVerified", true);
                                        Intent dashboardIntent = new Intent(SignInActivity.this, Dashboard.class);

                                        mPreference.save("isTokenUpdated", true);

                                        ApplicationClass.getInstance().resetLanguage(SignInActivity.this);
                                        // Dashboard opens 1000 ms after resetLanguage. The
                                        // clear-task flags start a fresh task, so Back does not
                                        // lead back to this screen, and finish removes it.
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                Utility.stopAlert(SignInActivity.this);
                                                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(dashboardIntent);
                                                finish();
                                            }
                                        }, 1000);
                                    }

                                } else if (result.getIs_verified().equalsIgnoreCase("0")) {

                                    // The unverified path stores the same login data and user
                                    // details as the verified one, then marks otpVerified false.
                                    mPreference
                                            .saveLoginData(result);

                                    String imgUrl = Utility.saveUserDetailsinDB(result, SignInActivity.this);
                                    mPreference.save("updatedUri", imgUrl);

                                    mPreference.save("isTokenUpdated", true);
                                    ApplicationClass.getInstance().resetLanguage(SignInActivity.this);
                                    Toast.makeText(SignInActivity.this, mResource
                                            .getString(R.string.verify_account_first), Toast.LENGTH_SHORT).show();
                                    mPreference.save("otpVerified", false);

                                    Intent verifyOTPActivity = new Intent(SignInActivity.this, VerifyOTPActivity.class);
                                    // NEW_TASK with CLEAR_TASK makes VerifyOTPActivity the only
                                    // screen in a fresh task.
                                    verifyOTPActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(verifyOTPActivity);
                                    finish();
                                }
                            } else {
                                // A successful reply with a null result shows the server's
                                // message.
                                Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SignInActivity.this);

                            }
                        } else {

                            // An unsuccessful reply shows the server's message, and the user stays
                            // on the form.
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SignInActivity.this);

                        }

                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable e) {
                    // A network or parsing failure hides the dialog and shows the generic
                    // server-error toast, without checking isFinishing.
                    CommonUtils.hideProgressDialog(mProgressDialog, SignInActivity.this);
                    Toast.makeText(SignInActivity.this, mResource.getString(R.string
                            .server_error), Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    /**
     * Builds the login request with encrypted values
     *
     * @param imeiNoKey device identifier
     * @return the filled login request
     */
    private LoginRequestBean getParam(String imeiNoKey) {
        loginBean.setPassword(CondorUtility.
                getAESEncodedString(
                        mUserPassword.getText().toString().trim()));

        if (mUserEmailAddress.getText().toString().trim().contains("@")) {
            loginBean.setEmail(CondorUtility.
                    getAESEncodedString(
                            mUserEmailAddress.getText().toString().trim()));
        } else {
            loginBean.setPhone(CondorUtility.
                    getAESEncodedString(
                            mUserEmailAddress.getText().toString().trim()));
        }
        loginBean.setImei_no(CondorUtility.getAESEncodedString(imeiNoKey));
        loginBean.setApp_package(CondorUtility.getAESEncodedString(getPackageName()));
        loginBean.setDevice_token(CondorUtility.getAESEncodedString(mPreference.getStringValue("pushy_token")));
        return loginBean;
    }

    /**
     * Makes sure a "pushy_token" exists before login. If none is stored, it shows a dialog and
     * runs RegisterForPushNotificationsAsync, which calls callService once a token is saved.
     * Otherwise it calls callService at once.
     */
    private void checkDeviceTokenAndCallSignInService()
    {
        if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
            showProgressDialog();
            new RegisterForPushNotificationsAsync().execute();


        } else callService(false);
    }
    /**
     * Shared way into login for the token path, the event handler and the permission callback.
     * isNetworkAvailable must pass before callSignInService runs.
     */
    void callService(boolean isRefresh) {
        if (Utility
                .isNetworkAvailable(this, coordinatorLayout))
            callSignInService();
    }

    /**
     * Subscribe GCM Registration Event
     *
     * @param event registration event
     */
    public void onEventMainThread(GcmRegistrationEvent event) {
        // Closes the dialog opened while waiting for a token, then tries login again only if a
        // token is now stored.
        closeProgressDialog();
        if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
            Utility.showSnackBar(coordinatorLayout, getString(R.string.gcm_token_error), this);
        } else callService(true);
    }

    /**
     * Update UI on request Permission result call back
     *
     * @param requestCode  request code of the permission request
     * @param permissions  requested permissions
     * @param grantResults grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 124 and 130 follow the same pattern. Each denied permission adds its rationale
        // text, and the toast reads grant_access, then the rationales joined by ", ", then
        // access_app_features. For example, two denials A and B give grant_access + "A, B" +
        // access_app_features. After the toast, the activity finishes. An empty grantResults array
        // counts as fully granted.
        ArrayList<String> rationalMessages = new ArrayList<>();
        if (requestCode == 124) {
            boolean isPermissionAllow = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionAllow = false;
                    String permission = permissions[i];
                    String message = MSupportConstants.getPermissionRationaleMessage(permission);
                    rationalMessages.add(message);
                }
            }
            // Full grant under 124 resumes login through callService.
            if (isPermissionAllow)
                callService(true);
            else {
                String msg = mResource.getString(R.string.permission_not_granted);
                if (!rationalMessages.isEmpty()) {
                    msg=mResource.getString(R.string.grant_access)+rationalMessages.get(0);
                    for (int i = 1; i < rationalMessages.size(); i++)
                        msg = msg + ", " + rationalMessages.get(i);

                    msg = msg + mResource.getString(R.string.access_app_features);
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        else if (requestCode == 130) {

            boolean isPermissionAllow = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionAllow = false;
                    String permission = permissions[i];
                    String message = MSupportConstants.getPermissionRationaleMessage(permission);
                    rationalMessages.add(message);
                }
            }
            // Full grant under 130 reopens the sign-up path with isRefresh true, so the permission
            // and network checks are not repeated.
            if (isPermissionAllow)
                callSignUpService(true);
            else
            {
                String msg = mResource.getString(R.string.permission_not_granted);
                if (!rationalMessages.isEmpty()) {
                    msg=mResource.getString(R.string.grant_access)+rationalMessages.get(0);
                    for (int i = 1; i < rationalMessages.size(); i++)
                        msg = msg + ", " + rationalMessages.get(i);
                    msg = msg + mResource.getString(R.string.access_app_features);
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        }

    }


    /**
     * Sends the phone installation bean built for this IMEI. On success it continues into
     * checkDeviceTokenAndCallSignInService. Without an IMEI nothing is sent, and a reply whose
     * isSuccess is false shows nothing.
     */
    private void callApiToRegisterDevice() {
        String imeiNoKey = Utility.getDeviceIMEI(this);
        if (!TextUtils.isEmpty(imeiNoKey)) {
            Call call = mApiServices.callApiToRegisterDevice(Utility.getPhoneInstallationBean(mTokenPreference, this, imeiNoKey)
            );

            showProgressDialog();
            ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                @Override
                public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {
                    closeProgressDialog();
                    if (!isFinishing()) {
                        // A missing response, body or result shows the generic error snackbar.
                        if (response == null || response.body() == null || response.body().getResult() == null) {
                            Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SignInActivity.this);
                        } else if (response.body().isSuccess()) {
                            if (response.body().isSuccess()) {
                                checkDeviceTokenAndCallSignInService();

                            } else
                                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SignInActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                    closeProgressDialog();
                    Utility.showToastMessage(SignInActivity.this, mResource.getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Stores the new state under "is_remember". Calling setChecked with the state the box already
     * has does not notify the listener again, so this does not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            mRemember.setChecked(true);
            mPreference.save("is_remember", true);
        } else {
            mRemember.setChecked(false);
            mPreference.save("is_remember", false);
        }
    }



    /***
     * Use this class to retrieve the push device token
     */
    public class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {
        // Store Pushy device token
        String deviceToken = "";

        // reference preference Manager class to save and fetch value
        public PreferenceUtil mPreference = new PreferenceUtil(ApplicationClass.getInstance());
        /**
         * Runs off the main thread. It stores Utility.getDeviceId under "pushy_token" through this
         * class's own PreferenceUtil, which shadows the activity's mPreference.
         */
        @Override
        protected Exception doInBackground(Void... params) {
            try {

                // Assign a unique token to this device
                deviceToken = Utility.getDeviceId(getApplication());
                // Save token locally
                mPreference.save("pushy_token", deviceToken);
                // Log it for debugging purposes
                Log.d("MyApp", "Pushy device token: " + deviceToken);
            }
            catch (Exception exc)
            {
                // The exception is handed to onPostExecute, which closes the dialog and stops
                // without a message.
                return exc;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception exc) {
            closeProgressDialog();
            // The dialog always closes first. After that, an error ends the flow, and an empty
            // saved token starts another task instead of logging in.
            if (exc != null)
                return;
            // Registration failed or no device token assigned
            if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                // Try to register again
                new RegisterForPushNotificationsAsync().execute();
                return;
            }

            // Only a non-empty saved token reaches login.
            callService(false);
        }
    }

}
