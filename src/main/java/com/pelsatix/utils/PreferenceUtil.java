/*
 * Wraps two SharedPreferences files, a global app file and a separate token file, behind typed
 * save and get helpers. Which file an instance can use depends on the constructor: the
 * one-argument form opens only the global file, and the two-argument form opens only the token
 * file, so each instance must only call the methods backed by its own file. Getters check
 * contains() first, log "KEY NOT FOUND" on a miss and return a fixed default. The bulk savers copy
 * user profile fields from login, sign-up and edit-profile beans into the global file in one
 * commit each.
 */
package com.pelsatix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.pelsatix.beans.requestBeans.SignUpRequestBean;
import com.pelsatix.beans.responseBean.EditProfileResponse;
import com.pelsatix.beans.responseBean.GetProfileResponse;
import com.pelsatix.beans.responseBean.LoginResponse;
import com.pelsatix.beans.responseBean.SignUpResponse;
import com.pelsatix.constants.AppConstants;

public class PreferenceUtil {
    /**
     * Name of the token preferences file, kept apart from the global file so clearData() does not
     * erase it.
     */
    public static final String PREFERENCE_TOKEN = "tokenPreference";
    /**
     * Global shared preferences name
     */
    public static final String GLOBAL_SHARED_PREF_NAME = "pelsaTixAppPreferences";
    /**
     * Log tag passed to Lg.e on every missed key.
     */
    private String TAG = "PreferenceUtil";
    /**
     * Global preferences; set only by the one-argument constructor and left null otherwise.
     */
    private SharedPreferences mSpref;
    /**
     * Token preferences; set only by the two-argument constructor and left null otherwise.
     */
    private SharedPreferences mTokenPreference;

