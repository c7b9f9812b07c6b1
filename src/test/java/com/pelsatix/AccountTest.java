/*
 * Drives the app's account flows in Robolectric, using a Phone helper that launches screens, fills
 * views by id name, taps and waits for the next activity, and a Backend helper that creates users,
 * hands out phone numbers and reads issued OTPs. Each test makes its own fresh e-mail address and
 * phone number, so tests never share an account on the backend. The usual shape is to set the
 * account up through Backend, walk the screens through Phone, then check either the visible text,
 * the activity's simple class name, stored preferences or a direct backend call.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.pelsatix.constants.AppConstants;
import com.pelsatix.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.List;

/**
 * Sign-in, sign-up, OTP, password and logout jobs, from the launcher against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by every test to resolve string resources and reach preferences, broadcasts and
     * secure settings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String email(String prefix) {
        return prefix + System.nanoTime() + "@example.com";
    }

    /**
     * Resolves the app's own string resource, so assertions compare against the same text the
     * screens show.
     */
    private String text(int id) {
        return app.getString(id);
    }

    @Test
    public void signUpThroughBothScreensThenVerifyTheOtp() {
        String email = email("su");
        // The sign-up form takes the number without the first four characters that Backend.phone()
        // returns.
        String phoneNumber = Backend.phone().substring(4);
        Phone phone = new Phone().launch();
        phone.next(20000);
        phone.click("cont").next(5000);
        phone.click("signup");
        assertEquals("SignUpPart1", phone.next(5000));
        // Everything is valid except the confirmation password and the unticked privacy box, so
        // the mismatch must be the first error reported.
        phone.type("user_first_name", "Amel").type("user_last_name", "Haddad").type("user_email_address", email)
                .type("user_password", "secret12").type("confirm_user_password", "secret21").type("user_phone", phoneNumber)
                .click("country_code").tap("Algeria").click("user_country").tap("Algeria").click("male_radio_btn")
                .click("next");
        assertTrue(phone.shows(text(R.string.passwords_not_same)));
        // With the passwords matching, the unticked privacy box is now the only error left.
        phone.type("confirm_user_password", "secret12").click("next");
        assertTrue(phone.shows(text(R.string.select_privacy_policy)));
        phone.click("have_read_and_agree_cb").click("next");
        assertEquals("SignUpPart2", phone.next(5000));
        phone.click("user_dob").tap("OK").click("marital_status_user").tap("Married")
                .type("usr_address_edtTxt", "12 Rue Didouche").click("user_state").tap("Oran")
                .click("signUp").click("skip_this_step");
        // Skipping the optional step is what leads straight on to OTP verification.
        assertEquals("VerifyOTPActivity", phone.next(20000));

        // The code is read from the backend for this address, so the screen is fed the OTP
        // actually issued.
        phone.type("acti_verify_otp_edtxt", Backend.otp(email)).click("acti_verify_otp_verify_txt");
        assertTrue(phone.waitFor(() -> phone.shows(text(R.string.congrats_otp_verified)), 10000));
        phone.click("ok_btn");
        assertEquals("Dashboard", phone.next(5000));
        // The dashboard is expected to show the first name typed in the first sign-up screen.
        assertTrue(phone.idle(2000).shows("Amel"));
    }

    @Test
    public void signInChecksTheFieldsAndThePassword() {
        String email = email("si");
        String number = Backend.phone();
        Backend.user(email, number, "secret12");
        Phone phone = new Phone().signIn("", "");
        phone.click("signin");
        assertTrue(phone.shows(text(R.string.empty_email_phone)));
        phone.type("user_email_address", "amel@mail").type("user_password", "x").click("signin");
        assertTrue(phone.shows(text(R.string.invalid_email)));
        // Stores an empty push token before the wrong-password attempt; the assertion after it
        // expects the progress wheel of the push-token step to be hidden once that failure is
        // shown.
        new PreferenceUtil(app).save("pushy_token", "");
        phone.type("user_email_address", email).type("user_password", "wrong1").click("signin");
        assertTrue(phone.waitFor(() -> phone.shows("Wrong password"), 10000));
        assertFalse("the wheel of the push-token step is gone", phone.view("activity_enter_mobile_progress_wheel").isShown());

        // The same account is signed in with its phone number in place of the e-mail, checking
        // both identifiers.
        phone.type("user_email_address", number).type("user_password", "secret12").click("signin");
        assertEquals("by phone", "Dashboard", phone.next(20000));
    }

    @Test
    public void unverifiedUserIsSentToTheOtpAndAStaleOtpFails() {
        String email = email("uv");
        Map<String, String> bean = new TreeMap<>();
        bean.put("email", email);
        bean.put("phone", Backend.phone());
        bean.put("password", "secret12");
        // The account is registered through the raw endpoint, and the test expects it to still be
        // unverified, so signing in leads to the OTP screen.
        Backend.post("v6/common/userRegistration", bean);
        String first = Backend.otp(email);

        Phone phone = new Phone().signIn(email, "secret12");
        // Reads the current screen directly instead of calling next, because the expected
        // destination is the screen signIn ends on.
        assertEquals("VerifyOTPActivity", phone.screen.getClass().getSimpleName());
        phone.click("acti_verify_otp_resend_txt").idle(1000);
        String second = Backend.otp(email);
        // A resend may give back the same code; only when it changed is the old code expected to
        // be refused with the "Invalid OTP" toast.
        if (!first.equals(second)) {
            phone.type("acti_verify_otp_edtxt", first).click("acti_verify_otp_verify_txt").idle(1000);
            assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        }
        phone.type("acti_verify_otp_edtxt", second).click("acti_verify_otp_verify_txt");
        assertTrue(phone.waitFor(() -> phone.shows(text(R.string.congrats_otp_verified)), 10000));
    }

    @Test
    public void forgottenPasswordIsResetThroughAnOtp() {
        String email = email("fp");
        String number = Backend.phone();
        Backend.user(email, number, "secret12");
        // A second account exists only so the first reset attempt targets someone else, proving
        // the later phone lookup picks its own account.
        String other = email("fo");
        Backend.user(other, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "wrong12");
        phone.click("forgot_pwd");
        assertEquals("ForgotPassword", phone.next(5000));
        phone.type("email", other).click("forgot_btn");
        assertEquals("ForgotVerifyOtpActivity", phone.next(20000));
        // Retries with the number minus its first character after going back from the first OTP
        // screen.
        phone.back().type("email", number.substring(1)).click("forgot_btn");
        assertEquals("ForgotVerifyOtpActivity", phone.next(20000));
        assertTrue("the phone's account, not the e-mail tried first", phone.shows(email));
        phone.type("acti_verify_otp_edtxt", Backend.otp(email)).click("acti_verify_otp_verify_txt");
        assertTrue(phone.waitFor(() -> phone.shows(text(R.string.congrats_otp_verified)), 10000));
        phone.click("ok_btn");
        assertEquals("ResetPasswordActivity", phone.next(5000));
        phone.type("new_user_password", "newpass1").type("confirm_user_password", "newpass1").click("change_password_btn");
        assertEquals("SignInActivity", phone.next(20000));

        phone.type("user_email_address", email).type("user_password", "newpass1").click("signin");
        assertEquals("Dashboard", phone.next(20000));
    }

    @Test
    public void passwordChangeChecksTheNewPairAndTheOldOne() {
        String email = email("cp");
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("settings");
        assertEquals("SettingsActivity", phone.next(5000));
        phone.click("change_password");
        assertEquals("ChangePasswordActivity", phone.next(5000));
        // The new pair differs, so the mismatch is caught before the current password matters.
        phone.type("current_user_password", "secret12").type("new_user_password", "newpass1")
                .type("confirm_user_password", "newpass2").click("change_password_btn");
        assertTrue(phone.shows(text(R.string.passwords_not_same)));
        // The pair now matches but the current password is wrong, so the server's message is
        // expected.
        phone.type("current_user_password", "wrong12").type("confirm_user_password", "newpass1").click("change_password_btn");
        assertTrue(phone.waitFor(() -> phone.shows("The current password is wrong"), 10000));
        // Only the current password changes; the matching new pair is kept, so this attempt should
        // succeed and close the screen.
        phone.type("current_user_password", "secret12").click("change_password_btn");
        assertTrue(phone.waitFor(phone.screen::isFinishing, 10000));

        Map<String, String> login = new TreeMap<>();
        login.put("email", email);
        login.put("password", "newpass1");
        // Confirms the change through a direct login call with the new password.
        assertTrue(Backend.post("v6/common/userLogin", login).get("success").getAsBoolean());
    }

    @Test
    public void logoutFromTheDrawerAndFromSettings() {
        String email = email("lo");
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn("", "");
        // Ticking "remember" here is what later pre-fills the e-mail after logout.
        phone.type("user_email_address", email).type("user_password", "secret12").click("remember").click("signin");
        assertEquals("Dashboard", phone.next(20000));
        phone.click("logout").click("ok_btn");
        assertEquals("SignInActivity", phone.next(20000));
        PreferenceUtil pref = new PreferenceUtil(app);
        assertEquals("", pref.getStringValue("userId"));
        List<String> broadcasts = new ArrayList<>();
        // Collects the actions of every broadcast sent so far, from Robolectric's shadow of the
        // application.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            broadcasts.add(intent.getAction());
        }
        assertTrue(broadcasts.contains(AppConstants.LOGOUT_INTENT));
        assertEquals("remember me pre-fills", email, phone.texts().get(1));
        // No value in the global preference file may equal the typed password.
        assertFalse("the password is not kept as typed",
                app.getSharedPreferences(PreferenceUtil.GLOBAL_SHARED_PREF_NAME, 0).getAll().containsValue("secret12"));

        // Clicking "remember" again unticks it before signing in.
        phone.click("remember").click("signin");
        assertEquals("Dashboard", phone.next(20000));
        assertEquals("unticked: the password is no longer kept", "", pref.getStringValue("userPassword"));
        phone.click("settings");
        assertEquals("SettingsActivity", phone.next(5000));
        phone.click("logout").click("ok_btn");
        assertEquals("SignInActivity", phone.next(20000));
        assertEquals("", pref.getStringValue("userId"));
    }

    @Test
    public void otpScreenOnADeviceWithoutIdsGoesBackToSignIn() {
        Phone phone = new Phone();
        // Blanks ANDROID_ID, then stores a signed-in but unverified user, so the OTP screen opens
        // with no device id; it is expected to send the user back to sign-in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        PreferenceUtil pref = new PreferenceUtil(app);
        pref.save("userId", "1");
        pref.save("otpVerified", false);
        phone.open(new Intent(app, com.pelsatix.activity.VerifyOTPActivity.class));
        assertEquals("SignInActivity", phone.next(5000));
    }
}
