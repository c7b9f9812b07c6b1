/*
 * Lists the offered apps, each as four strings: a display name, a package name, an image link and
 * an id. Nothing here parses or checks them. The list stays null if the reply carries no result.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of passport/getApps: the apps to install for credit.
 */
public class DownloadAppResponse {

    private boolean success;
    private String message;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String app_name;
        private String app_package;
        private String app_image_url;
        private String downloadable_app_id;

        public String getApp_name() {
            return app_name;
        }

        public String getApp_package() {
            return app_package;
        }

        public String getApp_image_url() {
            return app_image_url;
        }

        public String getDownloadable_app_id() {
            return downloadable_app_id;
        }
    }
}
