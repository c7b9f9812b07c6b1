/*
 * On each broadcast, stores the context and two new PreferenceUtil instances (one built with the
 * true flag) in fields, then calls Utility.isConnectedToInternet and ignores its result. The only
 * effects are those of these constructors and that call.
 */
package com.pelsatix.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;

public class NetworkStateChangeReceiver extends WakefulBroadcastReceiver {
    private Context mContext;
    PreferenceUtil mPref;
    PreferenceUtil mTokenPreference;

    @Override
    public void onReceive(Context context, Intent intent) {

        mPref = new PreferenceUtil(context);
        mContext = context;
        mTokenPreference = new PreferenceUtil(context, true);
        Utility.isConnectedToInternet(mContext);
    }
}
