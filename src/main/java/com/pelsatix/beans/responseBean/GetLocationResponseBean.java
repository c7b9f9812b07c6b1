/*
 * Holds the updateDetails reply as only a success flag and a message; it carries no result.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/updateDetails.
 */
public class GetLocationResponseBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
