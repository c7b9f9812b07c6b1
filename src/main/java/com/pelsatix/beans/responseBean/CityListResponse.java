/*
 * Lists cities as id and name pairs under the usual success flag and message. Both values are
 * strings, and nothing here sorts them, so the list keeps the order it was filled in.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of common/cityList.
 */
public class CityListResponse {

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

        private String city_id;
        private String city_name;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
