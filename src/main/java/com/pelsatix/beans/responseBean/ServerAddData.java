/*
 * Holds the advertisementV4.0 reply: a success flag, a message and one result. The result nests a
 * list of ads, each with an id, target URL and image, beside the display time.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of api/advertisementV4.0: the house ads and how many seconds one is shown.
 */
public class ServerAddData {

    private boolean success;
    private String message;
    private ResultEntity result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        private List<AdsEntity> ads;
        /**
         * Seconds as text, not a number, and null when never set. Check it first, because
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String seconds;

        public List<AdsEntity> getAds() {
            return ads;
        }

        public String getSeconds() {
            return seconds;
        }

        public static class AdsEntity {

            private String id;
            private String ad_url;
            private String ad_image;

            public String getId() {
                return id;
            }

            public String getAd_url() {
                return ad_url;
            }

            public String getAd_image() {
                return ad_image;
            }
        }
    }
}
