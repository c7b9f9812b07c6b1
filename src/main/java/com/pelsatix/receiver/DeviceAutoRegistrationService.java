/*
 * Performs the same device registration as DeviceAutoRegisterJobIntentService, but as an
 * IntentService. onHandleIntent reads "pushy_token" and calls phoneInstallationApi. That method
 * either sends the registration directly on the worker thread, with no main-thread post, or first
 * fetches and saves a token through PushyNotificationsAsync. On a successful response
 * "isDeviceRegistered" is saved and Utility.startAlert runs. mTokenPreference is set in
 * onHandleIntent and shared by every later step.
 */
package com.pelsatix.receiver;

import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.PhoneInstallationResponse;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;

import me.pushy.sdk.Pushy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceAutoRegistrationService extends IntentService {

    private static final String TAG = "Response";
    /**
     * Assigned in onHandleIntent and read by the request-building steps and the async task, so it
     * is null before then.
     */
    PreferenceUtil mTokenPreference;
    /**
     * Gates every enqueue call; it starts true and this class never assigns it.
     */
    private boolean isPermissionGranted = true;

    /**
     * The public no-argument constructor lets the system instantiate the service, and the empty
     * name is used for the worker thread.
     */
    public DeviceAutoRegistrationService() {
        super("");
    }

    /**
     * Lets the worker thread take a custom name.
     */
    public DeviceAutoRegistrationService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService calls this on its worker thread and handles one Intent at a time, so the
        // PreferenceUtil is rebuilt for each Intent.
        mTokenPreference = new PreferenceUtil(getApplicationContext(), true);

        String pushyToken = mTokenPreference.getTokenStringValue("pushy_token");
        Lg.d("isDeviceRegistered", "" + mTokenPreference.getBooleanValue("isDeviceRegistered", false));

        // Called regardless of the logged flag, so an already registered device registers again.
        phoneInstallationApi(pushyToken);
    }

    public void phoneInstallationApi(String pushyToken) {

        Lg.d("PushyToken", "" + pushyToken);

        // TextUtils.isEmpty catches both null and "", and either one starts the token fetch
        // instead of a request.
        if (TextUtils.isEmpty(pushyToken)) {
            new PushyNotificationsAsync().execute();
        } else {


            // Unlike the job service, there is no Handler and no try/catch on this path. The
            // request is built on the worker thread, and an exception here propagates out of
            // onHandleIntent.
            String imeiNumber = Utility.getDeviceIMEIINService(getApplicationContext());
            Lg.d("ImeiNumber", "" + imeiNumber);

            // An empty value ends the attempt with nothing sent.
            if (!TextUtils.isEmpty(imeiNumber)) {

                RootRequestModel rootRequestModel = Utility.getPhoneInstallationBean(mTokenPreference, getApplicationContext(), imeiNumber);
                // A null bean also ends the attempt silently.
                if (rootRequestModel != null) {
                    AppRetrofit appRetrofit = new AppRetrofit();

                    final Call call = appRetrofit.getApiServices(DeviceAutoRegistrationService.this.getApplicationContext(), new ProgressDialog(DeviceAutoRegistrationService.this.getApplicationContext()))
                            .callApiToRegisterDevice(rootRequestModel);

                    if (isPermissionGranted) {
                        // Sent asynchronously, so onHandleIntent can return before the response
                        // arrives.
                        ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                            @Override
                            public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {

                                // Success requires a non-null response, body and result, plus
                                // isSuccess() being true. Otherwise the flag is left unchanged.
                                if (response != null) {
                                    if (response.body() != null) {
                                        if (response.body().getResult() != null) {
                                            if (response.body().isSuccess()) {
                                                Lg.d("api/phoneDetailV4.0", "Registration Complete");
                                                if (response.body().isSuccess()) {
                                                    // The flag is saved before startAlert runs.
                                                    mTokenPreference.save("isDeviceRegistered", true, true);
                                                    Utility.startAlert(getApplicationContext());

                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                        }
                                                    }).start();
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                                // Failures are only logged, with no retry.
                                t.printStackTrace();
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * Unlike the job service's task, doInBackground still returns deviceToken after an exception.
     * If the throw came before getDeviceId's result was assigned, that return is the initial "".
     */
    private class PushyNotificationsAsync extends AsyncTask<Void, String, String> {
        String deviceToken = "";

        @Override
        protected String doInBackground(Void... voids) {
            try {

                Lg.d("deviceToken", "" + deviceToken);
                Pushy.listen(getApplicationContext());

                deviceToken = Utility.getDeviceId(getApplication());
                mTokenPreference.saveToken("pushy_token", deviceToken);

                Lg.d("deviceToken", "" + deviceToken);
            } catch (Exception exc) {
                exc.printStackTrace();
            }

            // A null here comes only from getDeviceId itself returning null, and that is the only
            // case onPostExecute skips.
            return deviceToken;
        }

        @Override
        protected void onPostExecute(String token) {

            // "" passes this check, so the request can still be built after a failed fetch.
            if (token != null) {

                if (Utility.getDeviceIMEIINService(getApplicationContext()) != null) {

                    String imeiNumber = Utility.getDeviceIMEIINService(getApplicationContext());
                    Lg.d("imei_number", "" + imeiNumber);

                    // isEmpty also rejects "", which the null check above lets through.
                    if (!TextUtils.isEmpty(imeiNumber)) {

                        RootRequestModel rootRequestModel = Utility.getPhoneInstallationBean(mTokenPreference, getApplicationContext(), imeiNumber);

                        // A null bean ends the attempt with nothing sent.
                        if (rootRequestModel != null) {

                            AppRetrofit appRetrofit = new AppRetrofit();

                            final Call call = appRetrofit.getApiServices(DeviceAutoRegistrationService.this.getApplicationContext(), new ProgressDialog(DeviceAutoRegistrationService.this.getApplicationContext()))
                                    .callApiToRegisterDevice(rootRequestModel);

                            if (isPermissionGranted) {

                                ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                                    @Override
                                    public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {

                                        // It needs the same four conditions as the direct path
                                        // before it saves the flag.
                                        if (response != null) {
                                            if (response.body() != null) {
                                                if (response.body().getResult() != null) {
                                                    if (response.body().isSuccess()) {

                                                        Lg.d("api/phoneDetailV4.0", "Registeration Complete");

                                                        if (response.body().isSuccess()) {

                                                            // The flag is saved before the alert starts, just as
                                                            // on the direct path.
                                                            mTokenPreference.save("isDeviceRegistered", true, true);

                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                }
                                                            }).start();

                                                            Utility.startAlert(getApplicationContext());

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                                        // Logged only; no retry is scheduled, and any token saved
                                        // above remains stored.
                                        t.printStackTrace();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }

    }
}
