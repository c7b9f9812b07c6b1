/*
 * Checks how PreferenceUtil turns sign-up, registration and login results into stored preferences.
 * Sign-up and registration beans are filled with values passed through
 * CondorUtility.getAESEncodedString, and the stored copies are compared with the plain text; the
 * password alone is compared only after AesAlgo2.decrypt. Login and registration results are
 * parsed from short JSON strings with Gson, so only the fields under test are set. The last test
 * pins AesAlgo2.decrypt to undo getAESEncodedString and to give null for a string it did not
 * produce.
 */
package com.pelsatix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.pelsatix.beans.requestBeans.SignUpRequestBean;
import com.pelsatix.beans.responseBean.LoginResponse;
import com.pelsatix.beans.responseBean.SignUpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What PreferenceUtil keeps of a sign-up and a sign-in: the AES values of the request come back
 * as plain text through AesAlgo2 (the password stays AES-encoded), the language and notification
 * choices become settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    /**
     * Robolectric gives each test a fresh application, so values saved in one test don't carry
     * into the next.
     */
    private final PreferenceUtil pref = new PreferenceUtil(RuntimeEnvironment.getApplication());

    @Test
    public void signUpDataIsStoredAsPlainTextButThePassword() {
        SignUpRequestBean bean = new SignUpRequestBean();
        bean.setEmail(CondorUtility.getAESEncodedString("amel@example.com"));
        bean.setFirst_name(CondorUtility.getAESEncodedString("Amel"));
        bean.setCurrent_address(CondorUtility.getAESEncodedString("12 Rue Didouche"));
        bean.setPassword(CondorUtility.getAESEncodedString("secret12"));
        // The language is a plain name, not encoded; "french" becomes appLanguage 2 below.
        bean.setLanguage("french");
        pref.saveSignUpData(bean);

        assertEquals("amel@example.com", pref.getStringValue("userEmail"));
        assertEquals("Amel", pref.getStringValue("first_name"));
        assertEquals("12 Rue Didouche", pref.getStringValue("user_current_address"));
        // The password is stored encoded: decrypting it gives the input back, while the raw stored
        // value differs from it.
        assertEquals("secret12", AesAlgo2.decrypt(pref.getStringValue("userPassword")));
        assertNotEquals("secret12", pref.getStringValue("userPassword"));
        assertEquals(2, pref.getIntValue("appLanguage"));
        assertEquals("french", pref.getStringValue("userLanguage"));
    }

    @Test
    public void registrationDecryptsTheNames() {
        SignUpRequestBean bean = new SignUpRequestBean();
        bean.setFirst_name(CondorUtility.getAESEncodedString("Amel"));
        bean.setLast_name(CondorUtility.getAESEncodedString("Haddad"));
        SignUpResponse.ResultBean result = new Gson().fromJson(
                "{\"user_id\":\"7\",\"current_balance\":\"25\"}", SignUpResponse.ResultBean.class);
        pref.saveRegisterationData(result, bean);

        assertEquals("7", pref.getStringValue("userId"));
        assertEquals("Amel", pref.getStringValue("first_name"));
        assertEquals("Haddad", pref.getStringValue("last_name"));
        assertEquals("25", pref.getStringValue("current_balance"));
        // Registration turns notifications on although the JSON says nothing about them.
        assertTrue(pref.getBooleanValue("notificationsEnabled"));
    }

    @Test
    public void loginReplySetsLanguageAndNotifications() {
        // is_notification "0" maps to off and language "arabic" to appLanguage 1.
        LoginResponse.ResultBean result = new Gson().fromJson("{\"user_id\":\"3\",\"email\":\"a@b.dz\","
                + "\"is_notification\":\"0\",\"language\":\"arabic\"}", LoginResponse.ResultBean.class);
        pref.saveLoginData(result);

        assertEquals("3", pref.getStringValue("userId"));
        assertEquals("a@b.dz", pref.getStringValue("userEmail"));
        assertFalse(pref.getBooleanValue("notificationsEnabled"));
        // Across these tests the mapping is english 0, arabic 1, french 2.
        assertEquals(1, pref.getIntValue("appLanguage"));
    }

    @Test
    public void unknownLanguageFallsBackToEnglish() {
        // A name outside those three falls back to 0 and the stored name becomes "english";
        // is_notification "1" means on.
        LoginResponse.ResultBean result = new Gson().fromJson(
                "{\"is_notification\":\"1\",\"language\":\"german\"}", LoginResponse.ResultBean.class);
        pref.saveLoginData(result);

        assertEquals(0, pref.getIntValue("appLanguage"));
        assertEquals("english", pref.getStringValue("userLanguage"));
        assertTrue(pref.getBooleanValue("notificationsEnabled"));
    }

    @Test
    public void decryptRejectsTextThatIsNotAesOfTheKey() {
        // A one-letter round trip through encode and decrypt must come back unchanged.
        assertEquals("x", AesAlgo2.decrypt(CondorUtility.getAESEncodedString("x")));
        assertEquals(null, AesAlgo2.decrypt("bm90IGFlcw=="));
    }
}
