/*
 * Holds process-wide state and runs app-level setup: fonts and Firebase at startup, app language,
 * server-driven feature flags and ad loading. Server responses enter through setConfigurationData,
 * setAppDownloadData, setAddData and setVideoData, which turn "1"-valued is_active strings into
 * static flags and ad identifiers that screens read back through static getters. The ad methods
 * use those stored identifiers: requestNewAdd builds an interstitial, and requestAddMobVideo
 * starts a rewarded video load and requests again each time a video closes. The language methods
 * map the saved appLanguage id or the system locale to a two-letter code and apply it to the
 * default Locale and the resource configuration. Because the state is static, the setters must run
 * before the getters, or the getters return the empty or false defaults.
 */
package com.pelsatix;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.pelsatix.asyncTask.ContactsAsyncTask;
import com.pelsatix.asyncTask.MessagesAsyncTask;
import com.pelsatix.beans.responseBean.AddData;
import com.pelsatix.beans.responseBean.DownloadAppResponse;
import com.pelsatix.beans.responseBean.GetCreditResponse;
import com.pelsatix.beans.responseBean.VideoKeyData;
import com.pelsatix.constants.AppConstants;
import com.pelsatix.events.VideoShown;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.firebase.client.Firebase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import de.greenrobot.event.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApplicationClass extends MultiDexApplication {
    /**
     * Static handles to the contacts and messages tasks, so any screen can reach them through the
     * accessors below; they are null until a setter runs.
     */
    public static ContactsAsyncTask contactsAsyncTask = null;
    public static MessagesAsyncTask messagesAsyncTask = null;
    /**
     * Recreated on every language call rather than built once, so the first language call must
     * come before any other use of this field.
     */
    public PreferenceUtil mPreference;
    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application is
     * created.
     */
    private static ApplicationClass mInstance;
    /**
     * Starts empty. setAppDownloadData and setAppList store the caller's list reference, so later
     * changes the caller makes to that list show up here.
     */
    private static List<DownloadAppResponse.ResultBean> appsEntitiesList = new ArrayList<>();
    private static AddData.ResultBean adsData;
    /**
     * These four feature switches are written only by setConfigurationData and read by the
     * instance methods isSharingActive, canUSerDownloadApp, canUserViewAdd and canUserViewVideo.
     */
    private static boolean isSocialSharingActive;
    private static boolean isManageVideoActive;
    private static boolean isViewAddsActive;
    private static boolean isDownloadAppActive;
    /**
     * Ad identifiers start as empty strings and are filled by setAddData, setVideoData or the
     * explicit setters, so reading one before the server data arrives gives an empty id.
     */
    private static String mGetAddColonyAppId = "";
    private static String mGetAddColonyZoneId = "";
    public static String mAppPackageName = "";
    private static String mAddMobAddUnitId = "";
    private static String mAddMobAppId = "";
    private static String mAddMobAddIdForAdd = "";
    private static boolean isAddVideoAvailable = false;
    private static boolean isAddMobAddAvailable = false;
    private static InterstitialAd interstitialAd = null;
    private static RewardedVideoAd mRewardedVideoAd = null;
    private static boolean isAddMobActiveForVideoView = false;
    private static boolean isAddMobActiveForAdd = false;
    private static boolean isAddColonyActiveForVideoView = false;
    /**
     * Guarded by mLock inside loadRewardedVideoAd and set back to false by the loaded and
     * failed-to-load callbacks, so only one rewarded request is in flight at a time.
     */
    private static boolean mIsRewardedVideoLoading = false;
    private final static Object mLock = new Object();
    /**
     * Set to true when a rewarded video opens or leaves the app; the close callback reads it to
     * decide whether to post a completed VideoShown event.
     */
    private static boolean hasUserClickedOnAdd = false;
    private Locale locale = null;
    private static boolean isAddMobVideoAvailable = false;
    /**
     * Tracks whether an activity is currently in front, switched by activityResumed and
     * activityPaused.
     */
    private boolean activityVisible = false;

    public static boolean isAddMobVideoAvailable() {
        return isAddMobVideoAvailable;
    }

    public static void setIsAddMobVideoAvailable(boolean isAddMobVideoAvailable) {
        ApplicationClass.isAddMobVideoAvailable = isAddMobVideoAvailable;
    }

    public static ContactsAsyncTask getContactsAsyncTask() {
        return contactsAsyncTask;
    }

    public static void setContactsAsyncTask(ContactsAsyncTask contactsAsyncTask) {
        ApplicationClass.contactsAsyncTask = contactsAsyncTask;
    }

    public static MessagesAsyncTask getMessagesAsyncTask() {
        return messagesAsyncTask;
    }

    public static void setMessagesAsyncTask(MessagesAsyncTask messagesAsyncTask) {
        ApplicationClass.messagesAsyncTask = messagesAsyncTask;
    }

    @Override
    public void onCreate() {
        // mInstance is assigned first so that getInstance works for anything the later setup steps
        // trigger.
        super.onCreate();
        mInstance = this;
        // Lato-Regular becomes the default font, and the fontPath attribute lets a single view
        // choose a different one.
        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder().setDefaultFontPath("Lato-Regular.ttf").setFontAttrId(R.attr.fontPath).build();
        // Installing the Calligraphy interceptor in ViewPump lets the font config reach views when
        // they are inflated; this has to happen before any layout is inflated.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(calligraphyConfig)).build());
        // Firebase needs an Android context before any Firebase reference is created.
        Firebase.setAndroidContext(this);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the rest of startup.
        MultiDex.install(this);
    }

    public static synchronized ApplicationClass getInstance() {
        synchronized (ApplicationClass.class) {
            return mInstance;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        String language = "";
        this.mPreference = new PreferenceUtil(getApplicationContext());
        // Without a logged-in user the system language wins, otherwise the stored app language
        if (TextUtils.isEmpty(this.mPreference.getStringValue("userId"))) {
            // Example: with no userId and a system locale of "fr", the third branch saves
            // LANG_ID_FRENCH, "french" and "fr", and the locale applied below is "fr". For a
            // system language other than en, ar or fr, no preference is written and language keeps
            // its empty initial value.
            if (configuration.locale.getLanguage().equalsIgnoreCase("en")) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_ENGLISH);
                this.mPreference.save("userLanguage", "english");
                this.mPreference.save("en", "en");
                language = "en";
            } else if (configuration.locale.getLanguage().equalsIgnoreCase("ar")) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_ARABIC);
                this.mPreference.save("userLanguage", "arabic");
                this.mPreference.save("en", "ar");
                language = "ar";
            } else if (configuration.locale.getLanguage().equalsIgnoreCase("fr")) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_FRENCH);
                this.mPreference.save("userLanguage", "french");
                this.mPreference.save("en", "fr");
                language = "fr";
            }
        } else {
            // With a logged-in user the stored id wins over the system change, and the three keys
            // are written again with matching values, so appLanguage, userLanguage and the "en"
            // key stay consistent.
            int appLanguage = this.mPreference.getIntValue("appLanguage");
            if (appLanguage == AppConstants.LANG_ID_ENGLISH) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_ENGLISH);
                this.mPreference.save("userLanguage", "english");
                this.mPreference.save("en", "en");
                language = "en";
            } else if (appLanguage == AppConstants.LANG_ID_ARABIC) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_ARABIC);
                this.mPreference.save("userLanguage", "arabic");
                this.mPreference.save("en", "ar");
                language = "ar";
            } else if (appLanguage == AppConstants.LANG_ID_FRENCH) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_FRENCH);
                this.mPreference.save("userLanguage", "french");
                this.mPreference.save("en", "fr");
                language = "fr";
            }
        }
        Resources resources = getBaseContext().getResources();
        Locale locale = new Locale(language);
        // The JVM default Locale and the resource configuration are both updated, so formatting
        // code and resource lookup see the same language.
        Locale.setDefault(locale);
        Configuration baseConfiguration = resources.getConfiguration();
        baseConfiguration.locale = locale;
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Setting the layout direction from the locale gives right-to-left layouts for "ar";
            // the API exists only from API level 17.
            baseConfiguration.setLayoutDirection(baseConfiguration.locale);
        }
        getResources().updateConfiguration(baseConfiguration, getResources().getDisplayMetrics());
    }

    /**
     * Applies the stored language to the given context without writing preferences. An unknown or
     * missing appLanguage id falls through to "en"; for example, LANG_ID_ARABIC gives "ar" and an
     * RTL layout direction.
     */
    public void changeAppLanguage(Context context) {
        String language;
        this.mPreference = new PreferenceUtil(getApplicationContext());
        int appLanguage = this.mPreference.getIntValue("appLanguage");
        if (appLanguage == AppConstants.LANG_ID_ENGLISH) {
            language = "en";
        } else if (appLanguage == AppConstants.LANG_ID_ARABIC) {
            language = "ar";
        } else {
            language = appLanguage != AppConstants.LANG_ID_FRENCH ? "en" : "fr";
        }
        Resources resources = getBaseContext().getResources();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.locale = locale;
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(configuration.locale);
        }
        // The configuration comes from the application's base resources but is pushed into the
        // passed context's resources, which is how an activity picks up the change.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Re-derives the language after a login state change. A logged-out user gets the system
     * language, and a logged-in user gets the stored id mapped as in onConfigurationChanged, with
     * any unknown id becoming "en".
     */
    public void resetLanguage(Context context) {
        String language;
        this.mPreference = new PreferenceUtil(getApplicationContext());
        // From Android N the system locale is the first entry of the locale list; older versions
        // expose only the single locale field.
        Locale systemLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
        if (TextUtils.isEmpty(this.mPreference.getStringValue("userId"))) {
            language = "en";
        } else {
            int appLanguage = this.mPreference.getIntValue("appLanguage");
            if (appLanguage == AppConstants.LANG_ID_ENGLISH) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_ENGLISH);
                this.mPreference.save("userLanguage", "english");
                this.mPreference.save("en", "en");
                language = "en";
            } else if (appLanguage == AppConstants.LANG_ID_ARABIC) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_ARABIC);
                this.mPreference.save("userLanguage", "arabic");
                this.mPreference.save("en", "ar");
                language = "ar";
            } else if (appLanguage == AppConstants.LANG_ID_FRENCH) {
                this.mPreference.save("appLanguage", AppConstants.LANG_ID_FRENCH);
                this.mPreference.save("userLanguage", "french");
                this.mPreference.save("en", "fr");
                language = "fr";
            } else {
                language = "en";
            }
        }
        Resources resources = getBaseContext().getResources();
        // Without a logged-in user fall back to the system language
        Locale locale = TextUtils.isEmpty(this.mPreference.getStringValue("userId")) ? new Locale(systemLocale.getLanguage()) : new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.locale = locale;
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(configuration.locale);
        }
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        // Logged at debug level to trace when language resets happen.
        Lg.d("step", "resetLanguage");
    }

    /**
     * A null response leaves all four flags as they were. An empty or null result list turns all
     * four off. Otherwise each entry whose credit_id, converted to a string, matches one of the
     * four constants (case-insensitive) sets that flag on only when is_active equals "1". Ids that
     * are not listed keep their old value, and if an id repeats, the last entry wins.
     */
    public void setConfigurationData(GetCreditResponse getCreditResponse) {
        if (getCreditResponse != null) {
            List<GetCreditResponse.ResultBean> result = getCreditResponse.getResult();
            if (result == null || result.size() <= 0) {
                isViewAddsActive = false;
                isManageVideoActive = false;
                isDownloadAppActive = false;
                isSocialSharingActive = false;
                return;
            }
            for (int i = 0; i < result.size(); i++) {
                GetCreditResponse.ResultBean resultBean = result.get(i);
                String creditId = resultBean.getCredit_id() + "";
                if (creditId.equalsIgnoreCase(AppConstants.SOCIAL_SHARE)) {
                    isSocialSharingActive = resultBean.getIs_active().equalsIgnoreCase("1");
                } else if (creditId.equalsIgnoreCase(AppConstants.DOWNLOAD_APP)) {
                    isDownloadAppActive = resultBean.getIs_active().equalsIgnoreCase("1");
                } else if (creditId.equalsIgnoreCase(AppConstants.VIDEO)) {
                    isManageVideoActive = resultBean.getIs_active().equalsIgnoreCase("1");
                } else if (creditId.equalsIgnoreCase(AppConstants.VIEW_ADD)) {
                    isViewAddsActive = resultBean.getIs_active().equalsIgnoreCase("1");
                }
            }
        }
    }

    public static void setAppDownloadData(DownloadAppResponse downloadAppResponse) {
        // downloadAppResponse is dereferenced without a check, so the caller must pass a non-null
        // response.
        List<DownloadAppResponse.ResultBean> result = downloadAppResponse.getResult();
        if (result == null || result.size() <= 0) {
            appsEntitiesList.clear();
            return;
        }
        appsEntitiesList.clear();
        appsEntitiesList = result;
    }

    /**
     * A null bean turns the interstitial flag off. A null is_active leaves the flag and the id
     * unchanged. "1" turns the flag on and stores the ad id. Any other value turns the flag off
     * but keeps the previously stored id.
     */
    public static void setAddData(AddData.ResultBean resultBean) {
        adsData = resultBean;
        if (adsData != null) {
            if (adsData.getIs_active() != null) {
                if (adsData.getIs_active().equalsIgnoreCase("1")) {
                    isAddMobActiveForAdd = true;
                    mAddMobAddIdForAdd = adsData.getAdd_id();
                } else {
                    isAddMobActiveForAdd = false;
                }
            }
        } else {
            isAddMobActiveForAdd = false;
        }
    }

    /**
     * A null bean turns both video-provider flags off. A bean whose is_active is empty or not "1"
     * skips both blocks and returns, so the flags and ids keep their previous values.
     */
    public static void setVideoData(VideoKeyData.ResultBean resultBean) {
        if (resultBean != null) {
            String is_active = resultBean.getIs_active();
            if (!TextUtils.isEmpty(is_active) && is_active.equalsIgnoreCase("1")) {
                isAddMobActiveForVideoView = true;
                isAddColonyActiveForVideoView = false;
                mAddMobAppId = resultBean.getApp_id();
                mAddMobAddUnitId = resultBean.getAdd_id();
            }
            if (!TextUtils.isEmpty(is_active) && is_active.equalsIgnoreCase("1")) {
                isAddMobActiveForVideoView = false;
                isAddColonyActiveForVideoView = true;
                mGetAddColonyAppId = resultBean.getApp_id();
                mGetAddColonyZoneId = resultBean.getZone_id();
                return;
            }
            return;
        }
        isAddMobActiveForVideoView = false;
        isAddColonyActiveForVideoView = false;
    }

    public boolean isSharingActive() {
        return isSocialSharingActive;
    }

    public boolean canUSerDownloadApp() {
        return isDownloadAppActive;
    }

    public boolean canUserViewAdd() {
        return isViewAddsActive;
    }

    public boolean canUserViewVideo() {
        return isManageVideoActive;
    }

    public String getDownloadAppPackageName() {
        // Null-safe read, since mAppPackageName is a public field that code elsewhere can set to
        // null directly.
        String packageName = mAppPackageName;
        return packageName != null ? packageName : "";
    }

    public void setDownloadAppPackageName(String packageName) {
        // A null argument is stored as an empty string, so getDownloadAppPackageName never returns
        // null through this path.
        if (packageName != null) {
            mAppPackageName = packageName;
        } else {
            mAppPackageName = "";
        }
    }

    public void setAppList(List<DownloadAppResponse.ResultBean> list) {
        appsEntitiesList = list;
    }

    public static List<DownloadAppResponse.ResultBean> getAppsEntitiesList() {
        return appsEntitiesList;
    }

    public static boolean isAddMobActiveForShowingAdd() {
        return isAddMobActiveForAdd;
    }

    public static boolean isAddMobActiveForShowingVideo() {
        return isAddMobActiveForVideoView;
    }

    public static boolean isIsAddColonyActiveForVideoView() {
        return isAddColonyActiveForVideoView;
    }

    public static String getAddColonyAppId() {
        // Each id getter logs its value at error level before returning it, so id lookups show up
        // in the log even when error is the only level shown.
        Lg.e("AppColonyAppId", mGetAddColonyAppId);
        return mGetAddColonyAppId;
    }

    public static String getAddColonyZoneId() {
        Lg.e("AppColonyZoneId", mGetAddColonyZoneId);
        return mGetAddColonyZoneId;
    }

    public static void setAddColonyZoneId(String zoneId) {
        mGetAddColonyZoneId = zoneId;
    }

    public static void setAddColonyAppId(String appId) {
        mGetAddColonyAppId = appId;
    }

    public static void setAddMobAddUnitId(String addUnitId) {
        mAddMobAddUnitId = addUnitId;
    }

    public static String getAddMobAppId() {
        Lg.e("getAddMobAppId", mAddMobAppId);
        return mAddMobAppId;
    }

    public static String getddMobAddId() {
        Lg.e("getddMobAddId", mAddMobAddUnitId);
        return mAddMobAddUnitId;
    }

    public static String getAddMobAddIdForAdd() {
        Lg.e("getAddMobAddIdForAdd", mAddMobAddIdForAdd);
        return mAddMobAddIdForAdd;
    }

    public static boolean isAddVideoAvailable() {
        return isAddVideoAvailable;
    }

    public static void setIsAddVideoAvailable(boolean isAddVideoAvailable) {
        ApplicationClass.isAddVideoAvailable = isAddVideoAvailable;
    }

    public static boolean isAddMobAddAvailable() {
        return isAddMobAddAvailable;
    }

    public static void setIsAddMobAddAvailable(boolean isAddMobAddAvailable) {
        ApplicationClass.isAddMobAddAvailable = isAddMobAddAvailable;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static void setInterstitialAd(InterstitialAd interstitialAd) {
        ApplicationClass.interstitialAd = interstitialAd;
    }

    /**
     * interstitialAd must already exist, which requestNewAdd ensures. A load starts only when the
     * ad is neither loading nor loaded, so repeated calls do not stack requests.
     */
    public static void loadAdd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // The listener is installed on each call and only marks the interstitial as available once
        // it loads; nothing here sets the flag back to false.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Lg.e("AddmobLoaded", "true");
                ApplicationClass.setIsAddMobAddAvailable(true);
            }
        });
    }

    /**
     * Each call throws away the previous interstitial and builds a new one with the unit id from
     * getddMobAddId, so an ad that was already loaded is lost.
     */
    public static void requestNewAdd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getddMobAddId());
        setInterstitialAd(interstitialAd);
        loadAdd();
    }

    public static void requestAddMobVideo(final Context context) {
        // The instance is fetched, then loaded, then stored, so loadRewardedVideoAd sees the new
        // instance through the static field before setmRewardedVideoAd runs.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        loadRewardedVideoAd();
        setmRewardedVideoAd(mRewardedVideoAd);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Lg.e("onRewarded", "onRewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                ApplicationClass.hasUserClickedOnAdd = true;
                Lg.e("onRewardedVideoAdLeftApplication", "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Lg.e("onRewardedVideoAdClosed", "onRewardedVideoAdClosed");
                // Requesting again on close preloads the next video, so one is ready the next time
                // a screen asks.
                ApplicationClass.requestAddMobVideo(context);
                // A completed VideoShown event goes out on the default EventBus only if the video
                // was opened or the user left the app through it during this or an earlier
                // showing.
                if (ApplicationClass.hasUserClickedOnAdd) {
                    VideoShown videoShown = new VideoShown();
                    videoShown.setVideoCompleted(true);
                    EventBus.getDefault().post(videoShown);
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Clearing the loading flag on failure lets the next loadRewardedVideoAd call try
                // again instead of being blocked.
                ApplicationClass.mIsRewardedVideoLoading = false;
                Lg.e("onRewardedVideoAdFailedToLoad", "onRewardedVideoAdFailedToLoad");
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // The available flag is set on load; no callback shown here clears it after the
                // video is shown.
                ApplicationClass.mIsRewardedVideoLoading = false;
                ApplicationClass.setIsAddMobVideoAvailable(true);
                Lg.e("AddMobVideo", "Video Add Loaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                ApplicationClass.hasUserClickedOnAdd = true;
                Lg.e("onRewardedVideoAdOpened", "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Lg.e("onRewardedVideoStarted", "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }

    /**
     * The loading check and the flag update happen together under mLock, so two threads calling at
     * the same time cannot both start a request.
     */
    private static void loadRewardedVideoAd() {
        synchronized (mLock) {
            if (!mIsRewardedVideoLoading && !mRewardedVideoAd.isLoaded()) {
                mIsRewardedVideoLoading = true;
                Bundle bundle = new Bundle();
                // The "_noRefresh" extra goes to the AdMob adapter as a network extras bundle
                // along with the stored ad unit id.
                bundle.putBoolean("_noRefresh", true);
                mRewardedVideoAd.loadAd(getddMobAddId(), new AdRequest.Builder().addTestDevice("881B31BE1809F38CF363159C48C09C1D").addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
            }
        }
    }

    public static RewardedVideoAd getmRewardedVideoAd() {
        return mRewardedVideoAd;
    }

    public static void setmRewardedVideoAd(RewardedVideoAd rewardedVideoAd) {
        mRewardedVideoAd = rewardedVideoAd;
    }

    /**
     * Reports the flag set by activityResumed and activityPaused, so it is only accurate if every
     * activity calls both.
     */
    public boolean isActivityVisible() {
        return this.activityVisible;
    }

    public void activityResumed() {
        this.activityVisible = true;
    }

    public void activityPaused() {
        this.activityVisible = false;
    }
}
