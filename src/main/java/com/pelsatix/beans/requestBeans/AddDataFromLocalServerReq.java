package com.pelsatix.beans.requestBeans;

/**
 * Request for the local server's ad data: the ad id and url from the launching intent.
 */
public class AddDataFromLocalServerReq {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
