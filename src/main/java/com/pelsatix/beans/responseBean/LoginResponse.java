/*
 * Holds the userLogin reply: a success flag, a message and one result describing the signed-in
 * user. The result bundles the two JWT strings, identity and contact fields, the balance, the
 * last-transaction texts in three languages, and settings such as language and notifications. No
 * field has a setter, so callers can only read the values as stored.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/userLogin.
 */
public class LoginResponse {

    private boolean success;
    private String message;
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

    public static class ResultBean {

        /**
         * Token text as received; this class neither decodes it nor checks its expiry.
         */
        private String jwttoken;
        private String jwtrefreshtoken;
        /**
         * The only real boolean among the flags; false when never set.
         */
        private boolean is_tp_created;
        private String email;
        private String phone;
        private String user_id;
        /**
         * A string, not a boolean like is_tp_created, so compare it as text.
         */
        private String is_verified;
        private String en_last_transaction;
        private String fr_last_transaction;
        private String ar_last_transaction;
        private String first_name;
        private String last_name;
        private String image_url;
        /**
         * An int, 0 when never set, while registration_amount below stays a string.
         */
        private int current_balance;
        private String registration_amount;
        private String current_address;
        /**
         * Held as text, like is_verified.
         */
        private String is_notification;
        private String language;

        public String getJwttoken() {
            return jwttoken;
        }

        public String getJwtrefreshtoken() {
            return jwtrefreshtoken;
        }

        public boolean isIs_tp_created() {
            return is_tp_created;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getIs_verified() {
            return is_verified;
        }

        public String getEn_last_transaction() {
            return en_last_transaction;
        }

        public String getFr_last_transaction() {
            return fr_last_transaction;
        }

        public String getAr_last_transaction() {
            return ar_last_transaction;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getCurrent_balance() {
            return current_balance;
        }

        public String getRegistration_amount() {
            return registration_amount;
        }

        public String getCurrent_address() {
            return current_address;
        }

        public String getIs_notification() {
            return is_notification;
        }

        public String getLanguage() {
            return language;
        }
    }
}
