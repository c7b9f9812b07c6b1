/*
 * Shares its three fields with ResetPassword. The type string is what marks this as the PIN
 * change, and nothing here enforces it, so the caller must set it as well as user_id and password.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Sets a new transaction password; type "2" is the PIN.
 */
public class ResetTransactionPwdBean {

    private String user_id;
    private String password;
    private String type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
