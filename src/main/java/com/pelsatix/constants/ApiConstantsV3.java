/*
 * Mirrors ApiConstants with the same BASE_URL, PROMOTION_BASE_URL, device type and authentication
 * pair, but most endpoint paths carry a V3 suffix. Switching an import from ApiConstants to this
 * class keeps compiling for every name both declare. AUTH_TOKEN and TOKEN_EXPIRY_TIME are absent
 * here, while RECEIVEDDEVICEADV3 and VIEWDEVICEADSV3 appear only here and in ApiConstantsV4. Every
 * field is a compile-time constant.
 */
package com.pelsatix.constants;

public class ApiConstantsV3 {

    public static final String BASE_URL = "http://203.0.113.10/condor/";
    public static final String PROMOTION_BASE_URL = "http://promo.example/app_catalogue/WS/index.php/";
    public static final int DEVICE_TYPE = 0;
    public static final String AUTHENTICATION_KEY = "AuthenticationKey";
    public static final String AUTHENTICATION_KEY_VALUE = "11";
    /**
     * These three paths begin with a slash while BASE_URL ends with one. No other path in this
     * class has a leading slash.
     */
    public static final String CHANGE_PASSWORD="/api/changePasswordV3";
    public static final String SEND_DEVICE_TOKEN="/api/sendDeviceTokenV3";
    public static final String CLOUD_SETTING="/api/cloudSettingV3";

    public static final String BUNDLE_VERSION = "BundleVersion";
    public static final String BUNDLE_VERSION_VALUE = "3.0";

    /**
     * USER_ID_EXTRA and PASS_PHRASE hold the same strings as in ApiConstants.
     */
    public static final String USER_ID_EXTRA = "user-id";
    public static final String PASS_PHRASE = "YOUR_PASS_PHRASE";

    public static final String UserProfile = "api/userProfileV3";
    public static final String COUNTRY = "api/CountryV3";
    public static final String CITY = "api/CityV3";
    /**
     * GET_PROMOTIONS, GET_BANNER, GET_PRODUCT_DETAILS and RechargeSuccess keep the unsuffixed
     * values from ApiConstants, so switching between the two classes leaves those paths unchanged.
     */
    public static final String GET_PROMOTIONS = "getBanner";

    //New Urls
    public static final String GET_BANNER = "api/Banner";
    public static final String UserFeedBack="api/UserfeedbackV3";
    /**
     * UserRegistration, UserLogin and CHECK_BALANCE hold exactly the same strings as in
     * ApiConstants.
     */
    public static final String UserRegistration = "api/userRegistrationV3";
    public static final String EditProfile = "api/editUserProfileV3";
    public static final String UserLogin = "api/userLoginV3";
    public static final String AllFeedbacks = "api/feedbackV3";
    public static final String GET_APPS = "api/getappsV3";
    public static final String ChangeLanguage = "api/switchLangV3";
    public static final String ForgotPassword = "api/forgotPasswordV3";
    public static final String UPDATE_USER_LOCATION = "api/updateLocationV3";
    public static final String GET_USER_NAME = "api/getUserNameV3";
    public static final String GET_DEFAULT_APP = "api/getdefaultAppV3";
    public static final String GET_VIDEO_KEY = "api/videoKeyV3";
    public static final String GET_ADVERTISEMENT = "api/advertisementV3";
    public static final String NOTIFY_SERVER_ABOUT_ADD = "api/viewAdsV3";
    public static final String RechargeList = "api/recharge_listV3";
    public static final String GET_PRODUCT_DETAILS = "getProductsDetails";
    public static final String Recharge = "api/rechargeV3";
    public static final String RechargeSuccess = "api/is_success_recharge";
    public static final String SpentList = "api/SpentlistV3";
    public static final String VIEW_CREDITS = "api/viewCreditsV3";
    public static final String CREDIT_TRANSFER = "api/creditTransferV3";
    public static final String GET_CLOUD_DETAILS = "api/getCloudDetailV3";
    public static final String REGISTER_DEVICE = "api/phoneDetailV3";
    public static final String REMOVE_DEVICE = "api/removedeviceV3";
    public static final String GET_USER_DEVICES = "api/getdevicesV3";
    public static final String UPLOAD_CLOUD = "api/uploadCloudV3";
    public static final String REMOVE_USER_SMS_CLOUD = "api/removeFolderV3";
    public static final String GET_ADD_DATA = "api/adPluginV3";
    public static final String CHECK_BALANCE = "api/checkBalanceV3";
    public static final String ADD_RECEIVED = "api/receivedAdV3";
    /**
     * ApiConstantsV4 declares these same two names with V4.0 values, so code using them compiles
     * against either class.
     */
    public static final String RECEIVEDDEVICEADV3 = "api/receivedDeviceAdV3";
    public static final String VIEWDEVICEADSV3 = "api/viewDeviceAdsV3";
    public static final String DOWNLAD_CLOUD = "api/downloadCloudV3";
    public static final String LOGOUT = "api/logoutV3";
    public static final String UPDATE_MODEL_LOCATION = "api/updatemodelocationV3";
    public static final String RESEND_OTP = "api/resendOtpV3";
    public static final String VERIFY_OTP = "api/userOtpV3";
    public static final String UserNotification = "api/user_notificationV3";
    public static final String GET_CREDITS = "/api/getCreditTabsV3";


}
