package com.pelsatix.beans.requestBeans;

/**
 * Removes the user's stored cloud data; contact and sms flag which parts.
 */
public class DeleteUserDataBean {

    private String user_id;
    private String contact;
    private String sms;
    private String language;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
