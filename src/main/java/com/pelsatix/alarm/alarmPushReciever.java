/*
 * Posts a reminder to register when a broadcast arrives and no user id is stored in preferences.
 * When an id is present nothing is posted. Tapping the reminder opens the splash screen once.
 */
package com.pelsatix.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelsatix.R;
import com.pelsatix.activity.Splash;
import com.pelsatix.utils.PreferenceUtil;

public class alarmPushReciever extends BroadcastReceiver {
    private String mUserId;
    private Context context;
    private PreferenceUtil preferenceUtil;
    Notification notification;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is kept in a field so addNotification can build the intent and reach the
        // notification service.
        this.context=context;
        preferenceUtil= new PreferenceUtil(context);
        mUserId=preferenceUtil.getStringValue("userId");
        // An empty or missing id is taken as not registered.
        if(TextUtils.isEmpty(mUserId))
        {
            addNotification(context.getString(R.string.register_reminder));
        }
    }

    private void addNotification(String data) {
        Intent intent = new Intent(context, Splash.class);
        // Together these flags reuse a splash screen already on top of the stack instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pIntentlogin = PendingIntent.getActivity(context,0, intent, PendingIntent.FLAG_ONE_SHOT);
        if(TextUtils.isEmpty(mUserId))
        {
            NotificationCompat.Builder b = new NotificationCompat.Builder(context);
            notification=b.setAutoCancel(true)
                    .setSmallIcon(R.drawable.app_icon_new)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(data)
                    .setAutoCancel(true)
                    .setContentIntent(pIntentlogin).build();
        }

        NotificationManager notificationmanager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means a later reminder replaces the earlier one instead of adding another.
        notificationmanager.notify(14792041, notification);

    }
}
