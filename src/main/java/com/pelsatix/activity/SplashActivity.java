/*
 * Startup screen that decides where the app opens. Each resume makes sure access keys are stored,
 * reading them once from a Firebase "AWS" node when missing, and that a device IP is known. Two
 * seconds later it asks the server whether this version is current. A current version leads, once
 * per instance, either to the phone-state permission path or to a GDPR dialog whose gdprActive
 * callback takes the same path. That path makes sure a "pushy_token" preference exists, registers
 * the device with an encoded request, then waits SPLASH_HOLD_TIME and routes to OTP, dashboard,
 * info or sign-in. Permission and location-settings results re-enter the chain through the two
 * result callbacks.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.CheckVersionNameReqBean;
import com.pelsatix.beans.requestBeans.PhoneInstallationBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.GetVersionCheckResponse;
import com.pelsatix.beans.responseBean.PhoneInstallationResponse;
import com.pelsatix.constants.ApiConstantsV5;
import com.pelsatix.events.GcmRegistrationEvent;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.interfaces.GdprInterface;
import com.pelsatix.interfaces.IpInterface;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.service.GPSTracker;
import com.pelsatix.ui.GdprDialog;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.IpAddress;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,GdprInterface,
        GoogleApiClient.OnConnectionFailedListener,
        IpInterface {

    /**
     * True sends a successful version check straight to callPermissionService(false); false shows
     * GdprDialog first. It is set once in onCreate.
     */
    boolean gdprCheck;
    /**
     * Delay in milliseconds between a finished registration call and the routing runnable, used
     * only by setSplashTimer.
     */
    private int SPLASH_HOLD_TIME = 2000;
    /**
     * Holds the pending routing runnable, so onDestroy can remove it from this same handler.
     */
    private Handler handler = new Handler();
    /**
     * READ_PHONE_STATE grant as last checked by initUI or CheckPermissionForPhoneState;
     * setSplashOrFetchData registers the device only while it is true.
     */
    private boolean mPermissionGranted;
    private Activity activity;
    public CoordinatorLayout coordinatorLayout;
    PreferenceUtil preferenceUtil;
    /**
     * Read from preferences in initUI, which runs before any registration call, so the routing
     * runnable sees a value loaded in this instance.
     */
    private Boolean isOtpVerified;
    /**
     * Written by FetchLocationAsync on its background thread and saved as strings to preferences
     * in its onPostExecute.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    /**
     * Empty until a FetchLocationAsync finds an address; getParam(String) sends whatever city and
     * country hold when the registration request is built.
     */
    private String cityName = "";
    private String countryName = "";
    boolean isGPSEnabled = false;
    /**
     * Starts true for each new instance; the first successful version check clears it, so later
     * resumes stop after the check.
     */
    public boolean isServiceOnce = true;



    /**
     * Variables used for location service start, to fetch current location
     */
    GoogleApiClient mGoogleApiClient;
    protected LocationManager locationManager;
    ProgressBar progressBar;
    LocationRequest mLocationRequest;
    /**
     * Request code passed to startResolutionForResult in onConnected and matched again in
     * onActivityResult.
     */
    static final int REQUEST_LOCATION = 199;
    PendingResult<LocationSettingsResult> result;
    /**
     * Read from mPreference only in onCreate; onResume uses it to choose between the Firebase read
     * and the IP step.
     */
    private String awsAccessKey;
    /**
     * Firebase reference at ApiConstantsV5.FIREBASE_URL; only its "AWS" child is read, in
     * awsAccessSecretKey.
     */
    private Firebase mRef;

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate and setContentView, so the layout inflates with
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // A second PreferenceUtil next to the inherited mPreference; the "show_info_screen" and
        // "gdpr" keys are read through this one.
        preferenceUtil=new PreferenceUtil(SplashActivity.this);
        mRef = new Firebase(ApiConstantsV5.FIREBASE_URL);
        awsAccessKey = mPreference.getStringValue(ApiConstantsV5.KEY_ACCESS);
        activity = this;
        progressBar = (ProgressBar) findViewById(R.id.progressBar_cyclic);

        // Until the info screen has been shown, "gdpr" is forced to true. For example, on a fresh
        // install gdprCheck becomes true and a successful version check skips the GDPR dialog.
        // After that the stored value decides.
        if(!preferenceUtil.getBooleanValue("show_info_screen")) {

            preferenceUtil.save("gdpr", true);
            gdprCheck=preferenceUtil.getBooleanValue("gdpr");
        }
        else {
            gdprCheck=preferenceUtil.getBooleanValue("gdpr");
        }


        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        ApplicationClass.getInstance().resetLanguage(this);
        // "onlySignUp" is written on every create, false when the explicit_call extra is absent,
        // so a value from an earlier launch never carries over.
        if (getIntent().hasExtra(getString(R.string.explicit_call))) {
            mPreference.save("onlySignUp", true);
        } else {
            mPreference.save("onlySignUp", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // awsAccessKey is read only in onCreate. Within one instance, a key that started empty
        // keeps this branch on the Firebase path on every resume, each time with a one-time read.
        // Because the chain restarts on each resume, anything it triggers can run more than once.
        if(awsAccessKey.isEmpty())
            awsAccessSecretKey();
        else if(TextUtils.isEmpty(Utility.deviceIpAddress)) {
            // No IP is known yet. IpAddress runs asynchronously and reports through getIp, which
            // stores the address and then calls initUI.
            Lg.d("step","1");
            new IpAddress(this).execute();

        } else {
            // The IP is already in the static Utility.deviceIpAddress, for example from getIp
            // earlier in the same process, so the lookup is skipped.
            Lg.d("step","2");
            initUI();

        }
    }

    /**
     * Copies both values from the "AWS" node into mPreference, then continues exactly like
     * onResume's other two branches. The awsAccessKey field itself is not updated here.
     */
    private void awsAccessSecretKey() {
        // A one-time read: the listener is removed after its call, so later changes of the "AWS"
        // node don't restart the startup chain.
        mRef.child("AWS").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {


                String accessKey=snapshot.child(ApiConstantsV5.KEY_ACCESS).getValue().toString();
                String  secret=snapshot.child(ApiConstantsV5.KEY_SECRET).getValue().toString();
                mPreference.save(ApiConstantsV5.KEY_ACCESS,accessKey);
                mPreference.save(ApiConstantsV5.KEY_SECRET,secret);

                if(TextUtils.isEmpty(Utility.deviceIpAddress)) {
                    Lg.d("step","1");
                    new IpAddress(SplashActivity.this).execute();

                } else {
                    Lg.d("step","2");
                    initUI();

                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                if(TextUtils.isEmpty(Utility.deviceIpAddress)) {
                    Lg.d("step","1");
                    new IpAddress(SplashActivity.this).execute();

                } else {
                    Lg.d("step","2");
                    initUI();

                }
            }
        });
    }

    /**
     * Loads the OTP flag and the phone-state grant. It then schedules the version check, which
     * runs only when the network and Play services checks both pass at that moment.
     */
    private void initUI() {
        isOtpVerified = mPreference.getBooleanValue("otpVerified");
        mPermissionGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        // The request uses code 125; when every permission is granted, its result in
        // onRequestPermissionsResult calls checkDeviceTokenAndCallRegisterService.
        if (!mPermissionGranted && Utility.isNetworkAvailable(this, coordinatorLayout)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    125);
        }

        mProgressDialog = new ProgressDialog(this);
        // The 2000 ms delay is fixed here and separate from SPLASH_HOLD_TIME. It is posted on a
        // new Handler rather than the handler field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(SplashActivity.this, coordinatorLayout) && Utility.checkPlayServices(SplashActivity.this)) {
                    checkVersionForUpdate();
                }
            }
        }, 2000);
    }


    /**
     * Sends the fixed version request from getParam(). A 200 status with success false shows the
     * update dialog. A 200 status with success true moves to the GDPR or permission step. Any
     * other body, or a failure, only hides the progress bar, and the chain waits for the next
     * resume.
     */
    public void checkVersionForUpdate() {
        Call call = mApiServices.callApiForCheckVersion(getParam());
        progressBar.setVisibility(View.VISIBLE);
        ApiUtils.enqueueCall(call, new Callback<GetVersionCheckResponse>() {
            @Override
            public void onResponse(Call<GetVersionCheckResponse> call, Response<GetVersionCheckResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (!isFinishing() && response != null && response.body() != null) {
                    if (!(response.body().isSuccess()) && response.body().getStatusCode() == 200) {
                        DialogueUtils.showDialogWithUpdatedVersion(SplashActivity.this, new DialogCallBack() {
                            @Override
                            public void okPressed() {
                                // For an outdated version the message field carries the address
                                // opened in a viewer when OK is pressed; the response is read when
                                // the button is pressed.
                                String url = response.body().getMessage();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        });
                    } else if (response.body().isSuccess() && response.body().getStatusCode() == 200) {
                        // Cleared before the next step, so a later resume's check doesn't start it
                        // again.
                        if(isServiceOnce) {
                            isServiceOnce = false;
                            if (gdprCheck) {

                            Lg.d("step","4");
                            callPermissionService(false);

                            } else {
                                Lg.d("step","5");
                                GdprDialog gdprDialog;
                                // Uses the inherited context. gdprActive, this class's
                                // GdprInterface method, continues along the same path as the
                                // gdprCheck branch.
                                gdprDialog=new GdprDialog(context);
                                gdprDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetVersionCheckResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Check phone state permission
     */
    void callPermissionService(boolean callNetworkConnection) {
        String permissions[] = {Manifest.permission.READ_PHONE_STATE};
        boolean grantStatus = false;
        if (callNetworkConnection) {
            if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                Lg.d("step","6");
                setSplashOrFetchData();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                grantStatus = MSupport.checkMultiplePermission(this, permissions, 124);
            } else {
                // Below Android M, permissions are granted at install time, so the check is
                // treated as passed.
                grantStatus = true;
            }
            if (grantStatus) {
                Lg.d("step", "7");
               setSplashOrFetchData();
            }
        }
    }

    /**
     * Needs Play services. Both branches of the first-install check do the same thing, registering
     * only when online and mPermissionGranted is true. With the permission missing nothing happens
     * here, and the chain goes on only through the request 125 result.
     */
    private void setSplashOrFetchData() {
        if (Utility.checkPlayServices(this)) {
            // Saved as soon as Play services are present, before any token or registration exists.
            mPreference.save("isTokenUpdated", true);
            if (CondorUtility.checkIfIsFirstTimeInstallation(mTokenPreference)) {
                if (Utility.isNetworkAvailable(this, coordinatorLayout) && mPermissionGranted) {
                    Lg.d("step", "8");
                    checkDeviceTokenAndCallRegisterService();
                }
            } else {
                if (Utility.isNetworkAvailable(this, coordinatorLayout) && mPermissionGranted) {
                    Lg.d("step", "9");
                    checkDeviceTokenAndCallRegisterService();
                }
            }
        }
    }

    /**
     * checked device token
     * if yes,
     * call api for register device
     * else
     * get token
     */
    private void checkDeviceTokenAndCallRegisterService() {
        // finish() does not return from this method, so the permission check and token step below
        // still run.
        if(!Utility.isNetworkAvailable(this, coordinatorLayout)) {
            finish();
        }
        // May ask again with code 125 and refreshes mPermissionGranted before the token step.
        CheckPermissionForPhoneState();

        // No stored token: RegisterForPushNotificationsAsync creates one and then calls
        // callApiToRegisterDevice itself.
        if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
            new RegisterForPushNotificationsAsync().execute();
        } else {
            callApiToRegisterDevice();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);


        builder.setAlwaysShow(true);
        result = com.google.android.gms.location.LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Only RESOLUTION_REQUIRED is handled. Any other status, including success, ends
                // here without a further step from this callback.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(SplashActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            //Unused Throwable
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onConnectionSuspended(int cause) {


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    public void getIp(String  ip) {
        // Stored in the static field, so later resumes in the same process skip the lookup and go
        // straight to initUI.
        Utility.deviceIpAddress  = ip;
        initUI();

    }

    @Override
    public void gdprActive() {
            // Continues after the GDPR dialog exactly as the gdprCheck branch of
            // checkVersionForUpdate does.
            callPermissionService(false);

    }

    /**
     * Stores Utility.getDeviceId under "pushy_token" off the main thread, then on the main thread
     * either retries or moves on to registration. Its own PreferenceUtil, on the application
     * instance, hides the activity's mPreference inside this class.
     */
    public class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {

        public PreferenceUtil mPreference = new PreferenceUtil(ApplicationClass.getInstance());

        String deviceId = "";

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // Assign a unique token to this device
                deviceId = Utility.getDeviceId(getApplication());
                mPreference.save("pushy_token", deviceId);
                // Log it for debugging purposes
                Log.d("MyApp", "deviceId: " + deviceId);
            } catch (Exception exc) {
                // Return exc to onPostExecute
                return exc;
            }
            // Success
            return null;
        }

        @Override
        protected void onPostExecute(Exception exc) {
            // Failed?
            if (exc != null) {
                // An exception from getDeviceId ends the chain here silently; nothing retries or
                // shows an error.
                return;

            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mPreference.getStringValue("userId");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Lg.d("Model Number E",e.toString());
                    }
                }}).start();

            // If getDeviceId returned an empty id, the saved token is empty, so another task is
            // started. This repeats until a non-empty id is stored, and only then does
            // registration run.
            if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                Lg.d("step", "10");
                new RegisterForPushNotificationsAsync().execute();
            } else {
                callApiToRegisterDevice();
            }
        }
    }

    /**
     * Same check and request code 125 as initUI, with the two permissions listed in the opposite
     * order.
     */
    public void CheckPermissionForPhoneState() {
        mPermissionGranted = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        if (!mPermissionGranted && Utility.isNetworkAvailable(this, coordinatorLayout)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                    125);
        }
    }

    /**
     * Registers this device with the server, using the IMEI or the Android ID
     */
    private void callApiToRegisterDevice() {
        Lg.d("step", "11");
        if (!Utility.isNetworkAvailable(this, coordinatorLayout)) {
            Utility.showSnackBar(coordinatorLayout, getString(R.string.err_check_internet_connection), this);
            return;
        }
        String imei_no = Utility.getDeviceIMEI(this);
        // When the IMEI is empty, the Settings.Secure ANDROID_ID is used instead; both go through
        // getParam(String).
        if (imei_no.isEmpty()) {
            imei_no = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(imei_no)) {
            Call call = mApiServices.callApiToRegisterDevice(getParam(imei_no));
            progressBar.setVisibility(View.VISIBLE);
            ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                @Override
                public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // Success needs a body with a non-null result and isSuccess true. Anything
                    // else falls to the generic error branch, which still starts the timer.
                    if (!isFinishing() && response != null && response.body() != null && response.body().getResult() != null
                            && response.body().isSuccess()) {
                        if (response.body().isSuccess()) {
                            Lg.d("step","12");
                            // Recorded in mTokenPreference, the separate token preferences.
                            mTokenPreference.save("isDeviceRegistered", true, true);
                            Lg.d("Model Number1", Utility.getModelNumber().trim().replace(" ", "_"));
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        mPreference.getStringValue("userId");


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Lg.d("Model Number E",e.toString());
                                    }
                                }}).start();

                            Utility.startAlert(SplashActivity.this);

                            // After a successful registration the splash timer starts once a token
                            // is stored; a failed one shows its error and starts it too.
                            if (!TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                                setSplashTimer();
                            }
                        } else {
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SplashActivity.this);
                        }
                    } else if (!isFinishing()) {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SplashActivity.this);
                        setSplashTimer();
                    }
                }

                @Override
                public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Utility.startAlert(SplashActivity.this);
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.server_error), SplashActivity.this);
                    setSplashTimer();
                }});
        }
        else {
            Utility.showToastMessage(getApplicationContext(), "Unable to fetch data");
            onBackPressed();
        }
    }
    /**
     * Posts the routing runnable only while the network is available. Offline, nothing moves on
     * from the splash screen.
     */
    private void setSplashTimer() {
        if (Utility.isNetworkAvailable(SplashActivity.this, coordinatorLayout))
            handler.postDelayed(runnable, SPLASH_HOLD_TIME);
    }

    /**
     * Routes in order of priority. For example, a stored userId with otpVerified false opens
     * VerifyOTPActivity. A userId with OTP verified opens Dashboard. No userId before the info
     * screen was shown opens AppInfoActivity. Otherwise it opens SignInActivity.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String userId = mPreference.getStringValue("userId");
            // Signed in, but OTP not verified yet
            if (!isOtpVerified && !TextUtils.isEmpty(userId)) {
                startActivity(new Intent(SplashActivity.this, VerifyOTPActivity.class));
                Lg.d("step","14");
            } else if (userId != null && !userId.isEmpty()) {
                startActivity(new Intent(SplashActivity.this, Dashboard.class));
                Lg.d("step","15");
            } else if (!mPreference.getBooleanValue("show_info_screen")) { // show only once
                Intent intent = new Intent(activity, AppInfoActivity.class);
                intent.putExtra("isFromDrawyer", false);
                startActivity(intent);
                Lg.d("step","16");
            } else {
                Intent intent = new Intent(activity, SignInActivity.class);
                intent.putExtra("isFromDrawyer", false);
                startActivity(intent);
                Lg.d("step","17");
            }
            // Finishing after every branch keeps the splash screen out of the back stack.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending routing post, so a destroyed splash screen never starts the next
        // screen.
        handler.removeCallbacks(runnable);
    }

    /**
     * @return api parameter for registering the device
     */
    private RootRequestModel getParam(String imei) {
        PhoneInstallationBean bean = new PhoneInstallationBean();
        Lg.e("imei", "" + imei);
        bean.setImei_no(CondorUtility.getAESEncodedString(imei));
        bean.setBrand(CondorUtility.getAESEncodedString("" + Utility.getBrand()));
        bean.setModel(CondorUtility.getAESEncodedString(Utility.getModelNumber()));
        bean.setDevice_type(CondorUtility.getAESEncodedString(Utility.getDeviceType(mResource)));
        bean.setDevice_token(CondorUtility.getAESEncodedString(mPreference.getStringValue("pushy_token")));
        Lg.d("pushy_token", mPreference.getStringValue("pushy_token"));
        // Latitude and longitude are always sent as the string "0.0"; mLatitude and mLongitude are
        // not used here.
        bean.setLat(CondorUtility.getAESEncodedString("0.0"));
        bean.setLongX(CondorUtility.getAESEncodedString("0.0"));
        bean.setIp(CondorUtility.getAESEncodedString(Utility.getIPAddress()));
        bean.setCity(CondorUtility.getAESEncodedString(cityName));
        bean.setCountry(countryName);
        bean.setTheme_version(CondorUtility.getAESEncodedString(Utility.getThemeParkVersion(context)));
        bean.setPassport_version(CondorUtility.getAESEncodedString(Utility.getVersionName(this) + "(26)"));
        bean.setWifi_mac(CondorUtility.getAESEncodedString(Utility.getMacAddress(context)));
        bean.setPlatform(CondorUtility.getAESEncodedString(Utility.getCpuInfo()));
        bean.setSdk(CondorUtility.getAESEncodedString(Utility.currentVersion()));
        bean.setSw_build(CondorUtility.getAESEncodedString(Build.DISPLAY));
        bean.setHw_build(CondorUtility.getAESEncodedString(Build.HARDWARE));
        // Each SIM block has its own try, so an exception leaves only that field unset and the
        // other fields are still filled. Index 0 fills sim1 and index 1 fills sim2. When there are
        // fewer entries, the "Sim card not available" text is sent instead.
        try {
            if (Utility.getSimInfo(this) != null && Utility.getSimInfo(this).size() > 0
                    && Utility.getSimInfo(this).get(0) != null) {
                bean.setSim1_mcc(CondorUtility.getAESEncodedString(Utility.getSimInfo(this).get(0)
                        .getMcc() + "&" + Utility.getSimInfo(this).get(0).getMnc()));
            } else {
                bean.setSim1_mcc(CondorUtility.getAESEncodedString("Sim card not available&Sim card not available"));
            }
        } catch (Exception e) {
        }
        try {
            if (Utility.getSimInfo(this) != null && Utility.getSimInfo(this).size() > 1
                    && Utility.getSimInfo(this).get(1) != null) {
                bean.setSim2_mcc(CondorUtility.getAESEncodedString(Utility.getSimInfo(this).get(1)
                        .getMcc() + "&" + Utility.getSimInfo(this).get(1).getMnc()));
            } else {
                bean.setSim2_mcc(CondorUtility.getAESEncodedString("Sim card not available&Sim card not available"));
            }
        } catch (Exception e) {
        }
        try {
            if (Utility.getNetworkOperator(this) != null && Utility.getNetworkOperator(this).size() > 0
                    && Utility.getNetworkOperator(this).get(0) != null) {
                bean.setSim1_carrier(CondorUtility.getAESEncodedString((String) Utility.getSimInfo(this)
                        .get(0).getCarrierName()));
            } else {
                bean.setSim1_carrier(CondorUtility.getAESEncodedString("Sim card not available"));
            }
        } catch (Exception e) {
        }
        try {
            if (Utility.getNetworkOperator(this) != null && Utility.getNetworkOperator(this).size() > 1
                    && Utility.getNetworkOperator(this).get(1) != null) {
                bean.setSim2_carrier(CondorUtility.getAESEncodedString((String) Utility.getSimInfo(this)
                        .get(1).getCarrierName()));
            } else {
                bean.setSim2_carrier(CondorUtility.getAESEncodedString("Sim card not available"));
            }
        } catch (Exception e) {
        }
        String json = new Gson().toJson(bean);
        Lg.d("phoneInstallationBean", "" + json);
        return new RootRequestModel(CondorUtility.getBase64(this, json));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_LOCATION is handled. Other request codes, and result codes besides OK and
        // cancelled, are ignored.
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_LOCATION:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // Saved as true for both outcomes. On a later callService(false) call the
                        // location step is skipped and registration follows directly.
                        this.mPreference.save("gps_access_denied", true);
                        // Accepted: registration starts from FetchLocationAsync's onPostExecute
                        // once an address has been found.
                        new FetchLocationAsync().execute();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        this.mPreference.save("gps_access_denied", true);
                        // Declined: registers right away with empty city and country values.
                        if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                            new RegisterForPushNotificationsAsync().execute();
                        } else {
                            callApiToRegisterDevice();
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request 124 moves on through the network-only path. The denial messages are
            // collected but never shown.
            case 124:
                List<String> messages = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    String permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        messages.add(MSupportConstants.getPermissionRationaleMessage(permission));

                    }
                }
                callPermissionService(true);
                break;
            case 125:
                // Case 125 proceeds only when every returned result is granted. An empty result
                // array, which Android returns for an interrupted request, skips the loop and
                // counts as granted.
                boolean allPermissionGranted = true;
                String permissionNotGranted = mResource.getString(R.string.permission_not_granted);
                List<String> messages2 = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    String permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        messages2.add(MSupportConstants.getPermissionRationaleMessage(permission));
                        allPermissionGranted = false;
                    }
                }
                if (allPermissionGranted) {
                    checkDeviceTokenAndCallRegisterService();
                } else {

                    StringBuilder stringBuilder = new StringBuilder(permissionNotGranted);

                    // Joins the denied permissions' rationale texts with ", " between the
                    // grant_access and access_app_features strings. For example, two denials give
                    // "grant_access A, B access_app_features". The activity then finishes after
                    // the toast.
                    if (!messages2.isEmpty()) {
                        stringBuilder = new StringBuilder(mResource.getString(R.string.grant_access));
                        stringBuilder.append(messages2.get(0));
                        for (int i = 1; i < messages2.size(); i++) {
                            stringBuilder.append(", ").append(messages2.get(i));
                        }
                        stringBuilder.append(mResource.getString(R.string.access_app_features));

                    }
                    Toast.makeText(SplashActivity.this, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
                    finish();

                }
                break;

        }
    }

    /**
     * Version-check payload with the fixed version "5.0" and app "passport", sent as Gson JSON
     * wrapped by getBase64. It overloads the device-registration getParam(String).
     */
    private RootRequestModel getParam() {
        CheckVersionNameReqBean bean = new CheckVersionNameReqBean();
        bean.setVersion("5.0");
        bean.setApp("passport");
        String json = new Gson().toJson(bean);
        return new RootRequestModel(CondorUtility.getBase64(this, json));
    }


    public void onEventMainThread(GcmRegistrationEvent gcmRegistrationEvent) {
    }

    /**
     * With true, it connects the location client, and onConnected then checks the settings; it
     * fetches a location only when GPS is on. With false, it first needs READ_PHONE_STATE (code
     * 125) and a network. It then either registers directly, if "gps_access_denied" is stored, or
     * connects and fetches a location whether or not GPS is on.
     */
    void callService(boolean checkOnce) {
        if (checkOnce) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();
            locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);

            // Check GPS is enabled
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (isGPSEnabled) {
                new FetchLocationAsync().execute();
            }

        } else {
            boolean grantedStatus = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                grantedStatus = MSupport.checkPermissionWithRationale(this, null,
                        Manifest.permission.READ_PHONE_STATE, 125);
            } else {
                grantedStatus = true;
            }
            if (grantedStatus && Utility.isNetworkAvailable(this, coordinatorLayout)) {
                if (mPreference.getBooleanValue("gps_access_denied")) {
                    if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                        new RegisterForPushNotificationsAsync().execute();
                    } else {
                        callApiToRegisterDevice();
                    }
                } else {
                    mGoogleApiClient = new GoogleApiClient.Builder(this)
                            .addApi(LocationServices.API)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this).build();
                    mGoogleApiClient.connect();

                    locationManager = (LocationManager)
                            getSystemService(Context.LOCATION_SERVICE);

                    // Check GPS is enabled
                    isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    if (isGPSEnabled) {
                        new FetchLocationAsync().execute();
                    } else {
                        new FetchLocationAsync().execute();
                    }
                }
            }
        }
    }

    /**
     * Reads coordinates from GPSTracker and reverse-geocodes them off the main thread, then stores
     * the first address and continues to registration. The constructor runs on the calling thread,
     * so the tracker is created before execute.
     */
    public class FetchLocationAsync extends AsyncTask<Void, Void, String> {

        private GPSTracker mGpsTracker;

        private String mAddress;

        private List<Address> mAddresses;

        int attempts=0;

        public FetchLocationAsync() {
            mGpsTracker = new GPSTracker(ApplicationClass.getInstance());
        }

        @Override
        protected String doInBackground(Void... params) {

            mLatitude = mGpsTracker.getLatitude();
            mLongitude = mGpsTracker.getLongitude();
            Lg.d("latitude longitude", mLatitude + ",  " + mLongitude);
            // The result stays in a field, and onPostExecute reads it on the main thread. The
            // method's own return value is always null.
            mAddresses = Utility.addressFromLatLong(mLatitude, mLongitude, ApplicationClass.getInstance());
            return null;
        }

        @Override
        protected void onPostExecute(String address) {
            // Only the first address is used. Its locality, country and first address line, plus
            // both coordinates as strings, are saved before the token or registration step.
            if (mAddresses != null && mAddresses.size() > 0) {
                cityName = mAddresses.get(0).getLocality();
                countryName = mAddresses.get(0).getCountryName();
                String address1 = mAddresses.get(0).getAddressLine(0);
                mPreference.save("city_name", cityName);
                mPreference.save("address_name", address1);
                mPreference.save("latitude", "" + mLatitude);
                mPreference.save("longitude", "" + mLongitude);
                if (Utility.isNetworkAvailable(SplashActivity.this, coordinatorLayout)) {
                    if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                        new RegisterForPushNotificationsAsync().execute();
                    } else {
                        callApiToRegisterDevice();
                    }
                }
                return;
            }else{
                if (ApplicationClass.getInstance().isActivityVisible()) {
                    if (attempts==0){
                        attempts++;
                    }
                }
                // No address yet, try again
                new FetchLocationAsync().execute();
            }
        }
    }
}
