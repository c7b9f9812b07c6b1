/*
 * Runs the settings screen: it shows the language, notification and location switches, opens the
 * language, password and device screens, and logs out. A tap on the location switch passes a
 * network check, the "gdpr" preference and the fine-location permission. FetchLocationAsync then
 * reads a GPS fix, reverse-geocodes it and hands city, country and coordinates to
 * callApiToEnableLocation, which uploads them and turns the switch back off. A notification tap
 * sends the opposite of the stored "notificationsEnabled" flag, and only a successful reply flips
 * the preference, after which RegisterPushForNotification redraws the switch. Each request bean
 * has its fields passed through CondorUtility.getAESEncodedString, is serialized with Gson, passed
 * through CondorUtility.getBase64 and wrapped in a RootRequestModel.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.asyncTask.ContactsAsyncTask;
import com.pelsatix.asyncTask.MessagesAsyncTask;
import com.pelsatix.beans.requestBeans.GetLocationRequestBean;
import com.pelsatix.beans.requestBeans.LogoutRequest;
import com.pelsatix.beans.requestBeans.NotificationsBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.GetLocationResponseBean;
import com.pelsatix.beans.responseBean.LogoutResponse;
import com.pelsatix.beans.responseBean.NotificationsResponse;
import com.pelsatix.db.DatabaseContentProvider;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.service.GPSTracker;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks on the six rows and buttons are routed by ButterKnife to click(View), which becomes
 * active when initUI calls ButterKnife.bind.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.turn_locationImv)
    ImageView mSwitchLocation;

    /**
     * Each location and notification switch has a plain and an Arabic view; setSwitchLocationImage
     * and setSwitchImage update both, so either layout shows the same state.
     */
    @BindView(R.id.switch_location_arabic)
    ImageView mSwitchLocationArabic;

    /**
     * Created in onCreate before initUI, since initUI reads the stored language and notification
     * flag through it.
     */
    public PreferenceUtil mPreference;

    @BindView(R.id.switch_language_arabic)
    ImageView mSwitchNotificationsArabic;

    @BindView(R.id.switch_language)
    ImageView mSwitchNotifications;

    @BindView(R.id.side_arrow_change_language)
    ImageView mSideArrowChangeLanguage;

    @BindView(R.id.back_arrow_change_language)
    ImageView mBackArrowChangeLanguage;

    @BindView(R.id.side_arrow_devices)
    ImageView mSideArrowDevices;

    @BindView(R.id.back_arrow_devices)
    ImageView mBackArrowDevices;

    @BindView(R.id.side_arrow_change_password)
    ImageView mSideArrowChangePassword;

    @BindView(R.id.back_arrow_change_password)
    ImageView mBackArrowChangePassword;

    @BindView(R.id.current_language)
    TextView mCurrentLanguage;

    @BindView(R.id.logout)
    Button mLogout;

    @BindView(R.id.title_name)
    TextView mToolbarTitle;

    /**
     * Result of the last fine-location check, set in click and in onRequestPermissionsResult for
     * request code 127.
     */
    private boolean mPermissionGranted;

    @BindView(R.id.user_devices)
    LinearLayout mUserRegisteredDevices;

    @BindView(R.id.recieve_notifications)
    LinearLayout mRecieveNotifications;

    @BindView(R.id.change_password)
    LinearLayout mChangePassword;

    @BindView(R.id.change_lang)
    LinearLayout change_lang;

    /**
     * Cache of the "notificationsEnabled" preference; it is re-read from the preference before
     * each use, so the preference decides the state, not this field.
     */
    private boolean notificationsEnabled = false;
    private boolean locationEnabled = false;
    /**
     * Both request beans are reused across calls; their builders overwrite the fields they set and
     * return the same instance each time.
     */
    private NotificationsBean notificationsBean = new NotificationsBean();
    private GetLocationRequestBean getLocationRequestBean = new GetLocationRequestBean();
    private int languageId = 0;
    /**
     * Filled by FetchLocationAsync, the coordinates in doInBackground and city and country in
     * onPostExecute, and then read by getLocationParam.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    private String cityName = "";
    /**
     * Created in initUI; stopped once an address resolves, and again in onDestroy.
     */
    private GPSTracker mGpsTracker;
    boolean isGPSEnabled = false;
    private String countryName = "";


    /**
     * Copied from the inherited mApiServices in initUI and again before each notification or
     * location call; a notification tap is ignored while it is null.
     */
    ApiServices mSecureApiServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before initUI, because ButterKnife.bind there looks the views
        // up in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mPreference = new PreferenceUtil(this);
        initUI();
    }

    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.settings_small));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        // Toolbar navigation just finishes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());

        mCurrentLanguage.setText(getCurrentLanguage());
        mGpsTracker = new GPSTracker(this);
        // Draws the notification switch from the stored preference, so the screen opens with the
        // last state the server accepted.
        setSwitchImage();
        mSecureApiServices = mApiServices;
    }

    @OnClick({R.id.logout, R.id.turn_locationImv, R.id.change_password, R.id.change_lang,
            R.id.recieve_notifications, R.id.user_devices})
    void click(View view) {
        switch (view.getId()) {
            // Location upload needs a network, a true "gdpr" preference and the fine-location
            // permission; with "gdpr" false the tap does nothing.
            case R.id.turn_locationImv:
                if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    if (mPreference.getBooleanValue("gdpr")) {
                        mPermissionGranted = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED;

                        // Without the permission only the system request is made, under code 127;
                        // onRequestPermissionsResult merely records the answer, so the fetch
                        // starts on a later tap.
                        if (!mPermissionGranted) {
                            if (Utility.isNetworkAvailable(this, coordinatorLayout))
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 127);

                        } else {
                            // The switch shows on while the fetch and upload run. It is turned
                            // off again when no address resolves or the upload has ended.
                            setSwitchLocationImage(true);
                            new FetchLocationAsync().execute();

                        }
                    }
                }
                break;
            case R.id.change_lang:
                startActivity(new Intent(SettingsActivity.this, ChangeLanguageActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(SettingsActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.user_devices:
                startActivity(new Intent(SettingsActivity.this, UserDevicesActivity.class));
                break;
            // With no network or no API service nothing is sent and the switch keeps its drawn
            // state.
            case R.id.recieve_notifications:
                if (Utility.isNetworkAvailable(this, coordinatorLayout))
                    if (mSecureApiServices != null)
                        callApiToEnableNotifications();
                break;
            // Logout runs only after the user confirms; only okPressed is overridden, so the no
            // button leads to no action here.
            case R.id.logout:
                DialogueUtils.showDialogWithYesNoBtn(this,
                        mResource.getString(R.string.logoutText),
                        mResource.getString(R.string.logout_confirmation),
                        mResource.getString(R.string.yes),
                        mResource.getString(R.string.no),
                        new DialogCallBack() {
                            @Override
                            public void okPressed() {
                                callApiToLogout();
                            }
                        }
                );

                break;

        }
    }


    /**
     * Draws the notification state on the mSwitchNotifications views from the stored
     * "notificationsEnabled" preference. It is called at startup and after every successful
     * notification call.
     */
    private void setSwitchImage() {

        notificationsEnabled = mPreference.getBooleanValueNotification("notificationsEnabled");
        if (notificationsEnabled) {
            mSwitchNotifications.setImageResource(R.drawable.on_button);
            mSwitchNotificationsArabic.setImageResource(R.drawable.on_button);
        } else {
            mSwitchNotifications.setImageResource(R.drawable.off_button);
            mSwitchNotificationsArabic.setImageResource(R.drawable.off_button);
        }
    }

    /**
     * Draws the location switch. No preference backs it: it is drawn on while a fetch or upload
     * runs and off when that ends.
     */
    private void setSwitchLocationImage(boolean locationOn) {

        if (locationOn) {
            mSwitchLocation.setImageResource(R.drawable.on_button);
            mSwitchLocationArabic.setImageResource(R.drawable.on_button);
        } else {
            mSwitchLocation.setImageResource(R.drawable.off_button);
            mSwitchLocationArabic.setImageResource(R.drawable.off_button);
        }
    }


    private void callApiToEnableNotifications() {

        mSecureApiServices = mApiServices;
        String encryptedData = new Gson().toJson(getParam());
        encryptedData = CondorUtility.getBase64(SettingsActivity.this, encryptedData);
        Call<NotificationsResponse> call = mSecureApiServices.callApiForNotifications(new RootRequestModel(encryptedData));
        // The progress dialog is closed at the start of both onResponse and onFailure, before any
        // other check.
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                closeProgressDialog();
                // A reply counts only when the body and its result are both present; a Retrofit
                // error status has no body and also lands in the generic error snackbar.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    // For a finishing screen the reply is dropped before any preference is saved
                    // or view is changed.
                    if (isFinishing()) {
                        return;
                    }
                    // A reply whose isSuccess is false changes nothing and shows no message.
                    if (response.body().isSuccess()) {
                        // Example: stored true means "0" was sent; on success false is saved and
                        // the task redraws the switch as off.
                        notificationsEnabled = mPreference.getBooleanValueNotification("notificationsEnabled");
                        if (notificationsEnabled) {
                            // The server took the flipped choice: it is stored, and the task
                            // redraws the switch in onPostExecute from the preference.
                            mPreference.save("notificationsEnabled", false);
                            new RegisterPushForNotification().execute();
                        } else {
                            mPreference.save("notificationsEnabled", true);
                            new RegisterPushForNotification().execute();
                        }

                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SettingsActivity.this);

                    }

                } else {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SettingsActivity.this);

                }
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(SettingsActivity.this, mResource.getString(R.string.server_error));

            }
        });

    }

    /**
     * Only request code 199 is handled; results for other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult()", Integer.toString(resultCode));

        switch (requestCode) {

            case 199:
                switch (resultCode) {
                    // The user accepted, so the switch is drawn on and the same fetch as in click
                    // starts, here without the gdpr or permission checks.
                    case Activity.RESULT_OK: {
                        setSwitchLocationImage(true);
                        new FetchLocationAsync().execute();
                        break;
                    }
                    // A refusal shows the turn-on-GPS toast and closes the settings screen.
                    case Activity.RESULT_CANCELED: {
                        Toast.makeText(this, getString(R.string.turn_on_gps), Toast.LENGTH_LONG).show();

                        finish();
                    }
                    break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * Sends the opposite of the stored flag, because the server is asked to change it: stored true
     * gives is_notification "0", stored false gives "1".
     */
    private NotificationsBean getParam() {
        notificationsEnabled = mPreference.getBooleanValueNotification("notificationsEnabled");
        if (notificationsEnabled) {
            notificationsBean.setIs_notification(CondorUtility.getAESEncodedString("0"));
        } else {
            notificationsBean.setIs_notification(CondorUtility.getAESEncodedString("1"));
        }

        notificationsBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        notificationsBean.setApp_package(CondorUtility.getAESEncodedString(getPackageName()));
        return notificationsBean;
    }


    /**
     * The device id comes from Utility.getDeviceIMEI, with Settings.Secure.ANDROID_ID used when
     * that is empty; a SecurityException makes the method return null instead of the bean.
     */
    private GetLocationRequestBean getLocationParam() {
        try {
            String imeiNo = Utility.getDeviceIMEI(this);
            if (imeiNo.isEmpty()) {
                imeiNo = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            getLocationRequestBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
            getLocationRequestBean.setCity(CondorUtility.getAESEncodedString(cityName));
            // Coordinates are sent in their Java string form, so 25.2 becomes "25.2"; they stay
            // 0.0 until a fetch has run.
            getLocationRequestBean.setLatitude(CondorUtility.getAESEncodedString(mLatitude + ""));
            getLocationRequestBean.setLongitude(CondorUtility.getAESEncodedString(mLongitude + ""));
            getLocationRequestBean.setCountry(CondorUtility.getAESEncodedString(countryName));
            getLocationRequestBean.setImei_no(CondorUtility.getAESEncodedString(imeiNo));
            return getLocationRequestBean;
        } catch (SecurityException e) {
            return null;
        }
    }


    private void callApiToEnableLocation() {
        mSecureApiServices = mApiServices;
        String encryptedData = new Gson().toJson(getLocationParam());
        encryptedData = CondorUtility.getBase64(SettingsActivity.this, encryptedData);
        Call<GetLocationResponseBean> call = mSecureApiServices.callApiForLocation(new RootRequestModel(encryptedData));

        // This dialog follows the one FetchLocationAsync closed in onPostExecute, so one dialog
        // covers each step.
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<GetLocationResponseBean>() {
            @Override
            public void onResponse(Call<GetLocationResponseBean> call, Response<GetLocationResponseBean> response) {
                closeProgressDialog();
                // Every outcome except a finishing screen turns the switch off: success and server
                // refusal show the server message, a missing body shows the generic error.
                if (response != null && response.body() != null) {
                    if (isFinishing()) {
                        // Returning here skips the switch reset, since the screen is closing.
                        return;
                    }
                    if (response.body().isSuccess()) {
                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SettingsActivity.this);
                        setSwitchLocationImage(false);

                    } else {
                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SettingsActivity.this);
                        setSwitchLocationImage(false);
                    }

                } else {
                    setSwitchLocationImage(false);
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SettingsActivity.this);

                }
            }

            @Override
            public void onFailure(Call<GetLocationResponseBean> call, Throwable t) {
                closeProgressDialog();
                setSwitchLocationImage(false);
                Utility.showToastMessage(SettingsActivity.this, mResource.getString(R.string.server_error));
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Records the grant for code 127 and starts no fetch; an empty grantResults array, which
        // Android passes when the request is interrupted, keeps the earlier value.
        switch (requestCode) {
            case 127: {
                if (grantResults.length > 0) mPermissionGranted =
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }


    /**
     * Runs a background step and then, on the main thread, redraws the notification switch from
     * the preference that callApiToEnableNotifications has just saved.
     */
    private class RegisterPushForNotification extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... urls) {
            String msg = "Executed";
            // The value read here is discarded; the method returns "Executed", which onPostExecute
            // ignores.
            mPreference.getBooleanValueNotification("notificationsEnabled");

            return msg;
        }

        @Override
        protected void onPostExecute(String msg) {

            setSwitchImage();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    private void callApiToLogout() {
        // The dialog is kept in the inherited mProgressDialog so both callbacks can hide it
        // through CommonUtils.
        mProgressDialog = CommonUtils.showProgressDialog(SettingsActivity.this);
        String encryptedData = new Gson().toJson(getLogoutParam());
        encryptedData = CondorUtility.getBase64(SettingsActivity.this, encryptedData);
        ApiUtils.enqueueCall(mApiServices.logoutFromDevice(new RootRequestModel(encryptedData)), new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, SettingsActivity.this);
                // A finishing screen or an empty body leads to no action beyond hiding the dialog.
                if (!isFinishing() && response != null && response.body() != null) {

                    if (response.body().isSuccess()) {

                        Intent intent = new Intent(SettingsActivity.this, SignInActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task, so back from
                        // sign-in cannot return to screens of the logged-out user.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        // keep the remember-me choice and e-mail across the preference reset
                        boolean isRememberMePref = mPreference.getBooleanValue("is_remember");
                        String email = mPreference.getStringValue("userEmail");
                        // clearData wipes the stored keys, which is why both values were read
                        // first; the e-mail is saved again only when remember-me was true, and
                        // with false it is dropped.
                        mPreference.clearData();

                        mPreference.save("is_remember", isRememberMePref);
                        if (isRememberMePref) {
                            mPreference.save("userEmail", email);
                        }

                        MessagesAsyncTask messagesAsyncTask = ApplicationClass.getMessagesAsyncTask();
                        ContactsAsyncTask contactsAsyncTask = ApplicationClass.getContactsAsyncTask();
                        // setInterrupted is static on each task class and is set only when the
                        // application holds an instance, so the tasks are flagged before the
                        // database is emptied.
                        if (contactsAsyncTask != null) {
                            ContactsAsyncTask.setInterrupted(true);
                        }
                        if (messagesAsyncTask != null) {
                            MessagesAsyncTask.setInterrupted(true);
                        }
                        // Local data is deleted before the sign-in screen starts and before
                        // sendLogoutRecieverToAllDevices runs.
                        DatabaseContentProvider.deleteDbData(SettingsActivity.this);
                        startActivity(intent);
                        CondorUtility.sendLogoutRecieverToAllDevices(SettingsActivity.this);

                    } else {

                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SettingsActivity.this);
                    }

                }

            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, SettingsActivity.this);
                Utility.showToastMessage(SettingsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * The user id and package name each pass through CondorUtility.getAESEncodedString, as in the
     * notification and location beans.
     */
    private LogoutRequest getLogoutParam() {

        LogoutRequest logout = new LogoutRequest();
        logout.setApp_package(CondorUtility.getAESEncodedString(getPackageName()));
        logout.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));

        return logout;
    }

    /**
     * Shows the side arrows and the Arabic notification switch and hides their counterparts;
     * hideArabicIcons does the exact opposite.
     */
    private void showArabicIcons() {
        mSideArrowChangeLanguage.setVisibility(View.VISIBLE);
        mBackArrowChangeLanguage.setVisibility(View.GONE);
        mSideArrowDevices.setVisibility(View.VISIBLE);
        mBackArrowDevices.setVisibility(View.GONE);
        mSwitchNotificationsArabic.setVisibility(View.VISIBLE);
        mSwitchNotifications.setVisibility(View.GONE);
        mSideArrowChangePassword.setVisibility(View.VISIBLE);
        mBackArrowChangePassword.setVisibility(View.GONE);
    }

    private void hideArabicIcons() {
        mSideArrowChangeLanguage.setVisibility(View.GONE);
        mBackArrowChangeLanguage.setVisibility(View.VISIBLE);
        mSideArrowDevices.setVisibility(View.GONE);
        mBackArrowDevices.setVisibility(View.VISIBLE);
        mSwitchNotificationsArabic.setVisibility(View.GONE);
        mSwitchNotifications.setVisibility(View.VISIBLE);
        mSideArrowChangePassword.setVisibility(View.GONE);
        mBackArrowChangePassword.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The tracker is stopped here even if onPostExecute already stopped it after an address
        // resolved.
        mGpsTracker.stopUsingGPS();
        super.onDestroy();
    }

    /**
     * Compares the stored "userLanguage" case-insensitively: "English" gives language_eng,
     * "ARABIC" gives language_ara, and any other value gives language_french.
     */
    private String getCurrentLanguage() {
        return mPreference.getStringValue("userLanguage").equalsIgnoreCase("english") ?
                getResources().getString(R.string.language_eng)
                : mPreference.getStringValue("userLanguage").equalsIgnoreCase("arabic") ?
                getResources().getString(R.string.language_ara) : getResources().getString(R.string.language_french);
    }


    /**
     * Reads GPS and reverse-geocodes off the main thread, then on the main thread either uploads
     * the result or resets the switch.
     */
    public class FetchLocationAsync extends AsyncTask<Void, Void, String> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes writes from the
         * background step visible to onPostExecute.
         */
        private List<Address> mAddresses;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is closed in onPostExecute, whether an address is found or not.
            showProgressDialog();

        }

        @Override
        protected String doInBackground(Void... voids) {

            // Takes the tracker's coordinates as they are at this moment;
            // Utility.addressFromLatLong then looks them up with the application context.
            mLatitude = mGpsTracker.getLatitude();
            mLongitude = mGpsTracker.getLongitude();
            mAddresses = Utility.addressFromLatLong(mLatitude, mLongitude, ApplicationClass.getInstance());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // Only the first address is used, and Address.getLocality or getCountryName can return
            // null for it.
            if (mAddresses != null && mAddresses.size() > 0) {
                closeProgressDialog();
                 cityName = mAddresses.get(0).getLocality();
                 countryName = mAddresses.get(0).getCountryName();
                // GPS is released on this path. While no address resolves the tracker stays active
                // for the next tap, until the screen is destroyed.
                mGpsTracker.stopUsingGPS();
                callApiToEnableLocation();
            } else {
                // no address for this fix: nothing is uploaded, and the user may tap again
                closeProgressDialog();
                setSwitchLocationImage(false);
                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SettingsActivity.this);

            }
        }

    }


}
