/*
 * Runs the cloud screens (My cloud, its settings, its storage) and the contacts-on-the-service
 * screen against the backend. The phone's own contacts sit in the device contacts provider. Each
 * test creates a new user, seeds cloud contacts through Backend first, signs in with a Phone and
 * opens the screen from Dashboard's cloud tile or by intent. Assertions read what the app left
 * behind: preference flags, notifications, started services and intents, toasts and the contacts
 * provider's rows. Sizes are compared through Formatter, so the expected text follows the device's
 * own formatting.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.pelsatix.activity.ContactsActivity;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * My cloud, its settings and storage, and the contacts on the service, from Dashboard's cloud
 * tile against the backend, with the phone's contacts in the device's contacts provider.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceUtil pref = new PreferenceUtil(app);

    private String text(int id) {
        return app.getString(id);
    }

    /** A signed-in user, with these contacts ("name=number") in the cloud, on My cloud. */
    private Phone myCloud(String... cloudContacts) {
        String email = "cloud" + System.nanoTime() + "@example.com";
        // Contacts are stored before the first sign-in, so the cloud screen sees them on its first
        // load.
        Backend.cloudContacts(Backend.user(email, Backend.phone(), "secret12"), cloudContacts);
        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("cloudLayout");
        assertEquals("CloudActivity", phone.next(5000));
        return phone;
    }

    private Notification notification(int id) {
        // Reads notifications back from the shadow NotificationManager by id. A null result means
        // nothing was posted with that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private boolean on(Phone phone, String switchId) {
        // A switch counts as on only when its image was made from on_button; any other drawable
        // counts as off.
        return shadowOf(((ImageView) phone.view(switchId)).getDrawable()).getCreatedFromResId() == R.drawable.on_button;
    }

    @Test
    public void myCloudShowsTheUsageAndSwitchesContactAndMessageSync() {
        Phone phone = myCloud("Karim=+213555000222");
        // the backend counts the stored JSON [{"contactName":"Karim","contactNumber":"+213555000222"}]
        assertTrue(phone.waitFor(() -> phone.shows(text(R.string.total_used) + " " + Formatter.formatShortFileSize(app, 57)), 10000));
        // A new user starts with contact sync off.
        assertFalse(on(phone, "sync_contacts_img"));

        phone.click("sync_contacts");
        // The flag is stored as the string "1". The wait allows the switch to be saved after the
        // click returns.
        assertTrue(phone.waitFor(() -> "1".equals(pref.getStringValue("SYNC_CONTACTS")), 10000));
        assertTrue(on(phone, "sync_contacts_img"));

        phone.click("sync_sms");
        assertTrue(phone.waitFor(() -> "1".equals(pref.getStringValue("Sync_messages")), 10000));
        assertTrue(on(phone, "sync_sms_img"));
    }

    @Test
    public void cloudSettingsSwitchTheBackupsForceASyncAndDeleteTheData() {
        Phone phone = myCloud("Karim=+213555000222");
        // Kept because the usage line to check after the delete lives on My cloud, not on the
        // settings screen on top of it.
        Activity cloud = phone.screen;
        phone.click("settings");
        assertEquals("CloudSettings", phone.next(5000));

        phone.click("auto_backup");
        assertTrue(phone.waitFor(() -> "1".equals(pref.getStringValue("backUpData")), 10000));
        phone.click("backup_over_wifi");
        assertTrue(phone.waitFor(() -> "1".equals(pref.getStringValue("backUpOverWifi")), 10000));
        assertTrue(on(phone, "enable_autBackup") && on(phone, "enable_backup_over_wifi"));

        phone.click("force_sync");
        assertTrue(phone.shows(text(R.string.force_sync_info_message)));
        // The notification id is the value of the integer resource, not a literal, so this must
        // match how the app posts its force-sync notice.
        assertEquals(text(R.string.force_sync_progress),
                notification(R.integer.force_sync_builder_id).extras.getString(Notification.EXTRA_TEXT));
        // The last ready-task intent wins. If none was started, task stays null and the next line
        // throws.
        Intent task = null;
        for (Intent started : phone.startedServices) {
            if (GcmNetworkManager.ACTION_TASK_READY.equals(started.getAction())) {
                task = started;
            }
        }
        assertEquals(text(R.string.oneOffContactSync), task.getStringExtra("tag"));
        assertEquals("1", task.getBundleExtra("extras").getString(text(R.string.forceSync)));
        phone.tap(text(R.string.OK));

        // Deleting the data must bring the usage on the kept My cloud screen back to 0 bytes.
        phone.click("delete_user_data").tap(text(R.string.yes));
        TextView used = cloud.findViewById(R.id.data_Used);
        assertTrue(phone.waitFor(() -> used.getText().toString().equals(text(R.string.total_used) + " "
                + Formatter.formatShortFileSize(app, 0)), 10000));
    }

    @Test
    public void cloudStorageShowsTheSizesAndResetsTheDefaultMessagingApp() {
        // The app is made the default messaging app first, so resetting has something to hand
        // back.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        Phone phone = myCloud("Karim=+213555000222");
        phone.click("storage_layout");
        assertEquals("CloudStorage", phone.next(5000));
        assertTrue(phone.waitFor(() -> ((TextView) phone.view("size_contacts")).getText().toString()
                .equals(Formatter.formatShortFileSize(app, 57)), 10000));
        assertEquals(Formatter.formatShortFileSize(app, 0), ((TextView) phone.view("size_messages")).getText().toString());

        // the messaging app that was the default before this one, as the messages restore stored it
        Map<String, String> previous = new TreeMap<>();
        // The device id keys the stored entry, so the reset on this device finds the app stored
        // here.
        previous.put("id", Utility.getUniqueDeviceId(app));
        previous.put("app", "org.example.messages");
        Backend.post("v6/api/getdefaultAppV4.0", previous);
        phone.click("reset_default_app");
        Intent[] change = new Intent[1];
        // Polls the queue of intents started for a result, dropping earlier ones, until the
        // change-default request appears.
        assertTrue(phone.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(phone.screen).getNextStartedActivityForResult();
            change[0] = started == null ? null : started.intent;
            return change[0] != null && Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(change[0].getAction());
        }, 10000));
        assertEquals("org.example.messages", change[0].getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void downloadingContactsWritesTheStoredOnesWithoutDuplicates() {
        // The cloud holds Amel once and Karim twice, and the phone already holds Amel with a
        // spaced number. The expected result is one row each, with Amel kept in the phone's
        // format.
        Phone phone = myCloud("Amel Haddad=+213555000111", "Karim Saidi=+213555000222", "Karim Saidi=+213555000222");
        phone.contacts("Amel Haddad=+213 555 000 111");
        phone.click("storage_layout");
        assertEquals("CloudStorage", phone.next(5000));
        // One idle second lets the storage screen finish loading before the download is asked for.
        phone.idle(1000).click("download_contacts");
        assertTrue(phone.waitFor(() -> phone.screen.isFinishing(), 10000));
        // The screen closes straight away with a toast; the writing finishes later and reports
        // through notification 1.
        assertEquals(text(R.string.force_sync_info_message), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.waitFor(() -> notification(1) != null && text(R.string.Syncing_complete)
                .equals(notification(1).extras.getString(Notification.EXTRA_TEXT)), 10000));

        List<String> contacts = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (cursor.moveToNext()) {
                // Rows are joined as name=number, the same format the test passes to
                // phone.contacts and compares against.
                contacts.add(cursor.getString(0) + "=" + cursor.getString(1));
            }
        }
        assertEquals(List.of("Amel Haddad=+213 555 000 111", "Karim Saidi=+213555000222"), contacts);
    }

    @Test
    public void contactsOnTheServiceAreListedAfterThePermissionSearchedAndPicked() {
        // This number belongs to a registered friend, so it should match a user on the service.
        String number = Backend.phone();
        Backend.user("friend" + System.nanoTime() + "@example.com", number, "secret12");
        String email = "contacts" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12")
                .contacts("Friend=" + number.substring(0, 4) + " " + number.substring(4), "Stranger=+21300000001");
        // Permission is denied first so that the refresh has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        phone.open(new Intent(app, ContactsActivity.class)).click("rl_refresh");
        ShadowActivity.PermissionsRequest asked = shadowOf(phone.screen).getLastRequestedPermission();
        assertEquals(201, asked.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is delivered by calling the result callback directly with the same request
        // code and permissions.
        phone.screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Every account made by Backend.user is named Test User, so this is the friend; the
        // stranger must not be listed.
        assertTrue(phone.waitFor(() -> phone.shows("Test User"), 10000));
        assertFalse(phone.shows("+21300000001"));

        // the next time the screen opens, it shows the list kept from the sync
        phone.open(new Intent(app, ContactsActivity.class));
        SearchView search = (SearchView) phone.view("searchView");
        search.setQuery("nobody", false);
        // A query with no match hides the friend after the filter has had 300 ms to run.
        assertFalse(phone.idle(300).shows("Test User"));
        search.setQuery("test", false);
        phone.idle(300).tap("Test User");
        assertEquals(Activity.RESULT_OK, shadowOf(phone.screen).getResultCode());
        // The picked contact is returned with its number as registered, without the space it has
        // on the phone.
        assertEquals(number, shadowOf(phone.screen).getResultIntent().getStringExtra("Number"));
    }

    @Test
    public void aRefreshOverTheKeptListAndANetworkFailureLeaveTheContactsUsable() {
        String[] friends = new String[12];
        for (int i = 0; i < friends.length; i++) {
            // Each of the twelve friends gets an account with the same number, so all twelve
            // should match.
            friends[i] = "Friend" + i + "=" + Backend.phone();
            Backend.user("friend" + System.nanoTime() + "@example.com", friends[i].split("=")[1], "secret12");
        }
        String email = "contacts" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12").contacts(friends);
        phone.open(new Intent(app, ContactsActivity.class)).click("rl_refresh");
        RecyclerView list = (RecyclerView) phone.view("contacts_list");
        // Waits for all twelve entries in the adapter and at least one row laid out, so the
        // refresh below runs over a shown list.
        assertTrue(phone.waitFor(() -> list.getAdapter().getItemCount() == 12 && list.getChildCount() > 0, 20000));

        // a refresh while the list shows them, and the user scrolls before the answer
        phone.view("rl_refresh").performClick();
        // Scrolling while the refresh is under way must neither lose entries nor keep the button
        // disabled.
        list.scrollBy(0, 2000);
        // The button being clickable again marks the end of the refresh.
        assertTrue(phone.waitFor(() -> list.getAdapter().getItemCount() == 12 && phone.view("rl_refresh").isClickable(), 20000));

        // the network fails while a refresh is under way
        ProxySelector proxies = ProxySelector.getDefault();
        // Every connection is routed through an HTTP proxy on a local port, so the refresh request
        // fails.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            phone.click("rl_refresh");
            // After the failure the button must be clickable again and the progress indicator
            // hidden.
            assertTrue(phone.waitFor(() -> phone.view("rl_refresh").isClickable() && !phone.view("progress_contact").isShown(), 20000));
        } finally {
            // The default selector is put back in finally, so later tests in the same JVM reach
            // the backend again.
            ProxySelector.setDefault(proxies);
        }
    }
}
