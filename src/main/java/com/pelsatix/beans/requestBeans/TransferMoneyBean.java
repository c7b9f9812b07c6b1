/*
 * Carries one transfer: the amount, the user id, the recipient's email or phone, the transaction
 * password, a language and a free-text note. The amount is a string, so nothing here checks it as
 * a number; a value such as "10.5" or "-3" is sent exactly as typed.
 */
package com.pelsatix.beans.requestBeans;

/**
 * Transfers points to the user with this email or phone.
 */
public class TransferMoneyBean {

    private String amount;
    private String user_id;
    private String email;
    private String phone;
    private String txn_password;
    /**
     * Language code, a field SignUpRequestBean and UserFeedBackRequest also carry.
     */
    private String language;
    private String notes;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getTxn_password() {
        return txn_password;
    }

    public void setTxn_password(String txn_password) {
        this.txn_password = txn_password;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
