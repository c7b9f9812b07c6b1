/*
 * Lists countries with English, Arabic and French names and a phone code, under the usual success
 * flag and message. Because ResultBean is Comparable, a caller can sort the list with
 * Collections.sort and no comparator.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of common/countryList.
 */
public class CountryListResponse {

    private boolean success;
    private String message;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Sorted by the English country name.
     */
    public static class ResultBean implements Comparable<ResultBean> {

        private String country_name;
        private String country_name_ar;
        private String country_name_fr;
        private String country_phone_code;

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getCountry_name_ar() {
            return country_name_ar;
        }

        public String getCountry_name_fr() {
            return country_name_fr;
        }

        public String getCountry_phone_code() {
            return country_phone_code;
        }

        @Override
        public int compareTo(ResultBean other) {
            // A null name is treated as the empty string, so such an entry sorts before every
            // named country instead of throwing.
            String mine = country_name == null ? "" : country_name;
            String theirs = other.country_name == null ? "" : other.country_name;
            // Case is ignored: "chad" and "Chad" compare as 0, and "Chad" comes before "chile"
            // because 'a' comes before 'i'.
            return mine.compareToIgnoreCase(theirs);
        }
    }
}
