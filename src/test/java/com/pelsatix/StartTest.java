/*
 * Launches the app through Phone on a Robolectric device and asserts which screen SplashActivity
 * routes to. The route depends on preference flags the tests save before launch and on the app
 * version the test backend reports. The version test changes backend state and restores it in
 * finally. The reminder test takes the alarm scheduled at launch and sends its pending intent by
 * hand, once signed out and once with a userId saved.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ToggleButton;

import com.pelsatix.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/**
 * The app's start from its launcher, against the replacement servers: the routes of
 * SplashActivity, the update dialog, the GDPR dialog and the register reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferenceUtil pref = new PreferenceUtil(app);

    @Test
    public void firstRunShowsAppInfoThenSignIn() {
        // With nothing saved, the first screen is the app info screen, and its continue button
        // leads to sign in.
        Phone phone = new Phone().launch();
        assertEquals("AppInfoActivity", phone.next(20000));
        phone.click("cont");
        assertEquals("SignInActivity", phone.next(5000));
    }

    @Test
    public void routesBySignInState() {
        // The saved flags add up across the three launches, so order matters: each launch sees the
        // earlier flags plus one more.
        pref.save("show_info_screen", true);
        pref.save("gdpr", true);
        assertEquals("signed out", "SignInActivity", new Phone().launch().next(20000));

        pref.save("userId", "41");
        assertEquals("not verified", "VerifyOTPActivity", new Phone().launch().next(20000));

        pref.save("otpVerified", true);
        assertEquals("signed in", "Dashboard", new Phone().launch().next(20000));
    }

    @Test
    public void outOfDateVersionShowsTheUpdateDialog() throws Exception {
        // A backend release newer than the app makes the splash show the update dialog and go no
        // further; finally restores the backend's version for the other tests.
        release("5.1");
        try {
            Phone phone = new Phone().launch();
            assertTrue(phone.waitFor(() -> phone.shows(app.getString(R.string.update_header_txt)), 20000));
            assertNull("the app goes no further", phone.next(3000));
        } finally {
            release("5.0");
        }
    }

    @Test
    public void gdprConsentOffAsksForItBeforeGoingOn() {
        pref.save("show_info_screen", true);
        pref.save("gdpr", false);
        Phone phone = new Phone().launch();
        assertTrue(phone.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000));

        // With the toggle still off, okay only toasts, and no screen starts within three seconds.
        phone.click("txtOkay");
        assertEquals(app.getString(R.string.please_enable_gdpr), ShadowToast.getTextOfLatestToast());
        assertNull(phone.next(3000));

        ((ToggleButton) phone.view("toggle")).setChecked(true);
        phone.click("txtOkay");
        assertEquals("SignInActivity", phone.next(20000));
    }

    @Test
    public void reminderAlarmNotifiesOnlyWhileSignedOut() {
        Phone phone = new Phone().launch();
        // Waits for the first route; by then the launch has scheduled the reminder alarm.
        phone.next(20000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("registration schedules the reminder", alarm);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        fire(alarm, phone);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.register_reminder),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Clearing the first notification leaves the empty check below about the second firing
        // alone; with a userId saved, that firing posts nothing.
        notifications.cancelAll();
        pref.save("userId", "41");
        fire(alarm, phone);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** The alarm goes off: the system sends its pending intent. */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm, Phone phone) {
        try {
            // send throws a checked exception if the intent was cancelled; it is rethrown
            // unchecked so callers need no throws clause.
            alarm.operation.send();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Gives the broadcast's work time to run before the caller checks notifications.
        phone.idle(200);
    }

    /** The backend releases a new app version (or goes back to the current one). */
    private static void release(String version) throws Exception {
        // The GET request is sent on openStream; reading the whole body lets the backend finish
        // the request before the stream is closed.
        try (InputStream in = new URL("http://localhost:8085/_test/version?app=passport&version=" + version).openStream()) {
            in.readAllBytes();
        }
    }
}
