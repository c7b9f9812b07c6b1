/*
 * Drives the app under Robolectric from the recharge options into the ad screens, then checks the
 * balance the app stores in preferences after each reward. Each test gets a Phone placed on a
 * screen. It taps views by their id names, waits on conditions with a timeout, and follows the
 * next started activity by its simple class name. Credit tabs are turned off through the backend's
 * _test/switch path and turned back on in a finally block, so a failed assertion cannot leave a
 * tab off for the tests that follow. Balances are compared as exact strings, so 5 plus 10 must
 * read "15".
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.pelsatix.activity.AdClickListener;
import com.pelsatix.activity.ViewingVideoAddsActivity;
import com.pelsatix.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Points for ads: the viewing-ads screens, apps to install, an ad click, against
 * the replacement backend and the ad stand-ins. Credits: 5 points a viewed ad, 10 a video, 20 an
 * installed app (the backend's credits data).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceUtil pref = new PreferenceUtil(app);

    /**
     * The expected text is the receiver of equals, so a missing preference gives false rather than
     * an exception. A stored "5.0" would not match "5".
     */
    private boolean balanceIs(String points) {
        return points.equals(pref.getStringValue("current_balance"));
    }

    /** RechargeOptions' viewing ads: the list of ads, then the ad at that row. */
    private static Phone onViewingAds(int row) {
        Phone phone = RechargeTest.onRechargeOptions();
        phone.click("viewing_ads");
        assertEquals("MultipleAdsActivity", phone.next(5000));
        ViewGroup list = (ViewGroup) phone.view("activity_advertisement_list_recycler_view");
        // Waits until the list has exactly two rows laid out, because getChildAt returns null for
        // a row that is not yet bound; that is why callers pass only 0 or 1.
        assertTrue(phone.waitFor(() -> list.getChildCount() == 2, 20000));
        list.getChildAt(row).performClick();
        assertEquals("ViewingAddsActivity", phone.next(5000));
        // The see_adds button is visible only once the screen is ready, so callers can click it
        // straight away.
        assertTrue(phone.waitFor(() -> phone.view("see_adds").isShown(), 20000));
        return phone;
    }

    @Test
    public void viewingAdsCreditsTheHouseAdAndTheVideo() {
        Phone phone = onViewingAds(1);
        // Kept so the test can come back to this screen after the full-screen ad and the video
        // have finished.
        Activity ads = phone.screen;
        try {
            // installing apps, switched off since the screen opened: its tap hides it, the others still answer
            Backend.get("_test/switch?credit_id=3&is_active=0");
            // Tab 3 is turned off after this screen loaded its tabs, so the tap must ask again and
            // hide the button instead of opening the app list.
            phone.click("download_app");
            assertTrue(phone.waitFor(() -> !phone.view("download_app").isShown(), 20000));
        } finally {
            Backend.get("_test/switch?credit_id=3&is_active=1");
        }
        phone.click("see_adds");
        assertEquals("FullScreenAddView", phone.next(5000));
        ImageView image = (ImageView) phone.view("add_image");
        assertTrue(phone.waitFor(() -> image.getDrawable() != null, 20000));
        // Timed from the moment the image is drawn. The check below allows 200 ms short of eight
        // seconds, so a screen that closes at 7.9 s still passes.
        long shown = SystemClock.uptimeMillis();
        assertTrue(phone.waitFor(() -> phone.screen.isFinishing(), 30000));
        assertTrue("shown for its 8 seconds", SystemClock.uptimeMillis() - shown >= 7800);
        // Viewing one ad credits 5 points, starting from the new user's empty balance.
        assertTrue(phone.waitFor(() -> balanceIs("5"), 20000));

        phone.returnTo(ads).click("watch_video");
        assertEquals("AddColonyInterstitialActivity", phone.next(5000));
        // The video's 10 points on top of the earlier 5 give 15. The balance is checked in the
        // same wait as the close because the credit may arrive after the screen finishes.
        assertTrue(phone.waitFor(() -> phone.screen.isFinishing() && balanceIs("15"), 30000));

        // Tab 3 is on again after the finally block, so the same button now opens the app list.
        phone.returnTo(ads).click("download_app");
        assertEquals("DownloadAppsActivity", phone.next(5000));
    }

    @Test
    public void withoutAHouseAdTheInterstitialIsShown() {
        Phone phone = onViewingAds(0);
        try {
            // With ads=0 the backend has no house ad to give, so the app must fall back to the
            // interstitial screen, which still credits 5.
            Backend.get("_test/switch?ads=0");
            phone.click("see_adds");
            assertEquals("InterstitialAddActivity", phone.next(5000));
            assertTrue(phone.waitFor(() -> phone.screen.isFinishing() && balanceIs("5"), 30000));
        } finally {
            Backend.get("_test/switch?ads=1");
        }
    }

    @Test
    public void anInactiveCreditTabHidesItsWay() {
        Phone phone = RechargeTest.onRechargeOptions();
        try {
            Backend.get("_test/switch?credit_id=4&is_active=0");
            // Opened by intent after tab 4 is off, so the screen reads its tabs with the video tab
            // already inactive and hides it on its own.
            phone.open(new Intent(app, ViewingVideoAddsActivity.class));
            assertTrue(phone.waitFor(() -> !phone.view("watch_video").isShown(), 20000));
            assertTrue(phone.view("see_adds").isShown() && phone.view("download_app").isShown());
            // installing apps, switched off while the screen shows it: its tap hides it, the others still answer
            Backend.get("_test/switch?credit_id=3&is_active=0");
            phone.click("download_app");
            assertTrue(phone.waitFor(() -> !phone.view("download_app").isShown(), 20000));
        } finally {
            Backend.get("_test/switch?credit_id=4&is_active=1");
            Backend.get("_test/switch?credit_id=3&is_active=1");
        }
        // Both tabs are on again here, and viewing an ad still reaches the full-screen ad and
        // credits 5.
        phone.click("see_adds");
        assertEquals("FullScreenAddView", phone.next(5000));
        assertTrue(phone.waitFor(() -> balanceIs("5"), 20000));
    }

    @Test
    public void anInstalledAppIsCredited() {
        Phone phone = RechargeTest.onRechargeOptions().withBrowserAndStore();
        phone.click("install_app");
        assertEquals("DownloadAppsActivity", phone.next(5000));
        Activity apps = phone.screen;
        assertTrue(phone.waitFor(() -> phone.shows("Sample Notes") && phone.shows("Sample Weather"), 20000));

        phone.tap("Sample Notes");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.samplenotes", store.getDataString());
        // Installing the package and coming back to the kept app list is what brings the 20-point
        // credit.
        phone.install("com.example.samplenotes").returnTo(apps);
        assertTrue(phone.waitFor(() -> balanceIs("20"), 20000));
    }

    @Test
    public void anAdClickOpensTheAdAndReportsIt() {
        // A nanosecond-stamped email gives a new user each run, so the events list for this id
        // starts empty and exactly one event is expected.
        String email = "ac" + System.nanoTime() + "@example.com";
        String id = Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12").withBrowserAndStore();
        phone.open(new Intent(app, AdClickListener.class).putExtra("url", "http://example.com/offer-1").putExtra("ad_id", "1"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("http://example.com/offer-1", browser.getDataString());
        // A one-element array lets the lambda keep the last list it fetched for the assertions
        // after the wait.
        JsonArray[] events = new JsonArray[1];
        assertTrue(phone.waitFor(() -> (events[0] = Backend.get("_test/adevents?user=" + id).getAsJsonArray("events")).size() == 1, 20000));
        assertEquals("viewed", events[0].get(0).getAsJsonObject().get("kind").getAsString());
        assertEquals("1", events[0].get(0).getAsJsonObject().get("ad_id").getAsString());
    }
}
