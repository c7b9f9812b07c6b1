package com.pelsatix.beans.requestBeans;

/**
 * Asks for an OTP to reset the transaction password.
 */
public class ForgetTransactionPwdBean {

    private String email;
    private String phone;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
