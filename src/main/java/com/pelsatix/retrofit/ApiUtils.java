/*
 * A single pass-through that enqueues any raw Retrofit call, so every request in the app takes the
 * same asynchronous path.
 */
package com.pelsatix.retrofit;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Sends the app's Retrofit calls.
 */
public class ApiUtils {

    /**
     * Enqueues the call; the callback runs on the main thread when the reply or failure arrives.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void enqueueCall(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
