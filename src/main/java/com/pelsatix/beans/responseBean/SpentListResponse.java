/*
 * Holds one page of the spentList reply: a success flag, a message and a list of spends. Each
 * spend has a time string, a refrence_number, what it was spent on in three languages and an
 * amount.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of passport/spentList: one page of the user's spends.
 */
public class SpentListResponse {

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
         * Text as received; no date parsing here.
         */
        private String spent_at;
        private String refrence_number;
        private String spent_on;
        private String spent_on_ar;
        private String spent_on_fr;
        /**
         * A double, so fractional amounts are kept; 0.0 when never set.
         */
        private double amount;

        public String getSpent_at() {
            return spent_at;
        }

        public String getRefrence_number() {
            return refrence_number;
        }

        public String getSpent_on() {
            return spent_on;
        }

        public String getSpent_on_ar() {
            return spent_on_ar;
        }

        public String getSpent_on_fr() {
            return spent_on_fr;
        }

        public double getAmount() {
            return amount;
        }
    }
}
