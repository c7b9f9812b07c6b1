/*
 * Writes contacts downloaded from the cloud into the phone's address book in the background,
 * showing progress in a notification. The entries are first collapsed into a map keyed by trimmed
 * number, then each one that passes the duplicate check against the device's contacts is inserted.
 * The static interrupted flag is shared by all instances; onPreExecute clears it and
 * doInBackground checks it once before any work starts. onPostExecute swaps the progress bar for a
 * completion message under the same notification id.
 */
package com.pelsatix.asyncTask;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelsatix.R;
import com.pelsatix.beans.responseBean.DownloadContactsResponse;
import com.pelsatix.utils.CondorUtility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactsAsyncTask extends AsyncTask<Void, Integer, String> {
    /**
     * Static, so another component can stop a sync without holding the task instance.
     */
    public static boolean isInterrupted = false;
    private Context context;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * The notification id shared by every update, so each update replaces the same notification.
     */
    int id = 1;
    int totalChunks = 0;
    /**
     * Counts entries since the last progress publish and resets at 30.
     */
    int currentCount = 0;
    HashMap<String, String> contactsMap;
    /**
     * Numbers inserted during this run, so the same number is not added twice.
     */
    HashSet<String> contactsAddedInPhone;

    List<DownloadContactsResponse.ResultEntity.CloudDataEntity> resultEntities;

    public static boolean isInterrupted() {
        return isInterrupted;
    }

    public static void setInterrupted(boolean interrupted) {
        isInterrupted = interrupted;
    }

    public ContactsAsyncTask(Context context, List<DownloadContactsResponse.ResultEntity.CloudDataEntity> resultEntities) {
        this.context = context;
        this.resultEntities = resultEntities;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        isInterrupted = false;
        contactsAddedInPhone = new HashSet<>();
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(context.getString(R.string.Syncing_contacts))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.app_icon_new))
                .setContentText(context.getString(R.string.syncing_contact_in_progress))
                .setSmallIcon(R.drawable.app_icon_new);
        // The bar's maximum is the raw list size, not the number of distinct numbers.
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
        HashSet<String> contactHashList = CondorUtility.getUserContactsHashListFromDevice(context);
        contactsMap = new HashMap<>();
        if (!isInterrupted()) {
            // A null or empty list goes straight to the completion message.
            if (resultEntities != null && resultEntities.size() > 0) {
                for (int i = 0; i < resultEntities.size(); i++) {
                    if (resultEntities.get(i) != null) {
                        if (resultEntities.get(i).getContactName() != null && resultEntities.get(i).getContactNumber() != null) {
                            // Keying by trimmed number drops duplicate numbers, and the last name
                            // wins: ("Ann", "123 ") then ("Bob", "123") leaves only "123" mapped
                            // to "Bob".
                            contactsMap.put(resultEntities.get(i).getContactNumber().trim(), resultEntities.get(i).getContactName().trim());
                        }
                    }
                }
                if (contactsMap != null && contactsMap.size() > 0) {
                    Iterator<Map.Entry<String, String>> iterator = contactsMap.entrySet().iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        // The map is keyed by number, so the entry's value is the contact name.
                        String name = entry.getValue();
                        String number = entry.getKey();
                        count++;
                        currentCount++;
                        // A contact is inserted only when this check returns true for the device's
                        // hashes.
                        if (CondorUtility.checkContactDuplicacy(name, number, contactHashList)) {
                            if (!contactsAddedInPhone.contains(number)) {
                                // Skips entries whose name is blank or just repeats the number,
                                // ignoring case.
                                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number) && !name.trim().equalsIgnoreCase(number.trim())) {
                                    contactsAddedInPhone = CondorUtility.insertContactsInPhone(context, name, number, contactsAddedInPhone);
                                }
                            }
                        }
                        // Publishes every 30th entry; with 75 entries the bar moves at 30 and 60,
                        // and at 75 too when the list had no dropped entries.
                        if (currentCount == 30) {
                            currentCount = 0;
                            publishProgress(count);
                        } else if (count == resultEntities.size()) {
                            publishProgress(count);
                        }
                        // Removes each entry once handled, so the map is empty when the loop ends.
                        iterator.remove();
                    }
                } else {
                    setResult();
                }
            } else {
                setResult();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        mBuilder.setContentText(context.getString(R.string.Syncing_complete));
        // A zero maximum removes the progress bar and leaves only the completion text.
        mBuilder.setProgress(0, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    private void setResult() {
        onPostExecute("");
    }


}
