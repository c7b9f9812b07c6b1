package com.pelsatix.beans.requestBeans;

/**
 * Language switch request; both values AES-encoded.
 */
public class ChangeLanguageRequestBean {

    private String language;
    private String user_id;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
