/*
 * Holds the userProfile reply: a success flag, a message and one profile result. Unlike the outer
 * class, the result has setters for email, image_url, first and last name, phone and dob. A screen
 * can therefore change those fields on the copy it holds. The balance, gender, gps fields,
 * martial_status and current_address stay read-only.
 */
package com.pelsatix.beans.responseBean;

import java.io.Serializable;

/**
 * Reply of common/userProfile.
 */
public class GetProfileResponse {

    private boolean success;
    private String message;
    /**
     * A single object, not a list; null when never set.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable: the edit screens pass it on in an intent.
     */
    public static class ResultBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
         * removing a field changes it, and copies serialized before the change no longer read
         * back.
         */
        private String email;
        private String image_url;
        private String first_name;
        private String last_name;
        /**
         * An int, so a fractional balance cannot be held; 0 when never set.
         */
        private int current_balance;
        private String phone;
        private String gender;
        private String gps_country;
        private String gps_city;
        private String martial_status;
        private String current_address;
        /**
         * Kept as a string in whatever format was received; setDob stores any text unchecked.
         */
        private String dob;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public int getCurrent_balance() {
            return current_balance;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGender() {
            return gender;
        }

        public String getGps_country() {
            return gps_country;
        }

        public String getGps_city() {
            return gps_city;
        }

        public String getMartial_status() {
            return martial_status;
        }

        public String getCurrent_address() {
            return current_address;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }
    }
}
