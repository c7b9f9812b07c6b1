/*
 * Registers this device with the server as background work. onHandleWork reads the stored
 * "pushy_token" and hands it to phoneInstallationApi. If the token is present, the request bean is
 * built and sent from a Runnable posted to the main thread. If it is empty,
 * PushyNotificationsAsync first obtains and saves a token and then sends the same request from
 * onPostExecute. On a successful response both paths set "isDeviceRegistered" and call
 * Utility.startAlert, and both depend on mTokenPreference having been set by onHandleWork first.
 */
package com.pelsatix.receiver;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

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

public class DeviceAutoRegisterJobIntentService extends JobIntentService {

    private static final String TAG = "Response";
    /**
     * Assigned in onHandleWork and read later by the posted Runnables, the callbacks and
     * PushyNotificationsAsync, so it is null until onHandleWork has run.
     */
    PreferenceUtil mTokenPreference;
    /**
     * Gates both enqueue calls; it starts true and nothing in this class assigns it.
     */
    private boolean isPermissionGranted = true;

    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 1000;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context) {
        // The Intent carries no extras, because onHandleWork takes everything it needs from
        // preferences.
        enqueueWork(context, DeviceAutoRegisterJobIntentService.class, JOB_ID,
                new Intent(context, DeviceAutoRegisterJobIntentService.class));
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // We have received work to do.  The system or framework is already
        // holding a wake lock for us at this point, so we can just go.

        mTokenPreference = new PreferenceUtil(getApplicationContext(), true);

        // TextUtils.isEmpty in phoneInstallationApi treats both a null and a "" token as missing,
        // which sends control down the token-fetching path.
        String pushyToken = mTokenPreference.getTokenStringValue("pushy_token");
        // The flag is only logged and never checked, so registration is sent again even on a
        // device already marked as registered.
        Lg.d("isDeviceRegistered", "" + mTokenPreference.getBooleanValue("isDeviceRegistered", false));

        phoneInstallationApi(pushyToken);

    }

    /**
     * Picks one of two paths by token. An empty token starts the async fetch and returns at once,
     * while a present token sends the registration straight away.
     */
    public void phoneInstallationApi(String pushyToken) {

        Lg.d("PushyToken", "" + pushyToken);

        if (TextUtils.isEmpty(pushyToken)) {
            Lg.d("DeviceAutoRegistrationService", "1");
            new PushyNotificationsAsync().execute();
        } else {
            Lg.d("PhoneInstallationApi", "phoneInstallationApi");

            try {
                // Read on the work thread and captured by the Runnable below; an empty value means
                // no request is made.
                String imeiNumber = Utility.getDeviceIMEIINService(getApplicationContext());
                Lg.d("ImeiNumber", "" + imeiNumber);
                // Logged only, and the value is not used in the request; for example "A B " is
                // trimmed to "A B" and becomes "A_B".
                Lg.d("Model Number1", Utility.getModelNumber().trim().replace(" ", "_"));

                // The work thread has no looper, so the request is posted to the main thread
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        if (!TextUtils.isEmpty(imeiNumber)) {

                            RootRequestModel rootRequestModel = Utility.getPhoneInstallationBean(mTokenPreference, getApplicationContext(), imeiNumber);
                            // A null bean from Utility ends the attempt silently, with no request
                            // and no change to the flag.
                            if (rootRequestModel != null) {
                                AppRetrofit appRetrofit = new AppRetrofit();

                                // A fresh AppRetrofit and service are built for each attempt, and
                                // the ProgressDialog is made from the application context.
                                final Call call = appRetrofit.getApiServices(DeviceAutoRegisterJobIntentService.this.getApplicationContext(), new ProgressDialog(DeviceAutoRegisterJobIntentService.this.getApplicationContext()))
                                        .callApiToRegisterDevice(rootRequestModel);

                                if (isPermissionGranted) {
                                    // The call runs asynchronously, and onResponse or onFailure
                                    // fires later with the result.
                                    ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                                        @Override
                                        public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {

                                            // Registration counts only when the response, its body
                                            // and its result are all non-null and isSuccess() is
                                            // true. Any other outcome, such as an HTTP error with
                                            // a null body, leaves "isDeviceRegistered" as it was.
                                            if (response != null) {
                                                if (response.body() != null) {
                                                    if (response.body().getResult() != null) {
                                                        if (response.body().isSuccess()) {
                                                            Lg.d("api/phoneDetailV5.0", "Registration Complete");
                                                            if (response.body().isSuccess()) {
                                                                // The flag is stored before startAlert runs, so it
                                                                // is already saved even if startAlert throws.
                                                                mTokenPreference.save("isDeviceRegistered", true, true);
                                                                Utility.startAlert(getApplicationContext());
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                                            // Failures are only logged, and nothing here schedules
                                            // a retry.
                                            t.printStackTrace();
                                        }
                                    });
                                }

                            }
                        }
                    }
                });

            } catch (Exception e) {
                // This catches only what throws before the post, such as reading the value.
                // Exceptions inside the Runnable happen later on the main thread and are not
                // caught here.
                Log.i("DeviceAutoRegJobIntentService", "phoneInstallationApi: ");
            }
        }
    }

    /**
     * Runs doInBackground on a background thread and onPostExecute afterwards with its return
     * value. It starts Pushy listening, takes the id from Utility.getDeviceId, and saves it as
     * "pushy_token" so that a later onHandleWork takes the direct path.
     */
    private class PushyNotificationsAsync extends AsyncTask<Void, String, String> {
        /**
         * If doInBackground throws, null is returned instead of this "" or a token.
         */
        String deviceToken = "";

        @Override
        protected String doInBackground(Void... voids) {
            try {

                Lg.d("deviceToken", "" + deviceToken);
                // Pushy is told to listen before the device id is read and saved.
                Pushy.listen(getApplicationContext());

                deviceToken = Utility.getDeviceId(getApplication());
                // If this throws, the id is not stored, and the catch below returns null.
                mTokenPreference.saveToken("pushy_token", deviceToken);

                Lg.d("deviceToken", "" + deviceToken);
            } catch (Exception exc) {
                exc.printStackTrace();
                // No token: onPostExecute registers nothing, and the next run tries again.
                return null;
            }

            return deviceToken;
        }

        @Override
        protected void onPostExecute(String token) {

            // An empty string still passes this check, since only the exception path produces
            // null.
            if (token != null) {

                // Read here, on the thread that runs onPostExecute, and captured by the Runnable
                // below.
                final String imeiNumber = Utility.getDeviceIMEIINService(getApplicationContext());

                Lg.d("ImeiNumber", "" + imeiNumber);
                Lg.d("Model Number", Utility.getModelNumber().trim().replace(" ", "_"));

                // A Handler created without arguments binds to the calling thread's looper, so the
                // request runs on a later turn of that thread's loop.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        // From here on it uses the same checks, request and success handling as
                        // the direct path in phoneInstallationApi.
                        if (!TextUtils.isEmpty(imeiNumber)) {

                            RootRequestModel rootRequestModel = Utility.getPhoneInstallationBean(mTokenPreference, getApplicationContext(), imeiNumber);
                            if (rootRequestModel != null) {
                                AppRetrofit appRetrofit = new AppRetrofit();

                                final Call call = appRetrofit.getApiServices(DeviceAutoRegisterJobIntentService.this.getApplicationContext(), new ProgressDialog(DeviceAutoRegisterJobIntentService.this.getApplicationContext()))
                                        .callApiToRegisterDevice(rootRequestModel);

                                if (isPermissionGranted) {
                                    ApiUtils.enqueueCall(call, new Callback<PhoneInstallationResponse>() {
                                        @Override
                                        public void onResponse(Call<PhoneInstallationResponse> call, Response<PhoneInstallationResponse> response) {

                                            if (response != null) {
                                                if (response.body() != null) {
                                                    if (response.body().getResult() != null) {
                                                        if (response.body().isSuccess()) {
                                                            Lg.d("api/phoneDetailV5.0", "Registeration Complete");
                                                            if (response.body().isSuccess()) {
                                                                mTokenPreference.save("isDeviceRegistered", true, true);
                                                                // Same as the direct path: the flag is saved first,
                                                                // then the alert starts.
                                                                Utility.startAlert(getApplicationContext());
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<PhoneInstallationResponse> call, Throwable t) {
                                            // Logged only, so the saved token stays, and the next
                                            // run uses the direct path.
                                            t.printStackTrace();
                                        }
                                    });
                                }

                            }
                        }
                    }
                });

            }

        }

    }
}
