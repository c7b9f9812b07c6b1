package com.pelsatix.beans.requestBeans;

/**
 * Device registration: the device, its build and its SIM details.
 */
public class PhoneInstallationBean {

    private String imei_no;
    private String brand;
    private String model;
    private String device_type;
    private String device_token;
    private String lat;
    private String longX;
    private String ip;
    private String city;
    private String country;
    private String theme_version;
    private String passport_version;
    private String wifi_mac;
    private String platform;
    private String sdk;
    private String sw_build;
    private String hw_build;
    private String sim1_mcc;
    private String sim2_mcc;
    private String sim1_carrier;
    private String sim2_carrier;

    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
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

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongX() {
        return longX;
    }

    public void setLongX(String longX) {
        this.longX = longX;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTheme_version() {
        return theme_version;
    }

    public void setTheme_version(String theme_version) {
        this.theme_version = theme_version;
    }

    public String getPassport_version() {
        return passport_version;
    }

    public void setPassport_version(String passport_version) {
        this.passport_version = passport_version;
    }

    public String getWifi_mac() {
        return wifi_mac;
    }

    public void setWifi_mac(String wifi_mac) {
        this.wifi_mac = wifi_mac;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getSw_build() {
        return sw_build;
    }

    public void setSw_build(String sw_build) {
        this.sw_build = sw_build;
    }

    public String getHw_build() {
        return hw_build;
    }

    public void setHw_build(String hw_build) {
        this.hw_build = hw_build;
    }

    public String getSim1_mcc() {
        return sim1_mcc;
    }

    public void setSim1_mcc(String sim1_mcc) {
        this.sim1_mcc = sim1_mcc;
    }

    public String getSim2_mcc() {
        return sim2_mcc;
    }

    public void setSim2_mcc(String sim2_mcc) {
        this.sim2_mcc = sim2_mcc;
    }

    public String getSim1_carrier() {
        return sim1_carrier;
    }

    public void setSim1_carrier(String sim1_carrier) {
        this.sim1_carrier = sim1_carrier;
    }

    public String getSim2_carrier() {
        return sim2_carrier;
    }

    public void setSim2_carrier(String sim2_carrier) {
        this.sim2_carrier = sim2_carrier;
    }
}
