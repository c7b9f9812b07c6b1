/*
 * Static helpers shared by screens and tasks, built around one request pattern. A request bean is
 * filled with fields AES-encoded by getAESEncodedString, sometimes serialised by Gson and
 * Base64-wrapped in RootRequestModel, enqueued through ApiUtils, and then handled in the callback.
 * Secure calls take their client from getApiServices and check replies with checkAuthToken, which
 * keeps the stored token current, while passport calls build a fresh AppRetrofit(1) client
 * instead. The rest covers ending the session, toggling cloud settings, the chain that credits an
 * ad view, and duplicate checks for contacts and SMS through normalised keys.
 */
package com.pelsatix.utils;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.gson.Gson;
import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.activity.SignInActivity;
import com.pelsatix.asyncTask.ContactsAsyncTask;
import com.pelsatix.asyncTask.MessagesAsyncTask;
import com.pelsatix.beans.requestBeans.CheckBalanceBean;
import com.pelsatix.beans.requestBeans.CloudSettingBean;
import com.pelsatix.beans.requestBeans.GetDefaultMessagingApp;
import com.pelsatix.beans.requestBeans.PushUpdateBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.ViewCreditsBean;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.beans.responseBean.GetCreditResponse;
import com.pelsatix.beans.responseBean.GetDefaultDeviceResponse;
import com.pelsatix.beans.responseBean.GetUserNameResponse;
import com.pelsatix.beans.responseBean.VideoKeyData;
import com.pelsatix.beans.responseBean.ViewCreditResponse;
import com.pelsatix.constants.AppConstants;
import com.pelsatix.constants.PrefConstants;
import com.pelsatix.db.DatabaseContentProvider;
import com.pelsatix.events.UpdateUi;
import com.pelsatix.interfaces.OnTaskCompleted;
import com.pelsatix.interfaces.TaskCompletedInterface;
import com.pelsatix.receiver.TokenUpdateReciever;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.ui.ProgressWheel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import javax.crypto.Cipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's protocol helpers (value encryption, request encoding, the secure client and its
 * token) and the shared calls and device helpers the screens and tasks use.
 */
public class CondorUtility {

    private static final String TAG = "CondorUtility";

    /**
     * AES-encrypts a request value (AesAlgo2's cipher) as Base64 without line breaks;
     * AesAlgo2.decrypt is the inverse.
     *
     * @return the encrypted text, or null for a null value
     */
    public static String getAESEncodedString(String text) {
        // Null passes through as null, so an absent field stays absent in the request bean; an
        // encryption failure also yields null.
        if (text == null) {
            return null;
        }
        try {
            // AesAlgo2.cipher returns a new Cipher for each call, so concurrent callers never
            // share one instance.
            byte[] encrypted = AesAlgo2.cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Lg.e(TAG, "getAESEncodedString: " + e.getMessage());
            return null;
        }
    }

