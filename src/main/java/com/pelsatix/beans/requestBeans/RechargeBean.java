/*
 * Groups the coupon code with the user id and the device's brand, model and IMEI, all as plain
 * strings. No setter checks its value, so a caller must fill every field before sending; any field
 * left unset stays null.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Redeems a coupon code on this device.
 */
public class RechargeBean {

    private String user_id;
    private String coupon_code;
    /**
     * Brand and model describe the device the coupon is redeemed on, next to imei_no.
     */
    private String brand;
    private String model;
    private String imei_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }
}
