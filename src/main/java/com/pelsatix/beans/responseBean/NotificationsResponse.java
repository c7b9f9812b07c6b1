/*
 * The result is typed as Object, so it can hold any value the reply carries. Reading its contents
 * needs an instanceof check and a cast.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of common/userNotification. The callers only check that a result came back,
 * whatever its shape.
 */
public class NotificationsResponse {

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
