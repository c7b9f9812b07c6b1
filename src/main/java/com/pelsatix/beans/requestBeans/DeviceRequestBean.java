package com.pelsatix.beans.requestBeans;

/**
 * Lists the devices of a user.
 */
public class DeviceRequestBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
