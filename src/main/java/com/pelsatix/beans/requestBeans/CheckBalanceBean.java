package com.pelsatix.beans.requestBeans;

/**
 * Balance request carrying only the AES-encoded user id.
 */
public class CheckBalanceBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
