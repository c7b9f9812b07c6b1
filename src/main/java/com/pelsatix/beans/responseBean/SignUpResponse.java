/*
 * Holds the userRegistration reply: a success flag, a message and one result with the new user id,
 * image URL, balance and registration amount.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/userRegistration.
 */
public class SignUpResponse {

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
         * A string id, kept as received.
         */
        private String user_id;
        private String image_url;
        /**
         * An int, 0 when never set, while registration_amount stays a string.
         */
        private int current_balance;
        private String registration_amount;

        public String getUser_id() {
            return user_id;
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
    }
}
