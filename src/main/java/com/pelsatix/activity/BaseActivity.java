/*
 * Shared base screen that other activities extend: onCreate inflates a layout with a navigation
 * drawer, points the drawer entries' clicks at this class, fills the drawer header with the stored
 * user name, photo and balance, and registers with the default EventBus. A click closes the drawer
 * and, 400 ms later, open() starts the matching screen. Logout and balance refresh turn a request
 * bean into JSON with Gson, pass it through CondorUtility.getBase64 and send it inside a
 * RootRequestModel via Retrofit. PreferenceUtil values are the shared state: the display reads
 * balance, message count and login data from them, and the network callbacks write them back.
 * Static fields expose the last resumed instance and whether a screen is in the foreground, and a
 * BitSet records environment check results.
 */
package com.pelsatix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.asyncTask.ContactsAsyncTask;
import com.pelsatix.asyncTask.MessagesAsyncTask;
import com.pelsatix.beans.requestBeans.CheckBalanceBean;
import com.pelsatix.beans.requestBeans.LogoutRequest;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.beans.responseBean.LogoutResponse;
import com.pelsatix.db.DatabaseContentProvider;
import com.pelsatix.events.BatchCountEvent;
import com.pelsatix.events.LanguageChangedEvent;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.RoundedImageView;
import com.pelsatix.utils.Utility;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.BitSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onResume, so it refers to the most recently resumed instance of any subclass;
     * getBaseActivity returns it.
     */
    public static BaseActivity mActivity;
    /**
     * Bit positions come from ENV_CHECK: ROOT is 0, DEBUG is 1 and EMULATOR is 2. The positive
     * check methods set them and the negative ones clear them.
     */
    static BitSet envChecks = new BitSet();
    /**
     * Set true in onResume and false in onPause. Android pauses the old screen before resuming the
     * new one, so the flag ends true while any subclass is in front.
     */
    public static boolean isAppRunning = false;
    public static Activity context;
    /**
     * Null until one of the setupToolbar overloads runs. setTitle, showProgressDialog,
     * closeProgressDialog and the balance call dereference it, so a subclass must set up the
     * toolbar before using them.
     */
    public Toolbar mToolbar;
    protected ProgressDialog mProgressDialog;
    protected Resources mResource;

    /**
     * mPreference and mPref are two PreferenceUtil objects built the same way. mTokenPreference is
     * built with the extra true argument.
     */
    public PreferenceUtil mPreference;
    public PreferenceUtil mPref;
    public PreferenceUtil mTokenPreference;
    private RoundedImageView mEditProfile;

    /*Views*/
    protected DrawerLayout mdrawerLayout;
    protected TextView dashboard;
    protected RelativeLayout left_side;
    protected LinearLayout dashboardLyt;
    protected LinearLayout aboutLyt;
    protected LinearLayout feedbackLyt;
    protected LinearLayout settingLyt;
    protected LinearLayout promotionLyt;
    protected TextView feedback;
    protected TextView promotion;
    protected TextView about;
    protected TextView settings;
    protected TextView toolbarTitle;
    protected TextView sendMoney;
    protected LinearLayout transactionPasswordLyt;
    protected TextView transactionPassword;
    protected LinearLayout lytPrivacy;
    private ImageView mFacebookImg;

    protected TextView message_count;
    private ImageView mCondorAppImage;
    private TextView mCreditPoint;
    private TextView mUserName;
    /**
     * The two balances read from preferences and their sum, recomputed on each setBalance call.
     */
    private float registrationBal;
    private float currentBal;
    private float totalval;
    private ProgressWheel mProgressWheel;
    private EventBus eventBus;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Used for logout. The balance request builds its own service from AppRetrofit(1).
     */
    protected ApiServices mApiServices;
    GcmNetworkManager gcmNetworkManager;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in every subclass passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * EventBus delivers this on the main thread. Any posted CheckBalanceResponseBean starts a
     * fresh balance request, and the event's own contents are not read.
     */
    public void onEventMainThread(CheckBalanceResponseBean response) {
        callApiToGetUserBalance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Every view looked up below lives in this layout, so it must be set before the
        // findViewById calls.
        setContentView(R.layout.activity_base);
        doProbe(this);
        mdrawerLayout = findViewById(R.id.drawer_layout);

        left_side = findViewById(R.id.left_side);
        // Makes sure the drawer starts closed whenever the screen is created or recreated.
        mdrawerLayout.closeDrawers();

        settingLyt = findViewById(R.id.lyt_setting);
        settingLyt.setOnClickListener(this);
        feedback = findViewById(R.id.feedback);
        feedback.setOnClickListener(this);
        promotionLyt = findViewById(R.id.lyt_promotions);
        promotionLyt.setOnClickListener(this);
        aboutLyt = findViewById(R.id.lyt_contactUs);
        aboutLyt.setOnClickListener(this);
        dashboardLyt = findViewById(R.id.lyt_dashboard);
        dashboardLyt.setOnClickListener(this);
        lytPrivacy = findViewById(R.id.lyt_privacy);
        lytPrivacy.setOnClickListener(this);
        mFacebookImg = findViewById(R.id.go_to_fb_pageImgVw);
        mFacebookImg.setOnClickListener(this);
        sendMoney = findViewById(R.id.send_money);
        sendMoney.setOnClickListener(this);
        transactionPasswordLyt = findViewById(R.id.lyt_transaction);
        transactionPasswordLyt.setOnClickListener(this);
        mCondorAppImage = findViewById(R.id.imageView6);
        message_count = findViewById(R.id.message_count);
        mCreditPoint = findViewById(R.id.credit_point);
        mUserName = findViewById(R.id.user_name);
        View btn_logout = findViewById(R.id.logout);
        btn_logout.setOnClickListener(this);
        mEditProfile = findViewById(R.id.editProfile);
        mEditProfile.setOnClickListener(this);
        mResource = getResources();
        mPreference = new PreferenceUtil(this);
        mPref = new PreferenceUtil(this);
        mTokenPreference = new PreferenceUtil(this, true);
        // Reads the preferences, so it has to follow mPreference's creation.
        setUserProfileImage();
        // The last name is upper-cased, or empty when not stored. For example, first name "ana"
        // and last name "lee" display as "ana LEE".
        String lastname = mPreference.getStringValue("last_name");
        if (TextUtils.isEmpty(lastname))
            lastname = "";
        else
            lastname = lastname.toUpperCase();
        mUserName.setText(mPreference.getStringValue("first_name") + " " + lastname);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        mApiServices = new AppRetrofit().getApiServices(this, new ProgressDialog(this));
        setFbPageIconGravity();
        // Registration is undone in onDestroy. The onEventMainThread overloads are the handlers
        // EventBus finds on this class.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        gcmNetworkManager = GcmNetworkManager.getInstance(this);
        // Later replaced by the dialog that CommonUtils.showProgressDialog returns when logging
        // out.
        mProgressDialog = new ProgressDialog(this);
    }

    /**
     * Builds the full image address from the stored image_url and a fixed folder path via
     * Utility.getImageUrlFromS3, and loads it with Picasso, showing the placeholder drawable while
     * loading and on error. When no URL is stored, the view keeps its layout default.
     */
    private void setUserProfileImage() {
        String url = mPreference.getStringValue("image_url");
        Log.e("url", "" + url);
        if (!TextUtils.isEmpty(url)) {
            String userImageUrl = Utility.getImageUrlFromS3(this, mPreference.getStringValue("image_url"), "condordevelopment/profileimage");
            Picasso.with(this).load(userImageUrl).error(R.drawable.profile_image_holder).placeholder(R.drawable.profile_image_holder).into(mEditProfile);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and message count are redrawn from preferences each time the screen returns to
        // the front, so values saved by other screens show up.
        setBalance();
        ApplicationClass.getInstance().activityResumed();
        mActivity = this;
        isAppRunning = true;
        setBatchCount();
    }

    /**
     * A missing or empty value counts as 0. For example, registration "5.5" and current "10" give
     * 15.5, shown as "15.5" plus a space and the currency sign. With neither value stored it shows
     * "0.0". A stored value that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void setBalance() {

        if (mPreference.getStringValue("registration_balance") != null && !TextUtils.isEmpty(mPreference.getStringValue("registration_balance"))) {
            registrationBal = Float.parseFloat(mPreference.getStringValue("registration_balance"));
        } else {
            registrationBal = 0f;
        }
        if (mPreference.getStringValue("current_balance") != null && !mPreference.getStringValue("current_balance").isEmpty()) {
            currentBal = Float.parseFloat(mPreference.getStringValue("current_balance"));
        } else {
            currentBal = 0f;
        }
        totalval = registrationBal + currentBal;
        String balance = String.valueOf(totalval);
        mCreditPoint.setText(balance + " " + getResources().getString(R.string.currency_sign));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAppRunning = false;
        ApplicationClass.getInstance().activityPaused();
    }

    /**
     * Reports the shared foreground flag, not the state of one particular instance.
     */
    public static boolean isActivityVisible() {
        return isAppRunning;
    }

    public static BaseActivity getBaseActivity() {
        return mActivity;
    }


    /**
     * Works on the platform ActionBar installed by setupToolbar through setActionBar, so a
     * setupToolbar overload must run first or getActionBar returns null.
     */
    public void setTitle(String title) {
        getActionBar().setTitle(title);
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_c0d3e3));
    }


    /**
     * Toggles the left drawer: it closes it if open and opens it otherwise.
     */
    public void Drawerstatus() {
        if (mdrawerLayout.isDrawerOpen(left_side)) {
            mdrawerLayout.closeDrawers();
            return;
        }
        mdrawerLayout.openDrawer(left_side);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard through the static mActivity, the last resumed instance. A back
        // press while the drawer is open only closes the drawer; the next one finishes the screen.
        Utility.closeSoftInputKeyPad(mActivity, coordinatorLayout);
        if (mdrawerLayout.isDrawerOpen(left_side)) {
            mdrawerLayout.closeDrawers();
        } else {
            finish();
        }
    }

    /**
     * Does nothing before the layout is set. DrawerLayout throws when no drawer has the given
     * gravity, and in that case the catch falls back to closing all drawers.
     */
    public void CloseDrawer() {
        if (mdrawerLayout != null) {
            try {
                if (mdrawerLayout.isDrawerOpen(Gravity.LEFT))
                    mdrawerLayout.closeDrawer(Gravity.LEFT);
            } catch (Exception e) {
                e.printStackTrace();
                mdrawerLayout.closeDrawers();
            }
        }
    }

    /**
     * Maps a drawer view id to a screen and closes the drawer afterwards; an id not listed does
     * nothing. Dashboard starts with CLEAR_TASK and NEW_TASK, so it becomes the only activity in a
     * fresh task. The other screens are pushed on top of this one.
     */
    public void open(int id) {
        switch (id) {
            case R.id.dashboard:
            case R.id.lyt_dashboard:
                Intent dashboard = new Intent(this, Dashboard.class);
                dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dashboard);
                CloseDrawer();
                break;
            case R.id.send_money:
                startActivity(new Intent(this, SendMoneyActivity.class));
                CloseDrawer();
                break;
            case R.id.about:
            case R.id.lyt_contactUs:
                startActivity(new Intent(this, ContactUsActivity.class));
                CloseDrawer();
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                CloseDrawer();
                break;
            case R.id.promotions:
            case R.id.lyt_promotions:
                startActivity(new Intent(this, PromotionsActivity.class));
                CloseDrawer();
                break;
            case R.id.settings:
            case R.id.lyt_setting:
                startActivity(new Intent(this, SettingsActivity.class));
                CloseDrawer();
                break;

            case R.id.lyt_transaction:
                // Opens TransactionActivity2 when the stored is_transaction_pwdcreated flag is
                // true, and TransactionActivity1 otherwise.
                if (mPreference.getBooleanValue("is_transaction_pwdcreated"))
                    startActivity(new Intent(BaseActivity.this, TransactionActivity2.class));
                else
                    startActivity(new Intent(BaseActivity.this, TransactionActivity1.class));
                CloseDrawer();
                break;

            case R.id.lyt_privacy:
                startActivity(new Intent(this, CondorPrivacy.class));
                CloseDrawer();
                break;
        }
    }

    /**
     * When flag is true the up arrow is enabled. Its clicks reach onOptionsItemSelected as
     * android.R.id.home and end in onBackPressed.
     */
    public void setupToolbar(int icon, boolean flag) {
        mToolbar = findViewById(R.id.home_toolbar);
        mToolbar.setNavigationIcon(icon);
        setActionBar(mToolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        if (flag)
            getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setupToolbar(int icon) {
        mToolbar = findViewById(R.id.home_toolbar);
        mToolbar.setNavigationIcon(R.drawable.menu);
        setActionBar(mToolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        // Tapping the navigation icon opens the drawer from the start edge instead of going back.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdrawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Installs the toolbar with no navigation icon or listener of its own.
     */
    public void setupToolbar() {
        mToolbar = findViewById(R.id.home_toolbar);
        setActionBar(mToolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled like a back press, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {
        // The id is copied into a final local because the delayed Runnable reads it after onClick
        // has returned.
        final int id = v.getId();

        // The drawer starts closing at once. The Handler is created on the main thread, so the
        // Runnable runs there 400 ms later.
        CloseDrawer();
        // Delay navigation until the drawer has closed
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case R.id.dashboard:
                    case R.id.lyt_dashboard:
                        open(id);
                        break;
                    case R.id.send_money:
                        open(id);
                        break;
                    case R.id.about:
                    case R.id.lyt_contactUs:
                        open(id);
                        break;
                    case R.id.feedback:
                        open(id);
                        break;
                    case R.id.promotions:
                    case R.id.lyt_promotions:
                        open(id);
                        break;
                    case R.id.settings:
                    case R.id.lyt_setting:
                        open(id);
                        break;
                    case R.id.lyt_transaction:
                    case R.id.lyt_privacy:
                        open(id);
                        break;
                    // The page icon and the profile photo are handled here rather than in open().
                    // The profile screen starts with SINGLE_TOP, so it is not stacked twice if it
                    // is already on top.
                    case R.id.go_to_fb_pageImgVw:
                        startActivity(new Intent(BaseActivity.this, WebLoader.class));
                        break;
                    case R.id.editProfile:
                        BaseActivity.this.startActivity(new Intent(BaseActivity.this, EditProfileActivityPart1.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        break;
                    case R.id.logout:
                        // Logout only goes ahead when the user confirms with the yes button of the
                        // dialog.
                        DialogueUtils.showDialogWithYesNoBtn(BaseActivity.this, mResource.getString(R.string.logoutText), mResource.getString(R.string.logout_confirmation), mResource.getString(R.string.yes), mResource.getString(R.string.no), new DialogCallBack() {
                            @Override
                            public void okPressed() {
                                CloseDrawer();
                                callApiToLogout();
                            }
                        });
                        break;
                    default:
                        mdrawerLayout.closeDrawers();
                }
            }
        }, 400);
    }

    /**
     * Both the package name and the stored userId are AES-encoded through CondorUtility before
     * they go into the request.
     */
    private LogoutRequest getLogoutParam() {
        LogoutRequest logoutRequest = new LogoutRequest();
        String packageName = getPackageName();
        logoutRequest.setApp_package(CondorUtility.getAESEncodedString(packageName));
        String userId = mPreference.getStringValue("userId");
        logoutRequest.setUser_id(CondorUtility.getAESEncodedString(userId));
        return logoutRequest;
    }

    /**
     * Shows a blocking progress dialog and sends the logout request. Every outcome hides the
     * dialog first. A missing body, or a screen that is already finishing, leaves everything as it
     * was. An unsuccessful reply shows the server's message in a snackbar, and a transport failure
     * shows a generic server error toast.
     */
    private void callApiToLogout() {
        mProgressDialog = CommonUtils.showProgressDialog(BaseActivity.this);
        LogoutRequest dataBean = getLogoutParam();
        String requestInput = new Gson().toJson(dataBean);
        String base64Param = CondorUtility.getBase64(this, requestInput);
        final Call<LogoutResponse> logoutCall = mApiServices.logoutFromDevice(new RootRequestModel(base64Param));
        ApiUtils.enqueueCall(logoutCall, new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, BaseActivity.this);
                if (!isFinishing() && response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        // These values are read before clearData because it wipes every stored
                        // key. The push token, the gdpr flag and the info-screen flag survive
                        // every logout. gps_access_denied is forced to true. Email and password
                        // are kept only when the user chose to be remembered.
                        boolean isRemember = mPreference.getBooleanValue("is_remember");
                        String email = mPreference.getStringValue("userEmail");
                        String password = mPreference.getStringValue("userPassword");
                        boolean isGdprTrue = mPreference.getBooleanValue("gdpr");
                        String pushyToken = mPreference.getStringValue("pushy_token");
                        boolean is_info_screen_shown = mPreference.getBooleanValue("show_info_screen");
                        mPreference.clearData();
                        mPreference.save("pushy_token", pushyToken);
                        mPreference.save("gdpr", isGdprTrue);
                        mPreference.save("show_info_screen", is_info_screen_shown);
                        mPreference.save("gps_access_denied", true);
                        if (isRemember) {
                            mPreference.save("is_remember", isRemember);
                            mPreference.save("userEmail", email);
                            mPreference.save("userPassword", password);
                        }
                        ApplicationClass.getInstance().resetLanguage(BaseActivity.this);
                        // The static interrupt flags are raised only when the application reports
                        // a live task of that kind. The local database contents are deleted
                        // afterwards.
                        MessagesAsyncTask mAsyncTask = ApplicationClass.getMessagesAsyncTask();
                        if (ApplicationClass.getContactsAsyncTask() != null) {
                            ContactsAsyncTask.setInterrupted(true);
                        }
                        if (mAsyncTask != null) {
                            MessagesAsyncTask.setInterrupted(true);
                        }
                        DatabaseContentProvider.deleteDbData(BaseActivity.this);
                        Intent intent = new Intent(BaseActivity.this, SignInActivity.class);
                        // Opening sign-in in a cleared new task removes every logged-in screen
                        // from the back stack, so back from sign-in cannot return to them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        CondorUtility.sendLogoutRecieverToAllDevices(BaseActivity.this);
                        finish();
                    } else {
                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), BaseActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, BaseActivity.this);
                Utility.showToastMessage(BaseActivity.this, mResource.getString(R.string.server_error));
            }
        });

    }

    /**
     * Despite its name, it shows the progress wheel inside the toolbar, not mProgressDialog, so
     * the toolbar must already be set up.
     */
    protected void showProgressDialog() {
        mProgressWheel = mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        CommonUtils.showProgressWheel(mProgressWheel);
    }

    protected void closeProgressDialog() {
        mProgressWheel = mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        CommonUtils.hideProgressWheel(mProgressWheel);
    }

    /**
     * Only for an Arabic locale: the page icon is aligned right with a top margin of margin_20.
     * The icon ends up with lp1, which replaces lp, so changing lp afterwards to START gravity
     * with zero margins affects only message_count.
     */
    private void setFbPageIconGravity() {
        final String languageCode = getResources().getConfiguration().locale.getLanguage();
        if (languageCode.equals("ar")) {
            mFacebookImg.setOnClickListener(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.RIGHT;
            int topBottomMargin = getResources().getDimensionPixelSize(R.dimen.margin_20);
            lp.setMargins(0, topBottomMargin, 0, 0);
            mFacebookImg.setLayoutParams(lp);

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp1.gravity = Gravity.RIGHT;
            lp1.setMargins(0, topBottomMargin, 0, 0);
            mFacebookImg.setLayoutParams(lp1);

            lp.gravity = Gravity.START;
            lp.setMargins(0, 0, 0, 0);
            message_count.setLayoutParams(lp);

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Recreating the activity inflates its views again with the newly selected language.
     */
    public void onEventMainThread(LanguageChangedEvent event) {
        if (event.isLanguageChanged()) {
            recreate();
        }
    }

    public void onEventMainThread(BatchCountEvent event) {
        if (event.isCountUpdated()) {
            setBatchCount();
        }
    }

    /**
     * A stored "0" hides the badge but keeps its space (INVISIBLE). Any other value is shown as
     * text exactly as stored. A missing or empty value leaves the badge as it was.
     */
    private void setBatchCount() {
        String messageInboxBatchCount = mPreference.getStringValue("messageCount");
        if (!TextUtils.isEmpty(messageInboxBatchCount)) {
            if (messageInboxBatchCount.equalsIgnoreCase("0")) {
                message_count.setVisibility(View.INVISIBLE);

            } else {
                message_count.setVisibility(View.VISIBLE);
                message_count.setText(messageInboxBatchCount);
            }
        }
    }


    /**
     * Enum for env check
     */
    enum ENV_CHECK {
        ROOT(0), DEBUG(1), EMULATOR(2);
        private final int idx;

        private ENV_CHECK(int id) {
            idx = id;
        }

        public int getValue() {
            return idx;
        }
    }

    /**
     * Only prints the given context to standard output.
     */
    public void doProbe(Context ctx) {
        System.out.println("doProbe" + ctx);
    }

    /**
     * Rooted device
     */
    public static void positiveRootCheck(Object container) {
        envChecks.set(BaseActivity.ENV_CHECK.ROOT.getValue());
        closeApp(2);
    }

    public static void negativeRootCheck(Object container) {
        envChecks.clear(BaseActivity.ENV_CHECK.ROOT.getValue());
    }

    /**
     * Debug compiled APP
     */
    public static void positiveDebugCheck(Object container) {
        envChecks.set(BaseActivity.ENV_CHECK.DEBUG.getValue());
        closeApp(0);
    }

    public static void negativeDebugCheck(Object container) {
        envChecks.clear(BaseActivity.ENV_CHECK.DEBUG.getValue());
    }

    /**
     * Emulator enviroment
     */
    public static void positiveEmulatorCheck(Object container) {
        envChecks.set(BaseActivity.ENV_CHECK.EMULATOR.getValue());
        closeApp(1);
    }

    public static void negativeEmulatorCheck(Object container) {
        envChecks.clear(BaseActivity.ENV_CHECK.EMULATOR.getValue());
    }

    /**
     * Writes a fixed error log line through Lg and returns.
     */
    private static void closeApp(int reason) {
        Lg.e("closeApp", "CloseAPp");
    }

    /**
     * Sends the balance request through a separate AppRetrofit(1) service and shows the toolbar
     * wheel, so setupToolbar must have run. On a successful reply with a result it saves both
     * balances as strings, redraws the total and broadcasts the "updateBalance" action for other
     * listeners. A reply with no body or result shows a generic error snackbar. Nothing touches
     * the views once the screen is finishing.
     */
    public void callApiToGetUserBalance() {
        CheckBalanceBean dataBean = getParam();
        final String requestInput = new Gson().toJson(dataBean);
        String base64Param = CondorUtility.getBase64(this, requestInput);
        final Call<CheckBalanceResponseBean> balanceCall = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this))
                .getUserBalance(new RootRequestModel(base64Param));
        showProgressDialog();
        ApiUtils.enqueueCall(balanceCall, new Callback<CheckBalanceResponseBean>() {
            @Override
            public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                closeProgressDialog();
                if (!isFinishing()) {
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        if (response.body().isSuccess()) {
                            String current_balance = response.body().getResult().getCurrent_balance() + "";
                            if (!TextUtils.isEmpty(current_balance)) {
                                mPreference.save("current_balance", current_balance);
                                String registration_balance = "" + response.body().getResult().getRegistration_amount();
                                mPreference.save("registration_balance", registration_balance);
                                setBalance();
                                Intent intent = new Intent();
                                intent.setAction("updateBalance");
                                sendBroadcast(intent);
                            }
                        }
                    } else {
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), BaseActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(BaseActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * The request carries only the stored userId, AES-encoded through CondorUtility.
     */
    private CheckBalanceBean getParam() {
        CheckBalanceBean param = new CheckBalanceBean();
        String userId = mPreference.getStringValue("userId");
        param.setUser_id(CondorUtility.getAESEncodedString(userId));
        return param;
    }
}
