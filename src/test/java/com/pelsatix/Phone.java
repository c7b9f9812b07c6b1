package com.pelsatix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsatix.utils.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Robolectric device as a phone has it (an ANDROID_ID, the permissions a user grants, the
 * replacement servers on this machine), and a user's hands: it runs the app's main looper while
 * the servers answer, opens each screen the app starts, taps and types.
 */
public class Phone {

    public static final String[] GRANTED = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_SMS,
            Manifest.permission.POST_NOTIFICATIONS};

    public Activity screen;

    /** Starts the replacement servers once for this JVM and sets the device up. */
    public Phone() {
        if (System.getProperty("pelsatix.servers.started") == null) {
            try {
                // its output goes to a file: the test JVM's own output is Surefire's channel
                Process process = new ProcessBuilder("bash", "stubs/start-servers.sh").redirectErrorStream(true)
                        .redirectOutput(new File("target/start-servers.log")).start();
                if (process.waitFor() != 0) {
                    throw new IllegalStateException("stubs/start-servers.sh failed: see target/start-servers.log");
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pelsatix.servers.started", "yes");
        }
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0ffee0d2a7b1");
        shadowOf(app).grantPermissions(GRANTED);
    }

    /** Taps the launcher icon: SplashActivity with the MAIN/LAUNCHER intent. */
    public Phone launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.pelsatix.activity.SplashActivity");
        return open(intent);
    }

    /**
     * A returning user signs in from the launcher (first-run screen and consent already seen);
     * ends on the screen the app routes to after sign-in.
     */
    public Phone signIn(String login, String password) {
        PreferenceUtil pref = new PreferenceUtil(RuntimeEnvironment.getApplication());
        pref.save("show_info_screen", true);
        pref.save("gdpr", true);
        launch().next(20000);
        type("user_email_address", login).type("user_password", password).click("signin");
        next(20000);
        return this;
    }

    /** Opens the screen of the intent as the system would. */
    @SuppressWarnings("unchecked")
    public Phone open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Runs the main looper (and its clock) for about the given real time. */
    public Phone idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs the main looper until the condition holds; false when it didn't within the time. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle(50);
        }
        return true;
    }

    /**
     * Waits until the app starts another screen (an activity of this app) and opens it; returns
     * the screen's class name, or null when none was started within the time.
     */
    public String next(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        }, millis);
        if (started[0] == null) {
            return null;
        }
        open(started[0]);
        return screen.getClass().getSimpleName();
    }

    /** The view of the current screen (or its showing dialog) with that R.id name. */
    public View view(String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        View view = screen.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on " + screen.getClass().getSimpleName());
        }
        return view;
    }

    public Phone click(String idName) {
        view(idName).performClick();
        return idle(300);
    }

    /**
     * Taps the shown text (in a showing popup list or dialog first), as a finger on that row or
     * button.
     */
    public Phone tap(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup != null && popup.isShowing() ? find(popup.getContentView(), text) : null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(screen.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new IllegalStateException("no text " + text + " on " + screen.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return idle(300);
            }
            view = (View) view.getParent();
        }
        view.performClick();
        return idle(300);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Phone type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return this;
    }

    /** The texts a person sees: the screen's visible texts, then a showing dialog's or list's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            collect(popup.getContentView(), texts);
        }
        return texts;
    }

    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves a picture of the screen (and of a showing dialog) as a PNG file. */
    public void picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The phone's address book (ContactsContract's provider, set up on first use) with these
     * contacts added, each "name=number".
     */
    public Phone contacts(String... nameNumbers) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentProviderClient client = resolver.acquireContentProviderClient(ContactsContract.AUTHORITY);
        if (client == null) {
            Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        } else {
            client.close();
        }
        for (String nameNumber : nameNumbers) {
            String[] parts = nameNumber.split("=", 2);
            long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
            ContentValues name = new ContentValues();
            name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, parts[0]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, name);
            ContentValues number = new ContentValues();
            number.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            number.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            number.put(ContactsContract.CommonDataKinds.Phone.NUMBER, parts[1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, number);
        }
        return this;
    }
}
