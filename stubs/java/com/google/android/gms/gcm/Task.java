// Stand-in for Google Play services GCM network manager (play-services-gcm, not served by any
// registry): com.google.android.gms.gcm.Task.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * A unit of work for GcmNetworkManager: its tag and the extras handed to the service that runs it.
 */
public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;

    private final String mTag;
    private final Bundle mExtras;

    /**
     * Holds only tag and extras; the library's Task also names its service.
     */
    Task(String tag, Bundle extras) {
        mTag = tag;
        mExtras = extras;
    }

    public String getTag() {
        return mTag;
    }

    public Bundle getExtras() {
        return mExtras;
    }
}
