/*
 * Holds only a success flag and a message. No session or user data comes back, so a caller reads
 * just these two.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/changePassword for the login password.
 */
public class ChangePasswordResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
