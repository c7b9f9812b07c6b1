// Stand-in for the Pushy push SDK (me.pushy:sdk, not served by any registry): me.pushy.sdk.Pushy.
// There is no push server: a push given to deliver() reaches the app the way Pushy hands one
// over, as the "pushy.me" broadcast (the one PushReceiver is registered for) with the push's data
// as string extras.
package me.pushy.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class Pushy {

    public static final String ACTION_PUSH = "pushy.me";
    private static final String CHANNEL_ID = "pushy";
    private static final String CHANNEL_NAME = "Push Notifications";

    /**
     * Starts Pushy's connection service; here pushes are handed in through deliver instead, so
     * there is nothing to start.
     */
    public static void listen(Context context) {
    }

    /**
     * A push arriving from the server: broadcast to the app's receivers of ACTION_PUSH, as the
     * Pushy service delivers it.
     */
    public static void deliver(Context context, Bundle data) {
        Intent intent = new Intent(ACTION_PUSH);
        intent.setPackage(context.getPackageName());
        intent.putExtras(data);
        context.sendBroadcast(intent);
    }

    /**
     * On Android O and later, puts a NotificationCompat.Builder's notification on Pushy's own
     * channel, creating it first. Anything else (such as a notification already built) keeps the
     * channel it has.
     */
    public static void setNotificationChannel(Object builder, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builder instanceof NotificationCompat.Builder) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            ((NotificationCompat.Builder) builder).setChannelId(CHANNEL_ID);
        }
    }
}
