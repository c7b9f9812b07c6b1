/*
 * Either field may identify the account. Both are plain strings with no check, so a caller that
 * fills only one leaves the other null.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Forgot-password request for an email or a phone.
 */
public class ResetPasswordBean {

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
