package com.pelsatix.beans;

/**
 * A contact that belongs to a registered user; saved as JSON in preferences.
 */
public class ContactsData {

    private String name;
    private String phoneNumber;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
