/*
 * Endpoint constants that reuse most ApiConstantsV3 field names but point at a different HTTPS
 * base URL with an explicit port and a v5 path segment. Most paths end in V4.0. Registration,
 * device registration, OTP resend, the update check, country and city move under a common/ prefix,
 * and VERIFY_OTP uses a form of its own. The class adds transaction-password, QR,
 * application-list, contact-sync and location paths, plus two absolute page URLs. Every field is a
 * compile-time constant.
 */
package com.pelsatix.constants;

public class ApiConstantsV4 {

    public static final int DEVICE_TYPE = 0;
    /**
     * BASE_URL ends with a slash, and unlike in ApiConstants and ApiConstantsV3, no path in this
     * class begins with one.
     */
    public static final String BASE_URL = "https://203.0.113.20:8088/v5/";
    public static final String PROMOTION_BASE_URL = "http://www.promo.example/app_catalogue/WS/index.php/";
    public static final String AUTHENTICATION_KEY = "AuthenticationKey";
    public static final String AUTHENTICATION_KEY_VALUE = "11";
    public static final String CHANGE_PASSWORD = "api/changePasswordV4.0";
    public static final String SEND_DEVICE_TOKEN = "api/sendDeviceTokenV4.0";
    public static final String CLOUD_SETTING = "api/cloudSettingV4.0";

    public static final String BUNDLE_VERSION = "BundleVersion";
    /**
     * This value differs from the "3.0" in ApiConstants and ApiConstantsV3, so code reading
     * BUNDLE_VERSION_VALUE gets a different value when its import changes.
     */
    public static final String BUNDLE_VERSION_VALUE = "V5.128002";

    public static final String PASS_PHRASE = "YOUR_PASS_PHRASE";

    /**
     * ApiConstantsV5 uses the same name, GENERATE_QRCOE, for its own QR path.
     */
    public static final String GENERATE_QRCOE = "api/generate_qrcoeV4.0";

    public static final String UserProfile = "api/userProfileV4.0";
    public static final String GET_PROMOTIONS = "getBanner";

    //New Urls
    public static final String GET_BANNER = "api/Banner";
    public static final String UserFeedBack = "api/UserfeedbackV4.0";
    public static final String UserRegistration = "common/userRegistration";
    public static final String EditProfile = "api/editUserProfileV4.0";
    public static final String UserLogin = "api/userLoginV4.0";
    public static final String AllFeedbacks = "api/feedbackV4.0";
    public static final String GET_APPS = "api/getappsV4.0";
    public static final String APPLICATION_LIST = "api/application_listV4.0";
    public static final String ChangeLanguage = "api/switchLangV4.0";
    public static final String ForgotPassword = "api/forgotPasswordV4.0";
    public static final String UPDATE_USER_LOCATION = "api/updateLocationV4.0";
    public static final String GET_USER_NAME = "api/getUserNameV4.0";
    public static final String GET_DEFAULT_APP = "api/getdefaultAppV4.0";
    public static final String GET_VIDEO_KEY = "api/videoKeyV4.0";
    public static final String GET_ADVERTISEMENT = "api/advertisementV4.0";
    public static final String NOTIFY_SERVER_ABOUT_ADD = "api/viewAdsV4.0";
    public static final String RechargeList = "api/recharge_listV4.0";
    public static final String GET_PRODUCT_DETAILS = "getProductsDetails";
    public static final String Recharge = "api/rechargeV4.0";
    public static final String RechargeSuccess = "api/is_success_recharge";
    public static final String SpentList = "api/SpentlistV4.0";
    public static final String VIEW_CREDITS = "api/viewCreditsV4.0";
    public static final String CREDIT_TRANSFER = "api/creditTransferV4.0";
    public static final String GET_CLOUD_DETAILS = "api/getCloudDetailV4.0";
    public static final String REGISTER_DEVICE = "common/registerPhone";
    public static final String REMOVE_DEVICE = "api/removedeviceV4.0";
    public static final String GET_USER_DEVICES = "api/getdevicesV4.0";
    public static final String UPLOAD_CLOUD = "api/uploadCloudV4.0";
    public static final String REMOVE_USER_SMS_CLOUD = "api/removeFolderV4.0";
    public static final String GET_ADD_DATA = "api/adPluginV4.0";
    public static final String CHECK_BALANCE = "api/checkBalanceV4.0";
    public static final String ADD_RECEIVED = "api/receivedAdV4.0";
    /**
     * These two names keep V3 while their values end in V4.0. Renaming them would break code
     * written against ApiConstantsV3.
     */
    public static final String RECEIVEDDEVICEADV3 = "api/receivedDeviceAdV4.0";
    public static final String VIEWDEVICEADSV3 = "api/viewDeviceAdsV4.0";
    public static final String DOWNLAD_CLOUD = "api/downloadCloudV4.0";
    public static final String LOGOUT = "api/logoutV4.0";
    public static final String UPDATE_MODEL_LOCATION = "api/updatemodelocationV4.0";
    public static final String RESEND_OTP = "common/resendOtp";
    /**
     * Does not follow the V4.0 pattern: the path is hyphenated and ends in 4.0 with no V.
     */
    public static final String VERIFY_OTP = "api/verify-otp4.0";
    public static final String UserNotification = "api/user_notificationV4.0";
    public static final String GET_CREDITS = "api/getCreditTabsV4.0";
    public static final String LISTADVERTISEMENTV4 = "api/ListadvertisementV4.0";
    public static final String SYNC_CONTACT = "api/syncContactV4.0";
    public static final String GET_LOCATION = "api/update_lat_longV4.0";

    //Password
    public static final String USER_ID_EXTRA = "user-id";
    /**
     * USER_ID_EXTRA, AUTH_TOKEN and TOKEN_EXPIRY_TIME hold the same strings as in ApiConstants.
     */
    public static final String AUTH_TOKEN = "auth-token";
    public static final String TOKEN_EXPIRY_TIME = "expiry-time";
    /**
     * The transaction-password paths all end in V4.0. CREATE_TRANS_PASSWORD and
     * VALIDATE_TRANSACTION_PASSWORD reappear in ApiConstantsV5 under passport/ and common/
     * prefixes.
     */
    public static final String CREATE_TRANS_PASSWORD = "api/generate_transaction_passwordV4.0";
    public static final String VALIDATE_TRANSACTION_PASSWORD = "api/validate_transaction_passwordV4.0";
    public static final String Change_TRANS_PASSWORD = "api/change_transaction_passwordV4.0";
    public static final String RESET_TRANSACTION_PASSWORD = "api/reset_transaction_passwordV4.0";
    public static final String FORGOT_TRANSACTION_PASSWORD = "api/forgot_transaction_passwordV4.0";
    public static final String VALIDATE_TRANSACTION_OTP = "api/validate_transaction_otpV4.0";
    public static final String CHECK_VERSION_UPDATE = "common/checkUpdate";
    public static final String COUNTRY = "common/country";
    public static final String CITY = "common/city";
    /**
     * PRIVACY_POLICY and TERMS_OF_USE are complete https URLs rather than relative paths, so
     * unlike the others they need no base URL.
     */
    public static final String PRIVACY_POLICY = "https://www.vendor.example/privacy-policy";
    public static final String TERMS_OF_USE = "https://www.vendor.example/terms-of-use";


}
