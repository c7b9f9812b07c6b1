/*
 * Carries only a success flag and a message; a login-password reset returns no result.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/resetPassword for the login password.
 */
public class ResetPasswordRes {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
