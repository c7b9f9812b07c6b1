/*
 * Endpoint constants split across two HTTPS base URLs instead of one. Paths under the Common
 * heading begin with common/ and those under the Password heading with passport/. GET_PROMOTIONS
 * keeps the bare value used in every sibling class, alongside PROMOTION_BASE_URL. The class also
 * names request headers and one header value, and holds mutable static strings for a Firebase URL
 * and bucket folders. Unlike ApiConstants through ApiConstantsV4, it declares no BASE_URL,
 * DEVICE_TYPE or authentication key pair.
 */
package com.pelsatix.constants;

/**
 * FIREBASE_URL is neither final nor a compile-time constant. It holds whatever
 * HostSetting.firebase returns for the given string, computed once when this class is initialized,
 * and any code may reassign it afterwards.
 */
public class ApiConstantsV5 {

    //Fire Base
    public static String FIREBASE_URL = HostSetting.firebase("https://YOUR_FIREBASE_PROJECT.firebaseio.com/");

    //Base Urls
    public static final String COMMON_BASE_URL = "https://commonapi.signup.example/v6/";
    public static final String PASSWORD_BASE_URL = "https://passportapi.signup.example/v6/";

    public static final String PROMOTION_BASE_URL = "https://www.promo.example/app_catalogue/WS/index.php/";

    //Header Variables
    public static final String AUTHRIZATION = "Authorization";
    /**
     * AUTHRIZATION, CONTENT_TYPE, ACCEPT_LANGUAGE and X_API_KEY hold header names, and X_API_VALUE
     * is paired with X_API_KEY. AUTHRIZATION holds a different string from
     * PrefConstants.AUTHRIZATION, so the two cannot stand in for each other.
     */
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String X_API_KEY = "x-api-key";

    //Header Values
    public static final String X_API_VALUE  = "YOUR_API_KEY";

    /**    Common API's
     */

    //GEnerate Token
    public static final String TOKEN = "common/getToken";
    /**
     * USER_LOGIN and USER_PROFILE are upper-case names, whereas ApiConstantsV4 spells them
     * UserLogin and UserProfile. Code moving between the two classes must change those
     * identifiers, not just the import.
     */
    public static final String USER_LOGIN="common/userLogin";
    public static final String USER_PROFILE="common/userProfile";
    public static final String RESEND_OTP="common/resendOtp";

    public static final String ForgotPassword = "common/forgotPassword";
    public static final String ChangeLanguage = "common/switchLanguage";
    public static final String GET_ADD_DATA = "common/getAdmobPluginKey";
    public static final String REGISTER_DEVICE = "common/registerPhone";
    public static final String UserNotification = "common/userNotification";
    public static final String GET_LOCATION = "common/updateDetails";
    public static final String CHECK_VERSION_UPDATE = "common/checkVersionUpdate";
    public static final String COUNTRY = "common/countryList";
    public static final String CITY = "common/cityList";
    public static final String LOGOUT = "common/userLogout";
    public static final String EditProfile = "common/editUserProfile";
    public static final String UserRegistration = "common/userRegistration";
    public static final String VERIFY_OTP = "common/verifyOtp";
    public static final String VALIDATE_TRANSACTION_PASSWORD = "common/verifyTransactionPassword";
    public static final String CHANGE_PASSWORD = "common/changePassword";
    public static final String SERVER_TIME = "common/serverTime";
    public static final String RESET_PASSWORD = "common/resetPassword";


    /**    Password API's
     */

    public static final String CREATE_TRANS_PASSWORD = "passport/createTransactionPassword";
    /**
     * Paths under this heading begin with passport/. GET_PROMOTIONS has neither that prefix nor
     * common/.
     */
    public static final String GET_APPS = "passport/getApps";

    public static final String GET_CREDITS = "passport/creditTabs";
    public static final String CHECK_BALANCE = "passport/checkBalance";
    public static final String CREDIT_TRANSFER = "passport/creditTransfer";
    public static final String REMOVE_DEVICE = "passport/removeDevice";
    public static final String GET_USER_DEVICES = "passport/getAllDevice";
    public static final String GET_PROMOTIONS = "getBanner";
    public static final String VIEW_CREDITS = "passport/viewCredits";
    public static final String Recharge = "passport/recharge";
    public static final String RechargeList = "passport/rechargelist";
    public static final String SpentList = "passport/spentList";
    public static final String GET_VIDEO_KEY = "passport/videoKey";
    public static final String GENERATE_QRCOE = "passport/generateQR";
    public static final String LIST_ADVERTISEMENT = "passport/listAdvertisement";
    public static final String LATEST_TRANSACTION = "passport/getLatestTransaction";

    //Bucket Folder
    public static String KEY_ACCESS = "KEY_ACCESS";
    /**
     * KEY_ACCESS and the fields below it are non-final. They can be reassigned at run time and,
     * unlike the final constants, are not inlined into the classes that read them.
     */
    public static String KEY_SECRET = "KEY_SECRET";
    public static String BUCKET_CATEGORY_IMAGE  = "YOUR_BUCKET/categoryimage";
    public static String QRCode  = "YOUR_BUCKET/qrcodes";
    public static String AES_KEY_SECRET  = "AES_SecretKey";








}
