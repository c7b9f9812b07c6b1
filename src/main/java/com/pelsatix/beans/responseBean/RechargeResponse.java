/*
 * Holds a success flag, a message and one result with the coupon price as an int.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/recharge: the price of the redeemed coupon.
 */
public class RechargeResponse {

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
         * An int: 0 when never set, with no fractional part.
         */
        private int price;

        public int getPrice() {
            return price;
        }
    }
}
