/*
 * Holds a success flag, a message and one result naming the user by id, email and phone, all as
 * strings.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/forgotPassword: the user the OTP was sent to.
 */
public class ResetPasswordResponse {

    private boolean success;
    private String message;
    /**
     * Null when never set.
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

    public static class ResultBean {

        /**
         * A string id, kept as received and not parsed.
         */
        private String user_id;
        private String email;
        private String phone;

        public String getUser_id() {
            return user_id;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
