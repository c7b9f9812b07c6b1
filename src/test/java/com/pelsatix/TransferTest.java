/*
 * Signs fresh backend users in through Phone and drives the send-points, send-money and
 * transaction-PIN screens. Each test checks toasts and on-screen text, then asks the backend
 * directly through balance and pinIs what it stored. Senders get points through
 * DashboardTest.earn, and the asserted balances put each earning at 20 points: one earning leaves
 * 20, three leave 60. Some tests keep earlier Activity objects and hand them back to Phone, which
 * returns to a screen without repeating the path to it.
 */
package com.pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelsatix.utils.PreferenceUtil;

import de.evtevio.scanner.ScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

/**
 * Sending points (scanned or typed recipient, pickers, PIN) and money, and the transaction PIN's
 * screens, from the launcher against the backend; both users' balances are checked there.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void sendPointsToAScannedPhoneCreatingThePinFirst() {
        String email = "sp" + System.nanoTime() + "@example.com";
        // Three earnings give the sender 60 points, so sending 25 leaves the 35.0 asserted below.
        DashboardTest.earn(Backend.user(email, Backend.phone(), "secret12"), 3);
        String receiverPhone = Backend.phone();
        String receiverId = Backend.user("r" + email, receiverPhone, "secret12");

        Phone phone = new Phone().signIn(email, "secret12");
        Activity dashboard = phone.screen;
        assertEquals("QRScanActivity", phone.click("send_money").next(10000));
        Activity scanner = phone.screen;
        ((ScannerView) phone.view("scanner")).decoded(receiverPhone);
        assertEquals("SendPointsActivity", phone.next(10000));
        assertEquals("Please wait, your contact is syncing.", ShadowToast.getTextOfLatestToast());
        assertEquals("+213", text(phone, "country_codes"));
        // The screen splits the scanned number: the code field holds its first four characters,
        // which the test expects to be +213, and the phone field holds the rest.
        assertEquals(receiverPhone.substring(4), text(phone, "user_phone"));

        Activity sendPoints = phone.screen;
        phone.type("user_amount", "25").click("transfer_button");
        // The sender has no PIN yet, so the transfer first opens the PIN creation screen. Once
        // that closes, the test returns to the saved send screen and retries with the new PIN.
        assertEquals("no PIN yet", "TransactionActivity1", phone.next(10000));
        phone.type("edt_transaction_password", "246810").type("edt_transaction_confirm_pwd", "246810").click("save_button");
        assertTrue(phone.waitFor(() -> phone.screen.isFinishing(), 10000));
        phone.back(sendPoints, true);
        phone.type("edt_transaction_password", "246810").click("transfer_button");
        assertTrue(phone.waitFor(sendPoints::isFinishing, 10000));
        assertEquals("35.0 Pts", text(phone, "user_balance_send_points"));

        // Backing out of the scanner finishes it, and the dashboard then shows the transfer
        // message and the lowered balance.
        phone.back(scanner, true);
        assertTrue(scanner.isFinishing());
        phone.back(dashboard, false);
        assertTrue(phone.waitFor(() -> phone.shows("Sent 25 points to Test User"), 10000));
        assertTrue(phone.shows("35.0 Pts"));
        assertEquals(25, balance(receiverId));
    }

    @Test
    public void pickedCountryAndContactFillTheRecipientInFrench() {
        String email = "pk" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        // Saved after sign-in but before the send screen opens, so that screen is built with it;
        // the country names asserted below depend on it.
        new PreferenceUtil(app).save("appLanguage", 2);
        phone.click("send_money").next(10000);
        assertEquals("SendPointsActivity", phone.click("user_phone_btn").next(10000));

        View loading = phone.view("activity_enter_mobile_progress_wheel");
        // The picker is opened only after the country list has loaded, which the progress wheel
        // going away signals.
        assertTrue("the country list", phone.waitFor(() -> loading.getVisibility() == View.GONE, 10000));
        phone.click("country_codes");
        phone.tap("Maroc");
        assertEquals("+212", text(phone, "country_codes"));

        // The picked number is split into its country code and the remaining digits without
        // spaces: +33 6 12 34 56 78 gives +33 and 612345678.
        phone.click("contact_icon").pickContact("Amel", "+33 6 12 34 56 78");
        assertEquals("+33", text(phone, "country_codes"));
        assertEquals("612345678", text(phone, "user_phone"));
    }

    @Test
    public void sendPointsChecksBalancePinAndRecipient() {
        String email = "rl" + System.nanoTime() + "@example.com";
        String userId = Backend.user(email, Backend.phone(), "secret12");
        DashboardTest.earn(userId, 1);
        String receiver = "r" + email;
        String receiverId = Backend.user(receiver, Backend.phone(), "secret12");
        // The PIN is created on the backend beforehand, so the transfer asks for it instead of
        // opening the PIN creation screen.
        Map<String, String> pin = new TreeMap<>();
        pin.put("user_id", userId);
        pin.put("txn_password", "135790");
        Backend.post("v6/passport/createTransactionPassword", pin);

        Phone phone = new Phone().signIn(email, "secret12");
        phone.click("send_money").next(10000);
        phone.click("user_phone_btn").next(10000);
        phone.type("user_phone", receiver).type("user_amount", "50").click("transfer_button");
        // One earning leaves 20 points, so asking for 50 reports the 30.0 that is missing.
        assertTrue("over the balance", phone.shows("Please recharge 30.0"));
        phone.click("ok_btn");
        phone.type("user_amount", "0.0").click("transfer_button");
        // A zero amount is refused before the PIN prompt appears.
        assertTrue("no amount", phone.shows("Please enter valid amount") && !phone.shows("Enter your transaction password to confirm the transfer"));

        phone.type("user_amount", "5").click("transfer_button");
        phone.type("edt_transaction_password", "000000").click("transfer_button");
        assertTrue(phone.waitFor(() -> "Wrong transaction PIN".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The PIN is right this time, so this failure comes only from the unknown recipient.
        phone.type("user_phone", "nobody" + email).click("transfer_button");
        phone.type("edt_transaction_password", "135790").click("transfer_button");
        assertTrue(phone.waitFor(() -> "No user with this email or phone number".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // None of the refused attempts moved any points.
        assertEquals(20, balance(userId));
        assertEquals(0, balance(receiverId));
    }

    @Test
    public void sendMoneyFromTheDrawerToAnEmailAndAPhone() {
        String email = "sm" + System.nanoTime() + "@example.com";
        DashboardTest.earn(Backend.user(email, Backend.phone(), "secret12"), 1);
        String receiver = "r" + email;
        String receiverPhone = Backend.phone();
        String receiverId = Backend.user(receiver, receiverPhone, "secret12");

        Phone phone = new Phone().signIn(email, "secret12");
        assertEquals("SendMoneyActivity", phone.menu().tap("Send money").next(10000));
        // Each transfer lowers the displayed balance: 20 minus 5 gives 15, and then minus 7 gives
        // 8. The receiver ends with 5 plus 7, which is 12.
        phone.type("mobile_email_address", receiver).type("amount_to_be_transferred", "5").click("transfer");
        assertTrue(phone.waitFor(() -> "5 points sent to Test User".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("15", text(phone, "user_balance"));
        phone.type("mobile_email_address", receiver).type("amount_to_be_transferred", "2.5").click("transfer");
        // The fractional amount is refused, so the next transfer still starts from 15.
        assertTrue("points are whole", phone.waitFor(() -> phone.shows("Please enter valid amount"), 10000));

        // The receiver can be named by phone number too, here the registered number without its
        // first character.
        phone.type("mobile_email_address", receiverPhone.substring(1)).type("amount_to_be_transferred", "7").click("transfer");
        assertTrue(phone.waitFor(() -> "8".equals(text(phone, "user_balance")), 10000));
        assertEquals(12, balance(receiverId));
    }

    @Test
    public void transactionPinIsCreatedChangedAndReset() {
        String email = "tp" + System.nanoTime() + "@example.com";
        String userId = Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        Activity dashboard = phone.screen;
        assertEquals("TransactionActivity1", phone.menu().tap("Transaction password").next(10000));
        phone.type("edt_transaction_password", "111111").type("edt_transaction_confirm_pwd", "111111").click("save_button");
        assertTrue(phone.waitFor(() -> "Transaction PIN created".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Each PIN change is confirmed against the backend, not only by the toast.
        assertTrue(pinIs(userId, "111111"));

        // Pointing the phone back at the saved dashboard opens the drawer from it again. Now that
        // a PIN exists, the same item leads to the PIN menu instead of the creation screen.
        phone.screen = dashboard;
        assertEquals("now it exists", "TransactionActivity2", phone.menu().tap("Transaction password").next(10000));
        Activity pinMenu = phone.screen;
        assertEquals("ChangeTransactionPwdActivity", phone.click("change_trans_password_btn").next(10000));
        phone.type("edt_transaction_old_password", "999999").type("edt_transaction_new_password1", "222222")
                .type("edt_transaction_confirm_new_pwd", "222222").click("save_transaction_btn");
        // The wrong current PIN is refused while the new PIN stays typed, so only the old field is
        // typed again next.
        assertTrue("a wrong PIN", phone.waitFor(() -> phone.shows("The current PIN is wrong"), 10000));
        phone.type("edt_transaction_old_password", "111111").click("save_transaction_btn");
        assertTrue(phone.waitFor(() -> "Transaction PIN changed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(pinIs(userId, "222222"));

        phone.screen = pinMenu;
        assertEquals("ForgetTransactionActivity", phone.click("forgettv").next(10000));
        assertTrue(phone.waitFor(() -> "An OTP was sent".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The OTP is read from the backend; typing it is enough to show the reset fields.
        phone.type("edt_transaction_otp", Backend.otp(email));
        assertTrue(phone.waitFor(() -> phone.view("reset_view").getVisibility() == View.VISIBLE, 10000));
        phone.type("edt_transaction_new_password", "333333").type("edt_transaction_confirm_password", "333333").click("save_forgetbtn");
        assertTrue(phone.waitFor(() -> "Your transaction PIN was reset".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(pinIs(userId, "333333"));
    }

    private static String text(Phone phone, String idName) {
        // The cast throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) phone.view(idName)).getText().toString();
    }

    /** The user's balance in the backend. */
    private static int balance(String userId) {
        Map<String, String> user = new TreeMap<>();
        user.put("user_id", userId);
        // Calls the backend's checkBalance endpoint and reads result.current_balance as an int, so
        // it reports the stored balance, not what the screen shows.
        return Backend.post("v6/passport/checkBalance", user).getAsJsonObject("result").get("current_balance").getAsInt();
    }

    /**
     * True when the backend accepts the PIN for the user, going by the success flag in its reply.
     */
    private static boolean pinIs(String userId, String pin) {
        Map<String, String> bean = new TreeMap<>();
        bean.put("user_id", userId);
        bean.put("txn_password", pin);
        JsonObject reply = Backend.post("v6/common/verifyTransactionPassword", bean);
        return reply.get("success").getAsBoolean();
    }
}
