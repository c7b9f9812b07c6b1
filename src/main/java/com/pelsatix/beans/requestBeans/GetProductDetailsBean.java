package com.pelsatix.beans.requestBeans;

/**
 * Product details request, sent plain.
 */
public class GetProductDetailsBean {

    private String deviceToken;
    private String langId;
    private String prodId;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
}
