/*
 * Wraps a ResultBean with one flag, isOwn, which is a string rather than a boolean. It must be
 * compared as text, and it is null when the reply sets no value.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/removeDevice; isOwn is "1" when the removed device is this one.
 */
public class DeleteDeviceResponse {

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

        private String isOwn;

        public String getIsOwn() {
            return isOwn;
        }
    }
}
