/*
 * Reads the stored push token from the token preferences and the user id from the normal
 * preferences, AES-encodes both along with the package name, and sends them in one asynchronous
 * request. The reply callback marks IS_TOKEN_UPDATED only when the body reports success; an HTTP
 * error or a false flag leaves it as it was. Both callbacks stop the service with the startId of
 * the command that began the send, so the service lives only as long as its request.
 */
package com.pelsatix.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelsatix.beans.requestBeans.SendDeviceToken;
import com.pelsatix.beans.responseBean.SendTokenResponse;
import com.pelsatix.constants.PrefConstants;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started by SignIn after a login when a device token is stored: sends that token with the user
 * id and package name to the server (api/sendDeviceTokenV4.0), then stops.
 */
public class MyFirebaseInstanceIDService extends Service {

    private static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final PreferenceUtil preference = new PreferenceUtil(this);
        // The token comes from the separate token preferences (the true flag), not from the user
        // preferences created on the line above.
        String deviceToken = new PreferenceUtil(this, true).getTokenStringValue(PrefConstants.FCM_TOKEN);
        SendDeviceToken sendDeviceToken = new SendDeviceToken();
        sendDeviceToken.setDevice_token(CondorUtility.getAESEncodedString(deviceToken));
        sendDeviceToken.setPackage_name(CondorUtility.getAESEncodedString(getPackageName()));
        sendDeviceToken.setUser_id(CondorUtility.getAESEncodedString(preference.getStringValue(PrefConstants.USER_ID)));
        Call<SendTokenResponse> call = new AppRetrofit().getApiServices(this, null).callApiToSendToken(sendDeviceToken);
        ApiUtils.enqueueCall(call, new Callback<SendTokenResponse>() {
            @Override
            public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {
                // Retrofit gives a null body for a non-2xx reply, so an HTTP error ends up here
                // without saving the flag.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    preference.save(PrefConstants.IS_TOKEN_UPDATED, true);
                }
                // stopSelf(startId) stops the service only if no later start command has arrived,
                // so a newer send that is still running is not cut off.
                stopSelf(startId);
            }

            @Override
            public void onFailure(Call<SendTokenResponse> call, Throwable t) {
                Lg.e(TAG, "sendDeviceToken: " + t.getMessage());
                stopSelf(startId);
            }
        });
        // Not restarted if the process is killed, and the pending send is not redelivered.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
