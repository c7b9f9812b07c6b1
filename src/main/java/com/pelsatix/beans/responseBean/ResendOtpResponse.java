/*
 * Carries only a success flag and a message; resending an OTP returns no result.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/resendOtp.
 */
public class ResendOtpResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
