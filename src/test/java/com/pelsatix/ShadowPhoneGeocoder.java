/*
 * Shadows Geocoder so every location lookup returns the addresses a test puts in ADDRESSES,
 * whatever the coordinates.
 */
package com.pelsatix;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The Robolectric device's geocoding service: it answers every point with the addresses a test
 * gives it, as a phone's service would answer for where the phone is.
 */
@Implements(Geocoder.class)
public class ShadowPhoneGeocoder {

    /**
     * Static, so it is shared across tests.
     */
    public static final List<Address> ADDRESSES = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Returns a copy of at most maxResults leading entries: with three addresses and
        // maxResults 1, only the first comes back.
        return new ArrayList<>(ADDRESSES.subList(0, Math.min(maxResults, ADDRESSES.size())));
    }
}
