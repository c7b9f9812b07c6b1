package com.pelsatix.beans.requestBeans;

/**
 * Logout request; also reused as a body that carries only the user id.
 */
public class LogoutRequest {

    private String app_package;
    private String user_id;

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
