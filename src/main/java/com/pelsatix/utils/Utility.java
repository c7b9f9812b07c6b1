/*
 * Stateless helpers that the rest of the app calls directly: connectivity checks and messages, the
 * stored language, device facts that getPhoneInstallationBean packs into an encoded registration
 * request, the daily reminder alarm, S3 image links, image shrinking, date text and the local
 * session record. The only shared state is deviceIpAddress, which is set from outside; everything
 * else reads PreferenceUtil, the platform or its arguments on each call. Most lookups return "" on
 * failure, but getSimInfo, getNetworkOperator and addressFromLatLong return null, so callers must
 * check each one the right way.
 */
package com.pelsatix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.amazonaws.services.s3.AmazonS3Client;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.pelsatix.R;
import com.pelsatix.activity.SignInActivity;
import com.pelsatix.alarm.alarmPushReciever;
import com.pelsatix.awsS3.S3Util;
import com.pelsatix.constants.ApiConstantsV5;
import com.pelsatix.beans.requestBeans.PhoneInstallationBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.LoginResponse;
import com.pelsatix.constants.ApiConstants;
import com.pelsatix.constants.AppConstants;
import com.pelsatix.db.DatabaseContentProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens, services and receivers.
 */
public class Utility {

    /**
     * The tag passed with every Lg call in this class.
     */
    private static final String TAG = "Utility";

    /**
     * The device's IP address, found once by IpAddress at start-up (SplashActivity keeps it here).
     */
    public static String deviceIpAddress = "";

    /**
     * Request code handed to the Play services error dialog, so the activity's result callback can
     * tell that dialog's answer apart from others.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * The same request code, intent target and flags give back the same PendingIntent, which is
     * how stopAlert finds the alarm that startAlert set.
     */
    private static final int ALARM_REQUEST_CODE = 0;
    /**
     * Filler for missing SIM fields, so the registration request never has an empty SIM slot.
     */
    private static final String SIM_NOT_AVAILABLE = "Sim card not available";
    /** Server dates arrive as UTC ISO-8601, e.g. "2019-03-12T10:15:30.000Z". */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 ms, computed as an int and widened, far below the int
     * limit.
     */
    private static final long S3_URL_VALIDITY_MILLIS = 60 * 60 * 1000;
    /**
     * Upper limit for the longer side after the power-of-two sampling in
     * reduceSizeofImageBeforeUpload.
     */
    private static final int MAX_UPLOAD_IMAGE_SIDE = 1024;
    /**
     * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
     */
    private static final int UPLOAD_IMAGE_QUALITY = 80;

    // ---------------------------------------------------------------- network

