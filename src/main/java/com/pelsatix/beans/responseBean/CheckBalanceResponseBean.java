/*
 * Carries the success flag, the message and a ResultBean with the balance, the registration amount
 * and the last-transaction text in three languages. An instance built with the default constructor
 * has success false and a null message and result. A receiver must therefore check result for null
 * before reading the balance.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/checkBalance, also used for the api/...V4.0 calls that carry no data of
 * their own. An empty instance is posted on the EventBus to ask for a fresh balance.
 */
public class CheckBalanceResponseBean {

    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stored as an int, so a balance the reply never sets reads as 0 rather than null.
         */
        private int current_balance;
        private String registration_amount;
        private String en_last_transaction;
        private String fr_last_transaction;
        private String ar_last_transaction;

        public int getCurrent_balance() {
            return current_balance;
        }

        public String getRegistration_amount() {
            return registration_amount;
        }

        public String getEn_last_transaction() {
            return en_last_transaction;
        }

        public String getFr_last_transaction() {
            return fr_last_transaction;
        }

        public String getAr_last_transaction() {
            return ar_last_transaction;
        }
    }
}
