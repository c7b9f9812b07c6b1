// Stand-in for Google Play services GCM network manager (play-services-gcm, not served by any
// registry): com.google.android.gms.gcm.GcmNetworkManager.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Runs scheduled tasks at once: the task goes, as GCM hands it over, to the app's service that
 * handles ACTION_TASK_READY, with the task's tag and extras. If the app declares no such service,
 * nothing runs. (The real Task.Builder also takes setService, naming the app's GcmTaskService,
 * and refuses a task without one; the app's tasks name none and it has no such service, so they
 * are taken as given: scheduled, and run by nothing.)
 */
public class GcmNetworkManager {

    public static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";

    private final Context mContext;

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    /**
     * A manager for the app; it holds nothing but the application context.
     */
    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    /**
     * Starts the service at once, whereas the library waits for the task's window and network.
     */
    public void schedule(Task task) {
        Intent intent = new Intent(ACTION_TASK_READY);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("tag", task.getTag());
        intent.putExtra("extras", task.getExtras());
        mContext.startService(intent);
    }
}
