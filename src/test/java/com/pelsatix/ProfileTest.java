/*
 * Runs signed-in user journeys through profile editing, settings, devices, feedback, promotions,
 * privacy and language, each through a Phone against the servers. Each test creates a fresh user
 * whose email is unique from a prefix plus System.nanoTime(), then signs in. It clicks, types and
 * waits on shown texts, and checks results on screen, in saved preferences or through Backend
 * calls. System apps the journeys reach, such as the camera, are played by code that answers the
 * app's for-result requests.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Profile, settings, language, devices, feedback, privacy, promotions and contact-us jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Phone signedIn(String prefix) {
        // nanoTime keeps emails unique across tests that share the same servers.
        String email = prefix + System.nanoTime() + "@example.com";
        // The user must exist on the server before sign-in, with the password that signIn sends.
        Backend.user(email, Backend.phone(), "secret12");
        return new Phone().signIn(email, "secret12");
    }

    /** The camera app: takes a picture into the file the app handed over, and returns OK. */
    private void takePhoto(Phone phone) throws Exception {
        // Takes the request the screen started for a result and fails if it isn't an image
        // capture.
        ShadowActivity.IntentForResult capture = shadowOf(phone.screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app chooses the output uri. The test writes a 64x64 JPEG there through the content
        // resolver, as a camera app would, then returns RESULT_OK with an empty intent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff2e7d32);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(phone.screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        phone.idle(300);
    }

    @Test
    public void editedProfileWithAPhotoShowsOnTheDashboard() throws Exception {
        Phone phone = signedIn("ep");
        phone.click("editProfile1");
        assertEquals("EditProfileActivityPart1", phone.next(5000));
        // The profile loads from the server, so the test waits for its text.
        assertTrue("the profile is shown", phone.waitFor(() -> phone.shows("Test"), 10000));
        assertTrue("the birth date is shown", phone.shows("23-4-1990"));
        phone.click("edit_profile").click("user_dob");
        // a birth date after today is not taken
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // January 15 of next year is always after today, so the date must be refused and 23-4-1990
        // must stay.
        birthDate.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 15);
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(phone.idle(300).shows("23-4-1990"));
        // A digit in the first name blocks next and shows its error message.
        phone.type("user_first_name", "N4dia").click("next");
        assertTrue(phone.shows(app.getString(R.string.first_name_contains_digit_msg)));
        phone.type("user_first_name", "Nadia").click("change_profile_pic").click("txt_photo");
        takePhoto(phone);
        phone.click("next");
        assertEquals("EditProfilePart2", phone.next(5000));
        // The idles give the country and city lists time to load from the server.
        phone.idle(2000).click("user_country").tap("Egypt").idle(1000).click("user_city");
        EditorInfo keyboard = new EditorInfo();
        phone.view("user_city").onCreateInputConnection(keyboard);
        // TYPE_MASK_CLASS keeps only the class bits, so any text variation still passes.
        assertEquals("the city of a country without a list is typed", InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        phone.click("marital_status_user").tap("Married").type("user_address", "3 Rue Larbi Ben Mhidi")
                .click("user_country").tap("Algeria").idle(1000).click("user_city").tap("Oran").click("updateProfile");
        // Updating uploads and saves the profile, hence the longer 30 s wait.
        assertEquals("Dashboard", phone.next(30000));
        assertTrue(phone.idle(1000).shows("Nadia USER"));
        phone.click("editProfile1");
        assertEquals("EditProfileActivityPart1", phone.next(5000));
        assertTrue("the edited birth date is shown", phone.waitFor(() -> phone.shows("23-4-1990"), 10000));
        // The picture url is built from the key saved in preferences and fetched over the network.
        // More than 100 bytes shows that a real image was stored.
        String picture = Utility.getImageUrlFromS3(app, new PreferenceUtil(app).getStringValue("image_url"), "condordevelopment/profileimage");
        try (InputStream in = new URL(picture).openStream()) {
            assertTrue("the photo is in S3", in.readAllBytes().length > 100);
        }

        // the camera is left without a photo: the picture stays
        String photo = new PreferenceUtil(app).getStringValue("image_url");
        phone.click("edit_profile").click("change_profile_pic").click("txt_photo");
        ShadowActivity.IntentForResult capture = shadowOf(phone.screen).getNextStartedActivityForResult();
        // RESULT_CANCELED with no data is the answer a camera gives when the user backs out.
        shadowOf(phone.screen).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        phone.idle(300).click("next");
        assertEquals("EditProfilePart2", phone.next(5000));
        phone.idle(2000).click("updateProfile");
        assertEquals("Dashboard", phone.next(30000));
        // The saved key is unchanged, so the old photo was kept.
        assertEquals(photo, new PreferenceUtil(app).getStringValue("image_url"));
    }

    @Test
    @Config(shadows = ShadowPhoneGeocoder.class)
    public void settingsSendTheLocationAndTheNotificationChoice() {
        Phone phone = signedIn("st");
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6971);
        here.setLongitude(-0.6308);
        // An enabled provider with a last known fix lets the app get a location without waiting
        // for updates.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Oran");
        address.setCountryName("Algeria");

        phone.click("settings");
        assertEquals("SettingsActivity", phone.next(5000));
        // The current choice is read first, so the check holds whatever state the user starts in.
        boolean notifications = new PreferenceUtil(app).getBooleanValueNotification("notificationsEnabled");
        phone.click("recieve_notifications").idle(2000);
        assertEquals(!notifications, new PreferenceUtil(app).getBooleanValueNotification("notificationsEnabled"));
        // ADDRESSES is cleared first, so the first tap finds no address and shows the error. It
        // then gets one address for the second tap.
        ShadowPhoneGeocoder.ADDRESSES.clear();
        phone.click("turn_locationImv");
        assertTrue("no address for the fix", phone.waitFor(() -> phone.shows(app.getString(R.string.err_has_occured)), 10000));
        ShadowPhoneGeocoder.ADDRESSES.add(address);
        phone.click("turn_locationImv");
        assertTrue(phone.waitFor(() -> phone.shows("Location updated"), 10000));
    }

    /**
     * The user signed in on another phone (that model) and on this one opens Manage devices,
     * which lists both.
     */
    private static Phone onDevicesWithAnotherPhone(String email, String imei, String model) {
        // TreeMap keeps the request parameters in a stable order.
        Map<String, String> otherPhone = new TreeMap<>();
        otherPhone.put("imei_no", imei);
        otherPhone.put("model", model);
        // The other phone is registered, then the user logs in from it with the same map plus
        // credentials, so the server knows two devices.
        Backend.post("v6/common/registerPhone", otherPhone);
        otherPhone.put("email", email);
        otherPhone.put("password", "secret12");
        Backend.post("v6/common/userLogin", otherPhone);
        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("settings").next(5000);
        phone.click("user_devices");
        assertEquals("UserDevicesActivity", phone.next(5000));
        // This phone is listed under the model name robolectric, which is Build.MODEL under
        // Robolectric.
        assertTrue(phone.waitFor(() -> phone.shows(model) && phone.shows("robolectric"), 10000));
        return phone;
    }

    @Test
    public void devicesAreListedAndRemovingThisOneLogsOut() {
        String email = "dv" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = onDevicesWithAnotherPhone(email, "other-phone-1", "Nokia 3");
        // tapIn picks the delete button in that device's row, and ok_btn confirms.
        phone.tapIn("Nokia 3", "delete_user").click("ok_btn");
        assertTrue(phone.waitFor(() -> !phone.shows("Nokia 3"), 10000));
        phone.tapIn("robolectric", "delete_user").click("ok_btn");
        // Removing the phone in use sends the app back to sign-in.
        assertEquals("removing this phone signs out", "SignInActivity", phone.next(10000));
    }

    @Test
    public void removingTheLastDeviceEmptiesTheList() {
        String email = "dl" + System.nanoTime() + "@example.com";
        String userId = Backend.user(email, Backend.phone(), "secret12");
        Phone phone = onDevicesWithAnotherPhone(email, "other-phone-2", "Nokia 5");
        // on the other phone, the user removes this one
        Map<String, String> remove = new TreeMap<>();
        remove.put("user_id", userId);
        remove.put("imei_no", "other-phone-2");
        // From the other phone, the user's devices are listed, and the one whose model differs
        // from the other phone's is chosen, which is this phone.
        for (JsonElement device : Backend.post("v6/passport/getAllDevice", remove).getAsJsonArray("result")) {
            if (!device.getAsJsonObject().get("model").getAsString().equals("Nokia 5")) {
                remove.put("device_id", device.getAsJsonObject().get("phone_detail_id").getAsString());
            }
        }
        // After this call the list on this phone is stale: it still shows both devices.
        Backend.post("v6/passport/removeDevice", remove);
        // This phone is already removed on the server, so after this delete the list must come
        // back empty.
        phone.tapIn("Nokia 5", "delete_user").click("ok_btn");
        assertTrue(phone.waitFor(() -> phone.shows(app.getString(R.string.no_data_found)), 10000));
        assertFalse(phone.shows("Nokia 5") || phone.shows("robolectric"));
    }

    @Test
    public void feedbackIsSentAndListed() {
        Phone phone = signedIn("fb");
        phone.click("feedback");
        assertEquals("FeedbackActivity", phone.next(5000));
        phone.idle(1000).click("send_feedback");
        // An empty text is refused with the no_data_found message.
        assertTrue("an empty text is not sent", phone.idle(1000).shows(app.getString(R.string.no_data_found)));
        phone.type("user_feedback_edtText", "Please add more coupons").click("send_feedback");
        assertTrue(phone.waitFor(() -> phone.shows("Thank you for your feedback"), 10000));
        // The sent text is also listed on the same screen.
        assertTrue(phone.shows("Please add more coupons"));
    }

    @Test
    public void privacyPromotionsAndContactUsOpenFromTheDrawer() {
        Phone phone = signedIn("pv");
        phone.click("promotions");
        assertEquals("PromotionsActivity", phone.next(5000));
        assertTrue(phone.waitFor(() -> phone.shows("Smartphone S1"), 10000));
        phone.tap("Smartphone S1");
        assertEquals("PromotionsdescActivity", phone.next(5000));
        assertTrue(phone.waitFor(() -> phone.shows("A compact smartphone with a 6.1 inch screen and a two-day battery."), 10000));

        // Starts again from the launcher to get back to the signed-in home screen before opening
        // contact us.
        phone.launch().next(20000);
        phone.click("about");
        assertEquals("ContactUsActivity", phone.next(5000));

        phone.click("lyt_privacy");
        assertEquals("CondorPrivacy", phone.next(5000));
        // The toggle turns consent off and saves gdpr as false right away.
        phone.click("toggle");
        assertFalse("consent off", new PreferenceUtil(app).getBooleanValue("gdpr"));
        phone.click("txtViewCondorPrivacy");
        assertEquals("CondorTermPrivacy", phone.next(5000));
    }

    @Test
    public void languageChangesTheScreensAndTheServerIsTold() {
        String email = "lg" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("settings").next(5000);
        phone.click("change_lang");
        assertEquals("ChangeLanguageActivity", phone.next(5000));
        // back() leaves the language screen; the app then starts Dashboard, which next opens.
        phone.click("user_language_french").back();
        assertEquals("Dashboard", phone.next(10000));
        // French text on the dashboard shows the new locale.
        assertTrue(phone.idle(500).shows("Tableau de bord"));

        phone.click("settings").next(5000);
        phone.click("change_lang").next(5000);
        phone.click("user_language_arabic").back();
        assertEquals("Dashboard", phone.next(10000));
        // Arabic text and a right-to-left layout show that the locale took effect.
        assertTrue(phone.idle(500).shows("الرصيد الحالي"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, phone.screen.getWindow().getDecorView().getLayoutDirection());
        Map<String, String> login = new TreeMap<>();
        login.put("email", email);
        login.put("password", "secret12");
        // A fresh login's result carries the language the server stored, so the app must have sent
        // the change.
        assertEquals("arabic", Backend.post("v6/common/userLogin", login).getAsJsonObject("result").get("language").getAsString());
    }
}
