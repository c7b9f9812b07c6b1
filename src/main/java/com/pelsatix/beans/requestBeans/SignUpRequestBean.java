/*
 * Gathers everything the sign-up call needs in one object: device identity, the user's profile and
 * account details, and the app's own identity and settings, all as plain strings. No setter checks
 * or trims its value, so empty or malformed input goes through as given, and an unset field stays
 * null. Every field is a String, which is itself Serializable, so the whole bean can be written
 * into an intent with no extra work.
 */
package com.pelsatix.beans.requestBeans;

import java.io.Serializable;

/**
 * Sign-up request. Serializable so the screens can pass it on in an intent.
 */
public class SignUpRequestBean implements Serializable {

    /**
     * Device identifier, under the same field name RechargeBean and PushUpdateBean use.
     */
    private String imei_no;
    private String first_name;
    private String last_name;
    private String email;
    private String password;
    private String phone;
    /**
     * Push token, under the same field name SendDeviceToken uses.
     */
    private String device_token;
    private String country;
    private String city;
    /**
     * Date of birth as text. No format is enforced here, so the server gets whatever string the
     * caller built.
     */
    private String dob;
    private String martial_status;
    private String current_address;
    private String gender;
    /**
     * Link to the profile picture as a string; nothing here checks that it is a well-formed URL.
     */
    private String image_url;
    /**
     * Package of the app that is signing up. It is sent alongside the language and the two version
     * strings that follow.
     */
    private String app_package;
    private String language;
    /**
     * Two separate version strings, one labelled theme and one labelled passport. Both are opaque
     * text here, and this class compares neither of them.
     */
    private String app_version_theme;
    private String app_version_passport;

    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMartial_status() {
        return martial_status;
    }

    public void setMartial_status(String martial_status) {
        this.martial_status = martial_status;
    }

    public String getCurrent_address() {
        return current_address;
    }

    public void setCurrent_address(String current_address) {
        this.current_address = current_address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getApp_version_theme() {
        return app_version_theme;
    }

    public void setApp_version_theme(String app_version_theme) {
        this.app_version_theme = app_version_theme;
    }

    public String getApp_version_passport() {
        return app_version_passport;
    }

    public void setApp_version_passport(String app_version_passport) {
        this.app_version_passport = app_version_passport;
    }
}
