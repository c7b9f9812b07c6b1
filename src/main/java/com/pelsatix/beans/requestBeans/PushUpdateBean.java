/*
 * Holds the three strings one device sends when it reports an ad. The same bean serves both the
 * view report and the received report, so the call it is sent with is what tells the two apart,
 * not a field.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Body of the device-level ad view and ad received calls.
 */
public class PushUpdateBean {

    private String user_id;
    private String ad_id;
    private String imei_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }
}
