/*
 * Builds Retrofit implementations of ApiServices on OkHttp clients in two forms that differ in how
 * requests are authenticated. get() creates a client whose interceptor reads the stored token and
 * language at each request, and fills apiServices. getSecureApi() creates one that stamps a token,
 * user id and expiry fixed at build time, and fills mSecureApiServices. Each constructor calls
 * exactly one of these, so a freshly built instance has the other service field null.
 */
package com.pelsatix.retrofit;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelsatix.ApplicationClass;
import com.pelsatix.constants.HostSetting;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App Retrofit class
 */

public class AppRetrofit {


    private static AppRetrofit instance;
    ApiServices apiServices;
    /**
     * Set by getApiServices and read at request time by the plain interceptor for the
     * Accept-Language header. If it is null then, the interceptor stores the application instance
     * here for later requests.
     */
    Context context;
    ProgressDialog progressDialog;
    ApiServices mSecureApiServices;

    public AppRetrofit() {
        get(HostSetting.backend("https://commonapi.backend.example/v6/"));
    }

    // the argument only selects the catalogue base url
    public AppRetrofit(String apk) {
        get(HostSetting.backend("https://www.catalogue.example/app_catalogue/WS/index.php/"));
    }

    // the argument only selects the passport base url
    public AppRetrofit(int passport) {
        get(HostSetting.backend("https://passportapi.backend.example/v6/"));
    }






    /**
     * Lazily creates and caches one instance built by the no-argument constructor, so the shared
     * object always targets the common base URL. Catalogue, passport and secure clients have to be
     * constructed directly.
     */
    public static AppRetrofit getInstance() {
        if (instance == null) {
            instance = new AppRetrofit();
        }
        return instance;
    }

    /**
     * Because the singleton is shared, the context stored by the most recent caller is the one any
     * later request uses for its language header, even a request started by an earlier caller.
     */
    public ApiServices getApiServices(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
        return apiServices;
    }

    public ApiServices getSecureApiServices() {
        return mSecureApiServices;
    }

    /**
     * builds the api services for the given base url
     *
     * @param baseUrl baseUrl
     */
    public void get(String baseUrl) {
        // Reads preferences on every request, so a token saved after this client is built takes
        // effect without rebuilding it. An empty or missing value under key authrization yields
        // only x-api-key. Otherwise Authorization carries the stored value verbatim, and
        // Accept-Language comes from Utility.getUserHeaderLanguage.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {

                Log.d("intercept", "intercept");
                if (context == null)
                    context = ApplicationClass.getInstance();
                Request request = null;
                PreferenceUtil preferenceUtil = new PreferenceUtil(ApplicationClass.getInstance());
                if (TextUtils.isEmpty(preferenceUtil.getStringValue("authrization"))) {
                    request = chain.request().newBuilder().addHeader("x-api-key", "YOUR_API_KEY").build();
                } else {
                    Lg.d("Accept-Language", Utility.getUserHeaderLanguage(new PreferenceUtil(context), context));
                    request = chain.request()
                            .newBuilder()
                            .addHeader("Accept-Language", Utility.getUserHeaderLanguage(new PreferenceUtil(context), context))
                            .addHeader("Authorization", preferenceUtil.getStringValue("authrization"))
                            .addHeader("x-api-key", "YOUR_API_KEY")
                            .build();
                }
                return chain.proceed(request);
            }
        };


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(Lg.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Each call to get builds a new client and replaces apiServices. Services fetched earlier
        // keep the previous client and base URL.
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(httpLoggingInterceptor);
        // The logger is an application interceptor and the header interceptor a network one.
        // OkHttp runs the logger first, so logs omit these headers, and it runs the network
        // interceptor on every redirect or retry hop.
        httpClient.addNetworkInterceptor(headerInterceptor);
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        httpClient.writeTimeout(120, TimeUnit.SECONDS);


        OkHttpClient client = httpClient.build();

        // The Gson used for request and reply bodies skips final, transient and static fields.
        // Gson's default skips only transient and static, so a final bean field here is neither
        // sent nor filled from replies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create()))
                .build();

        // prepare call in Retrofit
        apiServices = retrofit.create(ApiServices.class);

    }




    //secure api started

    public AppRetrofit(String authToken, String expiryTime, String userId) {
        // Only the secure services are built here. apiServices stays null on this instance, so
        // getApiServices returns null for it.
        getSecureApi(authToken, expiryTime, HostSetting.backend("https://commonapi.backend.example/v6/"), userId);
    }

    /**
     * The token, expiry and encoded user id are captured when the client is built, unlike get,
     * which reads preferences per request. A new token therefore needs a new AppRetrofit instance.
     */
    public void getSecureApi(String authToken, String expiryTime, String baseUrl, String userId) {
        String userIdEn = CondorUtility.getBase64(context, userId);

        // A null or empty encoding becomes an empty string, because OkHttp rejects null header
        // values. authToken and expiryTime get no such guard, so they must be non-null.
        String finalUserId = TextUtils.isEmpty(userIdEn) ? "" : userIdEn;
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Log.d("BundleVersion", "5.0");
                Log.d("user-id", finalUserId);
                Log.d("expiry-time", expiryTime);
                Request request = chain.request().newBuilder().addHeader("BundleVersion", "V5.128002")
                        .addHeader("AuthenticationKey", Utility.getAuthenticationKey())
                        .addHeader("auth-token", authToken)
                        .addHeader("user-id", finalUserId)
                        .addHeader("expiry-time", expiryTime).build();
                return chain.proceed(request);
            }
        };
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // As in get(), bodies are logged only when Lg.DEBUG is set.
        httpLoggingInterceptor.setLevel(Lg.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.addNetworkInterceptor(headerInterceptor);
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        httpClient.writeTimeout(120, TimeUnit.SECONDS);


        OkHttpClient client = httpClient.build();
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // prepare call in Retrofit
        mSecureApiServices = retrofit.create(ApiServices.class);
    }
}
