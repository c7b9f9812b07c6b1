/*
 * Declares the server endpoints as a Retrofit interface: each method ties an HTTP verb and
 * relative path to a Call, and Gson parses the JSON reply into the declared type. AppRetrofit
 * builds implementations of this interface for both its plain and its secure client. Every method
 * therefore exists on both, resolves its path against that client's base URL, and carries whatever
 * headers that client adds. Every POST under common/ and passport/ sends a RootRequestModel body,
 * while the api/ endpoints and the two unprefixed paths each take their own request bean. A
 * returned Call sends nothing until execute or enqueue is called on it.
 */
package com.pelsatix.retrofit;

import com.pelsatix.beans.ContactsBean;
import com.pelsatix.beans.SmsData;
import com.pelsatix.beans.requestBeans.AddDataFromLocalServerReq;
import com.pelsatix.beans.requestBeans.AddReceivedRequest;
import com.pelsatix.beans.requestBeans.CloudSettingBean;
import com.pelsatix.beans.requestBeans.DeleteUserDataBean;
import com.pelsatix.beans.requestBeans.DownloadCloudRequest;
import com.pelsatix.beans.requestBeans.GetDefaultMessagingApp;
import com.pelsatix.beans.requestBeans.GetProductDetailsBean;
import com.pelsatix.beans.requestBeans.GetProfileRequestBean;
import com.pelsatix.beans.requestBeans.GetPromotionsBean;
import com.pelsatix.beans.requestBeans.LogoutRequest;
import com.pelsatix.beans.requestBeans.PushUpdateBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.SendDeviceToken;
import com.pelsatix.beans.requestBeans.SyncContactReq;
import com.pelsatix.beans.requestBeans.TokenResponse;
import com.pelsatix.beans.requestBeans.UpdateCityBean;
import com.pelsatix.beans.requestBeans.UpdateModelLocationBean;
import com.pelsatix.beans.requestBeans.UserFeedBackRequest;
import com.pelsatix.beans.requestBeans.ViewAddBean;
import com.pelsatix.beans.responseBean.AddData;
import com.pelsatix.beans.responseBean.AllFeedbacksResponse;
import com.pelsatix.beans.responseBean.ChangePasswordResponse;
import com.pelsatix.beans.responseBean.ChangeTransactionPasswordResponse;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.beans.responseBean.CityListResponse;
import com.pelsatix.beans.responseBean.CloudData;
import com.pelsatix.beans.responseBean.CountryListResponse;
import com.pelsatix.beans.responseBean.CreateTransactionPasswordResponse;
import com.pelsatix.beans.responseBean.CreditTransferResponse;
import com.pelsatix.beans.responseBean.DeleteDeviceResponse;
import com.pelsatix.beans.responseBean.DownloadAppResponse;
import com.pelsatix.beans.responseBean.DownloadContactsResponse;
import com.pelsatix.beans.responseBean.DownloadSmsResponse;
import com.pelsatix.beans.responseBean.EditProfileResponse;
import com.pelsatix.beans.responseBean.ForgetTransactionResponseBean;
import com.pelsatix.beans.responseBean.GetAdvertisementListResponse;
import com.pelsatix.beans.responseBean.GetCreditResponse;
import com.pelsatix.beans.responseBean.GetDefaultDeviceResponse;
import com.pelsatix.beans.responseBean.GetDevicesResponse;
import com.pelsatix.beans.responseBean.GetLocationResponseBean;
import com.pelsatix.beans.responseBean.GetProductDetailsResponse;
import com.pelsatix.beans.responseBean.GetProfileResponse;
import com.pelsatix.beans.responseBean.GetPromotionsResponse;
import com.pelsatix.beans.responseBean.GetResetTransactionResponse;
import com.pelsatix.beans.responseBean.GetUserNameResponse;
import com.pelsatix.beans.responseBean.GetValidateOtpResponse;
import com.pelsatix.beans.responseBean.GetValidateTransactionResponse;
import com.pelsatix.beans.responseBean.GetVersionCheckResponse;
import com.pelsatix.beans.responseBean.LatestTransactionBean;
import com.pelsatix.beans.responseBean.LoginResponse;
import com.pelsatix.beans.responseBean.LogoutResponse;
import com.pelsatix.beans.responseBean.NotificationsResponse;
import com.pelsatix.beans.responseBean.PhoneInstallationResponse;
import com.pelsatix.beans.responseBean.QRCodeResponseBean;
import com.pelsatix.beans.responseBean.RechargeListResponse;
import com.pelsatix.beans.responseBean.RechargeResponse;
import com.pelsatix.beans.responseBean.ResendOtpResponse;
import com.pelsatix.beans.responseBean.ResetPasswordRes;
import com.pelsatix.beans.responseBean.ResetPasswordResponse;
import com.pelsatix.beans.responseBean.SendTokenResponse;
import com.pelsatix.beans.responseBean.ServerAddData;
import com.pelsatix.beans.responseBean.SignUpResponse;
import com.pelsatix.beans.responseBean.SpentListResponse;
import com.pelsatix.beans.responseBean.SwitchLanguageResponse;
import com.pelsatix.beans.responseBean.SyncContactResp;
import com.pelsatix.beans.responseBean.UserFeedBackResponse;
import com.pelsatix.beans.responseBean.VeriFyOtpResponse;
import com.pelsatix.beans.responseBean.VideoKeyData;
import com.pelsatix.beans.responseBean.ViewCreditResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit call to communicate to server
 */

