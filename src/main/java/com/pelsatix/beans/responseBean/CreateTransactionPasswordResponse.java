/*
 * The result is typed as Object, so any JSON value fits it. Reading it as a specific type needs a
 * check or a cast by the caller.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/createTransactionPassword. The callers only check that a result came back,
 * whatever its shape.
 */
public class CreateTransactionPasswordResponse {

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
