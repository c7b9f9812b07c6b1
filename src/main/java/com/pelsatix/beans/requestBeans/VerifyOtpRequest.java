/*
 * Pairs the user id with the OTP as typed. The code stays a string, so leading zeros, as in
 * "0042", are kept.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Checks the OTP sent to a user.
 */
public class VerifyOtpRequest {

    private String user_id;
    private String otp;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
