/*
 * Carries only a success flag and a message, so a failed check shows only through success.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/verifyTransactionPassword.
 */
public class GetValidateTransactionResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
