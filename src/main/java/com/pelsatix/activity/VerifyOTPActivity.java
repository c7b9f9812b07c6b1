/*
 * Lets a user confirm an account by typing a one-time code, and lets them ask for a new one.
 * initUI reads the stored email and phone for display and builds signUpRequestBean, either from
 * the launching Intent or from preferences. submit sends a verify tap to verifyOTP and a resend
 * tap to callServiceToResendOTP. Each request AES-encodes its fields, serialises the bean with
 * Gson and wraps it as a Base64 RootRequestModel. Screens share state through preference keys such
 * as "userId", "pushy_token" and "otpVerified". The permission-result, push-token and
 * device-registration helpers chain back into resend or token fetching.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.PhoneInstallationBean;
import com.pelsatix.beans.requestBeans.ResendOtpBean;
import com.pelsatix.beans.requestBeans.ResetPasswordBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.SignUpRequestBean;
import com.pelsatix.beans.requestBeans.VerifyOtpRequest;
import com.pelsatix.beans.responseBean.PhoneInstallationResponse;
import com.pelsatix.beans.responseBean.ResendOtpResponse;
import com.pelsatix.beans.responseBean.VeriFyOtpResponse;
import com.pelsatix.events.GcmRegistrationEvent;
import com.pelsatix.interfaces.OkCallback;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOTPActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.acti_verify_otp_edtxt)
    EditText mOTPEdtxt;
    @BindView(R.id.acti_verify_otp_verify_txt)
    TextView mVerifyOTPBtn;
    @BindView(R.id.acti_verify_otp_resend_txt)
    TextView mResendTxt;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.user_email_txtVw)
    TextView mEmailTxVw;
    @BindView(R.id.usr_phn_txtVw)
    TextView mPhoneTxVw;
    ResetPasswordBean bean = new ResetPasswordBean();
    /**
     * Starts as the stored "email_t" value, but getDataFromIntent overwrites it with the bean's
     * email when the Intent has extras. A non-empty value is required before a resend request is
     * sent.
     */
    String userEmail = "";
    /**
     * Read from "phone_t" in initUI and sent, AES-encoded, in every resend request.
     */
    String userPhoneNumber ="";
    /**
     * Either replaced by the "signUpBean" extra or filled field by field from preferences. In both
     * cases it ends up carrying the two app-version fields.
     */
    SignUpRequestBean signUpRequestBean = new SignUpRequestBean();
    String uploadedphotoPath ="";
    /**
     * Loaded from the "userOtp" preference only when the Intent has extras.
     */
    private String userOtp="";
    /**
     * Seeded from the token preference in initUI and replaced whenever a GcmRegistrationEvent
     * arrives.
     */
    private String GCM_TOKEN="";
    /**
     * A snapshot taken in initUI. A successful verification saves the preference but does not
     * update this field, so onBackPressed keeps using the startup value.
     */
    private boolean isOtpVerified;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initUI binds views, or ButterKnife finds nothing to
        // bind.
        setContentView(R.layout.activity_verify_otp_new);
        initUI();
    }

    void initUI() {
        // Must run before any bound view field below is touched.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon,false);
        mToolbarTitle.setText("");
        // The prompt string is followed by a closing font tag, a non-breaking space and the resend
        // word in a white font tag, all rendered as HTML.
        mResendTxt.setText(Html.fromHtml(getResources().getString(R.string.don_t_recieve_otp)+"</font>"+" <font color='#ffffff'>&nbsp;"+getResources().getString(R.string.don_t_recieve_otp_resend)+"</font>"));
        getActionBar().setDisplayShowTitleEnabled(false);
        userEmail = mPreference.getStringValue("email_t");
        userPhoneNumber =  mPreference.getStringValue("phone_t");
        mEmailTxVw.setText(mPreference.getStringValue("email_t") );
        mPhoneTxVw.setText(mPreference.getStringValue("phone_t"));
        // Runs after the preference reads, so its userEmail assignment wins over the "email_t"
        // value.
        getDataFromIntent();
        new RegisterPushForMAleandFemale().execute();
        GCM_TOKEN= mTokenPreference.getTokenStringValue("gcmToken");
        // Saved as true by verifyOTP after a successful check, so a reopened screen sees the code
        // as already verified.
        isOtpVerified = mPreference.getBooleanValue("otpVerified");
    }

    /**
     * Uses the Intent's extras when present. Otherwise it rebuilds the sign-up bean from
     * preferences so the screen can be opened without extras.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if(intent!=null) {
            if(intent.getExtras()!=null) {
                // Without the extra, the default empty bean created at field initialisation is
                // kept.
                if(null!=intent.getSerializableExtra("signUpBean")){
                    signUpRequestBean = (SignUpRequestBean) intent.getSerializableExtra("signUpBean");
                }
                uploadedphotoPath = intent.getStringExtra("uploadedphotoPath");
                userOtp =  mPreference.getStringValue("userOtp");
                // This email, not the "email_t" preference, decides later whether resend is
                // allowed.
                userEmail = signUpRequestBean.getEmail();
            }
            else{
                /// call from other screen as intent not passed..
                String imei = Utility.getDeviceIMEI(this);

                if (imei.isEmpty())
                    imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                // Only with some device identifier is the bean filled; otherwise the screen is
                // left at once.
                if (!TextUtils.isEmpty(imei)) {
                    // Set params
                    signUpRequestBean.setImei_no(CondorUtility.getAESEncodedString(imei));
                    // Each value is found in two steps: the string stored under the key in
                    // mPreference is used as the key into mPref, and the result is AES-encoded.
                    signUpRequestBean.setFirst_name(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("first_name"))));
                    signUpRequestBean.setLast_name(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("last_name"))));
                    signUpRequestBean.setEmail(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("userEmail"))));
                    signUpRequestBean.setPassword(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("userPassword"))));
                    signUpRequestBean.setPhone(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("phoneNumber"))));
                    signUpRequestBean.setDevice_token(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("pushy_token"))));
                    signUpRequestBean.setCountry(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("user_country"))));
                    signUpRequestBean.setCity(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("userCity"))));
                    signUpRequestBean.setDob(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("userDOB"))));
                    signUpRequestBean.setMartial_status(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("maritalStatus"))));
                    // The current address is sent as a plain empty string, without encoding.
                    signUpRequestBean.setCurrent_address("");
                    signUpRequestBean.setGender(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("userGender"))));
                    signUpRequestBean.setImage_url(CondorUtility.getAESEncodedString(mPref.getStringValue(mPreference.getStringValue("image_url"))));
                    signUpRequestBean.setApp_package(CondorUtility.getAESEncodedString(getPackageName()));
                    // Unlike the fields above, the language is read from mPref directly by its own
                    // key.
                    signUpRequestBean.setLanguage(CondorUtility.getAESEncodedString(mPref.getStringValue("userLanguage")));
                    uploadedphotoPath = mPreference.getStringValue("image_url");
                }else{
                    // onBackPressed may send the user to sign-in when a userId is stored and the
                    // code is unverified.
                    this.onBackPressed();
                }
            }
            // Runs for both the extras and the preferences branch, so either bean carries the
            // theme and passport version fields.
            if(signUpRequestBean!=null){
                signUpRequestBean.setApp_version_theme(CondorUtility.getAESEncodedString(Utility.getThemeParkVersion(context)));
                // The version name gets the literal suffix "(26)" before encoding.
                signUpRequestBean.setApp_version_passport(CondorUtility.getAESEncodedString(Utility.getVersionName(this) + "(26)"));
            }
        }
    }

    @OnClick({R.id.acti_verify_otp_verify_txt, R.id.acti_verify_otp_resend_txt})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.acti_verify_otp_verify_txt:
                // isNetworkAvailable is given the coordinator layout, so when offline it can
                // report there and the tap does nothing further.
                if (Utility.isNetworkAvailable(this,coordinatorLayout)) {
                    // isDataValid shows its own message for a blank code, so no extra feedback is
                    // needed here.
                    if (isDataValid()) {
                        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                        verifyOTP();
                    }
                }
                break;
            case R.id.acti_verify_otp_resend_txt:
                if (Utility.isNetworkAvailable(this,coordinatorLayout)) {
                    // An empty email shows a generic error toast instead of contacting the server.
                    if(!TextUtils.isEmpty(userEmail)) {
                        callServiceToResendOTP();
                    }else{
                        Utility.showToastMessage(this, mResource.getString(R.string.err_has_occured));
                    }
                }
                break;
        }
    }

    /**
     * Sends the typed code with the stored userId. On success it marks the user verified and shows
     * a dialog whose OK either ends the process or opens Dashboard.
     */
    private void verifyOTP() {
        // The request is built as bean, then Gson JSON, then Base64 via CondorUtility, then a
        // RootRequestModel.
        String Base64String = CondorUtility.getBase64(this, new Gson().toJson(getParms()));
        Call call = mApiServices.verifyotp(new RootRequestModel(Base64String));
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<VeriFyOtpResponse>() {
            @Override
            public void onResponse(Call<VeriFyOtpResponse> call, Response<VeriFyOtpResponse> response) {
                closeProgressDialog();
                // Responses arriving after the activity started finishing are ignored, so no toast
                // or dialog is raised on a closing screen.
                if (!isFinishing()) {
                    if (null != response && null != response.body()) {
                        if (response.body().isSuccess()) {
                            // The remember-me flag and stored credentials are written back with
                            // the values just read, immediately before the verified flag is set.
                            boolean isRemember = mPreference.getBooleanValue("is_remember");
                            String email = mPreference.getStringValue("userEmail");
                            String pass = mPreference.getStringValue("userPassword");
                            mPreference.save("is_remember", isRemember);
                            mPreference.save("userEmail", email);
                            mPreference.save("userPassword", pass);
                            // Read back in initUI as isOtpVerified the next time this screen
                            // opens.
                            mPreference.save("otpVerified", true);
                            DialogueUtils.showOtpVerifiedSuccessfullyDialogue(VerifyOTPActivity.this, new OkCallback() {
                                @Override
                                public void okPressed() {
                                    // With "onlySignUp" set, OK ends the whole process through
                                    // System.exit(0) instead of opening Dashboard.
                                    if(mPreference.getBooleanValue("onlySignUp")){
                                          System.exit(0);
                                    }else{
                                        Intent dashboardintent = new Intent(VerifyOTPActivity.this, Dashboard.class);
                                        mPreference.save("isTokenUpdated", true);
                                        Utility.stopAlert(VerifyOTPActivity.this);
                                        // NEW_TASK with CLEAR_TASK drops this screen and
                                        // everything beneath it, so Back from Dashboard cannot
                                        // return here.
                                        dashboardintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mPreference.save("newLogin",true);
                                        startActivity(dashboardintent);
                                    }
                                }
                            });

                        } else {
                            // The empty-string prefix turns a null server message into the text
                            // "null" rather than throwing.
                            Utility.showToastMessage(VerifyOTPActivity.this, "" + response.body().getMessage());
                        }
                    } else {
                        Utility.showToastMessage(VerifyOTPActivity.this, mResource.getString(R.string.err_has_occured));
                    }
                }
            }

            @Override
            public void onFailure(Call<VeriFyOtpResponse> call, Throwable t) {
                // Network or parse failures close the dialog and show a generic server error.
                // Unlike onResponse, this path has no isFinishing guard.
                closeProgressDialog();
                Utility.showToastMessage(VerifyOTPActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Called with true from the request-code-125 permission result. With false, on Android M and
     * later it asks MSupport to check READ_PHONE_STATE using request code 125 and continues only
     * if MSupport returns true and the network is available.
     */
    private void callServiceToResendOtpWithPermissionCheck(boolean granted) {
        if (granted) {
            callServiceToResendOTP();
        } else {
            boolean shouldContinue = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shouldContinue = MSupport.checkPermissionWithRationale(this, null, "android.permission.READ_PHONE_STATE", 125);
            }
            if (shouldContinue && Utility.isNetworkAvailable(this,coordinatorLayout)) {
                callServiceToResendOTP();
            }
        }

    }

    /**
     * userId is sent as stored; only the OTP is AES-encoded.
     */
    private VerifyOtpRequest getParms() {
        VerifyOtpRequest reqBean = new VerifyOtpRequest();
        reqBean.setUser_id(mPreference.getStringValue("userId"));
        // Trimming drops spaces pasted around the code, so " 1234 " is sent as "1234".
        reqBean.setOtp(CondorUtility.getAESEncodedString(mOTPEdtxt.getText().toString().trim()));
        return reqBean;
    }
    /**
     * Asks the server to send a new code to the current userEmail and userPhoneNumber. On success
     * the input box is cleared and the server's message is shown.
     */
    private void callServiceToResendOTP() {
        String imei = Utility.getDeviceIMEI(this);

        if (imei.isEmpty())
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String Base64String = CondorUtility.getBase64(this, new Gson().toJson(getResendOtpParms(imei)));

        // With no IMEI and no ANDROID_ID, no request is sent and no message is shown.
        if (!TextUtils.isEmpty(imei)) {
            Call call = mApiServices.resendOtp(new RootRequestModel(Base64String));
            // This path uses CommonUtils' dialog kept in mProgressDialog, not showProgressDialog,
            // and must hide it through the same pair of calls.
            mProgressDialog = CommonUtils.showProgressDialog(this);
            ApiUtils.enqueueCall(call, new Callback<ResendOtpResponse>() {
                @Override
                public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                    CommonUtils.hideProgressDialog(mProgressDialog, VerifyOTPActivity.this);
                    if (!isFinishing()) {
                        // A null response or body shows nothing here; only the progress dialog is
                        // dismissed.
                        if (null != response && null != response.body()) {
                            if (response.body().isSuccess()) {
                                // Clearing the field keeps a stale code from being submitted
                                // against the newly sent one.
                                mOTPEdtxt.setText("");
                                Utility.showToastMessage(VerifyOTPActivity.this, response.body().getMessage());

                            } else {
                                Utility.showToastMessage(VerifyOTPActivity.this, response.body().getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResendOtpResponse> call, Throwable t) {
                    CommonUtils.hideProgressDialog(mProgressDialog, VerifyOTPActivity.this);
                    Utility.showToastMessage(VerifyOTPActivity.this, mResource.getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Both values are AES-encoded individually before the whole bean is Base64-wrapped by the
     * caller.
     */
    private ResendOtpBean getResendOtpParms(String imei) {
        ResendOtpBean reqBean = new ResendOtpBean();
        reqBean.setEmail(CondorUtility.getAESEncodedString(userEmail));
        reqBean.setPhone(CondorUtility.getAESEncodedString(userPhoneNumber));
        return reqBean;
    }

    /**
     * Hides the keyboard first. It is false only when ValidationHelper reports the OTP field
     * blank, which also shows the empty_otp message.
     */
    private boolean isDataValid(){
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        if(ValidationHelper.isBlank(mOTPEdtxt,coordinatorLayout, mResource.getString(R.string.empty_otp),this)){
            return false;
        }
        return true;
    }

    /**
     * Shows a generic error snackbar, then restarts the flow at SignUpPart1 with the task cleared.
     */
    private void showErrorMessageAndMoveToSignUpScreen() {
        Utility.showSnackBar(coordinatorLayout,mResource.getString(R.string.err_has_occured),this);
        Intent intSignUpPart1 = new Intent(this, SignUpPart1.class);
        intSignUpPart1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intSignUpPart1);
    }
    /**
     * When the code is unverified and a userId is stored, a fresh task starts at SignInActivity
     * before the default back handling finishes this screen. Otherwise Back behaves normally.
     */
    @Override
    public void onBackPressed() {
        String uID = mPreference.getStringValue("userId");
        if(!isOtpVerified && !TextUtils.isEmpty(uID)){
            Intent signInintent = new Intent(this, SignInActivity.class);
            signInintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(signInintent);
        }

        super.onBackPressed();
    }

    /**
     * Delegates to the push-token check whatever flag is passed; request code 124's result and
     * device registration both reach it.
     */
    void callService(boolean callService) {

        // Fetch the push token if it is missing
        checkDeviceTokenAndCallUpService();

    }
    /**
     * Does nothing when a "pushy_token" is already stored. Otherwise it opens the progress dialog
     * before starting the background fetch.
     */
    private void checkDeviceTokenAndCallUpService() {
        if(TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))){
            showProgressDialog();
            new RegisterForPushNotificationsAsync().execute();
        }
    }

    /**
     * Both request codes follow the same pattern. If all results are granted, the pending action
     * continues; if any is denied, a toast lists the rationale for each denied permission and the
     * activity finishes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 125:
                ArrayList<String> permissionDenied = new ArrayList<String>();
                boolean permissionFlag = true;
                // Collects a rationale message for every result that is not PERMISSION_GRANTED. An
                // empty grantResults array leaves the flag true.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissionFlag = false;
                        permissionDenied.add(MSupportConstants.getPermissionRationaleMessage(permissions[i]));
                    }
                }

                if (permissionFlag) {
                    callServiceToResendOtpWithPermissionCheck(true);
                } else {
                    String msg = mResource.getString(R.string.permission_not_granted);
                    if (!permissionDenied.isEmpty()) {
                        // With two denials A and B the message reads grant_access + "A, B" +
                        // access_app_features.
                        msg = mResource.getString(R.string.grant_access) + permissionDenied.get(0);
                        for (int i = 1; i < permissionDenied.size(); i++) {
                            msg += ", " + permissionDenied.get(i);
                        }
                        msg += mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

                    // Denial closes this screen rather than leaving the user without the resend
                    // path.
                    finish();
                }
                break;
            // Same handling as 125, but a full grant continues to callService, which fetches the
            // push token.
            case 124:
                ArrayList<String> permissionDenied2 = new ArrayList<String>();
                boolean permissionFlag2 = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissionFlag2 = false;
                        permissionDenied2.add(MSupportConstants.getPermissionRationaleMessage(permissions[i]));
                    }
                }

                if (permissionFlag2) {
                    callService(true);
                } else {
                    String msg = mResource.getString(R.string.permission_not_granted);
                    if (!permissionDenied2.isEmpty()) {
                        msg = mResource.getString(R.string.grant_access) + permissionDenied2.get(0);
                        for (int i = 1; i < permissionDenied2.size(); i++) {
                            msg += ", " + permissionDenied2.get(i);
                        }
                        msg += mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }

    }
    /**
     * Fetches a device id, stores it as "pushy_token" and keeps retrying while the stored token is
     * empty. It holds its own PreferenceUtil on the application context, which shadows the
     * activity's mPreference inside this class.
     */
    public class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {
        public PreferenceUtil mPreference;
        String deviceToken ="";
        public RegisterForPushNotificationsAsync() {
            mPreference = new PreferenceUtil(ApplicationClass.getInstance());
        }
        /**
         * The device id obtained through the application context is used as the token. A
         * SecurityException only logs and leaves deviceToken empty; any other exception is passed
         * to onPostExecute.
         */
        protected Exception doInBackground(Void... params) {
            try {
                // Use the device id as this device's token
                try{
                    deviceToken = Utility.getDeviceId(getApplication());
                    mPreference.save("pushy_token",deviceToken);

                }catch (SecurityException e){
                    Log.i("DeviceAutoRegJobIntentService","onPostExecute: ");
                }

                // Log it for debugging purposes
                Log.d("MyApp", "Pushy device token: " + deviceToken);
            }
            catch (Exception exc) {
                // Return exc to onPostExecute
                return exc;
            }

            // Success
            return null;
        }

        /**
         * On an exception it stops. Otherwise, if no token got stored, it starts a fresh task, so
         * retries continue as long as the stored token stays empty.
         */
        @Override
        protected void onPostExecute(Exception exc) {
            // Failed?
            if (exc != null) {
                return;
            }
            if(TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))){
                new RegisterForPushNotificationsAsync().execute();
            }
        }
    }
    /*
        * [START] EventBus events
    */
    public void onEventMainThread(GcmRegistrationEvent event) {
        // Closes any progress dialog opened for token fetching, then keeps the delivered token. An
        // empty token shows the gcm_token_error toast.
        closeProgressDialog();
        GCM_TOKEN = event.getGcmToken();
        if (!TextUtils.isEmpty(GCM_TOKEN)) {
            Utility.isNetworkAvailable(this, coordinatorLayout);
        } else {
            Utility.showToastMessage(this, getString(R.string.gcm_token_error));
        }

    }

    /**
     * Registers this device's details with the server. On success, isSignUpCAllService picks the
     * next step: true goes to callService, false resends the code.
     */
    private void callApiToRegisterDevice(final boolean isSignUpCAllService) {
        String imei = Utility.getDeviceIMEI(this);

        if (imei.isEmpty())
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(imei)) {
            // Set params and service call
            Call call = mApiServices.callApiToRegisterDevice(getParam(imei));
            showProgressDialog();
            ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                @Override
                public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {
                    closeProgressDialog();

                    if (!isFinishing()) {
                        // A body whose result is null counts as an error, the same as a missing
                        // body.
                        if (null != response && null != response.body() && response.body().getResult() != null) {
                            if (response.body().isSuccess()) {
                                if (response.body().isSuccess()) {
                                    if (isSignUpCAllService) {
                                        callService(false);
                                    } else {
                                        callServiceToResendOTP();
                                    }
                                }
                            }
                        } else {
                            Utility.showToastMessage(VerifyOTPActivity.this, mResource.getString(R.string.err_has_occured));
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                    closeProgressDialog();
                    Utility.showToastMessage(VerifyOTPActivity.this, mResource.getString(R.string.server_error));
                }
            });

        }
    }

    /**
     * Fills phoneInstallationBean with device, build, network and SIM details, each AES-encoded
     * except city and country, which are sent empty. The bean is returned as Base64 JSON in a
     * RootRequestModel.
     */
    private RootRequestModel getParam(String imei) {
        Lg.e("imei","" +imei);

        Utility.getIPAddress();

        phoneInstallationBean.setImei_no(CondorUtility.getAESEncodedString(imei));
        phoneInstallationBean.setBrand(CondorUtility.getAESEncodedString(""+Utility.getBrand()));
        phoneInstallationBean.setModel(CondorUtility.getAESEncodedString(Utility.getModelNumber()));
        phoneInstallationBean.setDevice_type(CondorUtility.getAESEncodedString(Utility.getDeviceType(mResource)));
        phoneInstallationBean.setDevice_token(CondorUtility.getAESEncodedString(mPreference.getStringValue("pushy_token")));
        // Location is not read; latitude and longitude are always the encoded string "0.0".
        phoneInstallationBean.setLat(CondorUtility.getAESEncodedString("0.0"));
        phoneInstallationBean.setLongX(CondorUtility.getAESEncodedString("0.0"));
        phoneInstallationBean.setIp(CondorUtility.getAESEncodedString(Utility.getIPAddress()));
        phoneInstallationBean.setCity("");
        phoneInstallationBean.setCountry("");
        phoneInstallationBean.setTheme_version(CondorUtility.getAESEncodedString(Utility.getThemeParkVersion(context)));
        phoneInstallationBean.setPassport_version(CondorUtility.getAESEncodedString(Utility.getVersionName(this) + "(26)"));
        phoneInstallationBean.setWifi_mac(CondorUtility.getAESEncodedString(Utility.getMacAddress(context)));
        phoneInstallationBean.setPlatform(CondorUtility.getAESEncodedString(Utility.getCpuInfo()));
        phoneInstallationBean.setSdk(CondorUtility.getAESEncodedString(Utility.currentVersion()));
        phoneInstallationBean.setSw_build(CondorUtility.getAESEncodedString(Build.DISPLAY));
        phoneInstallationBean.setHw_build(CondorUtility.getAESEncodedString(Build.HARDWARE));

        // Each SIM block has its own try, so any exception while reading one slot leaves only that
        // field unset. SIM values are joined as "mcc&mnc".
        try{
            if(Utility.getSimInfo(this).get(0)!=null){
                phoneInstallationBean.setSim1_mcc(CondorUtility.getAESEncodedString(Utility.getSimInfo(this).get(0).getMcc()+"&"+Utility.getSimInfo(this).get(0).getMnc()));
            }else{
                phoneInstallationBean.setSim1_mcc(CondorUtility.getAESEncodedString("Sim card not available"+"&"+"Sim card not available"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(Utility.getSimInfo(this).get(1)!=null){
                phoneInstallationBean.setSim2_mcc(CondorUtility.getAESEncodedString(Utility.getSimInfo(this).get(1).getMcc()+"&"+Utility.getSimInfo(this).get(1).getMnc()));
            }else{
                phoneInstallationBean.setSim2_mcc(CondorUtility.getAESEncodedString("Sim card not available"+"&"+"Sim card not available"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(Utility.getNetworkOperator(this).get(0)!=null){
                // The carrier name is cast to String before encoding.
                phoneInstallationBean.setSim1_carrier(CondorUtility.getAESEncodedString((String) Utility.getSimInfo(this).get(0).getCarrierName()));
            }else{
                phoneInstallationBean.setSim1_carrier(CondorUtility.getAESEncodedString("Sim card not available")) ;
            }
        }catch (Exception e){
            e.getMessage();
        }

        try{
            if(Utility.getNetworkOperator(this).get(1)!=null){
                phoneInstallationBean.setSim2_carrier(CondorUtility.getAESEncodedString((String) Utility.getSimInfo(this).get(1).getCarrierName()));
            }else{
                phoneInstallationBean.setSim2_carrier(CondorUtility.getAESEncodedString("Sim card not available"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String json = gson.toJson(phoneInstallationBean);
        return new RootRequestModel(CondorUtility.getBase64(this,json));
    }


    /**
     * Its background step only calls isEmpty on the bean's gender, catching any exception such as
     * a null gender, and returns "Executed". The other callbacks have empty bodies.
     */
    private class RegisterPushForMAleandFemale extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                signUpRequestBean.getGender().isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Populated field by field in getParam and serialised there with Gson.
     */
    private PhoneInstallationBean phoneInstallationBean;
    /**
     * Returns whole years from a "dd-MM-yyyy" birthday to today, or "" when parsing fails. The
     * year difference drops by one if the birthday's month and day have not yet come. Example:
     * "15-08-2000" on 10 August 2024 gives 24, and 15 > 10 in the same month lowers it to "23".
     */
    public static String getDiffYears(String bday, Date today) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Date birthday = null;
        try {
            birthday = format.parse(bday);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        Calendar a = getCalendar(birthday);
        Calendar b = getCalendar(today);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return "" + diff;
    }
    /**
     * A US-locale Calendar is set to the given instant, so YEAR, MONTH and DATE are read in the
     * default time zone.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
}
