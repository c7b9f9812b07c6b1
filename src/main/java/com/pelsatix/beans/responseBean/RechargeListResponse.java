/*
 * Holds one page of the rechargelist reply: a success flag, a message and a list of refills. Each
 * refill has a timestamp string, a refrence_number, a description in three languages and an
 * amount.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of passport/rechargelist: one page of the user's refills.
 */
public class RechargeListResponse {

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

        /**
         * Text as received, not parsed into a date here.
         */
        private String created_at;
        private String refrence_number;
        private String description;
        private String description_ar;
        private String description_fr;
        /**
         * A double, so an amount such as 150.5 is kept whole, whereas RechargeResponse holds its
         * price as an int.
         */
        private double amount;

        public String getCreated_at() {
            return created_at;
        }

        public String getRefrence_number() {
            return refrence_number;
        }

        public String getDescription() {
            return description;
        }

        public String getDescription_ar() {
            return description_ar;
        }

        public String getDescription_fr() {
            return description_fr;
        }

        public double getAmount() {
            return amount;
        }
    }
}
