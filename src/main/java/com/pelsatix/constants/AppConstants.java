/*
 * Holds app-wide identifiers: action codes in both string and int form, language ids and names,
 * request codes, two intent action strings, a date pattern, a notification id, a storage directory
 * and one mutable camera Uri. Only two fields take their value at run time: ROOT_DIR when the
 * class initializes, and mCamRequestedUri by assignment from other code.
 */
package com.pelsatix.constants;

import android.net.Uri;
import android.os.Environment;

public class AppConstants {
    public static final String APP_TYPE = "passport";
    public static final String APP_VERSION = "5.0";
    public static final String APP_NAME = "Condor";
    /**
     * String codes repeat across groups; for example, "2" is INSTAGRAM, SYNC_MESSAGES and
     * VIEW_ADD. A code therefore only has meaning when compared within its own group.
     */
    public static final String INSTAGRAM = "2";
    public static final String SYNC_CONTACT = "1";
    public static final String SYNC_MESSAGES = "2";
    public static final String SOCIAL_SHARE = "1";
    public static final String VIEW_ADD = "2";
    public static final String DOWNLOAD_APP = "3";
    public static final String VIDEO = "4";
    public static final String BACK_DATA = "3";
    public static final String BACK_UP_OVER_WIFI = "4";
    public static final String UTF8ENCODING = "UTF-8";

    //Ids and Request Codes
    public static final int LANG_ID_ENGLISH = 0;
    public static final int LANG_ID_ARABIC = 1;
    public static final int LANG_ID_FRENCH = 2;
    public static final int SOCIAL_SHARE_INT = 1;
    public static final int VIEW_ADD_INT = 2;
    public static final int DOWNLOAD_APP_INT = 3;
    public static final int VIDEO_INT = 4;
    /**
     * These request codes, together with DO_RECHARGE and REQUEST_CODE_LOCATION_SERVICE, are all
     * distinct, so a result handler can tell which request returned. A new code must not reuse any
     * of them.
     */
    public static final int EDIT_FIELDS = 20;
    public static final int CAMERA_APP = 100;
    public static final int GALLERY_APP = 101;
    public static final int REQ_SHOW_IMG = 102;
    public static final int GENERAL_REQ = 103;
    public static final int BACK_UP = 121;
    public static final int BACKUP_OVER_WIFI = 120;
    public static final int FORCE_SYNC = 123;

    public static final int DO_RECHARGE = 300;

    public static final String ENGLISH_LANGUAGE = "english";
    public static final String ARABIC_LANGUAGE = "arabic";
    public static final String FRENCH_LANGUAGE = "french";
    public static final String USER_SELECTED_VALAUE = "en";

    /**
     * A sender and receiver of these actions must use the same constant. The two strings have
     * different prefixes, so neither can be derived from the other.
     */
    public static final String LOGOUT_INTENT = "com.pelsatix.logoutReciever";
    public static final String TOKEN_UPDATED_INTENT = "com.condor.tokenUpdateReciever";
    public static final String TOKEN_EXPIRY_TIME = "TokenExpiryTime";
    public static final String TOKEN_EXTRA = "TokenExtra";

    public static final String DATE_FORMAT1 = "yyyy/MM/dd";

    public static final int REGISTERATION_NOTOFICATION_ID = 14792041;

    public static final Integer REQUEST_CODE_LOCATION_SERVICE = 303;

    /**
     * Built once at class initialization by appending "/Condor/" to the external storage path, so
     * the result always ends with a slash.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/Condor/";
    public static Uri mCamRequestedUri = null;

    public static final long ADD_VIEW_TIME = 7000;


}
