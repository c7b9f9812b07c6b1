package com.pelsatix.beans.requestBeans;

/**
 * Downloads the user's stored contacts or messages; is_sms picks which.
 */
public class DownloadCloudRequest {

    private String user_id;
    private String is_sms;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_sms() {
        return is_sms;
    }

    public void setIs_sms(String is_sms) {
        this.is_sms = is_sms;
    }
}
