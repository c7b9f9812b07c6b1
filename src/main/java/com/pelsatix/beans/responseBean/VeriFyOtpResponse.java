package com.pelsatix.beans.responseBean;

/**
 * Reply of common/verifyOtp after sign-up or an unverified sign-in.
 */
public class VeriFyOtpResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
