/*
 * Has the same shape as ChangePasswordResponse, a success flag and a message, kept as a separate
 * type for the PIN reply.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/changePassword for the transaction PIN.
 */
public class ChangeTransactionPasswordResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
