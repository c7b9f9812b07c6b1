package com.pelsatix.beans;

/**
 * The app of a clicked item in the app list.
 */
public class AppItemData {

    private String pkgName;
    private String appId;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
