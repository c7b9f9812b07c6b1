package com.pelsatix.beans.requestBeans;

/**
 * Request carrying only the AES-encoded user id (profile, feedback list).
 */
public class GetProfileRequestBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
