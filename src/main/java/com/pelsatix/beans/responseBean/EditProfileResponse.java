/*
 * Holds three profile fields, first name, last name and image link, inside a ResultBean. The
 * result is null when the reply carries none, so check it before reading the names.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/editUserProfile.
 */
public class EditProfileResponse {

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

        private String first_name;
        private String last_name;
        private String image_url;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
