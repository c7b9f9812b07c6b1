/*
 * Holds the creditTabs reply: a success flag, a message and a list of entries, each pairing a
 * credit_id with an is_active value, both strings.
 */
package com.pelsatix.beans.responseBean;

import java.util.List;

/**
 * Reply of passport/creditTabs: which credit features are on.
 */
public class GetCreditResponse {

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

        private String credit_id;
        /**
         * Kept as text, not a boolean, and returned exactly as received.
         */
        private String is_active;

        public String getCredit_id() {
            return credit_id;
        }

        public String getIs_active() {
            return is_active;
        }
    }
}
