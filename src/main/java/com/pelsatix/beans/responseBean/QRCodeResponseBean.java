/*
 * Holds the generateQR reply: a success flag, a message and one result pairing the image key with
 * a phone string.
 */
package com.pelsatix.beans.responseBean;

/**
 * Reply of passport/generateQR: the S3 key of the QR image and the phone it encodes.
 */
public class QRCodeResponseBean {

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
         * Returned as received; no address is built from it here.
         */
        private String image;
        private String phone;

        public String getImage() {
            return image;
        }

        public String getPhone() {
            return phone;
        }
    }
}
