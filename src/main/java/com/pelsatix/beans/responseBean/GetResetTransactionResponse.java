/*
 * Holds the reply to a transaction PIN reset: only a success flag and a message, with no result.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/resetPassword for the transaction PIN.
 */
public class GetResetTransactionResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