public interface ApiServices {

    /**
     * Login request api call
     */

    @POST("common/userLogin")
    Call<LoginResponse> login(@Body RootRequestModel rootRequestModel);

    /**
     * Signup api
     */
    @POST("common/userRegistration")
    Call<SignUpResponse> signUp(@Body RootRequestModel rootRequestModel);

    /**
     * Uses the same common/verifyOtp path as verifyotp below, and the two differ only in the reply
     * type. The same server answer is parsed as GetValidateOtpResponse or VeriFyOtpResponse
     * depending on which method the caller picks.
     */
    @POST("common/verifyOtp")
    Call<GetValidateOtpResponse> validateTransactionOtp(@Body RootRequestModel rootRequestModel);

    /**
     * verify otp api
     */
    @POST("common/verifyOtp")
    Call<VeriFyOtpResponse> verifyotp(@Body RootRequestModel rootRequestModel);

    /**
     * get username api
     */
    @GET("common/serverTime")
    Call<GetUserNameResponse> getUserName();

    /**
     * Sends a GET to passport/creditTabs with no body. The path, not the method name, decides
     * which server resource is read; likewise getUserName above requests common/serverTime.
     */
    @GET("passport/creditTabs")
    Call<GetCreditResponse> getConfigValues();

    /**
     * resend otp api
     */
    @POST("common/resendOtp")
    Call<ResendOtpResponse> resendOtp(@Body RootRequestModel rootRequestModel);


    /**
     * Though under passport/, it takes the same RootRequestModel body as the common/ calls. Many
     * api/ calls further down reuse CheckBalanceResponseBean as their reply type, so changing that
     * bean affects all of them.
     */
    @POST("passport/checkBalance")
    Call<CheckBalanceResponseBean> getUserBalance(@Body RootRequestModel rootRequestModel);

    /**
     * forget password api
     */
    @POST("common/forgotPassword")
    Call<ForgetTransactionResponseBean> forgetTransactionPassword(@Body RootRequestModel rootRequestModel);

    /**
     * forget password api
     */
    @POST("common/forgotPassword")
    Call<ResetPasswordResponse> resetPassword(@Body RootRequestModel rootRequestModel);

    /**
     * reset password api
     */
    @POST("common/resetPassword")
    Call<ResetPasswordRes> resetUserPassword(@Body RootRequestModel rootRequestModel);

    /**
     * change password api
     */
    @POST("common/changePassword")
    Call<ChangePasswordResponse> changeUserPassword(@Body RootRequestModel rootRequestModel);

    /**
     * latest transaction api
     */
    @POST("passport/getLatestTransaction")
    Call<LatestTransactionBean> getLastestTransaction(@Body RootRequestModel rootRequestModel);


    /**
     * Change Transaction password api
     */
    @POST("common/changePassword")
    Call<ChangeTransactionPasswordResponse> changeTransactionPassword(@Body RootRequestModel rootRequestModel);

    /**
     * Switch language api
     */
    @POST("common/switchLanguage")
    Call<SwitchLanguageResponse> callApiToSwitchLanguage(@Body RootRequestModel rootRequestModel);

    /**
     * register device api
     */
    @POST("common/registerPhone")
    Call<PhoneInstallationResponse> callApiToRegisterDevice(@Body RootRequestModel rootRequestModel);

    /**
     * update location details api
     */
    @POST("common/updateDetails")
    Call<GetLocationResponseBean> callApiForLocation(@Body RootRequestModel rootRequestModel);

