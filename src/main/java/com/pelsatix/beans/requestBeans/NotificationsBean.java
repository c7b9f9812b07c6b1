package com.pelsatix.beans.requestBeans;

/**
 * Switches the user's notifications on or off.
 */
public class NotificationsBean {

    private String is_notification;
    private String user_id;
    private String app_package;

    public String getIs_notification() {
        return is_notification;
    }

    public void setIs_notification(String is_notification) {
        this.is_notification = is_notification;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }
}
