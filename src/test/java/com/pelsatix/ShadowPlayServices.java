/*
 * Shadows GoogleApiAvailability so the availability check reports SUCCESS for any context, so the
 * app takes its Play services path on the test device.
 */
package com.pelsatix;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Robolectric device's Google Play services: present, as on a phone that has them.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
