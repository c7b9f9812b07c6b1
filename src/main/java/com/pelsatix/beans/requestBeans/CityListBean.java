package com.pelsatix.beans.requestBeans;

/**
 * City list request for one country in the user's language.
 */
public class CityListBean {

    private String country_id;
    private String language;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
