/*
 * Carries only a success flag and a message; OTP verification here returns nothing else.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/verifyOtp on the forgotten-PIN screen.
 */
public class GetValidateOtpResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
