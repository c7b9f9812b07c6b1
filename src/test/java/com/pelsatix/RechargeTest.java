/*
 * Drives the recharge flow on a Robolectric device against the test backend. Each test creates and
 * signs in a fresh user through onRechargeOptions, taps an option, and checks both the screen and
 * the balance stored in the app's preferences. Coupons and the ad switch are backend state, so
 * each test uses its own coupon code, and noAdAvailable restores the switch in a finally block.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.pelsatix.activity.RechargePart1;
import com.pelsatix.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recharge: RechargeOptions from the Dashboard, a coupon on RechargePart2, a
 * rewarded video, against the replacement backend (its coupons are each usable once per run:
 * every test here uses its own).
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same preference keys the screens use, so a test can seed a balance before a step
     * and read the one a screen saved.
     */
    private final PreferenceUtil pref = new PreferenceUtil(app);

    /** A signed-in user taps Recharge on the Dashboard. */
    static Phone onRechargeOptions() {
        // The nanosecond suffix gives each call its own address, so every call registers a new
        // user.
        String email = "rc" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("recharge_area");
        assertEquals("RechargeOptions", phone.next(5000));
        return phone;
    }

    @Test
    public void couponAddsItsPriceToTheBalance() {
        Phone phone = onRechargeOptions();
        phone.click("mobile_credit");
        // The mobile credit option only answers with a toast; the card option below is the path
        // that credits.
        assertEquals(app.getString(R.string.Coming_soon), phone.toast());

        // the balance as PushReceiver stores it after a transfer: a float text
        pref.save("current_balance", "0.0");
        phone.click("condor_card");
        assertEquals("RechargePart2", phone.next(5000));
        phone.type("coupon_code", "PSX-100-AAAA").click("next");
        // The screen shows the balance as a float with the currency sign, while the preference
        // holds integer text: 0.0 plus this 100 coupon shows 100.0 and stores 100.
        assertTrue(phone.waitFor(() -> phone.shows("100.0 " + app.getString(R.string.currency_sign)), 20000));
        assertEquals("100", pref.getStringValue("current_balance"));

        // RechargePart1, when started, shows the server's balance and leads on to the options
        phone.open(new Intent(app, RechargePart1.class));
        // Opened directly, this screen shows the balance the coupon above raised to 100.
        assertTrue(phone.waitFor(() -> phone.texts().contains("100"), 20000));
        phone.click("next");
        assertEquals("RechargeOptions", phone.next(5000));
    }

    @Test
    public void aCouponIsChecked() {
        Phone phone = onRechargeOptions();
        phone.click("condor_card");
        assertEquals("RechargePart2", phone.next(5000));
        phone.click("next");
        // An empty code is refused at once, so the message is checked without waiting.
        assertTrue(phone.shows(app.getString(R.string.coupon_code_empty)));

        phone.type("coupon_code", "PSX-0-NONE").click("next");
        assertTrue(phone.waitFor(() -> "Invalid coupon code".equals(phone.toast()), 20000));

        phone.type("coupon_code", "PSX-100-BBBB").click("next");
        // The first use credits 100; the same code again is refused and the stored balance stays
        // 100.
        assertTrue(phone.waitFor(() -> "100".equals(pref.getStringValue("current_balance")), 20000));
        phone.type("coupon_code", "PSX-100-BBBB").click("next");
        assertTrue(phone.waitFor(() -> "This coupon was already used".equals(phone.toast()), 20000));
        assertEquals("100", pref.getStringValue("current_balance"));
    }

    @Test
    public void aWatchedVideoCreditsItsPoints() {
        Phone phone = onRechargeOptions();
        phone.click("viewing_ads_video");
        assertEquals("AddMobVideoActivity", phone.next(5000));
        // The video screen closes itself once the reward is done, which may take up to 30 seconds.
        assertTrue(phone.waitFor(() -> phone.screen.isFinishing(), 30000));
        assertEquals("10", pref.getStringValue("current_balance"));
    }

    @Test
    public void noAdAvailable() {
        Phone phone = onRechargeOptions();
        try {
            // The switch is backend state that later tests would see, hence the restore in
            // finally.
            Backend.get("_test/switch?video=0&ads=0");
            phone.click("viewing_ads_video");
            assertTrue(phone.waitFor(() -> phone.shows(app.getString(R.string.add_not_available_please_wait)), 20000));
            // With no video, no new screen starts within a second.
            assertNull(phone.next(1000));

            phone.click("viewing_ads");
            assertEquals("MultipleAdsActivity", phone.next(5000));
            assertTrue(phone.waitFor(() -> phone.shows(app.getString(R.string.no_data_found)), 20000));
        } finally {
            Backend.get("_test/switch?video=1&ads=1");
        }
    }
}