    @POST("common/checkVersionUpdate")
    Call<GetVersionCheckResponse> callApiForCheckVersion(@Body RootRequestModel rootRequestModel);


    /**
     * generate QR code api
     */
    @POST("passport/generateQR")
    Call<QRCodeResponseBean> QRcodeRequestBean(@Body RootRequestModel rootRequestModel);


    /**
     * tranfer money to user api
     */
    @POST("passport/creditTransfer")
    Call<CreditTransferResponse> transferMoneyToUser(@Body RootRequestModel rootRequestModel);


    /**
     * get all user devices api
     */
    @POST("passport/getAllDevice")
    Call<GetDevicesResponse> getAllUserDevices(@Body RootRequestModel rootRequestModel);

    /**
     * remove user device api
     */
    @POST("passport/removeDevice")
    Call<DeleteDeviceResponse> removeUserDevice(@Body RootRequestModel rootRequestModel);

    @POST("common/userProfile")
    Call<GetProfileResponse> getUserProfile(@Body RootRequestModel rootRequestModel);

    /**
     * This is one of two paths with no common/, passport/ or api/ prefix, so it resolves directly
     * under the client's base URL; getProductsDetails is the other. It sends a GetPromotionsBean
     * instead of a RootRequestModel.
     */
    @POST("getBanner")
    Call<GetPromotionsResponse> getPromotions(@Body GetPromotionsBean getPromotionsBean);


    @POST("common/userNotification")
    Call<NotificationsResponse> callApiForNotifications(@Body RootRequestModel rootRequestModel);

    @POST("common/cityList")
    Call<CityListResponse> getCityList(@Body RootRequestModel rootRequestModel);

    /**
     * Reports an ad view through passport/viewCredits. The api/viewAdsV4.0 and
     * api/viewDeviceAdsV4.0 calls below report views to separate endpoints with their own beans.
     */
    @POST("passport/viewCredits")
    Call<ViewCreditResponse> notifyServerUserViewedAdd(@Body RootRequestModel rootRequestModel);

    @POST("passport/recharge")
    Call<RechargeResponse> callRechargeService(@Body RootRequestModel rootRequestModel);

    /**
     * The api/ paths carry their version suffix inside the path string itself, so targeting
     * another server version means editing each of these strings.
     */
    @POST("api/getdefaultAppV4.0")
    Call<GetDefaultDeviceResponse> callApiToGetOrSetDefaultMessageApp(@Body GetDefaultMessagingApp getDefaultMessagingApp);

    /**
     * The two ad-data sources differ: this GET takes no body and yields AddData, while
     * getAddDataFromLocalServer POSTs an AddDataFromLocalServerReq and yields ServerAddData.
     */
    @GET("common/getAdmobPluginKey")
    Call<AddData> getAddData();

    @POST("api/advertisementV4.0")
    Call<ServerAddData> getAddDataFromLocalServer(@Body AddDataFromLocalServerReq addDataFromLocalServerReq);

    @POST("common/editUserProfile")
    Call<EditProfileResponse> editUserProfile(@Body RootRequestModel rootRequestModel);

    /**
     * The country list is a bodiless GET, unlike cityList above, which POSTs a RootRequestModel.
     */
    @GET("common/countryList")
    Call<CountryListResponse> getCountryList();

    @POST("common/userLogout")
    Call<LogoutResponse> logoutFromDevice(@Body RootRequestModel rootRequestModel);

    @POST("common/getToken")
    Call<TokenResponse> getToken(@Body RootRequestModel rootRequestModel);

    @POST("api/sendDeviceTokenV4.0")
    Call<SendTokenResponse> callApiToSendToken(@Body SendDeviceToken sendDeviceToken);

    /**
     * Like the other api/ reporting, location and upload calls, this reads its reply as
     * CheckBalanceResponseBean. Gson fills only the fields whose JSON names match and leaves the
     * rest at their Java defaults.
     */
    @POST("api/cloudSettingV4.0")
    Call<CheckBalanceResponseBean> sendCloudSettingToServer(@Body CloudSettingBean cloudSettingBean);

    @POST("api/syncContactV4.0")
    Call<SyncContactResp> syncContact(@Body SyncContactReq syncContactReq);

    /**
     * Views and receipts of an ad go to separate endpoints, each with its own bean. The device
     * variants notifyServerOfAddViewV3 and recievedAddV3 below instead share one PushUpdateBean
     * type.
     */
    @POST("api/viewAdsV4.0")
    Call<CheckBalanceResponseBean> notifyServerAboutAddView(@Body ViewAddBean addBean);

