package com.pelsatix.beans.requestBeans;

/**
 * Removes one of the user's devices.
 */
public class DeleteDeviceBean {

    private String user_id;
    private String device_id;
    private String imei_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }
}
