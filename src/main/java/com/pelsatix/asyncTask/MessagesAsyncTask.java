/*
 * Writes downloaded text messages into the device's SMS inbox in the background, with a progress
 * notification under its own id. Each message is inserted only if the device does not already hold
 * one with the same body and number. The static interrupted flag is cleared in onPreExecute and
 * checked before every message, so a sync can be stopped between messages. When it finishes
 * uninterrupted and a user id is stored, the notification is made tappable and the cloud storage
 * screen is opened with a flag marking the message sync as done.
 */
package com.pelsatix.asyncTask;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelsatix.R;
import com.pelsatix.activity.CloudStorage;
import com.pelsatix.beans.responseBean.DownloadSmsResponse;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;

import java.util.List;

public class MessagesAsyncTask extends AsyncTask<Void, Integer, String> {
    public static boolean isInterrupted = false;
    private Context context;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Differs from the contact sync's id, so both notifications can show at once.
     */
    int id = 2;

    List<DownloadSmsResponse.ResultEntity> resultEntities;

    public static boolean isInterrupted() {
        return isInterrupted;
    }

    public static void setInterrupted(boolean interrupted) {
        isInterrupted = interrupted;
    }

    public MessagesAsyncTask(Context context, List<DownloadSmsResponse.ResultEntity> resultEntities) {
        this.context = context;
        this.resultEntities = resultEntities;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        isInterrupted = false;
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(context.getString(R.string.syncing_messages))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.app_icon_new))
                .setContentText(context.getString(R.string.syncing_messages_in_progress))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon_new);
        mBuilder.setProgress(resultEntities.size(), 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mBuilder.setProgress(resultEntities.size(), values[0], false);
        mNotifyManager.notify(id, mBuilder.build());
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(Void... params) {
        CondorUtility.getUserSmsInDevice(context);
        if (!isInterrupted()) {
            for (int i = 0; i < resultEntities.size(); i++) {
                // Checked on each pass so a stop takes effect before the next message, showing the
                // completion text without opening the next screen.
                if (isInterrupted()) {
                    setResult();
                    return null;
                }
                DownloadSmsResponse.ResultEntity resultEntity = resultEntities.get(i);
                ContentValues values = new ContentValues();
                values.put("address", resultEntity.getNumber());
                values.put("date", resultEntity.getDate());
                values.put("body", resultEntity.getBody());
                // Type "1" files the message in the inbox, per the platform's SMS type values.
                values.put("type", "1");
                // The device inbox is re-read each time so messages inserted earlier in this loop are seen too
                boolean isPresent = CondorUtility.isSmsPresentInDevice(resultEntity.getBody(), resultEntity.getNumber(), CondorUtility.getUserSmsInDevice(context));
                if (!isPresent)
                    context.getContentResolver().insert(Uri.parse("content://sms"),
                            values);
                // Publishes the zero-based index of the message just handled.
                publishProgress(i);
            }
        } else {
            setResult();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        mBuilder.setContentTitle(context.getString(R.string.Syncing_message_comple));
        mBuilder.setContentText(context.getString(R.string.reset_default_app));
        mBuilder.setProgress(0, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
        // Masking keeps the low 28 bits of the clock, so the request code is always non-negative
        // and differs from one run to the next.
        int REQUEST_CODE = (int) System.currentTimeMillis() & 0xfffffff;
        final PreferenceUtil preferenceUtil = new PreferenceUtil(context);
        final String mUserId = preferenceUtil.getStringValue("userId");
        // The screen opens only when the sync ran to the end and a user is signed in.
        if (!isInterrupted() && !TextUtils.isEmpty(mUserId)) {
            Intent intent = new Intent(context, CloudStorage.class);
            // Needed to start an activity from a context that may not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(context.getString(R.string.extra_message_sync), true);
            // FLAG_UPDATE_CURRENT refreshes the extras if a matching pending intent already
            // exists.
            PendingIntent pIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pIntent);
            mNotifyManager.notify(id, mBuilder.build());
            context.startActivity(intent);
        }
    }

    /**
     * Shows the same completion text as onPostExecute, but without the tap action or launching the
     * screen.
     */
    private void setResult() {
        mBuilder.setContentTitle(context.getString(R.string.Syncing_message_comple));
        mBuilder.setContentText(context.getString(R.string.reset_default_app));
        mBuilder.setProgress(0, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }
}
