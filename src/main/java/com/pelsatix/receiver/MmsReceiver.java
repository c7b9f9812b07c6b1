/*
 * Does nothing: onReceive returns at once without reading its context or intent.
 */
package com.pelsatix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
