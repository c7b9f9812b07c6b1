/*
 * Holds a success flag, a message and an int status code; the code is 0 when never set.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/checkVersionUpdate. When the app is out of date, success is false and the
 * message holds the update URL.
 */
public class GetVersionCheckResponse {

    private boolean success;
    private String message;
    private int statusCode;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
