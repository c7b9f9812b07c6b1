/*
 * Wraps a list of number strings. The setter stores the caller's list itself, so later changes to
 * that list show up in this bean.
 */
package com.pelsatix.beans.requestBeans;

import java.util.List;

/**
 * One batch of phone numbers to check against the registered users.
 */
public class SyncContactReq {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