    /**
     * True when a network is connected; otherwise shows the no-internet snackbar on the given view
     * and returns false.
     */
    public static boolean isNetworkAvailable(Context context, View view) {
        if (isConnectedToInternet(context)) {
            return true;
        }
        // Snackbar.make needs the view to be inside a layout it can attach to, or it throws.
        showSnackBar(view, context.getString(R.string.err_check_internet_connection), context);
        return false;
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and this is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        // Only the active network is checked; isConnected means a link is up, not that any server
        // answers.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // ---------------------------------------------------------------- messages

    public static void showSnackBar(View view, String message, Context context) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A plain alert with the message and an OK button that closes it.
     */
    public static void showDialogue(Activity activity, String message) {
        // A button with a null listener still closes an AlertDialog when tapped, so no listener is
        // needed.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.OK, null)
                .show();
    }

    public static void closeSoftInputKeyPad(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view has no window token, so the hide call is skipped rather than failing.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------- language

    /**
     * The stored appLanguage (0 English, 1 Arabic, 2 French) as "english", "arabic" or "french";
     * any other value is English.
     */
    public static String getUserLanguage(Context context) {
        // Makes a fresh PreferenceUtil and delegates, so both overloads read the same stored
        // value.
        return getUserLanguage(new PreferenceUtil(context), context);
    }

    public static String getUserLanguage(PreferenceUtil preferenceUtil, Context context) {
        int languageId = preferenceUtil.getIntValue("appLanguage");
        if (languageId == AppConstants.LANG_ID_ARABIC) {
            return "arabic";
        } else if (languageId == AppConstants.LANG_ID_FRENCH) {
            return "french";
        }
        return "english";
    }

    /**
     * Compares with the same constant as getUserLanguage, so both agree on what counts as Arabic.
     */
    public static boolean isLangaugeArabic(Context context) {
        return new PreferenceUtil(context).getIntValue("appLanguage") == AppConstants.LANG_ID_ARABIC;
    }

    /**
     * The Accept-Language header value for the stored appLanguage: "en", "ar" or "fr".
     */
    public static String getUserHeaderLanguage(PreferenceUtil preferenceUtil, Context context) {
        // Same branching as getUserLanguage but returns two-letter codes; both must change
        // together when a language is added.
        int languageId = preferenceUtil.getIntValue("appLanguage");
        if (languageId == AppConstants.LANG_ID_ARABIC) {
            return "ar";
        } else if (languageId == AppConstants.LANG_ID_FRENCH) {
            return "fr";
        }
        return "en";
    }

    // ---------------------------------------------------------------- device facts

    public static String getDeviceId(Context context) {
        // ANDROID_ID from secure settings; getDeviceIMEIINService falls back to it when no IMEI
        // can be read.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The IMEI, or "" when it cannot be read (no permission, no telephony, or a system that
     * withholds it). Never null; callers fall back to ANDROID_ID on "".
     */
    public static String getDeviceIMEI(Context context) {
        // Checked first because reading the IMEI without this permission throws a
        // SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String imei;
        try {
            // getImei exists only from API 26 (O); older systems have only getDeviceId, so the
            // version check picks the call that exists.
            imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? telephonyManager.getImei() : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        return imei == null ? "" : imei;
    }

    /**
     * For services, which cannot ask for permissions: the IMEI when readable, else ANDROID_ID,
     * the same identity SplashActivity registers with.
     */
    public static String getDeviceIMEIINService(Context context) {
        String imei = getDeviceIMEI(context);
        // getDeviceIMEI never returns null, so isEmpty alone tells when the IMEI is missing.
        if (imei.isEmpty()) {
            return getDeviceId(context);
        }
        return imei;
    }

    /**
     * The IMEI, or ANDROID_ID when the IMEI is unavailable.
     */
    public static String getUniqueDeviceId(Context context) {
        // Delegates so every caller identifies the device in exactly the same way.
        return getDeviceIMEIINService(context);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModelNumber() {
        return Build.MODEL;
    }

    /**
     * The processor name from /proc/cpuinfo (its "Hardware", "Processor" or "model name" line),
     * or "" when none is found.
     */
    public static String getCpuInfo() {
        BufferedReader reader = null;
        try {
            // Read line by line; the first line that starts with one of the three keys and has a
            // colon wins, e.g. "Hardware\t: ABC" gives "ABC".
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if ((line.startsWith("Hardware") || line.startsWith("Processor") || line.startsWith("model name"))
                        && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            Lg.e(TAG, "cpuinfo: " + e.getMessage());
        } finally {
            // Closed in finally, so the file is also released on the early return from inside the
            // loop.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "";
    }

    /**
     * The Android release the device runs, e.g. "10".
     */
    public static String currentVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The first non-loopback IPv4 address of the device's network interfaces, or "".
     */
    public static String getIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            // Collections.list copies each enumeration so it can drive a for-each; interfaces are
            // walked in the order the system lists them, so with several networks the first match
            // may not be Wi-Fi.
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Lg.e(TAG, "ip address: " + e.getMessage());
        }
        return "";
    }

    /**
     * The Wi-Fi MAC address the system reports, or "".
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getMacAddress() == null) {
            return "";
        }
        return wifiInfo.getMacAddress();
    }

    public static String getVersionName(Context context) {
        try {
            // versionName of this app's own package; the checked exception is still mapped to "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version of the device's home-screen (theme) app, or "" when there is none.
     */
    public static String getThemeParkVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // ACTION_MAIN with CATEGORY_HOME resolves to the default home-screen app, whose package
        // version is then read.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return "";
        }
        try {
            String versionName = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * "Tablet" or "Mobile", from the isTablet resource.
     */
    public static String getDeviceType(Resources resources) {
        // The answer comes from resources, so it follows the device configuration rather than any
        // measurement made here.
        return resources.getBoolean(R.bool.isTablet) ? "Tablet" : "Mobile";
    }

    /**
     * The active SIM subscriptions, slot order; null when they cannot be read (before API 22 or
     * without the phone-state permission).
     */
    public static List<SubscriptionInfo> getSimInfo(Context context) {
        // SubscriptionManager first appears in API 22 (LOLLIPOP_MR1), and the list needs
        // READ_PHONE_STATE; either gap returns null instead of throwing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The returned list can itself be null when no SIM is active, which the slot helpers below
        // also handle.
        return SubscriptionManager.from(context).getActiveSubscriptionInfoList();
    }

    /**
     * The carrier name of each active SIM, in the order of getSimInfo; null like getSimInfo.
     */
    public static List<String> getNetworkOperator(Context context) {
        List<SubscriptionInfo> simInfo = getSimInfo(context);
        if (simInfo == null) {
            return null;
        }
        List<String> operators = new ArrayList<>();
        for (SubscriptionInfo info : simInfo) {
            // A missing carrier name stays as null in its place, so positions still match the
            // subscriptions.
            operators.add(info.getCarrierName() == null ? null : info.getCarrierName().toString());
        }
        return operators;
    }

    /**
     * The registerPhone request for this device: each value AES-encoded, the device token taken
     * from the token preferences, no location (0.0) and empty city/country.
     */
    public static RootRequestModel getPhoneInstallationBean(PreferenceUtil tokenPreference, Context context, String imei) {
        PhoneInstallationBean bean = new PhoneInstallationBean();
        // Read from the token preferences; a null token becomes "" below before it is encoded.
        String pushyToken = tokenPreference.getTokenStringValue("pushy_token");
        bean.setImei_no(CondorUtility.getAESEncodedString(imei));
        // "" + getBrand() turns a null Build.BRAND into the text "null" instead of passing null to
        // the encoder.
        bean.setBrand(CondorUtility.getAESEncodedString("" + getBrand()));
        bean.setModel(CondorUtility.getAESEncodedString(getModelNumber()));
        bean.setDevice_type(CondorUtility.getAESEncodedString(getDeviceType(context.getResources())));
        bean.setDevice_token(CondorUtility.getAESEncodedString(pushyToken == null ? "" : pushyToken));
        bean.setLat(CondorUtility.getAESEncodedString("0.0"));
        bean.setLongX(CondorUtility.getAESEncodedString("0.0"));
        // Looked up again at call time rather than taken from deviceIpAddress, so it reflects the
        // current network.
        bean.setIp(CondorUtility.getAESEncodedString(getIPAddress()));
        bean.setCity("");
        bean.setCountry("");
        bean.setTheme_version(CondorUtility.getAESEncodedString(getThemeParkVersion(context)));
        bean.setPassport_version(CondorUtility.getAESEncodedString(getVersionName(context) + "(26)"));
        bean.setWifi_mac(CondorUtility.getAESEncodedString(getMacAddress(context)));
        bean.setPlatform(CondorUtility.getAESEncodedString(getCpuInfo()));
        bean.setSdk(CondorUtility.getAESEncodedString(currentVersion()));
        bean.setSw_build(CondorUtility.getAESEncodedString(Build.DISPLAY));
        bean.setHw_build(CondorUtility.getAESEncodedString(Build.HARDWARE));

        // Read once and shared by the four slot lookups. Slots 0 and 1 are positions in the active
        // list, so a single SIM in the second physical slot still appears as sim1.
        List<SubscriptionInfo> simInfo = getSimInfo(context);
        bean.setSim1_mcc(CondorUtility.getAESEncodedString(getSimMccMnc(simInfo, 0)));
        bean.setSim2_mcc(CondorUtility.getAESEncodedString(getSimMccMnc(simInfo, 1)));
        bean.setSim1_carrier(CondorUtility.getAESEncodedString(getSimCarrier(simInfo, 0)));
        bean.setSim2_carrier(CondorUtility.getAESEncodedString(getSimCarrier(simInfo, 1)));

        // The whole bean, already holding encoded values, is turned into JSON, passed through
        // CondorUtility.getBase64 and wrapped as the request body.
        String json = new Gson().toJson(bean);
        Lg.d("phoneInstallationBean", json);
        return new RootRequestModel(CondorUtility.getBase64(context, json));
    }

    /** "mcc&mnc" of the SIM in that slot, e.g. "404&45". */
    private static String getSimMccMnc(List<SubscriptionInfo> simInfo, int slot) {
        // A null list, a list that is too short, or a null entry gives the filler for both parts,
        // keeping the "a&b" shape.
        if (simInfo == null || simInfo.size() <= slot || simInfo.get(slot) == null) {
            return SIM_NOT_AVAILABLE + "&" + SIM_NOT_AVAILABLE;
        }
        // getMcc and getMnc return ints, so a code written with a leading zero, such as 05, comes
        // out as 5.
        return simInfo.get(slot).getMcc() + "&" + simInfo.get(slot).getMnc();
    }

    private static String getSimCarrier(List<SubscriptionInfo> simInfo, int slot) {
        if (simInfo == null || simInfo.size() <= slot || simInfo.get(slot) == null
                || simInfo.get(slot).getCarrierName() == null) {
            return SIM_NOT_AVAILABLE;
        }
        return simInfo.get(slot).getCarrierName().toString();
    }

    /**
     * True when Google Play services are usable; otherwise shows the resolution dialog when the
     * user can fix it, and returns false.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        if (apiAvailability.isUserResolvableError(resultCode)) {
            apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
        } else {
            Lg.e(TAG, "This device is not supported by Google Play services.");
        }
        // False even when the resolution dialog opens; callers must check again after the user has
        // acted.
        return false;
    }

    // ---------------------------------------------------------------- registration reminder

    /**
     * Schedules the daily alarm that fires alarmPushReciever (the register reminder), replacing
     * any earlier one.
     */
    public static void startAlert(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // The first alarm goes off one day from now, not now, then every INTERVAL_DAY; on newer
        // systems setRepeating alarms are inexact and may be batched or delayed.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, getAlarmIntent(context));
    }

    public static void stopAlert(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Built with the same parameters as in startAlert, so it matches the alarm that was
        // scheduled.
        PendingIntent pendingIntent = getAlarmIntent(context);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        // The PendingIntent itself is cancelled too, so the system drops it and getAlarmIntent
        // makes a new one next time.
        pendingIntent.cancel();
    }

    private static PendingIntent getAlarmIntent(Context context) {
        Intent intent = new Intent(context, alarmPushReciever.class);
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this request code; FLAG_IMMUTABLE
        // is added from API 23, where it first exists, and API 31 requires the mutability to be
        // stated.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent, flags);
    }

    // ---------------------------------------------------------------- location, images, dates

    /**
     * The address at that point (at most one), or null when the geocoder fails.
     */
    public static List<Address> addressFromLatLong(double latitude, double longitude, Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result; the call can block on a network lookup, so it belongs
            // off the main thread, and it may return an empty list when nothing is found.
            return geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            Lg.e(TAG, "geocoder: " + e.getMessage());
            return null;
        }
    }

    /**
     * A time-limited signed URL of the object key in folder ("bucket/prefix"), made with the AWS
     * keys stored from Firebase, through S3Util's client (its endpoint).
     */
    public static String getImageUrlFromS3(Context context, String key, String folder) {
        AmazonS3Client s3Client = S3Util.getS3Client(context);
        // The key may be stored as the picture's whole address: its file name is the key.
        key = key.substring(key.lastIndexOf('/') + 1);
        // Folder "images/users" gives bucket "images" and object key "users/pic.jpg"; folder
        // "images" gives bucket "images" and key "pic.jpg".
        int slash = folder.indexOf('/');
        String bucket = slash < 0 ? folder : folder.substring(0, slash);
        String objectKey = slash < 0 ? key : folder.substring(slash + 1) + "/" + key;
        if (new PreferenceUtil(context).getStringValue(ApiConstantsV5.KEY_ACCESS).isEmpty()) {
            // A logout clears the keys until the next start fetches them: the URL goes unsigned.
            return s3Client.getResourceUrl(bucket, objectKey);
        }
        Date expiration = new Date(System.currentTimeMillis() + S3_URL_VALIDITY_MILLIS);
        // The signed link stops working an hour after it is made, so a stored copy fails after
        // that.
        return s3Client.generatePresignedUrl(bucket, objectKey, expiration).toString();
    }

    public static void setImageViaGlideWithoutTransformation(String url, ImageView imageView, Context context) {
        // dontTransform skips Glide's own resizing and cropping, so the ImageView's scale type
        // alone decides how the image fits.
        Glide.with(context).load(url).apply(new RequestOptions().dontTransform()).into(imageView);
    }

    /**
     * A server date ("2019-03-12T10:15:30.000Z", UTC) as "12 Mar 2019" in the device's time zone;
     * text that does not parse is returned as it is.
     */
    public static String getFormatedDate(String serverDate) {
        // Locale.ENGLISH keeps parsing the same on every device locale; the time zone is set to
        // UTC because the trailing Z is matched only as a literal letter, not read as a zone.
        SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = serverFormat.parse(serverDate);
            // The output uses the default locale, so month names follow the device language, e.g.
            // "12 mars 2019" on a French device.
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /**
     * Opens a date picker on today's date; the activity receives the picked date through its
     * DatePickerDialog.OnDateSetListener.
     */
    public static void showDatePickerDialogue(Activity activity) {
        Calendar calendar = Calendar.getInstance();
        // The cast throws ClassCastException if the activity does not implement OnDateSetListener;
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
        new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener) activity,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A popup list of the items anchored to the view; the caller sets the click listener and
     * shows it.
     */
    public static ListPopupWindow showListPopupCountry(Activity activity, View anchor, List<String> items) {
        ListPopupWindow popupWindow = new ListPopupWindow(activity);
        // simple_list_item_1 shows each string on one line; setModal(true) makes the popup take
        // touches, and a tap outside closes it.
        popupWindow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        popupWindow.setAnchorView(anchor);
        popupWindow.setModal(true);
        return popupWindow;
    }

    /**
     * Rewrites the picture at that path as a JPEG whose longer side is at most 1024 pixels.
     */
    public static void reduceSizeofImageBeforeUpload(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        // Doubles until the longer side divided by the sample size is 1024 or less: 4000x3000
        // tries 2 (2000) and stops at 4 (1000). A failed first decode leaves outWidth at -1, so
        // the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_UPLOAD_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The second pass decodes at that sample size; a null result means the file is not an
        // image that can be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            Lg.e(TAG, "not an image: " + imagePath);
            return;
        }
        FileOutputStream outputStream = null;
        try {
            // Opening the stream empties the original file, which is then replaced in place; the
            // decoded bitmap already holds the pixels.
            outputStream = new FileOutputStream(new File(imagePath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_IMAGE_QUALITY, outputStream);
        } catch (IOException e) {
            Lg.e(TAG, "image not written: " + e.getMessage());
        } finally {
            // Recycled in finally, so the pixel memory is freed whether or not the write worked.
            bitmap.recycle();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---------------------------------------------------------------- session

    /**
     * Writes the signed-in user's row of the signUpDetails provider (replacing an earlier row of
     * the same user) with the stored auth token and expiry; returns the new row's Uri as text,
     * or "" when the insert failed.
     */
    public static String saveUserDetailsinDB(LoginResponse.ResultBean result, Context context) {
        PreferenceUtil preferenceUtil = new PreferenceUtil(context);
        // "" + turns the id into text whatever its type, so the delete and the insert below use
        // the same string.
        String userId = "" + result.getUser_id();
        ContentValues values = new ContentValues();
        values.put(DatabaseContentProvider.COLUMN_USER_ID, userId);
        values.put(DatabaseContentProvider.COLUMN_AUTH_TOKEN, preferenceUtil.getStringValue("authToken"));
        values.put(DatabaseContentProvider.COLUMN_TOKEN_EXPIRY_TIME, preferenceUtil.getStringValue("tokenExpiryTime"));
        values.put(DatabaseContentProvider.COLUMN_FIRST_NAME, result.getFirst_name());
        values.put(DatabaseContentProvider.COLUMN_LAST_NAME, result.getLast_name());
        values.put(DatabaseContentProvider.COLUMN_EMAIL, result.getEmail());
        values.put(DatabaseContentProvider.COLUMN_PHONE, result.getPhone());
        // "" + stores a null image URL as the text "null" rather than as a null column.
        values.put(DatabaseContentProvider.COLUMN_IMAGE_URL, "" + result.getImage_url());

        Uri contentUri = DatabaseContentProvider.CONTENT_URI;
        // Deleting the user's old row first keeps at most one row per user id; without it each
        // login would add another row.
        context.getContentResolver().delete(contentUri, DatabaseContentProvider.COLUMN_USER_ID + "=?", new String[]{userId});
        Uri rowUri = context.getContentResolver().insert(contentUri, values);
        // insert returns null when the provider does not store the row.
        return rowUri == null ? "" : rowUri.toString();
    }

    /**
     * Ends the session locally (the server already dropped it): clears the preferences except the
     * push token, empties the local database and opens sign-in on a fresh task.
     */
    public static void clearDataAndMoveUserToLogin(PreferenceUtil preferenceUtil, Activity activity) {
        // The push token is read before clearData and saved again after it, so it is not lost in
        // the wipe.
        String pushyToken = preferenceUtil.getStringValue("pushy_token");
        preferenceUtil.clearData();
        preferenceUtil.save("pushy_token", pushyToken);
        DatabaseContentProvider.deleteDbData(activity);
        Intent intent = new Intent(activity, SignInActivity.class);
        // NEW_TASK with CLEAR_TASK starts sign-in as the only activity of a new task, so back
        // cannot return to screens from the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // ---------------------------------------------------------------- misc

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is not used.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean canTheIntentBeHandledByTheDevice(Intent intent, Context context) {
        // A null resolveActivity means no app can handle the intent, and startActivity would then
        // throw ActivityNotFoundException.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void printRetrofitError() {
        Lg.e(TAG, "Retrofit call failed");
    }

    /**
     * The AuthenticationKey header value of the secure client.
     */
    public static String getAuthenticationKey() {
        return ApiConstants.AUTHENTICATION_KEY_VALUE;
    }

    /**
     * Now, as shown for the last login, e.g. "12/03/2019 10:15 AM".
     */
    public static String getCurrentDate() {
        // Device time zone and locale; hh with a gives 12-hour time, so 22:15 is printed as 10:15
        // PM.
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
    }
}
