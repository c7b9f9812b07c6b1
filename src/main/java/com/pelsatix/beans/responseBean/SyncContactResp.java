/*
 * Holds the syncContactV4.0 reply, which uses the keys status and data in place of the success and
 * result used by the other replies. Each data entry gives one number's own status, name, phone and
 * image.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of api/syncContactV4.0: for each number sent, whether it belongs to a user.
 */
public class SyncContactResp {

    private boolean status;
    private String message;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A per-entry flag, separate from the outer status of the whole call.
         */
        private boolean status;
        private String name;
        private String phone;
        private String image;

        public boolean isStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }
    }
}
