/*
 * Describes one credited view: which credit, which user, the server_time value, which app and what
 * kind of ad. All five values are strings, so the time and the ids are sent exactly as the caller
 * formatted them.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Credits the points of a watched ad to the user.
 */
public class ViewCreditsBean {

    private String credit_id;
    private String user_id;
    private String server_time;
    private String app_id;
    /**
     * Ad type as a free string; nothing here enforces a set of allowed values.
     */
    private String adtype;

    public String getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }
}
