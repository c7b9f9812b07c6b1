package com.pelsatix.beans.requestBeans;

/**
 * Country list request in the user's language.
 */
public class CountryListBean {

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
