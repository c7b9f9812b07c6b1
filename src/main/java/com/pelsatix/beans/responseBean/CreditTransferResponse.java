/*
 * The result has the same shape as CheckBalanceResponseBean's ResultBean without the registration
 * amount: an int balance and three language texts. A balance the reply never sets reads as 0. A
 * caller choosing one of the three texts must handle null for any language the reply left out.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/creditTransfer: the sender's new balance and last-transaction texts.
 */
public class CreditTransferResponse {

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

        private int current_balance;
        private String en_last_transaction;
        private String fr_last_transaction;
        private String ar_last_transaction;

        public int getCurrent_balance() {
            return current_balance;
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
