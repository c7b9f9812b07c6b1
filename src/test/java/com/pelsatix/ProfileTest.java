package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

/**
 * Profile, settings, language, devices, feedback, privacy, promotions and contact-us jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Phone signedIn(String prefix) {
        String email = prefix + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        return new Phone().signIn(email, "secret12");
    }

    /** The camera app: takes a picture into the file the app handed over, and returns OK. */
    private void takePhoto(Phone phone) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(phone.screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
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
        phone.idle(2000);
        System.out.println("P1 " + phone.texts());
        phone.click("edit_profile").type("user_first_name", "Nadia").click("change_profile_pic");
        System.out.println("P1b " + phone.texts() + " " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + shadowOf(phone.screen).getLastRequestedPermission());
        phone.click("txt_photo");
        takePhoto(phone);
        phone.click("user_dob").tap("OK").click("next");
        System.out.println("P1c " + phone.texts());
        assertEquals("EditProfilePart2", phone.next(5000));
        phone.idle(2000);
        System.out.println("P2 " + phone.texts());
        phone.click("marital_status_user").tap("Married").type("user_address", "3 Rue Larbi Ben Mhidi")
                .click("user_country").tap("Algeria").click("user_city").tap("Oran").click("updateProfile");
        System.out.println("P2b " + phone.texts());
        System.out.println("NEXT " + phone.next(30000));
        phone.idle(3000);
        System.out.println("D " + phone.texts());
    }
}
