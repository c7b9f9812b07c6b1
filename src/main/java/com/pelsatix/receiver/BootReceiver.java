/*
 * On each broadcast it receives, it checks connectivity and, from API level 26 (VERSION_CODES.O)
 * up, enqueues DeviceAutoRegisterJobIntentService. When offline or on older levels it only logs.
 */
package com.pelsatix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Set only when the device is online, so it stays null otherwise.
     */
    public PreferenceUtil mTokenPreference;

    @Override
    public void onReceive(Context context, Intent intent) {

        Lg.e("Boot Received", "true");

        try {
            if (Utility.isConnectedToInternet(context)) {
                mTokenPreference = new PreferenceUtil(context, true);

                Lg.e("isDeviceRegistered", "" + mTokenPreference.getBooleanValue("isDeviceRegistered", false));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Lg.e("Oreo", "26");

                    DeviceAutoRegisterJobIntentService.enqueueWork(context);
                }
            }
        } catch (Exception e) {
            // Any exception, for example from the connectivity check, is logged and swallowed, so
            // onReceive always returns normally.
            e.printStackTrace();
        }
    }

}
