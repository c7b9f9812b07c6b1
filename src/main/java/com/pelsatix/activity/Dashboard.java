/*
 * Shows the signed-in user's home screen: balance, name, profile picture, last login and last
 * transaction text, with tiles that open other screens. Data moves one way, from network to
 * preferences to views: callApiToGetLatestTransaction saves server values into preferences, and
 * setBalance reads them back into the static text views. An "updateBalance" broadcast and each
 * onResume also call setBalance. Each resume also checks the stored device token: it makes one in
 * the background when none is stored, or posts it when the isTokenUpdated flag is false. Tile and
 * drawer clicks close the drawer and act 400 ms later, and the camera and contacts/phone
 * permissions guard the scan and cloud screens.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.LatestTransactionRequestBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.SendDeviceToken;
import com.pelsatix.beans.responseBean.LatestTransactionBean;
import com.pelsatix.beans.responseBean.SendTokenResponse;
import com.pelsatix.events.GcmRegistrationEvent;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.RoundedImageView;
import com.pelsatix.utils.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields such as mPreference, mResource, mApiServices, mTokenPreference and coordinatorLayout, and
 * helpers such as CloseDrawer, Drawerstatus, open and the progress dialog calls, are not declared
 * here, so they come from the superclass chain.
 */
public class Dashboard extends AddsBaseActivity implements View.OnClickListener {

