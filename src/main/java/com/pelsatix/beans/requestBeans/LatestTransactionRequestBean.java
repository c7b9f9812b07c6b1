package com.pelsatix.beans.requestBeans;

/**
 * Latest transaction request for a user.
 */
public class LatestTransactionRequestBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
