package com.pelsatix.beans.requestBeans;

/**
 * Reads or sets the default messaging app of the device with this id.
 */
public class GetDefaultMessagingApp {

    private String id;
    private String app;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
