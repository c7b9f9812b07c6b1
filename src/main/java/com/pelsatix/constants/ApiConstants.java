/*
 * Declares only static constants for building requests: a device type code, two base URLs,
 * relative endpoint paths, name and value pairs, and key strings for extras and tokens. Nothing
 * here is computed, so each value is a compile-time constant and is inlined into any class that
 * reads it. ApiConstantsV3, ApiConstantsV4 and ApiConstantsV5 in this package reuse many of these
 * names with different paths. Code that chooses one class by import must therefore take every path
 * from that same class.
 */
package com.pelsatix.constants;

public class ApiConstants {
    public static final int DEVICE_TYPE = 0;
    /**
     * BASE_URL ends with a slash. SEND_DEVICE_TOKEN, CLOUD_SETTING, CHANGE_PASSWORD and
     * GET_CREDITS begin with one, while the other paths do not.
     */
    public static final String BASE_URL = "http://203.0.113.10/condor/";
    public static final String PROMOTION_BASE_URL = "http://promo.example/app_catalogue/WS/index.php/";
    public static final String SEND_DEVICE_TOKEN = "/api/sendDeviceToken";
    public static final String CLOUD_SETTING = "/api/cloudSetting";
    public static final String CHANGE_PASSWORD = "/api/changePassword";

    /**
     * Paired by name with AUTHENTICATION_KEY_VALUE, and BUNDLE_VERSION is paired with
     * BUNDLE_VERSION_VALUE the same way.
     */
    public static final String AUTHENTICATION_KEY = "AuthenticationKey";
    public static final String AUTHENTICATION_KEY_VALUE = "11";
    public static final String BUNDLE_VERSION = "BundleVersion";
    public static final String BUNDLE_VERSION_VALUE = "3.0";

    //Common Urls
    public static final String UserProfile = "api/userProfile";
    public static final String COUNTRY = "api/Country";
    public static final String CITY = "api/City";
    /**
     * GET_PROMOTIONS and GET_PRODUCT_DETAILS have no api/ prefix, unlike the other endpoint paths
     * here. PROMOTION_BASE_URL is the second base URL this class declares.
     */
    public static final String GET_PROMOTIONS = "getBanner";
    public static final String EditProfile = "api/editUserProfile";


    //New Urls
    public static final String GET_BANNER = "api/Banner";
    /**
     * UserRegistration, UserLogin and CHECK_BALANCE already carry the V3 suffix here, so they hold
     * the same paths as the matching names in ApiConstantsV3.
     */
    public static final String UserRegistration = "api/userRegistrationV3";
    public static final String UserLogin = "api/userLoginV3";
    public static final String AllFeedbacks = "api/feedback";
    public static final String UserFeedBack="api/Userfeedback";
    public static final String GET_APPS = "api/getapps";
    public static final String ChangeLanguage = "api/switchLang";
    public static final String ForgotPassword = "api/forgotPassword";
    public static final String UPDATE_USER_LOCATION = "api/updateLocation";
    public static final String GET_USER_NAME = "api/getUserName";
    public static final String GET_DEFAULT_APP = "api/getdefaultApp";
    public static final String GET_VIDEO_KEY = "api/videoKey";
    public static final String GET_ADVERTISEMENT = "api/advertisement";
    public static final String NOTIFY_SERVER_ABOUT_ADD = "api/viewAds";
    public static final String RechargeList = "api/recharge_list";
    public static final String GET_PRODUCT_DETAILS = "getProductsDetails";
    public static final String Recharge = "api/recharge";
    public static final String RechargeSuccess = "api/is_success_recharge";
    public static final String SpentList = "api/Spentlist";
    public static final String VIEW_CREDITS = "api/viewCredits";
    public static final String CREDIT_TRANSFER = "api/creditTransfer";
    public static final String GET_CLOUD_DETAILS = "api/getCloudDetail";
    public static final String REGISTER_DEVICE = "api/phoneDetail";
    public static final String REMOVE_DEVICE = "api/removedevice";
    public static final String GET_USER_DEVICES = "api/getdevices";
    public static final String UPLOAD_CLOUD = "api/uploadCloud";
    public static final String REMOVE_USER_SMS_CLOUD = "api/removeFolder";
    public static final String GET_ADD_DATA = "api/adPlugin";
    public static final String CHECK_BALANCE = "api/checkBalanceV3";
    public static final String ADD_RECEIVED = "api/receivedAd";
    public static final String DOWNLAD_CLOUD = "api/downloadCloud";
    public static final String LOGOUT = "api/logout";
    public static final String UPDATE_MODEL_LOCATION = "api/updatemodelocation";
    public static final String RESEND_OTP = "api/resendOtp";
    public static final String VERIFY_OTP = "api/userOtp";
    public static final String UserNotification = "api/user_notification";
    public static final String GET_CREDITS = "/api/getCreditTabs";


    //Util constants
    public static final String PASS_PHRASE = "YOUR_PASS_PHRASE";
    public static final String USER_ID_EXTRA = "user-id";
    /**
     * AUTH_TOKEN and TOKEN_EXPIRY_TIME hold hyphenated strings that differ from the same-named
     * fields in AppConstants and PrefConstants, so the three sets cannot stand in for one another.
     */
    public static final String AUTH_TOKEN = "auth-token";
    public static final String TOKEN_EXPIRY_TIME = "expiry-time";


}
