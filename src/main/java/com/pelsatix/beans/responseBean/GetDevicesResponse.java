/*
 * Holds the getAllDevice reply: a success flag, a message and a list with one entry per device,
 * giving its model and its phone_detail_id as strings.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of passport/getAllDevice: the user's devices.
 */
public class GetDevicesResponse {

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

    public static class ResultBean {

        private String model;
        /**
         * Kept as a string exactly as received, so compare it as text.
         */
        private String phone_detail_id;

        public String getModel() {
            return model;
        }

        public String getPhone_detail_id() {
            return phone_detail_id;
        }
    }
}
