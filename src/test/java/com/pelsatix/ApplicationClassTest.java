/*
 * Checks the feature switches that ApplicationClass builds from a parsed credit response, and its
 * locale handling driven by preference values. Each credit response is written as JSON and parsed
 * by Gson into GetCreditResponse, so every assertion follows from the ids and is_active flags in
 * that string.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelsatix.beans.responseBean.GetCreditResponse;
import com.pelsatix.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * The rules that ApplicationClass carries: the credit tabs that switch the reward features, and
 * the language kept in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();

    private void tabs(String json) {
        // Each call sets a whole new configuration, so the second call in the first test starts
        // from nothing.
        app.setConfigurationData(new Gson().fromJson(json, GetCreditResponse.class));
    }

    @Test
    public void creditTabsSwitchEachFeature() {
        // Ids 1 to 4 switch sharing, viewing ads, installing apps and video, as the assertions
        // read them. Id 4 is listed twice with opposite flags.
        tabs("{\"success\":true,\"result\":[{\"credit_id\":\"1\",\"is_active\":\"1\"},"
                + "{\"credit_id\":\"2\",\"is_active\":\"0\"},{\"credit_id\":\"3\",\"is_active\":\"1\"},"
                + "{\"credit_id\":\"4\",\"is_active\":\"1\"},{\"credit_id\":\"4\",\"is_active\":\"0\"}]}");
        assertTrue(app.isSharingActive());
        assertFalse(app.canUserViewAdd());
        assertTrue(app.canUSerDownloadApp());
        assertFalse("the last entry of a repeated id wins", app.canUserViewVideo());

        // An empty result turns every feature off, including the ones the previous call turned on.
        tabs("{\"success\":true,\"result\":[]}");
        assertFalse(app.isSharingActive());
        assertFalse(app.canUSerDownloadApp());
    }

    @Test
    public void storedLanguageAppliesOnlyToASignedInUser() {
        PreferenceUtil pref = new PreferenceUtil(app);
        // Language 2 applies French and also writes "french" as userLanguage. It takes effect only
        // once a userId is stored; before that the locale stays on the device's.
        pref.save("appLanguage", 2);
        app.resetLanguage(app);
        assertEquals("no user yet: the device language", "en", Locale.getDefault().getLanguage());

        pref.save("userId", "5");
        app.resetLanguage(app);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("french", pref.getStringValue("userLanguage"));

        // Language 1 goes through changeAppLanguage and shows up in the resources' configuration
        // as Arabic.
        pref.save("appLanguage", 1);
        app.changeAppLanguage(app);
        assertEquals("ar", app.getResources().getConfiguration().locale.getLanguage());
    }
}
