/*
 * Wraps one already-encoded string. It is fixed at construction, since there is no setter, and
 * read back through getData.
 */
package com.pelsatix.beans.requestBeans;

/**
 * The envelope of every encoded request: the Base64 text of the request bean's JSON.
 */
public class RootRequestModel {

    private String data;

    public RootRequestModel(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
