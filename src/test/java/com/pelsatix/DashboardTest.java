/*
 * Signs users in through the launcher and follows the Dashboard into every tile, the drawer items
 * and rows, the balance lists and the QR code screen. Users are set up through Backend, with
 * points earned by posting install credits through earn. Because the Phone moves to each newly
 * opened screen, loops put it back on the kept Dashboard before each step. The balance test counts
 * fragments in the content frame, so a tab that stacks a second list instead of replacing the
 * first is caught even when the shown text looks right.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelsatix.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;
import java.util.TreeMap;

/**
 * The signed-in user's Dashboard and drawer, the balance screen and the user's own QR code, from
 * the launcher against the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DashboardTest {

    @Test
    public void dashboardShowsTheUserAndOpensEachScreen() {
        String email = "db" + System.nanoTime() + "@example.com";
        // This sign-up has no country, birth date or language and skips the OTP step, so the first
        // sign-in lands on the OTP screen.
        Map<String, String> signUp = new TreeMap<>();
        signUp.put("first_name", "Nora");
        signUp.put("last_name", "Haddad");
        signUp.put("email", email);
        signUp.put("phone", Backend.phone());
        signUp.put("password", "secret12");
        // One install credit before the first sign-in makes the Dashboard open with 20 points and
        // the welcome overlay.
        earn(Backend.post("v6/common/userRegistration", signUp).getAsJsonObject("result").get("user_id").getAsString(), 1);
        Phone phone = new Phone().signIn(email, "secret12");
        // The OTP is the last one the backend sent for this email; verifying it and confirming
        // reaches the Dashboard.
        phone.type("acti_verify_otp_edtxt", Backend.otp(email)).click("acti_verify_otp_verify_txt").click("ok_btn");
        assertEquals("Dashboard", phone.next(10000));
        assertTrue(phone.waitFor(() -> phone.shows("Earned 20 points: Installing an app"), 10000));
        // The last name is shown in capitals, and the balance shows one decimal.
        assertTrue(phone.shows("Nora HADDAD") && phone.shows("20.0 Pts"));
        assertTrue("the welcome overlay", phone.shows("Welcome! You have received 20 points"));
        phone.click("hide_overlay");
        assertEquals(View.GONE, phone.view("overlayLayout").getVisibility());
        Activity dashboard = phone.screen;

        String[][] tiles = {{"checkBalance", "BalanceActivity"}, {"recharge_area", "RechargeOptions"},
                {"cloudLayout", "CloudActivity"}, {"show_qr", "ShowQrCodeActivity"}, {"send_money", "QRScanActivity"},
                {"editProfile1", "EditProfileActivityPart1"}};
        for (String[] tile : tiles) {
            // The previous click left phone.screen on the opened screen, so each tile is clicked
            // from the kept Dashboard.
            phone.screen = dashboard;
            // The id or label is the assertion message, so a failure names the tile that opened
            // the wrong screen.
            assertEquals(tile[0], tile[1], phone.click(tile[0]).next(10000));
        }
        String[][] drawer = {{"Send money", "SendMoneyActivity"}, {"Transaction password", "TransactionActivity1"},
                {"Promotions", "PromotionsActivity"}, {"Settings", "SettingsActivity"}, {"Feedback", "FeedbackActivity"},
                {"Contact us", "ContactUsActivity"}, {"Privacy policy", "CondorPrivacy"}};
        for (String[] item : drawer) {
            phone.screen = dashboard;
            phone.menu();
            // The drawer header repeats the name and balance, checked each time the drawer opens.
            assertTrue(phone.shows("Nora HADDAD") && phone.shows("20.0 Pts"));
            assertEquals(item[0], item[1], phone.tap(item[0]).next(10000));
        }
        // a tap on the row itself, beside its text (the dashboard row last: it starts a fresh task)
        String[][] rows = {{"lyt_promotions", "PromotionsActivity"}, {"lyt_setting", "SettingsActivity"},
                {"lyt_contactUs", "ContactUsActivity"}, {"lyt_dashboard", "Dashboard"}};
        for (String[] row : rows) {
            phone.screen = dashboard;
            assertEquals(row[0], row[1], phone.menu().click(row[0]).next(10000));
        }
    }

    @Test
    public void balanceListsRefillsAndSpendsAPageAtATime() {
        String email = "bl" + System.nanoTime() + "@example.com";
        String userId = Backend.user(email, Backend.phone(), "secret12");
        // Eleven installs earn 220 points. The 30 sent below leaves 190, shown as the balance.
        earn(userId, 11);
        String receiver = "r" + email;
        Backend.user(receiver, Backend.phone(), "secret12");
        Map<String, String> transfer = new TreeMap<>();
        transfer.put("user_id", userId);
        transfer.put("email", receiver);
        transfer.put("amount", "30");
        Backend.post("v6/passport/creditTransfer", transfer);

        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("checkBalance");
        assertEquals("BalanceActivity", phone.next(10000));
        ListView refills = (ListView) phone.view("refill_list");
        // The first page holds ten refills, one for each of the first ten installs; the eleventh
        // comes only with the next page.
        assertTrue(phone.waitFor(() -> refills.getCount() == 10, 10000));
        assertTrue(phone.shows("190.0 Pts") && phone.shows("Pts 200.0"));

        // Pulling at the bottom of the list asks for page two, which holds the single remaining
        // refill.
        phone.pullAtBottom("refill_list");
        assertTrue("the next page", phone.waitFor(() -> refills.getCount() == 11, 10000));
        assertTrue(phone.shows("Pts 220.0"));

        phone.click("spent");
        ListView spends = (ListView) phone.view("spent_list");
        assertTrue(phone.waitFor(() -> spends.getCount() == 1, 10000));
        assertTrue(phone.shows("Details: Sent 30 points to Test User") && phone.shows("Pts30.0"));
        // Exactly one list fragment must sit in the frame after switching tabs.
        assertEquals("the spent list replaces the refill list", 1, tabs(phone));

        phone.click("refill");
        assertTrue(phone.waitFor(() -> ((ListView) phone.view("refill_list")).getCount() == 10, 10000));
        assertEquals(1, tabs(phone));
        // turned sideways: the screen is built again from its saved state
        phone.screen.recreate();
        phone.idle(300);
        // recreate builds a new activity instance, so the screen is fetched again from
        // BaseActivity before it is used.
        phone.screen = BaseActivity.getBaseActivity();
        assertTrue(phone.waitFor(() -> ((ListView) phone.view("refill_list")).getCount() == 10, 10000));
        assertEquals(1, tabs(phone));
    }

    /** The lists shown in the balance screen's frame, one above another. */
    private static long tabs(Phone phone) {
        // Counts the fragments placed in content_frame; more than one means a tab was added on top
        // of another.
        return ((FragmentActivity) phone.screen).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.content_frame).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showMyQrCodeHoldsMyPhone() throws Exception {
        // The test renders the QR code and decodes it, so it runs in native graphics mode, where
        // the bitmap holds real pixels.
        String email = "qr" + System.nanoTime() + "@example.com";
        String number = Backend.phone();
        Backend.user(email, number, "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("show_qr");
        assertEquals("ShowQrCodeActivity", phone.next(10000));
        // The number is also shown as text; once it appears, the code image can be awaited.
        assertTrue(phone.waitFor(() -> phone.shows(number), 10000));

        ImageView image = (ImageView) phone.view("imv_qrcode");
        assertTrue(phone.waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row, with a stride of the bitmap's width, into the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Decoding the image must give back exactly the phone number the user registered with.
        assertEquals(number, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    /** The user installs apps for credit: 20 points each time. */
    static void earn(String userId, int times) {
        // Credit id 3 is installing an app, the same tab the ad tests switch off; each post is one
        // credit.
        Map<String, String> credit = new TreeMap<>();
        credit.put("user_id", userId);
        credit.put("credit_id", "3");
        for (int i = 0; i < times; i++) {
            Backend.post("v6/passport/viewCredits", credit);
        }
    }
}
