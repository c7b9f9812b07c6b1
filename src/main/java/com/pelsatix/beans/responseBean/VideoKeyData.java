/*
 * Holds the videoKey reply: a success flag, a message and one result with is_active, app_id,
 * add_id and zone_id, all kept as strings.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/videoKey: the video ad settings.
 */
public class VideoKeyData {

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
         * Text, not a boolean, so any value passes through unchecked.
         */
        private String is_active;
        private String app_id;
        private String add_id;
        private String zone_id;

        public String getIs_active() {
            return is_active;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getAdd_id() {
            return add_id;
        }

        public String getZone_id() {
            return zone_id;
        }
    }
}
