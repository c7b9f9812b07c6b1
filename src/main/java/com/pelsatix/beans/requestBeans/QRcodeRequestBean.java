/*
 * A one-field bean: the user_id string is its whole content, and it stays null until setUser_id is
 * called.
 */
package com.pelsatix.beans.requestBeans;

/**
 * QR code request for a user.
 */
public class QRcodeRequestBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
