/*
 * The page number travels as a string rather than an int. The caller must convert it, and no range
 * check here stops a zero or negative page.
 */
package com.pelsatix.beans.requestBeans;

/**
 * One page of the user's refill or spent history.
 */
public class SpentListRequestBEan {

    private String page;
    private String user_id;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
