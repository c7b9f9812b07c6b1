/*
 * Registers this object as the listener for each enabled provider in the constructor and seeds the
 * fix from each provider's last known location. After that, every update that is not older
 * replaces the fix. The getters read a snapshot of the volatile field, and stopUsingGPS must be
 * called to release the listener registrations.
 */
package com.pelsatix.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Follows the device's location through the network and GPS providers that are switched on,
 * starting from their last known fix, until stopUsingGPS is called. Latitude and longitude are
 * 0.0 while there is no fix (also when location permission is missing).
 */
public class GPSTracker implements LocationListener {

    /**
     * Updates are asked for no more than once per 60 000 ms and only after a move of at least 10
     * m.
     */
    private static final long MIN_TIME_BETWEEN_UPDATES = 60 * 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final LocationManager mLocationManager;

    /** Newest fix; written on the main thread, read by callers' background tasks. */
    private volatile Location mLocation;

    public GPSTracker(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    // Callbacks are delivered on the main looper whichever thread runs the
                    // constructor.
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                    // The network provider is handled first and GPS second, and keepIfNewer
                    // decides between their last known fixes by time, not by order.
                    keepIfNewer(mLocationManager.getLastKnownLocation(provider));
                }
            }
        } catch (SecurityException e) {
            // Location permission is not granted: there is no fix to follow.
        }
    }

    public double getLatitude() {
        // The field is read once, so the null check and the coordinate come from the same Location
        // even if an update lands in between.
        Location location = mLocation;
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        Location location = mLocation;
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Stops the location updates this tracker asked for.
     */
    public void stopUsingGPS() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        keepIfNewer(location);
    }

    private void keepIfNewer(Location location) {
        // A fix with an equal or later time wins; e.g. a GPS last-known fix at t=100 does not
        // replace a network fix from t=200.
        if (location != null && (mLocation == null || location.getTime() >= mLocation.getTime())) {
            mLocation = location;
        }
    }
}