    public PreferenceUtil(Context context) {
        mSpref = context.getSharedPreferences(GLOBAL_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The boolean argument is never read; it only selects this overload, which opens the token
     * file.
     */
    public PreferenceUtil(Context context , boolean type) {

        mTokenPreference = context.getSharedPreferences(PREFERENCE_TOKEN, Context.MODE_PRIVATE);


    }





    /**
     * Every save method uses commit(), which writes synchronously, so the value is on disk when
     * the method returns.
     */
    public void save(String key, String value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Writes to the token file, so it needs an instance built with the two-argument constructor.
     */
    public void saveToken(String key, String value) {
        SharedPreferences.Editor editor = mTokenPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * The extra flag parameter is ignored; it only makes this overload write the boolean to the
     * token file instead of the global file.
     */
    public void save(String key, boolean value,boolean flag) {
        SharedPreferences.Editor editor = mTokenPreference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Token-file counterpart of getBooleanValue(String); flag is ignored and a missing key yields
     * false.
     */
    public boolean  getBooleanValue(String  key ,boolean flag) {
        if (mTokenPreference.contains(key)) {
            return mTokenPreference.getBoolean(key, false);
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return false;
        }
    }

    public void save(String key, boolean value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void save(String key, float value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void save(String key, int value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void save(String key, long value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing key and a stored empty string both come back as "", so callers cannot tell them
     * apart.
     */
    public String getStringValue(String key) {
        if (mSpref.contains(key)) {
            return mSpref.getString(key, "");
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return "";
        }
    }

    /**
     * Unlike getStringValue, a missing key here returns null rather than "", so callers must
     * null-check the result.
     */
    public String getTokenStringValue(String key) {
        if (mTokenPreference.contains(key)) {
            return mTokenPreference.getString(key, "");
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return null;
        }
    }

    public boolean getBooleanValue(String  key) {
        if (mSpref.contains(key)) {
            return mSpref.getBoolean(key, false);
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return false;
        }
    }
    /**
     * Defaults to true when the key is absent, so notifications count as enabled until a false is
     * saved.
     */
    public boolean getBooleanValueNotification(String  key) {
        if (mSpref.contains(key)) {
            Log.d(TAG, "getBooleanValueNotification: "+key);
            return mSpref.getBoolean(key, true);
        } else {
            Lg.e(TAG, "KEY NOT FOUND ");
            return true;
        }
    }

    public float getFloatValue(String  key) {
        if (mSpref.contains(key)) {
            return mSpref.getFloat(key, 0.0f);
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return 0.0f;
        }
    }

    public long getLongValue(String  key) {
        if (mSpref.contains(key)) {
            return mSpref.getLong(key, 0);
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return 0;
        }
    }

    public int getIntValue(String  key) {
        if (mSpref.contains(key)) {
            return mSpref.getInt(key, 0);
        } else {
            Lg.e(TAG, "KEY NOT FOUND");
            return 0;
        }
    }

    /**
     * Clears only the global file; token entries survive a clearData() call.
     */
    public void clearData() {
        mSpref.edit().clear().commit();
    }

    /**
     * Static read of the global file that needs no instance; a missing key gives false and, unlike
     * the instance getters, logs nothing.
     */
    public static boolean getGlobalPrefBoolean(Context context, String key) {
        SharedPreferences tpref = context.getSharedPreferences(GLOBAL_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return tpref.getBoolean(key, false);
    }

    /**
     * This method will save the user data via login
     * @param resultBean
     */
    public void saveLoginData(LoginResponse.ResultBean resultBean) {
        SharedPreferences.Editor editor = mSpref.edit();

        // Concatenating with "" turns non-String values into text; a null getter result becomes
        // the four-character string "null".
        editor.putString("userId", resultBean.getUser_id() + "");
        editor.putString("userEmail", resultBean.getEmail());
        editor.putString("image_url", resultBean.getImage_url() + "");
        editor.putString("first_name", resultBean.getFirst_name());
        editor.putString("last_name", resultBean.getLast_name());
        editor.putString("current_balance", resultBean.getCurrent_balance()+"");
        // Records the time of this save, taken from Utility.getCurrentDate(), as the last login
        // time.
        editor.putString("last_login_time", Utility.getCurrentDate());
        editor.putString("user_current_address", resultBean.getCurrent_address()+"");
        editor.putString("registration_balance", resultBean.getRegistration_amount()+"");



        // NOTIFICATION SETTINGS
        if(resultBean.getIs_notification().trim().equalsIgnoreCase("1"))
        {
            editor.putBoolean("notificationsEnabled", true);
        }
        else
        {
            editor.putBoolean("notificationsEnabled", false);
        }



        // SETTING LANGUAGE ON BASE OF THE LOGIN RESPONSE
        String defaultLang = resultBean.getLanguage();
        // An empty or null language leaves the stored appLanguage and userLanguage unchanged; any
        // non-empty value not in the list falls back to English, so "Spanish" gives
        // LANG_ID_ENGLISH.
        if(!TextUtils.isEmpty(defaultLang))
        {
            // Matching ignores case, so "ENGLISH" or "English" both land here.
            if(defaultLang.equalsIgnoreCase("english"))
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_ENGLISH);
                editor.putString("userLanguage", "english");
            }
            else if(defaultLang.equalsIgnoreCase("french"))
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_FRENCH);
                editor.putString("userLanguage", "french");
            }
            else if(defaultLang.equalsIgnoreCase("arabic"))
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_ARABIC);
                editor.putString("userLanguage", "arabic");
            }
            else
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_ENGLISH);
                editor.putString("userLanguage", "english");
            }
        }

        // All the puts above land in one commit, so either the whole login profile is written or
        // none of it.
        editor.commit();

    }

    /**This method will provide the save functionality for update sign up data from sign up screen
     *
     * @param resultBean
     * @param signUpRequestBean
     */
    public void saveRegisterationData(SignUpResponse.ResultBean resultBean,SignUpRequestBean signUpRequestBean){
        // Combines server result fields with request fields; each request field is passed through
        // AesAlgo2.decrypt so plain text is stored.
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putString("userId", resultBean.getUser_id()+"");
        // Each null check skips that key, so any value already saved under it stays in place.
        if(signUpRequestBean.getEmail()!=null)
        editor.putString("userEmail", AesAlgo2.decrypt(signUpRequestBean.getEmail()));
        if(resultBean.getImage_url()!=null)
        editor.putString("image_url", resultBean.getImage_url().trim());
        if(signUpRequestBean.getFirst_name()!=null)
        editor.putString("first_name", AesAlgo2.decrypt(signUpRequestBean.getFirst_name()));
        if(signUpRequestBean.getCurrent_address()!=null)
        editor.putString("user_current_address", AesAlgo2.decrypt(signUpRequestBean.getCurrent_address()));
        if(signUpRequestBean.getLast_name()!=null)
        editor.putString("last_name", AesAlgo2.decrypt(signUpRequestBean.getLast_name()));
        editor.putString("current_balance", resultBean.getCurrent_balance()+"");
        editor.putString("registration_balance", resultBean.getRegistration_amount()+"");
        editor.putString("last_login_time", Utility.getCurrentDate());
        // Notifications are forced on for a new registration, whatever the server returned.
        editor.putBoolean("notificationsEnabled", true);
        editor.commit();
    }

    /**
     * This method will save the user data via signup
     * @param signUpRequestBean
     */
    public void saveSignUpData(SignUpRequestBean signUpRequestBean) {
        SharedPreferences.Editor editor = mSpref.edit();

        // Every request field here is run through AesAlgo2.decrypt before saving, without the null
        // checks used in saveRegisterationData.
        editor.putString("imei_Number",AesAlgo2.decrypt(signUpRequestBean.getImei_no()));
        editor.putString("first_name",AesAlgo2.decrypt(signUpRequestBean.getFirst_name()));
        editor.putString("last_name", AesAlgo2.decrypt(signUpRequestBean.getLast_name()));
        editor.putString("userEmail", AesAlgo2.decrypt(signUpRequestBean.getEmail()));
        editor.putString("phoneNumber", AesAlgo2.decrypt(signUpRequestBean.getPhone()));
        editor.putString("user_country", AesAlgo2.decrypt(signUpRequestBean.getCountry()));

        // The same decrypted city value is saved under two keys, userCity and userCityName.
        editor.putString("userCity", AesAlgo2.decrypt(signUpRequestBean.getCity()));
        editor.putString("userCityName", AesAlgo2.decrypt(signUpRequestBean.getCity()));

        editor.putString("userDOB", AesAlgo2.decrypt(signUpRequestBean.getDob()));
        editor.putString("maritalStatus", AesAlgo2.decrypt(signUpRequestBean.getMartial_status()));
        editor.putString("user_current_address", AesAlgo2.decrypt(signUpRequestBean.getCurrent_address()));
        editor.putString("userGender", AesAlgo2.decrypt(signUpRequestBean.getGender()));
        editor.putBoolean("notificationsEnabled", true);
        // kept AES-encoded, as sign-in's remember me keeps it
        editor.putString("userPassword",signUpRequestBean.getPassword());
        // SETTING LANGUAGE ON BASE OF THE SIGN UP REQUEST
        String defaultLang = signUpRequestBean.getLanguage();
        if(!TextUtils.isEmpty(defaultLang))
        {
            if(defaultLang.equalsIgnoreCase("english"))
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_ENGLISH);
                editor.putString("userLanguage", "english");
            }
            else if(defaultLang.equalsIgnoreCase("french"))
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_FRENCH);
                editor.putString("userLanguage", "french");
            }
            else if(defaultLang.equalsIgnoreCase("arabic"))
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_ARABIC);
                editor.putString("userLanguage", "arabic");
            }
            else
            {
                editor.putInt("appLanguage", AppConstants.LANG_ID_ENGLISH);
                editor.putString("userLanguage", "english");
            }
        }


        editor.commit();
    }

    /**
     * Names and image come from the edit response, but the date of birth comes from the separately
     * fetched profile bean, so both must be non-null.
     */
    public void saveEditProfileData(EditProfileResponse.ResultBean resultBean ,GetProfileResponse.ResultBean profileData){
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putString("first_name", resultBean.getFirst_name());
        editor.putString("last_name", resultBean.getLast_name());
        editor.putString("userDOB",profileData.getDob());
        editor.putString("image_url", resultBean.getImage_url());
        editor.commit();

    }




}
