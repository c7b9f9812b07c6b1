/*
 * Holds the sendDeviceTokenV4.0 reply: a success flag, a message and one result with three
 * settings: contact_cloud, auto_sync and backup_wifi.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of api/sendDeviceTokenV4.0: the user's stored cloud settings.
 */
public class SendTokenResponse {

    private boolean success;
    private String message;
    private ResultEntity result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * All three settings are strings, not booleans, and are returned exactly as received.
         */
        private String contact_cloud;
        private String auto_sync;
        private String backup_wifi;

        public String getContact_cloud() {
            return contact_cloud;
        }

        public String getAuto_sync() {
            return auto_sync;
        }

        public String getBackup_wifi() {
            return backup_wifi;
        }
    }
}
