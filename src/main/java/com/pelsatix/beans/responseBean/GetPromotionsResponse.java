/*
 * Holds the getBanner reply: a success flag, a message and a list of promoted products, each
 * carrying an id, a name and an image as strings.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of the catalogue getBanner call: the promoted products.
 */
public class GetPromotionsResponse {

    private boolean success;
    private String message;
    private List<ResultEntity> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * A string id, returned as received and never parsed here.
         */
        private String prodId;
        private String prodName;
        private String prodImage;

        public String getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdImage() {
            return prodImage;
        }
    }
}
