// Stand-in for Google Play services GCM network manager (play-services-gcm, not served by any
// registry): com.google.android.gms.gcm.OneoffTask. The stand-in runs a task as soon as it is
// scheduled, so the execution window, required network and persistence are taken but not kept.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * A task that runs once.
 */
public class OneoffTask extends Task {

    private OneoffTask(Builder builder) {
        super(builder.mTag, builder.mExtras);
    }

    public static class Builder {
        private String mTag;
        private Bundle mExtras;

        public Builder setRequiredNetwork(int requiredNetworkState) {
            return this;
        }

        public Builder setPersisted(boolean isPersisted) {
            return this;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            mExtras = extras;
            return this;
        }

        /**
         * Builds without checks; the library's build throws when the execution window is missing.
         */
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