    /**
     * Base64 (no line breaks) of the UTF-8 bytes of the text. The context is not used, so callers
     * may pass null.
     */
    public static String getBase64(Context context, String text) {
        if (text == null) {
            return null;
        }
        // Unlike getAESEncodedString this is plain encoding with no key; the callers here use it
        // to wrap Gson JSON for RootRequestModel.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The secure client, built from the stored auth token, its expiry and the user id. Null when
     * no token is stored: neither an auth token nor the login's JWT ("authrization"). Right after
     * login only the JWT exists; the first secure reply then hands out the auth token, which
     * checkAuthToken stores.
     */
    public static ApiServices getApiServices(Context context, PreferenceUtil preferenceUtil) {
        // Either token is enough to build a client; when only AUTHRIZATION is stored, the auth
        // token handed to AppRetrofit is empty or null.
        String authToken = preferenceUtil.getStringValue(PrefConstants.AUTH_TOKEN);
        if (TextUtils.isEmpty(authToken) && TextUtils.isEmpty(preferenceUtil.getStringValue(PrefConstants.AUTHRIZATION))) {
            return null;
        }
        // A new client is built on every call, so it always carries the token and expiry saved
        // most recently.
        return new AppRetrofit(authToken, preferenceUtil.getStringValue(PrefConstants.TOKEN_EXPIRY_TIME),
                preferenceUtil.getStringValue(PrefConstants.USER_ID)).getSecureApiServices();
    }

    /**
     * Checks a secure reply's access_token. A successful reply whose token is new (new_token set,
     * or a token other than the stored one) replaces the stored auth token and expiry, and
     * TokenUpdateReciever is told so it updates the signUpDetails row too. A failed reply shows
     * the server's message.
     *
     * @return true when the reply succeeded, so its data can be used
     */
    public static boolean checkAuthToken(String authToken, String expiryTime, String newToken, boolean isSuccess,
                                         Activity activity, PreferenceUtil preferenceUtil, String message) {
        // A failure returns before any token handling, so a failed reply never changes the stored
        // token.
        if (!isSuccess) {
            if (!TextUtils.isEmpty(message)) {
                Utility.showToastMessage(activity, message);
            }
            return false;
        }
        // new_token counts as set when it is "1" or "true" in any letter case; e.g. "TRUE" counts,
        // while "yes", "0" and null do not.
        boolean isNewToken = "1".equals(newToken) || "true".equalsIgnoreCase(newToken);
        // Examples: with "a" stored, a reply of "a" and new_token "0" changes nothing; a reply of
        // "b" is saved even when new_token is "0"; an empty reply token is never saved.
        if (!TextUtils.isEmpty(authToken)
                && (isNewToken || !authToken.equals(preferenceUtil.getStringValue(PrefConstants.AUTH_TOKEN)))) {
            // Saved here at once, so the next getApiServices already sends the new token; the
            // receiver stores it again and updates the provider row.
            preferenceUtil.save(PrefConstants.AUTH_TOKEN, authToken);
            // The expiry is saved together with the token, so the two stay paired for the next
            // getApiServices.
            preferenceUtil.save(PrefConstants.TOKEN_EXPIRY_TIME, expiryTime);
            Intent intent = new Intent(AppConstants.TOKEN_UPDATED_INTENT);
            // Naming the class directly makes this an explicit broadcast that only
            // TokenUpdateReciever receives.
            intent.setClass(activity, TokenUpdateReciever.class);
            intent.putExtra(AppConstants.TOKEN_EXTRA, authToken);
            intent.putExtra(AppConstants.TOKEN_EXPIRY_TIME, expiryTime);
            activity.sendBroadcast(intent);
        }
        return true;
    }

    /**
     * Ends the session on this device: clears the preferences (keeping the device's push token,
     * the privacy and info-screen flags and the remembered login), stops the restore tasks,
     * empties the local database, opens SignIn on a fresh task and sends the logout broadcast.
     */
    public static void logoutUser(Activity activity) {
        PreferenceUtil preferenceUtil = new PreferenceUtil(activity);
        // Everything that must survive is read before clearData, then written back right after it.
        boolean isRemember = preferenceUtil.getBooleanValue(PrefConstants.IS_REMEMBER);
        String email = preferenceUtil.getStringValue(PrefConstants.USER_EMAIL);
        String password = preferenceUtil.getStringValue(PrefConstants.USER_PASSWORD);
        boolean isGdprTrue = preferenceUtil.getBooleanValue(PrefConstants.GDPR_FLAG);
        // PUSHY_TOKEN is restored, unlike the auth token, expiry and user id, which are not
        // written back here.
        String pushyToken = preferenceUtil.getStringValue(PrefConstants.PUSHY_TOKEN);
        boolean isInfoScreenShown = preferenceUtil.getBooleanValue(PrefConstants.showInfoScreen);
        preferenceUtil.clearData();
        preferenceUtil.save(PrefConstants.PUSHY_TOKEN, pushyToken);
        preferenceUtil.save(PrefConstants.GDPR_FLAG, isGdprTrue);
        preferenceUtil.save(PrefConstants.showInfoScreen, isInfoScreenShown);
        // This is set to true on every logout, whatever it held before.
        preferenceUtil.save(PrefConstants.PREF_GPS_ACCESS_DENIED, true);
        // Email and password are restored only when remember was on; otherwise they are dropped
        // along with the rest.
        if (isRemember) {
            preferenceUtil.save(PrefConstants.IS_REMEMBER, true);
            preferenceUtil.save(PrefConstants.USER_EMAIL, email);
            preferenceUtil.save(PrefConstants.USER_PASSWORD, password);
        }
        ApplicationClass.getInstance().resetLanguage(activity);
        // Each interrupt is a static flag, set only when ApplicationClass holds that task; this
        // method does not wait for the task to stop.
        if (ApplicationClass.getContactsAsyncTask() != null) {
            ContactsAsyncTask.setInterrupted(true);
        }
        if (ApplicationClass.getMessagesAsyncTask() != null) {
            MessagesAsyncTask.setInterrupted(true);
        }
        // The database is emptied before SignIn is started, on the same thread.
        DatabaseContentProvider.deleteDbData(activity);
        Intent intent = new Intent(activity, SignInActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the old task, so the back
        // key cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        sendLogoutRecieverToAllDevices(activity);
        // The calling activity is finished last, after the broadcast has been sent from its
        // context.
        activity.finish();
    }

    /**
     * Broadcasts AppConstants.LOGOUT_INTENT within the app, so whatever listens for the logout
     * can act on it.
     */
    public static void sendLogoutRecieverToAllDevices(Context context) {
        Intent intent = new Intent(AppConstants.LOGOUT_INTENT);
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Fetches the video ad keys (passport/videoKey) into ApplicationClass. When the AdColony video
     * is active with a zone, it is marked available and the listener gets the zone id.
     */
    public static void callApiToGetVideoAppData(ApiServices apiServices, Context context, Activity activity,
                                                final OnTaskCompleted listener) {
        // passport/videoKey lives on the passport base url, like every other videoKey call.
        Call<VideoKeyData> call = new AppRetrofit(1).getApiServices(activity, null).getVideoKeyData();
        // The apiServices and context arguments play no part; the call goes through a new passport
        // client built from the activity.
        ApiUtils.enqueueCall(call, new Callback<VideoKeyData>() {
            @Override
            public void onResponse(Call<VideoKeyData> call, Response<VideoKeyData> response) {
                // A reply without a result leaves both the stored video data and the availability
                // flag as they were.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    ApplicationClass.setVideoData(response.body().getResult());
                    String zoneId = ApplicationClass.getAddColonyZoneId();
                    // Both conditions are needed: an active AdColony switch with an empty zone id
                    // still marks the video as unavailable.
                    boolean isAvailable = ApplicationClass.isIsAddColonyActiveForVideoView() && !TextUtils.isEmpty(zoneId);
                    // The flag is rewritten on every reply with a result, so an earlier true turns
                    // false once the zone is gone.
                    ApplicationClass.setIsAddVideoAvailable(isAvailable);
                    if (isAvailable) {
                        // The listener is called only when a video is available; on failure or
                        // unavailability it hears nothing.
                        listener.onTaskCompleted(zoneId);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoKeyData> call, Throwable t) {
                Lg.e(TAG, "videoKey: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the credit tabs (passport/creditTabs) into ApplicationClass's feature switches and
     * always reports back with onTaskCompleted(taskNo, success), also when the request fails.
     */
    public static void callApiToGetData(final ProgressWheel progressWheel, ApiServices apiServices, final int taskNo,
                                        final TaskCompletedInterface taskCompletedInterface, final Activity activity,
                                        PreferenceUtil preferenceUtil) {
        // The wheel is shown before the enqueue and hidden in both callbacks, so every path
        // removes it.
        CommonUtils.showProgressWheel(progressWheel);
        // passport/creditTabs lives on the passport base url, not on the secure client's.
        Call<GetCreditResponse> call = new AppRetrofit(1).getApiServices(activity, null).getConfigValues();
        ApiUtils.enqueueCall(call, new Callback<GetCreditResponse>() {
            @Override
            public void onResponse(Call<GetCreditResponse> call, Response<GetCreditResponse> response) {
                CommonUtils.hideProgressWheel(progressWheel);
                boolean isSuccess = false;
                if (response != null && response.body() != null) {
                    // The configuration is stored from any body, even one whose success flag is
                    // false.
                    ApplicationClass.getInstance().setConfigurationData(response.body());
                    isSuccess = response.body().isSuccess();
                }
                // Always called here, with false for a body that reports failure or a null body,
                // which Retrofit gives for an HTTP error.
                taskCompletedInterface.onTaskCompleted(taskNo, isSuccess);
            }

            @Override
            public void onFailure(Call<GetCreditResponse> call, Throwable t) {
                CommonUtils.hideProgressWheel(progressWheel);
                // No toast for a finishing activity, yet the interface is still called so the
                // caller's task sequence can carry on.
                if (!activity.isFinishing()) {
                    Utility.showToastMessage(activity, activity.getString(R.string.server_error));
                }
                taskCompletedInterface.onTaskCompleted(taskNo, false);
            }
        });
    }

    /**
     * Gets the server time (common/serverTime) and then reports the ad view for the credit id
     * (passport/viewCredits) with it; once credited, the stored balance is refreshed and UpdateUi
     * posted. Nothing is sent without a client.
     */
    public static void getServerTime(ApiServices apiServices, final PreferenceUtil preferenceUtil, final Context context,
                                     final String creditId, final String appId, final String adType) {
        // Without a client nothing is fetched or credited, and the caller is not told.
        if (apiServices == null) {
            return;
        }
        // getUserName is the request used here to fetch the server time; its result string is
        // passed on as the server_time value.
        ApiUtils.enqueueCall(apiServices.getUserName(), new Callback<GetUserNameResponse>() {
            @Override
            public void onResponse(Call<GetUserNameResponse> call, Response<GetUserNameResponse> response) {
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    // The chain runs server time, then viewCredits, then checkBalance; any failed
                    // or empty step ends it with only a log line.
                    notifyServerOfAddView(context, preferenceUtil, response.body().getResult(), creditId, appId, adType);
                }
            }

            @Override
            public void onFailure(Call<GetUserNameResponse> call, Throwable t) {
                Lg.e(TAG, "serverTime: " + t.getMessage());
            }
        });
    }

    private static void notifyServerOfAddView(final Context context, final PreferenceUtil preferenceUtil, String serverTime,
                                              String creditId, String appId, String adType) {
        // Credit id and user id are AES-encoded; server time, app id and ad type go as they are.
        ViewCreditsBean viewCreditsBean = new ViewCreditsBean();
        // The user id is read from preferences when this request is built, not when getServerTime
        // was called.
        viewCreditsBean.setCredit_id(getAESEncodedString(creditId));
        viewCreditsBean.setUser_id(getAESEncodedString(preferenceUtil.getStringValue(PrefConstants.USER_ID)));
        viewCreditsBean.setServer_time(serverTime);
        viewCreditsBean.setApp_id(appId);
        viewCreditsBean.setAdtype(adType);
        // The bean becomes JSON and that JSON is Base64-encoded into the single payload of
        // RootRequestModel, so the AES-encoded fields end up encoded twice.
        RootRequestModel requestModel = new RootRequestModel(getBase64(context, new Gson().toJson(viewCreditsBean)));
        // Sent on the passport client AppRetrofit(1) instead of the secure client that
        // getServerTime used.
        Call<ViewCreditResponse> call = new AppRetrofit(1).getApiServices(context, null).notifyServerUserViewedAdd(requestModel);
        ApiUtils.enqueueCall(call, new Callback<ViewCreditResponse>() {
            @Override
            public void onResponse(Call<ViewCreditResponse> call, Response<ViewCreditResponse> response) {
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    refreshBalance(context, preferenceUtil);
                }
            }

            @Override
            public void onFailure(Call<ViewCreditResponse> call, Throwable t) {
                Lg.e(TAG, "viewCredits: " + t.getMessage());
            }
        });
    }

    /**
     * Stores the balance and the last-transaction text (in the user's language) from
     * passport/checkBalance and posts UpdateUi.
     */
    private static void refreshBalance(Context context, final PreferenceUtil preferenceUtil) {
        CheckBalanceBean checkBalanceBean = new CheckBalanceBean();
        // Only the AES-encoded user id is sent, wrapped the same way as the viewCredits request.
        checkBalanceBean.setUser_id(getAESEncodedString(preferenceUtil.getStringValue(PrefConstants.USER_ID)));
        RootRequestModel requestModel = new RootRequestModel(getBase64(context, new Gson().toJson(checkBalanceBean)));
        Call<CheckBalanceResponseBean> call = new AppRetrofit(1).getApiServices(context, null).getUserBalance(requestModel);
        ApiUtils.enqueueCall(call, new Callback<CheckBalanceResponseBean>() {
            @Override
            public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    CheckBalanceResponseBean.ResultBean result = response.body().getResult();
                    // The language comes from the application instance, not from the context that
                    // was passed in.
                    String language = Utility.getUserLanguage(ApplicationClass.getInstance());
                    // Any language other than these three keeps the previous LAST_TRANSACTION
                    // value.
                    if (language.equalsIgnoreCase(AppConstants.ENGLISH_LANGUAGE)) {
                        preferenceUtil.save(PrefConstants.LAST_TRANSACTION, result.getEn_last_transaction());
                    } else if (language.equalsIgnoreCase(AppConstants.FRENCH_LANGUAGE)) {
                        preferenceUtil.save(PrefConstants.LAST_TRANSACTION, result.getFr_last_transaction());
                    } else if (language.equalsIgnoreCase(AppConstants.ARABIC_LANGUAGE)) {
                        preferenceUtil.save(PrefConstants.LAST_TRANSACTION, result.getAr_last_transaction());
                    }
                    // Concatenation stores whatever type the getter returns as text, e.g. 12.5
                    // becomes "12.5".
                    preferenceUtil.save(PrefConstants.CURRENT_BALANCE, "" + result.getCurrent_balance());
                    preferenceUtil.save(PrefConstants.REGISTRATION_BALANCE, "" + result.getRegistration_amount());
                    UpdateUi updateUi = new UpdateUi();
                    updateUi.setUpdateUi(true);
                    // UpdateUi is posted only after all the values are saved, so a subscriber
                    // reading preferences sees the new balance.
                    EventBus.getDefault().post(updateUi);
                }
            }

            @Override
            public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                Lg.e(TAG, "checkBalance: " + t.getMessage());
            }
        });
    }

    /**
     * Reports a pushed device ad to the server: as viewed (api/viewDeviceAdsV4.0) when isViewed,
     * otherwise as received (api/receivedDeviceAdV4.0).
     */
    public static void callApiToNotifyServerOfPushV3(String addId, ApiServices apiServices, Context context, boolean isViewed,
                                                     PreferenceUtil preferenceUtil, Activity activity, String imeiNumber) {
        // All three fields are AES-encoded; a null ad id or IMEI stays null in the bean.
        PushUpdateBean pushUpdateBean = new PushUpdateBean();
        pushUpdateBean.setUser_id(getAESEncodedString(preferenceUtil.getStringValue(PrefConstants.USER_ID)));
        pushUpdateBean.setAd_id(getAESEncodedString(addId));
        pushUpdateBean.setImei_no(getAESEncodedString(imeiNumber));
        // Both endpoints take the same bean, and isViewed alone picks which one is called.
        Call<CheckBalanceResponseBean> call = isViewed ? apiServices.notifyServerOfAddViewV3(pushUpdateBean)
                : apiServices.recievedAddV3(pushUpdateBean);
        ApiUtils.enqueueCall(call, new Callback<CheckBalanceResponseBean>() {
            @Override
            public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                if (response != null && response.body() != null) {
                    // The outcome is only logged; nothing is retried or stored.
                    Lg.d(TAG, "device ad reported: " + response.body().isSuccess());
                }
            }

            @Override
            public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                Lg.e(TAG, "device ad: " + t.getMessage());
            }
        });
    }

    /**
     * Switches one cloud setting on the server (api/cloudSettingV4.0) to the opposite of its stored
     * state: type "1" contact sync (SYNC_CONTACTS), "2" message sync (Sync_messages), "3" auto
     * backup (backUpData), "4" backup over Wi-Fi (backUpOverWifi). On success the new state
     * ("1"/"0") is stored and the icon flipped; switching contact sync on also schedules a one-off
     * contact sync. Without a client the session is ended.
     */
    public static void apiCallForCloudSetting(final ProgressWheel progressWheel, ApiServices apiServices,
                                              final PreferenceUtil preferenceUtil, final String type, final ImageView icon,
                                              final GcmNetworkManager gcmNetworkManager, final Activity activity) {
        if (apiServices == null) {
            logoutUser(activity);
            return;
        }
        final String prefKey = getCloudSettingKey(type);
        // Anything other than "1", including an unset value, counts as off, so the request asks
        // for "1"; a stored "1" sends "0".
        final String newStatus = "1".equalsIgnoreCase(preferenceUtil.getStringValue(prefKey)) ? "0" : "1";
        CloudSettingBean cloudSettingBean = new CloudSettingBean();
        cloudSettingBean.setUser_id(getAESEncodedString(preferenceUtil.getStringValue(PrefConstants.USER_ID)));
        // The type is sent encoded as well, e.g. "3" for auto backup, next to the encoded new
        // status.
        cloudSettingBean.setType(getAESEncodedString(type));
        cloudSettingBean.setStatus(getAESEncodedString(newStatus));
        CommonUtils.showProgressWheel(progressWheel);
        ApiUtils.enqueueCall(apiServices.sendCloudSettingToServer(cloudSettingBean), new Callback<CheckBalanceResponseBean>() {
            @Override
            public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                CommonUtils.hideProgressWheel(progressWheel);
                // For a finishing activity nothing is saved, so the stored state stays as it was
                // even if the server already switched it.
                if (activity.isFinishing() || response == null || response.body() == null) {
                    return;
                }
                if (response.body().isSuccess()) {
                    // The state is saved only after the server confirms, so a failed call leaves
                    // the stored value and the icon unchanged.
                    preferenceUtil.save(prefKey, newStatus);
                    boolean isOn = "1".equals(newStatus);
                    icon.setImageResource(isOn ? R.drawable.on_button : R.drawable.off_button);
                    // Only switching contact sync on schedules work; switching it off, or changing
                    // any other type, schedules nothing.
                    if (isOn && AppConstants.SYNC_CONTACT.equals(type)) {
                        scheduleContactSync(gcmNetworkManager, activity, preferenceUtil);
                    }
                } else if (!TextUtils.isEmpty(response.body().getMessage())) {
                    // A failed reply without a message shows nothing and leaves the state as it
                    // is.
                    Utility.showToastMessage(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                CommonUtils.hideProgressWheel(progressWheel);
                // A network failure leaves the stored state and icon unchanged.
                Utility.showToastMessage(activity, activity.getString(R.string.server_error));
            }
        });
    }

    private static String getCloudSettingKey(String type) {
        if (AppConstants.SYNC_MESSAGES.equals(type)) {
            return PrefConstants.SYNC_MESSAGES;
        } else if (AppConstants.BACK_DATA.equals(type)) {
            return PrefConstants.BACK_DATA;
        } else if (AppConstants.BACK_UP_OVER_WIFI.equals(type)) {
            return PrefConstants.BACK_UP_OVER_WIFI;
        }
        // Any unknown type, as well as the contact-sync type, maps to the contact-sync key.
        return PrefConstants.SYNC_CONTACT;
    }

    private static void scheduleContactSync(GcmNetworkManager gcmNetworkManager, Activity activity, PreferenceUtil preferenceUtil) {
        Bundle bundle = new Bundle();
        // The user id is copied into the task extras when the task is scheduled, not when it runs.
        bundle.putString(PrefConstants.USER_ID, preferenceUtil.getStringValue(PrefConstants.USER_ID));
        // A persisted one-off task that needs a connected network and may run between 0 and 5
        // seconds from now; the tag string names the task.
        OneoffTask task = new OneoffTask.Builder()
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .setPersisted(true)
                .setTag(activity.getString(R.string.oneOffContactSync))
                .setExecutionWindow(0L, 5L)
                .setExtras(bundle)
                .build();
        gcmNetworkManager.schedule(task);
    }

    /**
     * Shows the used cloud size: "total used" and the byte count as a short file size.
     */
    public static void setCloudSize(TextView textView, String size, Context context) {
        // Parsed as a double, then cut to a long, so "1536.9" becomes 1536 bytes; a null or
        // non-numeric size throws.
        long bytes = (long) Double.parseDouble(size.trim());
        // formatShortFileSize picks the unit, so large counts show as kB, MB or GB.
        textView.setText(context.getString(R.string.total_used) + " " + Formatter.formatShortFileSize(context, bytes));
    }

    /**
     * @return true when this app is the device's default SMS app
     */
    public static boolean isDefaultSmsApp(Context context) {
        // Calling equals on this app's package name copes with a null default package, which gives
        // false.
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /**
     * Stores on the server (api/getdefaultAppV4.0) which SMS app was the default before this app
     * took the role, so it can be restored later.
     */
    public static void callApiToSendAndRecieveMessageApp(Context context, String defaultSmsApp) {
        // Builds its own client from a new PreferenceUtil; with no stored token nothing is sent.
        ApiServices apiServices = getApiServices(context, new PreferenceUtil(context));
        if (apiServices == null) {
            return;
        }
        GetDefaultMessagingApp getDefaultMessagingApp = new GetDefaultMessagingApp();
        // The device is identified by Utility.getUniqueDeviceId, encoded like every other field.
        getDefaultMessagingApp.setId(getAESEncodedString(Utility.getUniqueDeviceId(context)));
        getDefaultMessagingApp.setApp(getAESEncodedString(defaultSmsApp));
        ApiUtils.enqueueCall(apiServices.callApiToGetOrSetDefaultMessageApp(getDefaultMessagingApp),
                new Callback<GetDefaultDeviceResponse>() {
                    @Override
                    public void onResponse(Call<GetDefaultDeviceResponse> call, Response<GetDefaultDeviceResponse> response) {
                        if (response != null && response.body() != null) {
                            Lg.d(TAG, "default sms app stored: " + response.body().isSuccess());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDefaultDeviceResponse> call, Throwable t) {
                        Lg.e(TAG, "default sms app: " + t.getMessage());
                    }
                });
    }

    /**
     * @param tokenPreference the token preferences (PreferenceUtil(context, true))
     * @return true until the device has been registered with the server
     */
    public static boolean checkIfIsFirstTimeInstallation(PreferenceUtil tokenPreference) {
        return !tokenPreference.getBooleanValue(PrefConstants.isDeviceRegistered, true);
    }

    /**
     * A file holding the content behind the uri: the file itself for a file uri, otherwise a
     * copy in the app's cache directory.
     */
    public static File getFileFromUri(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file uri is returned as it is, with no copy, so the caller works on the original
            // file.
            return new File(uri.getPath());
        }
        // The timestamp gives each copy a new name in the cache; the .jpg suffix is fixed whatever
        // the content.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null, and that case is reported as an IOException here
        // instead of failing later.
        if (inputStream == null) {
            throw new IOException("No content for " + uri);
        }
        OutputStream outputStream = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed, even when the copy throws.
            inputStream.close();
            outputStream.close();
        }
        return file;
    }

    /**
     * @return a key (see contactKey) for every name and phone number in the device's contacts
     */
    public static HashSet<String> getUserContactsHashListFromDevice(Context context) {
        HashSet<String> contacts = new HashSet<>();
        // One row per phone number, so a contact with two numbers adds two keys.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty set.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contacts.add(contactKey(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        return contacts;
    }

    /**
     * @return true when the device has no contact with this name and number, so it may be added
     */
    public static boolean checkContactDuplicacy(String name, String number, HashSet<String> deviceContacts) {
        // The set must hold keys built by contactKey, such as those from
        // getUserContactsHashListFromDevice.
        return !deviceContacts.contains(contactKey(name, number));
    }

    /**
     * Adds a contact with this name and mobile number to the device; on success the number is
     * added to the given set, which is returned.
     */
    public static HashSet<String> insertContactsInPhone(Context context, String name, String number, HashSet<String> contactsAdded) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // A null account type and name make a local raw contact that belongs to no account.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Back reference 0 fills RAW_CONTACT_ID with the id of the raw contact inserted by
        // operation 0 of this batch.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            // All three inserts go to the contacts provider in one applyBatch; on any exception
            // the number is not added and the set comes back unchanged.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            // The raw number is added, not a contactKey.
            contactsAdded.add(number);
        } catch (Exception e) {
            Lg.e(TAG, "insertContactsInPhone: " + e.getMessage());
        }
        return contactsAdded;
    }

    /**
     * @return a key (see smsKey) for every message in the device's SMS store
     */
    public static HashSet<String> getUserSmsInDevice(Context context) {
        HashSet<String> messages = new HashSet<>();
        // Reads every row of the SMS provider, inbox and sent alike, keeping only the address and
        // body.
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"),
                new String[]{"address", "body"}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    messages.add(smsKey(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * @return true when the device already holds a message with this body from this number
     */
    public static boolean isSmsPresentInDevice(String body, String number, HashSet<String> deviceMessages) {
        // The body comes first in this method's arguments, while smsKey takes the number first.
        return deviceMessages.contains(smsKey(number, body));
    }

    /**
     * Name in lower case and the number without spaces or punctuation, so "Ann" / "+1 555-01"
     * and "ann" / "+155501" are the same contact.
     */
    private static String contactKey(String name, String number) {
        // A null name becomes empty, so a contact with only a number still gets a key that starts
        // with the newline.
        String cleanName = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        // The newline keeps name and number apart, so name "a1" with number "2" differs from name
        // "a" with number "12".
        return cleanName + "\n" + digitsOf(number);
    }

    private static String smsKey(String number, String body) {
        // The body is kept exactly as it is, case and spaces included; only the number is
        // normalised.
        return digitsOf(number) + "\n" + (body == null ? "" : body);
    }

    private static String digitsOf(String number) {
        // Keeps only digits and '+', e.g. "+1 (555) 01-23" becomes "+15550123"; the plus survives,
        // so "+1555" and "1555" are different keys.
        return number == null ? "" : number.replaceAll("[^0-9+]", "");
    }
}