    /**
     * These are static, so every new Dashboard overwrites them in onCreate, and they keep pointing
     * at the views of the most recently created instance.
     */
    public static TextView mBalance, mCreditTransferFrom;
    ProgressDialog mDashBoardProgressDialogue;
    @BindView(R.id.header_text_vw)
    TextView mHeaderTextView;
    @BindView(R.id.hide_overlay)
    Button mContinue;
    @BindView(R.id.condor_points)
    TextView mCondorMessage;
    @BindView(R.id.userName)
    TextView mUserNameTxtVw;
    @BindView(R.id.last_login)
    TextView mLastLoginTime;
    @BindView(R.id.overlayLayout)
    RelativeLayout overlayLayout;
    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.recharge_area)
    TextView recharge;
    @BindView(R.id.checkBalance)
    TextView checkBalance;
    @BindView(R.id.cloudLayout)
    TextView cloudLayout;

    @BindView(R.id.cloud_icon)
    ImageView cloud_icon;

    @BindView(R.id.recharge_icon)
    ImageView recharge_icon;

    @BindView(R.id.cloud_icon_arabic)
    ImageView cloud_icon_arabic;

    @BindView(R.id.balance_icon)
    ImageView balance_icon;

    @BindView(R.id.balance_icon_arabic)
    ImageView balance_icon_arabic;

    @BindView(R.id.recharge_icon_arabic)
    ImageView recharge_icon_arabic;


    /**
     * setBalance recomputes all three on every call, so they hold no state between calls.
     */
    private float currentBal, totalval, registrationBal;
    private RoundedImageView editProfile;
    /**
     * Holds 0 or 1 and arms the double-press exit in onBackPressed; a delayed task resets it to 0.
     */
    private int backpress = 0;
    private FrameLayout frameLayout;
    private ApplicationClass mInstance;
    private int languageId = 0;
    /**
     * In-memory copy of the "isTokenUpdated" preference. It starts true, so no token is sent until
     * initUi loads the stored value, and a successful send sets it back to true.
     */
    private Boolean isTokeUpdatedInDB = true;
    public final int REQUEST_READ_CONTACTS = 201;
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};

    ArrayList<String> stringArrayList = new ArrayList<String>();

    ApiServices mSecureApiServices;

    /**
     * Matches the action "updateBalance" for updateBalanceReciver; it is registered in onCreate
     * and unregistered in onDestroy.
     */
    IntentFilter intentFilter = new IntentFilter("updateBalance");

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; skipping it would leak the receiver,
        // since it is an inner object holding this activity.
        unregisterReceiver(updateBalanceReciver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The status bar colour API only exists from Android 5.0 (API 21), so older devices keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        registerReceiver(updateBalanceReciver, intentFilter);
        frameLayout = findViewById(R.id.content_frame);
        // The dashboard layout is inflated into the base layout's content_frame. This must happen
        // before the findViewById calls and before initUi's ButterKnife.bind, or the bound views
        // would not exist yet.
        getLayoutInflater().inflate(R.layout.activity_dashboard_new, frameLayout);
        mCreditTransferFrom = findViewById(R.id.credit_transfer_from);
        mBalance = findViewById(R.id.balance_txtvw);
        initUi();
    }


    /**
     * Any "updateBalance" broadcast makes the screen re-read the balance and last transaction text
     * from preferences; no network call is made here.
     */
    BroadcastReceiver updateBalanceReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setBalance();
        }
    };

    /**
     * Decides the token step from two stored values. If "pushy_token" is empty it creates one in
     * the background. If a token exists but isTokeUpdatedInDB is false it posts the token. If both
     * are set it does nothing.
     */
    private void checkDeviceTokenAndCallTokenService() {

        if (!TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {


            if (!isTokeUpdatedInDB) {

                // callApiToSendToken posts the device token and, on success, saves the
                // isTokenUpdated flag and the returned sync settings.
                callApiToSendToken();
            }

        } else {
            // Creating the token runs on a background thread; a later onResume finds it stored and
            // moves to the send step.
            new RegisterForPushNotificationsAsync().execute();

        }
    }

    /**
     * Receives a GcmRegistrationEvent and warns with a toast only when no token has been stored
     * yet.
     */
    public void onEventMainThread(GcmRegistrationEvent event) {
        if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
            Utility.showToastMessage(this, getString(R.string.gcm_token_error));
        }
    }

    /**
     * While the "newLogin" flag is true, the welcome overlay shows the current balance as points;
     * the hide_overlay click clears the flag.
     */
    private void checkIfNewLogin() {
        if (mPreference.getBooleanValue("newLogin")) {
            overlayLayout.setVisibility(View.VISIBLE);
            // The Arabic text puts the number before its label. For example, with current_balance
            // "50" other locales get "<points_offered> 50 <points>" and Arabic gets "50
            // <condor_points_arabic>".
            if (getResources().getConfiguration().locale.getLanguage().equals("ar")) {
                mCondorMessage.setText(mPreference.getStringValue("current_balance") + " " + mResource.getString(R.string.condor_points_arabic));
            } else {
                mCondorMessage.setText(mResource.getString(R.string.points_offered) + " " + mPreference.getStringValue("current_balance") + " " + mResource.getString(R.string.points));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initUi() {
        // Binding must run first, since every @BindView field used below is null until then.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.menu_icon);
        mToolbarTitle.setText(mResource.getString(R.string.dashboard));


        if (mPreference.getStringValue("lastTransactionPwd") != null) {
            mCreditTransferFrom.setText(mPreference.getStringValue("lastTransactionPwd"));
        }
        setBalance();
        editProfile = findViewById(R.id.editProfile1);
        setUserProfileImage();

        // A null or empty last name becomes "", so the name line then reads the first name plus a
        // trailing space. "Smith" is shown as "SMITH".
        String lastName = mPreference.getStringValue("last_name");
        if (!TextUtils.isEmpty(lastName)) {
            lastName = lastName.toUpperCase();
        } else {
            lastName = "";
        }

        mUserNameTxtVw.setText(mPreference.getStringValue("first_name") + " " + lastName);


        languageId = mPreference.getIntValue("appLanguage");
        mInstance = ApplicationClass.getInstance();

        // The one-time language switch sets "userLanguageChanged" before calling recreate(). The
        // rebuilt activity then skips this block, which stops an endless recreate loop. A
        // languageId of 0 never triggers it.
        if (!mPreference.getBooleanValue("userLanguageChanged") && languageId != 0) {
            mPreference.save("userLanguageChanged", true);
            mInstance.changeAppLanguage(this);
            recreate();
        }

        mLastLoginTime.setText(getResources().getString(R.string.last_login) + " " + mPreference.getStringValue("last_login_time"));
        // The fonts are loaded from the APK assets each time initUi runs; a missing asset file
        // makes createFromAsset throw.
        Typeface condorbold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface condorregular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        mHeaderTextView.setTypeface(condorregular);
        mCondorMessage.setTypeface(condorregular);
        mContinue.setTypeface(condorbold);
        checkIfNewLogin();

        // Read before the token check at the end of this method so that check sees the stored flag
        // instead of the default true.
        isTokeUpdatedInDB = mPreference.getBooleanValue("isTokenUpdated");

        if (getResources().getConfiguration().locale.getLanguage().equals("ar")) {

            // Change icons for arabic language
            showArabicIcons();

        } else {

            hideArabicIcons();

        }

        mSecureApiServices = mApiServices;

        // Here the token step runs only when a network is available; onResume calls it again
        // without that check.
        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {
            checkDeviceTokenAndCallTokenService();
        }
    }

    /**
     * Removes each '-', '.', '^', ':' and ',' and then at most one leading zero. For example,
     * "0-12.34" becomes "01234" and then "1234", and "00" becomes "0".
     */
    private String removeSpecialCharacter(String value) {
        String finalVal = value.replaceAll("[-.^:,]", "");
        if (finalVal.startsWith("0")) {
            finalVal = finalVal.substring(1, finalVal.length());
        }
        return finalVal;
    }


    /**
     * display user profile image in navigation header
     */
    private void setUserProfileImage() {
        // The URL is built from the stored image_url and the profile image folder, but Picasso
        // loads it only when image_url is non-empty; otherwise the view keeps its layout image.
        String imagePath = null;
        imagePath = mPreference.getStringValue("image_url");
        Log.e("url", "" + imagePath);
        String imageUrl = Utility.getImageUrlFromS3(this, mPreference.getStringValue("image_url"), "condordevelopment/profileimage");
        if (!TextUtils.isEmpty(imagePath)) {
            Picasso.with(this)
                    .load(imageUrl)
                    .error(R.drawable.profile_image_holder)
                    .placeholder(R.drawable.profile_image_holder)
                    .into(editProfile);
        }
    }

    /**
     * The steps run in order inside one try block. An exception in one step skips the steps after
     * it and is only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            setBalance();
            checkDeviceTokenAndCallTokenService();
            callApiToGetLatestTransaction();
            CloseDrawer();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Missing or empty values count as 0, and the two stored balances are added as floats. For
     * example, registration_balance "10" and current_balance "5.5" show "15.5 <currency_sign>",
     * while "15" alone shows "15.0". A non-numeric value makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void setBalance() {

        if (mPreference.getStringValue("registration_balance") != null
                && !mPreference.getStringValue("registration_balance").isEmpty()) {
            registrationBal = Float.parseFloat(mPreference.getStringValue("registration_balance"));
        } else {
            registrationBal = 0;
        }

        if (mPreference.getStringValue("current_balance") != null
                && !mPreference.getStringValue("current_balance").isEmpty()) {
            currentBal = Float.parseFloat(mPreference.getStringValue("current_balance"));
        } else {
            currentBal = 0;
        }

        totalval = registrationBal + currentBal;
        mBalance.setText(totalval + " " + getResources().getString(R.string.currency_sign));

        // The view is made visible in both branches; with no stored last transaction it shows the
        // transaction_status string.
        if (!TextUtils.isEmpty(mPreference.getStringValue("lastTransactionPwd"))) {
            mCreditTransferFrom.setText(mPreference.getStringValue("lastTransactionPwd"));
            mCreditTransferFrom.setVisibility(View.VISIBLE);
        } else {
            mCreditTransferFrom.setVisibility(View.VISIBLE);
            mCreditTransferFrom.setText(R.string.transaction_status);
        }
    }


    /**
     * Api used to send device token
     */
    private void callApiToGetBalance() {

        showProgressDialog();

        if (mApiServices == null) return;
        mSecureApiServices = mApiServices;

        ApiUtils.enqueueCall(
                mSecureApiServices.callApiToSendToken(getDeviceTokenParam()),
                new Callback<SendTokenResponse>() {
                    @Override
                    public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {

                        // Both the base progress dialog and mDashBoardProgressDialogue are closed,
                        // because either one may be showing.
                        closeProgressDialog();

                        CommonUtils.hideProgressDialog(mDashBoardProgressDialogue, Dashboard.this);
                        // The error snackbar is skipped once the activity is finishing, so it is
                        // never attached to a screen that is going away.
                        if (!isFinishing()
                                && (response == null || response.body() == null || response.body().getResult() == null)) {
                            Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), Dashboard.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendTokenResponse> call, Throwable t) {
                        closeProgressDialog();
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.server_error), Dashboard.this);
                    }
                });
    }


    /**
     * Api used to send device token
     */
    private void callApiToSendToken() {

        showProgressDialog();

        if (mApiServices == null) return;
        mSecureApiServices = mApiServices;

        ApiUtils.enqueueCall(
                mSecureApiServices.callApiToSendToken(getDeviceTokenParam()),
                new Callback<SendTokenResponse>() {
                    @Override
                    public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {

                        closeProgressDialog();

                        CommonUtils.hideProgressDialog(mDashBoardProgressDialogue, Dashboard.this);
                        // Nothing is changed once the activity is finishing, since the views and
                        // snackbar target belong to a screen that is going away.
                        if (!isFinishing()) {

                            if (response != null && response.body() != null && response.body().getResult() != null) {


                                // Only a result flagged as success stores the flag and the three
                                // sync settings from the server. A failed result leaves
                                // isTokeUpdatedInDB false, so the next onResume tries again.
                                if (response.body().isSuccess()) {

                                    mPreference.save("isTokenUpdated", true);
                                    isTokeUpdatedInDB = true;
                                    SendTokenResponse.ResultEntity result = response.body().getResult();
                                    mPreference.save("SYNC_CONTACTS", result.getContact_cloud());
                                    mPreference.save("backUpData", result.getAuto_sync());
                                    mPreference.save("backUpOverWifi", result.getBackup_wifi());


                                }
                            } else {
                                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), Dashboard.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendTokenResponse> call, Throwable t) {
                        // Network or parsing failures always show the server error snackbar, even
                        // while the activity is finishing.
                        closeProgressDialog();
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.server_error), Dashboard.this);
                    }
                });
    }


    /**
     * The request holds only the AES-encoded user id; it is turned into JSON, encoded again with
     * CondorUtility.getBase64 and wrapped in a RootRequestModel. It uses its own AppRetrofit(1)
     * service, not mApiServices.
     */
    private void callApiToGetLatestTransaction() {

        String jsonData = new Gson().toJson(getLatestTransactionParam());

        String encData = CondorUtility.getBase64(Dashboard.this, jsonData);

        showProgressDialog();

        ApiServices apiServices = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this));


        ApiUtils.enqueueCall(
                apiServices.getLastestTransaction(new RootRequestModel(encData)),
                new Callback<LatestTransactionBean>() {
                    @Override
                    public void onResponse(Call<LatestTransactionBean> call, Response<LatestTransactionBean> response) {

                        closeProgressDialog();

                        CommonUtils.hideProgressDialog(mDashBoardProgressDialogue, Dashboard.this);
                        if (!isFinishing()) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {


                                // The balance is turned into a string by concatenation, so 12.5 is
                                // stored as "12.5", which setBalance can parse back.
                                String amount = response.body().getResult().getCurrent_balance() + "";
                                String userLanguage = Utility.getUserLanguage(ApplicationClass.getInstance());

                                // Picks the last transaction text that matches the user's
                                // language. Any other language leaves the previously stored
                                // "lastTransactionPwd" text in place.
                                if (userLanguage.equalsIgnoreCase("english")) {

                                    String last_transaction = response.body().getResult().getEn_last_transaction();
                                    mPreference.save("lastTransactionPwd", last_transaction);

                                } else if (userLanguage.equalsIgnoreCase("french")) {


                                    String last_transaction = response.body().getResult().getFr_last_transaction();
                                    mPreference.save("lastTransactionPwd", last_transaction);

                                } else if (userLanguage.equalsIgnoreCase("arabic")) {

                                    String last_transaction = response.body().getResult().getAr_last_transaction();
                                    mPreference.save("lastTransactionPwd", last_transaction);

                                }


                                // Saving first and then calling setBalance is what refreshes the
                                // screen; setBalance reads only preferences.
                                mPreference.save("current_balance", amount);
                                setBalance();


                            } else {
                                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), Dashboard.this);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<LatestTransactionBean> call, Throwable t) {
                        closeProgressDialog();
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.server_error), Dashboard.this);
                    }
                });
    }


    /**
     * get the device token parameters
     */
    private SendDeviceToken getDeviceTokenParam() {
        // Each field is AES-encoded on its own. The token comes from mTokenPreference's
        // "gcmToken", not from the "pushy_token" value that checkDeviceTokenAndCallTokenService
        // checks.
        SendDeviceToken sendDeviceToken = new SendDeviceToken();
        sendDeviceToken.setDevice_token(CondorUtility.getAESEncodedString(mTokenPreference.getTokenStringValue("gcmToken")));
        sendDeviceToken.setPackage_name(CondorUtility.getAESEncodedString(getPackageName()));
        sendDeviceToken.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return sendDeviceToken;
    }


    /**
     * Handles dashboard and drawer clicks once the drawer has closed
     */
    @OnClick({R.id.send_money, R.id.checkBalance, R.id.cloudLayout, R.id.show_qr, R.id.hide_overlay, R.id.recharge_area, R.id.settings, R.id.about,
            R.id.feedback, R.id.lyt_privacy, R.id.promotions})
    void submit(View v) {
        // The drawer is closed first and the action runs 400 ms later, so any new screen opens
        // after the drawer has started to close. The lambda reads v when it runs, which is why v
        // must be effectively final.
        CloseDrawer();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (v.getId()) {
                    case R.id.settings:
                    case R.id.about:
                    case R.id.feedback:
                        // Settings, about and feedback open without a network check; promotions,
                        // QR, balance, recharge, cloud and send money need a network.
                        open(v.getId());
                        break;
                    case R.id.promotions:
                        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {
                            open(v.getId());
                        }
                        break;
                    case R.id.show_qr:
                        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {
                            Intent intent = new Intent(Dashboard.this, ShowQrCodeActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.checkBalance:
                        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {
                            Intent intent = new Intent(Dashboard.this, BalanceActivity.class);
                            startActivity(intent);

                        }
                        break;

                    case R.id.recharge_area:
                        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {
                            Intent intent = new Intent(Dashboard.this, RechargeOptions.class);
                            startActivity(intent);
                        }
                        break;

                    case R.id.cloudLayout:
                        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {
                            callPermissionService(false);
                        }
                        break;
                    // Clearing "newLogin" keeps checkIfNewLogin from showing the overlay again on
                    // later launches.
                    case R.id.hide_overlay:
                        overlayLayout.setVisibility(View.GONE);
                        mPreference.save("newLogin", false);
                        break;



                    case R.id.send_money:

                        if (Utility.isNetworkAvailable(Dashboard.this,coordinatorLayout)) {

                          // checkSelfPermission and the rationale call are Android 6.0 (API 23)
                          // Activity methods.
                          if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                              Intent intent = new Intent(Dashboard.this, QRScanActivity.class);
                              startActivity(intent);
                          } else {
                              // When a rationale should be shown, a snackbar whose OK button opens
                              // the app's settings page is shown instead of the system dialog.
                              // Otherwise the camera permission is requested with code 122, which
                              // onRequestPermissionsResult handles.
                              if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

                                  final Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.camera_permission_deny), Snackbar.LENGTH_LONG);
                                  snackBar.setActionTextColor(Color.WHITE);
                                  snackBar.setAction(getString(R.string.btn_ok), new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          snackBar.dismiss();
                                          openSettings();
                                      }
                                  });
                                  snackBar.show();

                              } else {
                                  // Ask permission for camera

                                  requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 122);
                              }
                          }
                      }
                        break;


                        case R.id.lyt_privacy:

                            // The privacy screen opens without a network check, and the drawer is
                            // closed again after starting it.
                            Intent intent = new Intent(Dashboard.this, CondorPrivacy.class);
                            startActivity(intent);


                            CloseDrawer();


                        break;


                }
            }
        }, 400);
    }


    /**
     * Opens the system details page for this package, where the user can grant the camera
     * permission by hand; request code 101 is passed with it.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);

    }

    /**
     * The superclass handles its own clicks first; only editProfile1 is handled here, and it opens
     * the profile editor.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        super.onClick(view);
        if (id == R.id.editProfile1) {
            Intent intent = new Intent(this, EditProfileActivityPart1.class);
            startActivity(intent);
        }
    }

    /**
     * toolbar home button toggles the drawer
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button toggles the drawer. Every item returns true, so no other menu
        // handling runs.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Drawerstatus();

        }
        return true;
    }

    /**
     * The first press shows a toast and arms the flag for 1.5 seconds; a second press in that
     * window runs the default back action.
     */
    @Override
    public void onBackPressed() {
        if (backpress == 1) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getResources().getString(R.string.press_back_button_to_exit), Toast.LENGTH_SHORT).show();
            backpress = 1;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backpress = 0;
                }
            }, 1500);
        }
    }


    /**
     * For Arabic, the mirrored version of each icon is shown and the normal one is hidden;
     * hideArabicIcons does the reverse.
     */
    private void showArabicIcons() {

        balance_icon_arabic.setVisibility(View.VISIBLE);
        balance_icon.setVisibility(View.GONE);
        recharge_icon_arabic.setVisibility(View.VISIBLE);
        recharge_icon.setVisibility(View.GONE);
        cloud_icon_arabic.setVisibility(View.VISIBLE);
        cloud_icon.setVisibility(View.GONE);
    }

    private void hideArabicIcons() {


        balance_icon_arabic.setVisibility(View.GONE);
        balance_icon.setVisibility(View.VISIBLE);
        recharge_icon_arabic.setVisibility(View.GONE);
        recharge_icon.setVisibility(View.VISIBLE);
        cloud_icon_arabic.setVisibility(View.GONE);
        cloud_icon.setVisibility(View.VISIBLE);
    }


    /**
     * Passing true opens the cloud screen at once with no permission check. With false, API 23 and
     * later ask MSupport to check the contacts and phone state permissions under code 124, while
     * older versions count them as granted at install. When the check returns false, the cloud
     * screen is not opened from here.
     */
    void callPermissionService(boolean goto_next_activity) {

        String[] PERMISSIONS = {android.Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE};


        if (goto_next_activity) {
            goToCloudActivity();
            return;
        }


        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = MSupport.checkMultiplePermission(Dashboard.this,
                    PERMISSIONS,
                    124);
        } else hasPermission = true;


        // Write Contacts permission check
        if (hasPermission) {


            goToCloudActivity();


        }
    }

    private void goToCloudActivity() {
        Intent intent = new Intent(Dashboard.this, CloudActivity.class);
        startActivity(intent);
    }


    /**
     * The request carries only the user id, AES-encoded like the token fields.
     */
    private LatestTransactionRequestBean getLatestTransactionParam() {
        LatestTransactionRequestBean latestTransactionRequestBean = new LatestTransactionRequestBean();
        latestTransactionRequestBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return latestTransactionRequestBean;
    }


    /**
     * Only request code 122, the camera request from send money, is handled; other codes do
     * nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 122:

                // grantResults can be empty when the request is cancelled, so its length is
                // checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Dashboard.this, QRScanActivity.class);
                    startActivity(intent);

                }
                break;

        }
    }


    /**
     * Has its own PreferenceUtil built on the application object, which shadows the activity's
     * mPreference inside this class.
     */
    public class RegisterForPushNotificationsAsync extends AsyncTask<Void, Void, Exception> {
        public PreferenceUtil mPreference = new PreferenceUtil(ApplicationClass.getInstance());
        String deviceToken = "";


        /**
         * Gets the device id, stores it as "pushy_token" in the background and returns any
         * exception to onPostExecute instead of throwing it.
         */
        protected Exception doInBackground(Void... params) {
            try {

                // Assign a unique token to this device
                deviceToken = Utility.getDeviceId(getApplication());

                mPreference.save("pushy_token", deviceToken);

                Log.d("MyApp", "Pushy device token stored");
            } catch (Exception exc) {
                return exc;
            }

            return null;
        }


        /**
         * After an exception it returns without retrying. When no exception occurred but the
         * stored token is still empty, it starts another task to try again.
         */
        protected void onPostExecute(Exception exc) {
            if (exc != null)
                return;

            if (TextUtils.isEmpty(mPreference.getStringValue("pushy_token"))) {
                new RegisterForPushNotificationsAsync().execute();
            }

        }

    }

}
