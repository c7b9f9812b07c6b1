/*
 * Holds the getdefaultAppV4.0 reply: a success flag, a message and a list of entries, each naming
 * one app as a string.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of api/getdefaultAppV4.0: the messaging app stored for this device.
 */
public class GetDefaultDeviceResponse {

    private boolean success;
    private String message;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when never set; otherwise one entry per app value.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String app;

        public String getApp() {
            return app;
        }
    }
}
