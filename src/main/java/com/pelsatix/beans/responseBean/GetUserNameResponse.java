/*
 * Holds a success flag, a message and a single string result; the time stays unparsed text.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/serverTime: the server time as text.
 */
public class GetUserNameResponse {

    private boolean success;
    private String message;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
