package com.pelsatix.beans.requestBeans;

/**
 * Creates the transaction password (PIN) of a user.
 */
public class CreateTransacPwdBean {

    private String user_id;
    private String txn_password;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTxn_password() {
        return txn_password;
    }

    public void setTxn_password(String txn_password) {
        this.txn_password = txn_password;
    }
}
