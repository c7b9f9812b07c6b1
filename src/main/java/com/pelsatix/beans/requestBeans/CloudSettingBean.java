package com.pelsatix.beans.requestBeans;

/**
 * Body of the cloud setting call (api/cloudSettingV4.0).
 */
public class CloudSettingBean {

    private String user_id;
    private String type;
    private String status;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
