/*
 * On a connectivity broadcast, checks through Utility.isConnectedToInternet that the device is
 * online and that the active network is in the CONNECTED state, then creates a PreferenceUtil with
 * the true flag and logs its isDeviceRegistered value, which defaults to false. Any exception in
 * these steps is caught and printed, so the broadcast never ends with an exception.
 */
package com.pelsatix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;

public class InternetBroadcastReceiever extends BroadcastReceiver {
    public PreferenceUtil mTokenPreference;
    private static boolean firstConnect = true;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Lg.e("InternetBroadcastReceiever", "true");

            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (Utility.isConnectedToInternet(context)) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {

                    // Replaced on every connected broadcast and kept in the public field.
                    mTokenPreference = new PreferenceUtil(context, true);

                    Lg.e("deviceRegistered", String.valueOf(mTokenPreference.getBooleanValue("isDeviceRegistered", false)));

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
