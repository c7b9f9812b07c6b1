/*
 * Drives the screen where a user recovering a password enters the one-time code sent to them. The
 * email and phone arrive as intent extras and are shown on screen. Tapping verify checks the
 * field, then sends the code with the stored user id; on success a dialog's OK button opens the
 * reset-password screen. Tapping resend posts the email and phone to request a new code. Every
 * request body is a bean serialized with Gson, run through the getBase64 helper and wrapped in
 * RootRequestModel before ApiUtils enqueues it. Permission results for request codes 125 and 124
 * lead back into the resend and device-token paths.
 */
package com.pelsatix.activity;

import android.Manifest;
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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotVerifyOtpActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.acti_verify_otp_verify_txt)
    TextView mVerifyOTPBtn;
    /**
     * Read once in initUI from the otpVerified preference and consulted only by onBackPressed.
     */
    private Boolean isOtpVerified;
    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.acti_verify_otp_resend_txt)
    TextView mResendTxt;
    @BindView(R.id.acti_verify_otp_edtxt)
    EditText mOTPEdtxt;
    @BindView(R.id.user_email_txtVw)
    TextView mEmailTxVw;
    @BindView(R.id.usr_phn_txtVw)
    TextView mPhoneTxVw;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    ResetPasswordBean bean = new ResetPasswordBean();
    /**
     * Filled from the email and phone extras and left as empty strings when an extra is absent; an
     * empty email blocks the resend request in submit.
     */
    String userEmail = "", userPhoneNumber = "";
    SignUpRequestBean signUpRequestBean = new SignUpRequestBean();
    private String userOtp = "";
    /**
     * Loaded from the token preference in initUI and replaced whenever a GcmRegistrationEvent
     * arrives.
     */
    private String GCM_TOKEN = "";
    /**
     * Filled field by field in getParam just before it is serialized.
     */
    private PhoneInstallationBean phoneInstallationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_new);

        initUI();
    }

    void initUI() {
        // Binding must come first, because every @BindView field stays null until ButterKnife.bind
        // sets it, and the lines below use them.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, false);
        mToolbarTitle.setText("");
        // Joins two string resources into one HTML string, with the second wrapped in a white font
        // tag and preceded by a non-breaking space, then renders it with Html.fromHtml.
        mResendTxt.setText(Html.fromHtml(getResources().getString(R.string.don_t_recieve_otp) + "</font> <font color='#ffffff'>&nbsp;" + getResources().getString(R.string.don_t_recieve_otp_resend) + "</font>"));
        getActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        // A missing intent or extra leaves the matching field at its empty-string default, so the
        // setText calls and the resend check still work.
        if (intent != null) {
            if (intent.hasExtra("email")) {
                userEmail = intent.getStringExtra("email");
            }
            if (intent.hasExtra("phone")) {
                userPhoneNumber = intent.getStringExtra("phone");
            }
        }

        mEmailTxVw.setText(userEmail);
        mPhoneTxVw.setText(userPhoneNumber);


        GCM_TOKEN = mTokenPreference.getTokenStringValue("gcmToken");
        isOtpVerified = mPreference.getBooleanValue("otpVerified");


    }


    /**
     * Both buttons first require the network check, which receives coordinatorLayout to show its
     * message; verify then needs a non-blank code, and resend needs a non-empty email.
     */
    @OnClick({R.id.acti_verify_otp_verify_txt, R.id.acti_verify_otp_resend_txt})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.acti_verify_otp_verify_txt:
                if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    if (isDataValid()) {
                        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                        verifyOTP();
                    }
                }
                break;
            case R.id.acti_verify_otp_resend_txt:
                if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    if (TextUtils.isEmpty(userEmail)) {
                        Utility.showToastMessage(this, mResource.getString(R.string.err_has_occured));


                    } else {

                        callServiceToResendOTP();

                    }
                }
                break;
        }
    }

    /**
     * The progress dialog is shown after the call is built, and both callbacks close it first, so
     * it is dismissed whatever the outcome.
     */
    private void verifyOTP() {
        String jsonObj = new Gson().toJson(getParms());
        String encodedString = CondorUtility.getBase64(this, jsonObj);
        Call<VeriFyOtpResponse> call = mApiServices.verifyotp(new RootRequestModel(encodedString));
        showProgressDialog();

        ApiUtils.enqueueCall(call, new Callback<VeriFyOtpResponse>() {
            @Override
            public void onResponse(Call<VeriFyOtpResponse> call, Response<VeriFyOtpResponse> response) {
                closeProgressDialog();
                // A result that arrives after the activity has started finishing is dropped,
                // although the dialog has already been closed above.
                if (!isFinishing()) {
                    if (response != null && response.body() != null) {
                        if (response.body().isSuccess()) {
                            // Reads the remembered-login flag, email and password and writes the
                            // same values back under the same keys.
                            boolean is_remember = mPreference.getBooleanValue("is_remember");
                            String email = mPreference.getStringValue("userEmail");
                            String password = mPreference.getStringValue("userPassword");
                            mPreference.save("is_remember", is_remember);
                            mPreference.save("userEmail", email);
                            mPreference.save("userPassword", password);

                            // The reset screen opens only when the user presses OK, and
                            // Utility.stopAlert runs just before it starts.
                            DialogueUtils.showOtpVerifiedSuccessfullyDialogue(ForgotVerifyOtpActivity.this, new OkCallback() {
                                @Override
                                public void okPressed() {
                                    Intent i = new Intent(ForgotVerifyOtpActivity.this, ResetPasswordActivity.class);
                                    Utility.stopAlert(ForgotVerifyOtpActivity.this);
                                    startActivity(i);
                                }
                            });

                        } else {
                            // Shows the server's message; because it is concatenated onto an empty
                            // string, a null message appears as the text null.
                            Utility.showToastMessage(ForgotVerifyOtpActivity.this, "" + response.body().getMessage());

                        }
                    } else {
                        Utility.showToastMessage(ForgotVerifyOtpActivity.this, mResource.getString(R.string.err_has_occured));

                    }
                }
            }

            @Override
            public void onFailure(Call<VeriFyOtpResponse> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(ForgotVerifyOtpActivity.this, mResource.getString(R.string.server_error));

            }


        });
    }

    /**
     * Called with true from the result for request code 125. With false, a resend happens only if
     * the device is below API 23 or checkPermissionWithRationale returns true for
     * READ_PHONE_STATE, and the network check then passes; on API 23 and above the permission
     * helper runs first, and the network check is skipped when the helper returns false.
     */
    private void callServiceToResendOtpWithPermissionCheck(boolean permissionGranted) {
        if (permissionGranted) {
            callServiceToResendOTP();
        } else {
            // Below Marshmallow the permission is granted at install time
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || MSupport.checkPermissionWithRationale(this, null, Manifest.permission.READ_PHONE_STATE, 125))
                    && Utility.isNetworkAvailable(this, coordinatorLayout)) {
                callServiceToResendOTP();
            }
        }
    }

    /**
     * The code is trimmed before getAESEncodedString, so spaces typed before or after it are not
     * sent; the user id comes from the userId preference.
     */
    private VerifyOtpRequest getParms() {
        VerifyOtpRequest bean = new VerifyOtpRequest();
        bean.setUser_id(mPreference.getStringValue("userId"));
        bean.setOtp(CondorUtility.getAESEncodedString(mOTPEdtxt.getText().toString().trim()));
        return bean;
    }


    /**
     * The identifier falls back to ANDROID_ID when getDeviceIMEI returns an empty string. If both
     * are empty, no request is sent and nothing is shown, even though the bean and encoded body
     * have already been built.
     */
    private void callServiceToResendOTP() {

        String imei = Utility.getDeviceIMEI(this);
        if (imei.isEmpty()) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        ResendOtpBean bean = getResendOtpParms(imei);
        String jsonObj = new Gson().toJson(bean);
        String encodedString = CondorUtility.getBase64(this, jsonObj);

        if (!TextUtils.isEmpty(imei)) {
            Call<ResendOtpResponse> call = mApiServices.resendOtp(new RootRequestModel(encodedString));
            // The dialog from CommonUtils is stored in mProgressDialog, so both callbacks hide
            // that same instance.
            mProgressDialog = CommonUtils.showProgressDialog(this);
            ApiUtils.enqueueCall(call, new Callback<ResendOtpResponse>() {
                @Override
                public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                    CommonUtils.hideProgressDialog(mProgressDialog, ForgotVerifyOtpActivity.this);
                    // Success and failure both show the server message; only success clears the
                    // code field, ready for the new code.
                    if (!isFinishing() && response != null && response.body() != null) {
                        if (response.body().isSuccess()) {
                            mOTPEdtxt.setText("");
                            Utility.showToastMessage(ForgotVerifyOtpActivity.this, response.body().getMessage());
                        } else {
                            Utility.showToastMessage(ForgotVerifyOtpActivity.this, response.body().getMessage());
                        }


                    }

                }

                @Override
                public void onFailure(Call<ResendOtpResponse> call, Throwable t) {
                    CommonUtils.hideProgressDialog(mProgressDialog, ForgotVerifyOtpActivity.this);
                    Utility.showToastMessage(ForgotVerifyOtpActivity.this, mResource.getString(R.string.server_error));

                }

            });
        }


    }

    /**
     * Only the email and phone, each passed through getAESEncodedString, are set on the bean; the
     * imei argument is not placed in it.
     */
    private ResendOtpBean getResendOtpParms(String imei) {

        ResendOtpBean bean = new ResendOtpBean();
        bean.setEmail(CondorUtility.getAESEncodedString(userEmail));
        bean.setPhone(CondorUtility.getAESEncodedString(userPhoneNumber));
        return bean;
    }

    /**
     * ValidationHelper.isBlank receives the empty_otp message and coordinatorLayout, and reports
     * whether the code field is blank; this method returns the opposite.
     */
    private boolean isDataValid() {
        boolean empty = false;
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        empty = ValidationHelper.isBlank(mOTPEdtxt, coordinatorLayout, mResource.getString(R.string.empty_otp), this);
        if (empty) {
            return false;
        } else
            return true;
    }

    /**
     * Shows the error snackbar, then starts SignUpPart1 in a new cleared task, which discards the
     * current back stack.
     */
    private void showErrorMessageAndMoveToSignUpScreen() {
        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), this);
        Intent signUpIntent = new Intent(this, SignUpPart1.class);
        signUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(signUpIntent);
    }

    /**
     * While the stored OTP is marked verified and no user id is stored, sign-in is started in a
     * cleared task before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        String userId = mPreference.getStringValue("userId");
        if (isOtpVerified && TextUtils.isEmpty(userId)) {
            Intent signInIntent = new Intent(this, SignInActivity.class);
            signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(signInIntent);
        }
        super.onBackPressed();
    }

    /**
     * The flag is not read; every call leads to the same device-token check.
     */
    void callService(boolean isSignUpCallService) {
        checkDeviceTokenAndCallUpService();
    }

    private void checkDeviceTokenAndCallUpService() {
        // Does nothing when a device token is already stored; otherwise it shows the progress
        // dialog and starts the background task that saves a token.
        if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
            showProgressDialog();
            new RegisterForPushNotificationsAsync().execute();
        }
    }

    /**
     * Codes 125 and 124 differ only in the follow-up: when every permission is granted, 125
     * resumes the resend and 124 calls callService. Any denial builds a message, shows it and
     * finishes the activity. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 125:
                boolean isAllPermissionGranted = true;
                String rationaleMessages = "";
                List<String> lst = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResultInt = grantResults[i];
                    String permission = permissions[i];
                    if (grantResultInt != PackageManager.PERMISSION_GRANTED) {
                        isAllPermissionGranted = false;
                        lst.add(MSupportConstants.getPermissionRationaleMessage(permission));
                    }
                }
                if (isAllPermissionGranted) {
                    callServiceToResendOtpWithPermissionCheck(true);
                } else {
                    rationaleMessages = mResource.getString(R.string.permission_not_granted);
                    if (!lst.isEmpty()) {
                        // If two permissions are denied with rationale texts A and B, the message
                        // becomes grant_access + "A, B" + access_app_features.
                        rationaleMessages = mResource.getString(R.string.grant_access) + lst.get(0);
                        for (int i = 1; i < lst.size(); i++) {
                            rationaleMessages = rationaleMessages + ", " + lst.get(i);
                        }
                        rationaleMessages = rationaleMessages + mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, rationaleMessages, Toast.LENGTH_SHORT).show();
                    // Any denial closes this screen right after the toast.
                    this.finish();
                }
                break;

            case 124:
                isAllPermissionGranted = true;
                rationaleMessages = "";
                lst = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResultInt = grantResults[i];
                    String permission = permissions[i];
                    if (grantResultInt != PackageManager.PERMISSION_GRANTED) {
                        isAllPermissionGranted = false;
                        lst.add(MSupportConstants.getPermissionRationaleMessage(permission));
                    }
                }
                if (isAllPermissionGranted) {
                    callService(true);
                } else {
                    rationaleMessages = mResource.getString(R.string.permission_not_granted);
                    if (!lst.isEmpty()) {
                        rationaleMessages = mResource.getString(R.string.grant_access) + lst.get(0);
                        for (int i = 1; i < lst.size(); i++) {
                            rationaleMessages = rationaleMessages + ", " + lst.get(i);
                        }
                        rationaleMessages = rationaleMessages + mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, rationaleMessages, Toast.LENGTH_SHORT).show();
                    this.finish();
                }
                break;
        }

    }

    /**
     * Closes the progress dialog and keeps the event's token. A non-empty token leads only to a
     * network check whose result is not used; an empty token shows the gcm_token_error toast.
     */
    public void onEventMainThread(GcmRegistrationEvent event) {
        closeProgressDialog();
        GCM_TOKEN = event.getGcmToken();
        if (!TextUtils.isEmpty(GCM_TOKEN)) {
            Utility.isNetworkAvailable(this, coordinatorLayout);
        } else {
            Utility.showToastMessage(this, getString(R.string.gcm_token_error));
        }
    }

    /**
     * Inner task that looks up and saves the device token off the main thread. Its own
     * PreferenceUtil, built on the application instance, hides the activity's mPreference within
     * the task.
     */
    public class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {
        public PreferenceUtil mPreference;

        String deviceToken = "";

        public RegisterForPushNotificationsAsync() {
            super();
            mPreference = new PreferenceUtil(ApplicationClass.getInstance());
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // The id from Utility.getDeviceId on the application is saved even when it is
                // empty; any exception is returned to onPostExecute instead of being thrown.
                deviceToken = Utility.getDeviceId(getApplication());
                mPreference.save("pushy_token", deviceToken);
                Log.d("MyApp", "Pushy device token: " + deviceToken);

            } catch (Exception exc) {
                return exc;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception exc) {
            // A failure ends the chain with no retry and no message.
            if (exc != null) {
                return;
            }
            // Retry until a device token has been stored
            if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token")))
                new RegisterForPushNotificationsAsync().execute();


        }
    }

    /**
     * Uses the same identifier fallback as the resend path. A success response with a non-null
     * result continues with callService(false) or the resend, depending on the flag. A null body
     * or result shows the generic error toast, and an unsuccessful body with a result shows
     * nothing.
     */
    private void callApiToRegisterDevice(boolean isSignUpCallService) {
        String imei = Utility.getDeviceIMEI(this);
        if (imei.isEmpty()) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(imei)) {
            Call<PhoneInstallationResponse> call = mApiServices.callApiToRegisterDevice(getParam(imei));
            showProgressDialog();
            ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                @Override
                public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {
                    closeProgressDialog();
                    if (!isFinishing()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            if (response.body().isSuccess()) {
                                if (response.body().isSuccess()) {
                                    if (isSignUpCallService)
                                        callService(false);
                                    else {
                                        callServiceToResendOTP();
                                    }
                                }

                            }
                        } else {
                            Utility.showToastMessage(ForgotVerifyOtpActivity.this, mResource.getString(R.string.err_has_occured));

                        }
                    }
                }

                @Override
                public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                    closeProgressDialog();
                    Utility.showToastMessage(ForgotVerifyOtpActivity.this, mResource.getString(R.string.server_error));
                }
            });
        }
    }

    private RootRequestModel getParam(String imei) {
        // Every attribute below goes through getAESEncodedString, except city and country, which
        // are set to empty strings. Both coordinates are fixed at "0.0", and the version name gets
        // the literal suffix "(26)".
        Lg.e("imei", "" + imei);

        String ipAdress = Utility.getIPAddress();
        phoneInstallationBean.setImei_no(CondorUtility.getAESEncodedString(imei));
        phoneInstallationBean.setBrand(CondorUtility.getAESEncodedString(Utility.getBrand() + ""));
        phoneInstallationBean.setModel(CondorUtility.getAESEncodedString(Utility.getModelNumber()));
        phoneInstallationBean.setDevice_type(CondorUtility.getAESEncodedString(Utility.getDeviceType(mResource)));
        phoneInstallationBean.setDevice_token(CondorUtility.getAESEncodedString(mPreference.getStringValue("pushy_token")));
        phoneInstallationBean.setLat(CondorUtility.getAESEncodedString("0.0"));
        phoneInstallationBean.setLongX(CondorUtility.getAESEncodedString("0.0"));
        phoneInstallationBean.setIp(CondorUtility.getAESEncodedString(ipAdress));

        phoneInstallationBean.setCity("");
        phoneInstallationBean.setCountry("");
        phoneInstallationBean.setTheme_version(CondorUtility.getAESEncodedString(Utility.getThemeParkVersion(context)));
        phoneInstallationBean.setPassport_version(CondorUtility.getAESEncodedString(Utility.getVersionName(ForgotVerifyOtpActivity.this) + "(26)"));
        phoneInstallationBean.setWifi_mac(CondorUtility.getAESEncodedString(Utility.getMacAddress(context)));
        phoneInstallationBean.setPlatform(CondorUtility.getAESEncodedString(Utility.getCpuInfo()));
        phoneInstallationBean.setSdk(CondorUtility.getAESEncodedString(Utility.currentVersion()));
        phoneInstallationBean.setSw_build(CondorUtility.getAESEncodedString(Build.DISPLAY));
        phoneInstallationBean.setHw_build(CondorUtility.getAESEncodedString(Build.HARDWARE));

        // Each SIM lookup has its own try block, so an exception in one leaves that field unset
        // without stopping the others.
        try {
            if (Utility.getSimInfo(this).get(0) != null) {
                phoneInstallationBean.setSim1_mcc(CondorUtility.getAESEncodedString(Utility.getSimInfo(this).get(0).getMcc() + "&" + Utility.getSimInfo(this).get(0).getMnc()));

            } else
                phoneInstallationBean.setSim1_mcc(CondorUtility.getAESEncodedString("Sim card not available" + "&" + "Sim card not available"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (Utility.getSimInfo(this).get(1) != null)
                phoneInstallationBean.setSim2_mcc(CondorUtility.getAESEncodedString(Utility.getSimInfo(this).get(1).getMcc() + "&" + Utility.getSimInfo(this).get(1).getMnc()));
            else
                phoneInstallationBean.setSim2_mcc(CondorUtility.getAESEncodedString("Sim card not available" + "&" + "Sim card not available"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The carrier branches test getNetworkOperator for the slot but read the carrier name
            // from getSimInfo for that slot and cast it to String.
            if (Utility.getNetworkOperator(this).get(0) != null)
                phoneInstallationBean.setSim1_carrier(CondorUtility.getAESEncodedString((String) Utility.getSimInfo(this).get(0).getCarrierName()));
            else
                phoneInstallationBean.setSim1_carrier(CondorUtility.getAESEncodedString("Sim card not available"));


        } catch (Exception e) {
            // In this block the exception is only read through getMessage, so nothing is logged.
            e.getMessage();
        }
        try {
            if (Utility.getNetworkOperator(this).get(1) != null)
                phoneInstallationBean.setSim2_carrier(CondorUtility.getAESEncodedString((String) Utility.getSimInfo(this).get(1).getCarrierName()));
            else
                phoneInstallationBean.setSim2_carrier(CondorUtility.getAESEncodedString("Sim card not available"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialized and wrapped the same way as the code-verification and resend bodies.
        String jsonTxt = new Gson().toJson(phoneInstallationBean);
        String encode = CondorUtility.getBase64(this,jsonTxt);
        return new RootRequestModel(encode);
    }


    /**
     * Parses dob as dd-MM-yyyy and returns the whole years up to today as a string, or an empty
     * string when parsing fails. Example: dob 15-08-2000 with today 10-03-2024 gives 2024 - 2000 =
     * 24, then 23 because August comes after March.
     */
    public static String getDiffYears(String dob, Date today) {
        SimpleDateFormat formatter;
        Date dateObj = null;
        formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dateObj = formatter.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar a = getCalendar(dateObj);
        Calendar b = getCalendar(today); // Today date
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);

        // Subtracts one year when the birthday has not yet been reached this year: either a later
        // month, or the same month with a later day of the month.
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff + "";
    }

    /**
     * Builds a US-locale calendar in the default time zone; getDiffYears reads the year, month and
     * day fields from it.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

}
