// Stand-in for Google Mobile Ads (old API, not served by any registry): com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an ad is loaded with: the test devices and the per-network extras the caller added.
 */
public class AdRequest {

    /**
     * Stored but never read back: no getters like the library's getNetworkExtrasBundle.
     */
    private final List<String> mTestDevices;
    private final Map<Class<?>, Bundle> mNetworkExtras;

    private AdRequest(Builder builder) {
        mTestDevices = builder.mTestDevices;
        mNetworkExtras = builder.mNetworkExtras;
    }

    public static class Builder {
        private final List<String> mTestDevices = new ArrayList<>();
        private final Map<Class<?>, Bundle> mNetworkExtras = new HashMap<>();

        public Builder addTestDevice(String deviceId) {
            mTestDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            mNetworkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