    @POST("api/receivedAdV4.0")
    Call<CheckBalanceResponseBean> callApiToNotifyServerOfAddReceived(@Body AddReceivedRequest addReceivedRequest);


    @POST("api/UserfeedbackV4.0")
    Call<UserFeedBackResponse> sendFeedback(@Body UserFeedBackRequest userFeedBackRequest);

    /**
     * These three GETs take no arguments, so any per-user context reaches the server only through
     * the headers the client adds.
     */
    @GET("passport/getApps")
    Call<DownloadAppResponse> getApps();

    @POST("getProductsDetails")
    Call<GetProductDetailsResponse> getProductDetails(@Body GetProductDetailsBean getProductDetailsBean);

    @GET("passport/listAdvertisement")
    Call<GetAdvertisementListResponse> getAdvertisement();

    @GET("passport/videoKey")
    Call<VideoKeyData> getVideoKeyData();

    /**
     * calling api to update city in cloud database
     */

    @POST("api/updateLocationV4.0")
    Call<CheckBalanceResponseBean> updateUserLocation(@Body UpdateCityBean updateCityBean);


    /**
     * sending update model  api
     */

    @POST("api/updatemodelocationV4.0")
    Call<CheckBalanceResponseBean> updateTheLocationOfUser(@Body UpdateModelLocationBean updateModelLocationBean);


    /**
     * Shares the path and the DownloadCloudRequest body type with callApiToDownloadContactsData
     * below. The server sees the same request shape from both, and Gson parses the reply into the
     * calling method's type, SMS or contacts, whatever the bean asked for.
     */
    @POST("api/downloadCloudV4.0")
    Call<DownloadSmsResponse> callApiToDownloadSmsData(@Body DownloadCloudRequest downloadCloudRequest);


    @POST("api/downloadCloudV4.0")
    Call<DownloadContactsResponse> callApiToDownloadContactsData(@Body DownloadCloudRequest downloadCloudRequest);


    /**
     * The path rechargelist is all lower case while spentList below is camel case. Retrofit sends
     * paths exactly as written, so keep the case when editing.
     */
    @POST("passport/rechargelist")
    Call<RechargeListResponse> getUserRefillList(@Body RootRequestModel rootRequestModel);

    @POST("passport/spentList")
    Call<SpentListResponse> getUserSpentList(@Body RootRequestModel rootRequestModel);

    /**
     * These overloads share one path. Java picks between them by the static type of the argument,
     * ContactsBean or SmsData, and Gson serialises that object as the body.
     */
    @POST("api/uploadCloudV4.0")
    Call<CheckBalanceResponseBean> uploadCloudToServer(@Body ContactsBean contactsBean);

    @POST("api/uploadCloudV4.0")
    Call<CheckBalanceResponseBean> uploadCloudToServer(@Body SmsData smsData);

    /**
     * creating transaction password api
     */
    @POST("passport/createTransactionPassword")
    Call<CreateTransactionPasswordResponse> createTransactionPassword(@Body RootRequestModel rootRequestModel);

    /**
     * verify transaction password
     */

    @POST("common/verifyTransactionPassword")
    Call<GetValidateTransactionResponse> validateTransactionPassword(@Body RootRequestModel rootRequestModel);

    /**
     * reset transaction password api
     */
    @POST("common/resetPassword")
    Call<GetResetTransactionResponse> resetTransactionPassword(@Body RootRequestModel rootRequestModel);


    @POST("api/removeFolderV4.0")
    Call<CheckBalanceResponseBean> deleteUserDataFromCloud(@Body DeleteUserDataBean deleteUserDataBean);

    /**
     * A LogoutRequest doubles as the body for reading cloud details.
     */
    @POST("api/getCloudDetailV4.0")
    Call<CloudData> getCloudDetails(@Body LogoutRequest logoutRequest);


    @POST("api/viewDeviceAdsV4.0")
    Call<CheckBalanceResponseBean> notifyServerOfAddViewV3(@Body PushUpdateBean pushUpdateBean);

    @POST("api/receivedDeviceAdV4.0")
    Call<CheckBalanceResponseBean> recievedAddV3(@Body PushUpdateBean pushUpdateBean);

    /**
     * Fetches feedback through api/feedbackV4.0 with a GetProfileRequestBean. Submitting feedback
     * goes to api/UserfeedbackV4.0 through sendFeedback.
     */
    @POST("api/feedbackV4.0")
    Call<AllFeedbacksResponse> getAllFeedbacks(@Body GetProfileRequestBean getProfileRequestBean);

}
