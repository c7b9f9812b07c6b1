/*
 * Holds the registration token string for subscribers; it is null until setGcmToken is called.
 */
package com.pelsatix.events;

/**
 * Posted when push registration finished, with the token it got.
 */
public class GcmRegistrationEvent {

    private String gcmToken;

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }
}
