/*
 * Maps Android permission strings to the short group labels that
 * MSupport.checkPermissionWithRationale places inside its denial toast.
 */
package com.pelsatix.mSupport;

import android.Manifest;

/**
 * Names of the permission groups the app asks for, as they are put into the "grant access to ..."
 * messages shown when a permission is denied.
 */
public class MSupportConstants {

    /**
     * These labels are plain English literals, not string resources, so this part of the toast
     * reads the same whatever the app language.
     */
    public static final String PHONE = "Phone";
    public static final String CONTACTS = "Contacts";
    public static final String SMS = "SMS";
    public static final String STORAGE = "Storage";
    public static final String CAMERA = "Camera";
    public static final String LOCATION = "Location";

    /**
     * The group name for a permission; a permission outside these groups is named as it is given.
     */
    public static String getPermissionRationaleMessage(String permission) {
        // Several permissions share one label, so READ_SMS, RECEIVE_SMS and SEND_SMS all read
        // "SMS"; a null permission throws NullPointerException here, since a String switch
        // dereferences its value.
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return PHONE;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return CONTACTS;
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.SEND_SMS:
                return SMS;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return STORAGE;
            case Manifest.permission.CAMERA:
                return CAMERA;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return LOCATION;
            // Anything unlisted is returned unchanged, so a permission such as
            // Manifest.permission.RECORD_AUDIO appears in the toast as its full permission string.
            default:
                return permission;
        }
    }
}
