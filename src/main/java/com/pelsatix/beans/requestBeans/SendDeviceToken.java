/*
 * Pairs the push token with the app's package name and the user id. All three are plain strings
 * set one by one, and any field the caller never sets stays null when the bean is sent.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Sends the push token of this app to the server.
 */
public class SendDeviceToken {

    private String device_token;
    private String package_name;
    private String user_id;

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
