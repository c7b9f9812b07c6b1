/*
 * Holds the logout reply as just a success flag and a message, with no result.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/userLogout.
 */
public class LogoutResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
