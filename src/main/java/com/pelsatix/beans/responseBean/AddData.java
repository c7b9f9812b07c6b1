/*
 * Holds a success flag, a message and one ResultBean with an activity flag and an ad id. There are
 * no setters, so code outside the class can only read these values.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/getAdmobPluginKey: the interstitial ad settings.
 */
public class AddData {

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
         * The activity flag is a string, so callers compare text rather than test a boolean.
         */
        private String is_active;
        private String add_id;

        public String getIs_active() {
            return is_active;
        }

        public String getAdd_id() {
            return add_id;
        }
    }
}
