/*
 * Holds a success flag, a message and a result typed as Object; reading it requires an instanceof
 * check and a cast.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/viewCredits. The callers only check that a result came back,
 * whatever its shape.
 */
public class ViewCreditResponse {

    private boolean success;
    private String message;
    private Object result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
