/*
 * Drives the app's background entry points under Robolectric the way the system would: Pushy
 * payloads, the boot-completed broadcast, a direct start of the registration service and the
 * token-update broadcast. Each test builds a Phone, fires the event at the shared Application,
 * then idles or polls the phone until a notification, a shown text, a pending job or alarm, or a
 * stored preference appears. The posted helper finds notifications by their body text in the
 * shadow NotificationManager, so no assertion depends on notification ids or posting order. Two
 * tests first create a user through Backend and sign in, so the push and the token update have an
 * account's balance and sign-up row to change.
 */
package com.pelsatix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.pelsatix.Backend;
import com.pelsatix.Phone;
import com.pelsatix.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

import me.pushy.sdk.Pushy;

/**
 * Pushes, boot and token updates, delivered as a phone's system delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Robolectric gives each test a fresh Application, so notifications posted in one test don't
     * show up in the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Pairs alternating arguments as string extras, e.g. push("type", "10", "title", "News") gives
     * type=10 and title=News; an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Bundle push(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    /** The posted notification that says this, or null. */
    private Notification posted(String text) {
        // Searches every notification the app has posted so far, not just the latest, and returns
        // the first whose text matches.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (text.contentEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT))) {
                return notification;
            }
        }
        // Null rather than an exception, so callers can poll with posted(...) != null.
        return null;
    }

    @Test
    public void plainAndAdPushesPostNotifications() {
        Phone phone = new Phone();
        // Type 10 with a title and description is the plain case; idling 300 ms lets the
        // main-looper work finish before the check.
        Pushy.deliver(app, push("type", "10", "title", "News", "description", "Your points are waiting"));
        phone.idle(300);
        assertNotNull(posted("Your points are waiting"));

        // Type 1 carries an image from the local server, so the test polls for up to 10 000 ms
        // instead of idling a fixed 300 ms.
        Pushy.deliver(app, push("type", "1", "description", "A new offer", "url", "http://localhost:8085/static/ad2.png",
                "image", "http://localhost:8085/static/ad1.png"));
        assertTrue(phone.waitFor(() -> posted("A new offer") != null, 10000));
        // The tap intent must open the url field, not the image field; ad2.png against ad1.png
        // tells the two apart.
        Intent opens = shadowOf(posted("A new offer").contentIntent).getSavedIntent();
        assertEquals(Uri.parse("http://localhost:8085/static/ad2.png"), opens.getData());

        // a transaction push on a phone that holds no balance yet, in French, then in English
        PreferenceUtil pref = new PreferenceUtil(app);
        // appLanguage 2 makes the app read the fr_ keys; after clearData the default selects the
        // en_ keys.
        pref.save("appLanguage", 2);
        Pushy.deliver(app, push("fr_description", "Vous avez 10 Pts", "fr_last_transaction", "10 Pts de Amel", "amount", "10"));
        phone.idle(300);
        assertNotNull(posted("Vous avez 10 Pts"));
        pref.clearData();
        Pushy.deliver(app, push("en_description", "You have 5 Pts", "en_last_transaction", "5 Pts from Amel", "amount", "5"));
        phone.idle(300);
        assertNotNull(posted("You have 5 Pts"));
    }

    @Test
    public void transactionPushUpdatesTheLastTransactionAndTheBalance() {
        // nanoTime makes the email unique per run, so Backend.user never meets an account made
        // earlier.
        String email = "tp" + System.nanoTime() + "@example.com";
        String userId = Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        Map<String, String> credit = new TreeMap<>();
        credit.put("user_id", userId);
        credit.put("credit_id", "4");
        // Each viewCredits call raises the server balance the phone later shows: 10.0 Pts after
        // this one, 20.0 Pts after the second one below.
        Backend.post("v6/passport/viewCredits", credit);

        Pushy.deliver(app, push("en_title", "Points", "en_description", "You received 10 Pts",
                "en_last_transaction", "Received 10 Pts from a video", "amount", "10"));
        // The balance appears with one decimal, so a 10-point credit is shown as 10.0 Pts.
        assertTrue(phone.waitFor(() -> phone.shows("10.0 Pts"), 10000));
        assertTrue(phone.shows("Received 10 Pts from a video"));
        assertNotNull(posted("You received 10 Pts"));

        // the same for a user who reads the app in French
        new PreferenceUtil(app).save("appLanguage", 2);
        // The language is switched before the second credit, so this push is read through its fr_
        // keys.
        Backend.post("v6/passport/viewCredits", credit);
        Pushy.deliver(app, push("fr_title", "Points", "fr_description", "Vous recevez 10 Pts",
                "fr_last_transaction", "10 Pts pour une video", "amount", "10"));
        assertTrue(phone.waitFor(() -> phone.shows("20.0 Pts"), 10000));
        assertTrue(phone.shows("10 Pts pour une video"));
    }

    @Test
    public void bootRegistersTheDeviceAndStartsTheReminder() {
        Phone phone = new Phone();
        // Restricting the broadcast to the app's package sends it to the app's own receiver, as
        // the system's boot broadcast would reach it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        phone.idle(300);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Boot only schedules the job; Robolectric does not run it, hence the direct onHandleWork
        // call below.
        assertNotNull("the registration job is scheduled", jobs.getPendingJob(DeviceAutoRegisterJobIntentService.JOB_ID));

        // the system runs the job
        Robolectric.buildService(DeviceAutoRegisterJobIntentService.class).create().get().onHandleWork(new Intent());
        // Opened with the second argument true, unlike the default store used elsewhere; the
        // registration flag is read from this one.
        PreferenceUtil tokens = new PreferenceUtil(app, true);
        assertTrue(phone.waitFor(() -> tokens.getBooleanValue("isDeviceRegistered", false), 10000));
        // Registration also sets the reminder alarm; any next alarm passes, its time is not
        // checked.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void theIntentServiceTwinRegistersTheDeviceWhenStarted() {
        Phone phone = new Phone();
        // Started directly with an explicit Intent; it must end in the same registered flag as the
        // job path.
        app.startService(new Intent(app, DeviceAutoRegistrationService.class));
        PreferenceUtil tokens = new PreferenceUtil(app, true);
        assertTrue(phone.waitFor(() -> tokens.getBooleanValue("isDeviceRegistered", false), 10000));
    }

    @Test
    public void tokenUpdateReachesPreferencesAndTheSignUpRow() {
        String email = "tu" + System.nanoTime() + "@example.com";
        String userId = Backend.user(email, Backend.phone(), "secret12");
        new Phone().signIn(email, "secret12");

        // The expiry travels as a string extra and is expected back unchanged, both in preferences
        // and in the provider row.
        app.sendBroadcast(new Intent("com.condor.tokenUpdateReciever").setPackage(app.getPackageName())
                .putExtra("TokenExtra", "token-2").putExtra("TokenExpiryTime", "1999999999"));
        // A new Phone serves only to idle the main looper so the receiver's work completes.
        new Phone().idle(300);
        PreferenceUtil pref = new PreferenceUtil(app);
        assertEquals("token-2", pref.getStringValue("authToken"));
        // Queries the app's content provider filtered by the id from Backend.user, so only this
        // account's row is checked; try-with-resources closes the cursor.
        try (Cursor row = app.getContentResolver().query(Uri.parse("content://dz.condor.Pelsatix/signUpDetails"),
                null, "userId=?", new String[]{userId}, null)) {
            // False here would mean the token update wrote no row for this user.
            assertTrue(row.moveToFirst());
            assertEquals("token-2", row.getString(row.getColumnIndex("authToken")));
            assertEquals("1999999999", row.getString(row.getColumnIndex("tokenExpiryTime")));
        }
    }
}
