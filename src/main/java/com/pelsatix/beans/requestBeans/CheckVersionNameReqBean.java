package com.pelsatix.beans.requestBeans;

/**
 * Version check request: the app's version and app name, sent plain.
 */
public class CheckVersionNameReqBean {

    private String version;
    private String app;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
