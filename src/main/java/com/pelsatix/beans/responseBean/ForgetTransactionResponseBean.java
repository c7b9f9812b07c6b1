/*
 * Holds only a success flag and a message; this type carries no OTP and no user data.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/forgotPassword when the transaction PIN is forgotten.
 */
public class ForgetTransactionResponseBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
