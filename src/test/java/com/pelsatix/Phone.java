/*
 * Drives the app under Robolectric the way a person and the Android system would. The constructor
 * starts the stub servers once per JVM, drops screens left by earlier tests, and sets the device
 * identifier and permissions. launch, signIn, open and next build each activity the app asks for
 * and keep them in a static task list that models the back stack, with screen as the top one.
 * Every user action ends in idle, which advances the main looper in 100 ms steps and starts any
 * services the app requested, so server replies and background work get handled. view, texts,
 * shows and picture read the current screen and any showing dialog or popup.
 */
package com.pelsatix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsatix.utils.PreferenceUtil;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The Robolectric device as a phone has it (an ANDROID_ID, the permissions a user grants, the
 * replacement servers on this machine), and a user's hands: it runs the app's main looper while
 * the servers answer, opens each screen the app starts, taps and types.
 */
public class Phone {

    /**
     * Granted to the application in every constructor, so the app's runtime checks for these
     * permissions succeed in every test.
     */
    public static final String[] GRANTED = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.POST_NOTIFICATIONS};

    /**
     * The activity the user currently sees. It is set by open, next, both back methods and
     * returnTo, and every lookup reads it, so it is null until launch or open has run.
     */
    public Activity screen;

    /** Sets the device up, with the replacement servers running. */
    public Phone() {
        // The servers start before anything else, so the first network call of a test already gets
        // an answer.
        servers();
        // the screens an earlier test left are gone with their process: nothing reaches them
        for (ActivityController<? extends Activity> left : task) {
            // EventBus's default instance outlives a test, so this stops it from delivering events
            // to activities of a previous test.
            if (EventBus.getDefault().isRegistered(left.get())) {
                EventBus.getDefault().unregister(left.get());
            }
        }
        // task is static, so without clearing it the next open would pause and stop a previous
        // test's screen.
        task.clear();
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, so the app reads the same device identifier in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0ffee0d2a7b1");
        // The grants apply to the current test's application, so every Phone repeats them.
        shadowOf(app).grantPermissions(GRANTED);
    }

    /** Starts the replacement servers once for this JVM. */
    public static void servers() {
        // The system property is the once-per-JVM flag. It is set only after a successful run, so
        // a failed start is tried again by the next Phone.
        if (System.getProperty("pelsatix.servers.started") == null) {
            try {
                // its output goes to a file: the test JVM's own output is Surefire's channel
                Process process = new ProcessBuilder("bash", "stubs/start-servers.sh").redirectErrorStream(true)
                        .redirectOutput(new File("target/start-servers.log")).start();
                // waitFor blocks until the script exits, so the script must return once the
                // servers are up. A non-zero exit fails the test and points to the log.
                if (process.waitFor() != 0) {
                    throw new IllegalStateException("stubs/start-servers.sh failed: see target/start-servers.log");
                }
            } catch (IOException | InterruptedException e) {
                // Wrapped as unchecked, so constructors need not declare it. The flag stays unset.
                throw new IllegalStateException(e);
            }
            System.setProperty("pelsatix.servers.started", "yes");
        }
    }

    /** Taps the launcher icon: SplashActivity with the MAIN/LAUNCHER intent. */
    public Phone launch() {
        // The explicit class name is given as a string. open loads it later with Class.forName.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.pelsatix.activity.SplashActivity");
        return open(intent);
    }

    /**
     * A returning user signs in from the launcher (first-run screen and consent already seen);
     * ends on the screen the app routes to after sign-in.
     */
    public Phone signIn(String login, String password) {
        // These two preferences mark the first-run screen and the consent as already seen, so the
        // splash routes to sign-in. They must be in place before launch.
        PreferenceUtil pref = new PreferenceUtil(RuntimeEnvironment.getApplication());
        pref.save("show_info_screen", true);
        pref.save("gdpr", true);
        // next waits up to 20 s for the splash to start the sign-in screen and opens it, so the
        // fields typed next belong to that screen.
        launch().next(20000);
        type("user_email_address", login).type("user_password", password).click("signin");
        // The screen reached here depends on the server's answer; its name is not checked.
        next(20000);
        return this;
    }

    /** The app's task: its screens, the one shown last (across phones: one app process). */
    private static final List<ActivityController<? extends Activity>> task = new ArrayList<>();

    /**
     * Opens the screen of the intent as the system would: the screen shown goes to the
     * background, finished screens are destroyed, and CLEAR_TASK or CLEAR_TOP clear the task.
     */
    @SuppressWarnings("unchecked")
    public Phone open(Intent intent) {
        Class<? extends Activity> type;
        try {
            // The intent must be explicit, because getComponent() supplies the class to build.
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // what the app already asked for (such as recreating a screen) happens first
        shadowOf(Looper.getMainLooper()).idle();
        // from is the index from which screens are destroyed; task.size() means none, as for a
        // plain start.
        int from = task.size();
        // CLEAR_TASK sets from to 0: with three screens in the task, all three are destroyed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            from = 0;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // With CLEAR_TOP the last instance of the class wins. For task [A, B, C] and an intent
            // for B, from becomes 1, so B and C are destroyed and a new B is built. With no
            // instance present, nothing is cleared.
            for (int i = 0; i < task.size(); i++) {
                if (type.isInstance(task.get(i).get())) {
                    from = i;
                }
            }
        }
        // Screens are removed from the top, so each is destroyed after the ones above it.
        while (task.size() > from) {
            task.remove(task.size() - 1).pause().stop().destroy();
        }
        // The screen left below the new one is only paused and stopped, so back() can restart and
        // resume it.
        if (!task.isEmpty()) {
            task.get(task.size() - 1).pause().stop();
        }
        // setup() runs create, start, postCreate, resume and visible, so the new screen is fully
        // shown when it returns.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Screens that called finish() while the new one started, such as a splash that forwards,
        // are destroyed only after the new screen is up. The loop runs backwards so that removals
        // don't shift indexes it has yet to visit.
        for (int i = task.size() - 1; i >= 0; i--) {
            if (task.get(i).get().isFinishing()) {
                task.remove(i).destroy();
            }
        }
        task.add(controller);
        screen = controller.get();
        return this;
    }

    /**
     * Runs the main looper (and its clock) for about the given real time, and runs the services
     * the app starts, as the system would.
     */
    public Phone idle(long millis) {
        // Wall time bounds the loop because the servers answer on other threads at real speed. The
        // do-while runs at least one step, even for 0 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            // Each step moves the looper clock 100 ms, so posted delays also elapse. idle(300) can
            // run about fifteen 20 ms pauses, which is around 1.5 s of app time, so app time runs
            // ahead of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            startServices();
            // The short sleep gives the network threads time before the next step.
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /**
     * One controller per service class name. A second start of the same service reuses the created
     * instance instead of building a new one.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Every service intent the app sent, in order. */
    public final List<Intent> startedServices = new ArrayList<>();

    /**
     * Drains every service intent queued since the last step and records it. Each one runs as the
     * system would: onCreate once per class, then onStartCommand per intent.
     */
    @SuppressWarnings("unchecked")
    private void startServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startedServices.add(intent);
            if (intent.getComponent() == null) {
                // an implicit intent that no service of this app handles: nothing runs
                continue;
            }
            String name = intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    // create() runs onCreate only on the first start of that class.
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, service);
                }
                // Intents reach onStartCommand in the order the app sent them.
                service.withIntent(intent).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                // a service of another app: nothing of this app runs
            }
        }
    }

    /** Runs the main looper until the condition holds; false when it didn't within the time. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        // The condition is checked before any step, so one already true returns at once. The
        // deadline is checked only between 50 ms idles, so the wait can run over by one idle.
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
        // A one-element array carries the found intent out of the lambda, which can't assign a
        // local.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Intents for other packages, such as a browser link, are consumed and dropped, so a
            // later next won't find them either.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        }, millis);
        // null means the time ran out with no screen of this app started; screen keeps its old
        // value.
        if (started[0] == null) {
            return null;
        }
        open(started[0]);
        // Tests compare against the simple class name, for example "Dashboard".
        return screen.getClass().getSimpleName();
    }

    /** The view of the current screen (or its showing dialog) with that R.id name. */
    public View view(String idName) {
        // The name is resolved at run time in the app's package, so tests can pass R.id names as
        // strings.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog wins only if it has that id. Otherwise the screen behind it is
        // searched.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        View view = screen.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on " + screen.getClass().getSimpleName());
        }
        return view;
    }

    /**
     * performClick calls the click listener directly, with no check of enabled state. The 300 ms
     * idle lets posted work run.
     */
    public Phone click(String idName) {
        view(idName).performClick();
        return idle(300);
    }

    /**
     * Taps the shown text (in a showing popup list or dialog first), as a finger on that row or
     * button.
     */
    public Phone tap(String text) {
        // The search order is popup, then dialog, then screen; the first that holds the text is
        // used.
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
        // Text views in rows are often not clickable, so the walk climbs. The first clickable
        // ancestor gets the click. If an AdapterView is reached first, the row is clicked as an
        // item with its position and id, which calls the list's item listener.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return idle(300);
            }
            view = (View) view.getParent();
        }
        // If nothing up to the root is clickable, the root itself receives performClick.
        view.performClick();
        return idle(300);
    }

    /** Taps the view with that R.id name in the list row (or group) that shows the text. */
    public Phone tapIn(String text, String idName) {
        // Only the screen is searched, not dialogs or popups. The walk climbs from the text until
        // a parent holds the id: with two rows that each hold delete_user, the button in the
        // text's own row is chosen.
        View row = find(screen.getWindow().getDecorView(), text);
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        return idle(300);
    }

    /**
     * Searches depth-first in child order and skips invisible or gone subtrees. The match is
     * exact, so "Oran" doesn't match "Oran city".
     */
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

    /** Presses Back: a screen that finishes goes, and the one below it comes back. */
    public Phone back() {
        // The screen decides first. If it only closes a drawer or shows a dialog, it doesn't
        // finish and the task stays as it is.
        screen.onBackPressed();
        if (screen.isFinishing()) {
            // The finished screen is destroyed, and the one below is restarted and resumed. With
            // an empty task, screen keeps the finished activity.
            task.remove(task.size() - 1).pause().stop().destroy();
            if (!task.isEmpty()) {
                screen = task.get(task.size() - 1).restart().resume().get();
            }
        }
        return idle(300);
    }

    /**
     * setText replaces the whole content at once. No idle follows, so chains like
     * type(...).click(...) rely on click's idle.
     */
    public Phone type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return this;
    }

    /** The texts a person sees: the screen's visible texts, then a showing dialog's or list's. */
    public List<String> texts() {
        // Texts are gathered in order: screen, then dialog, then popup. The screen is included
        // even while a dialog shows.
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

    /**
     * A substring match, unlike tap's exact match: shows("Test") is true for a row reading "Test
     * USER".
     */
    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only non-empty TextView texts are taken, which includes buttons and edit fields. Invisible
     * or gone subtrees are skipped whole.
     */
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
        // When a dialog shows, only the dialog is drawn, not the screen under it.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        // A root not yet laid out has zero size, and createBitmap rejects a zero dimension, so no
        // file is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, so idle keeps looping and callers
            // can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the toolbar's navigation button (the menu icon that opens the drawer). */
    public Phone menu() {
        // Every ImageButton child of the toolbar is clicked, the navigation button among them.
        ViewGroup toolbar = (ViewGroup) view("home_toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // the drawer slides in as the screen is drawn, frame by frame
        View root = screen.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap valid while the root has no size yet.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Ten rounds of a 50 ms idle plus a draw, then a last 100 ms idle.
        for (int i = 0; i < 10; i++) {
            idle(50);
            root.draw(new Canvas(frame));
        }
        return idle(100);
    }

    /** Scrolls the list to its end and drags it further up: a pull at the bottom. */
    public Phone pullAtBottom(String listIdName) {
        // setSelection jumps to the last row; with 20 rows it selects index 19.
        AbsListView list = (AbsListView) view(listIdName);
        list.setSelection(list.getCount() - 1);
        idle(300);
        // The touches go to the list's parent, so a layout that wraps the list sees the gesture
        // first.
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        float drag = 200 * layout.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The points are down at 80% of the height, a move to y - drag/2, a move to y - drag,
            // and up at y - drag. With height 1000 and density 2 that is 800, 600, 400, 400, an
            // upward drag of 400 px. The events are 50 ms apart from one down time.
            float at = y - drag * Math.min(i, 2) / 2;
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 * i, actions[i], x, at, 0));
        }
        return idle(300);
    }

    /**
     * Back on an earlier screen once the current one has finished: it gets the current screen's
     * result when it started it for one, then resumes.
     */
    public Phone back(Activity earlier, boolean forResult) {
        // Unlike back(), this leaves task untouched and destroys nothing; the test names the
        // earlier activity.
        Activity done = screen;
        screen = earlier;
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // The earlier screen is paused before it gets the result and resumed after, in the
        // system's order for onActivityResult.
        instrumentation.callActivityOnPause(earlier);
        if (forResult) {
            // receiveResult finds the request code by this intent, so the earlier screen must have
            // started exactly the finished screen's intent for a result.
            shadowOf(earlier).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        instrumentation.callActivityOnResume(earlier);
        return idle(300);
    }

    /** The contacts app, which the screen opened for a result, hands back the contact picked. */
    public Phone pickContact(String name, String number) {
        // Takes the pending for-result start. The provider below then answers every query with the
        // single row, id 1, whatever the uri or selection.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        MatrixCursor row = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        // The same row carries HAS_PHONE_NUMBER and NUMBER, so both a contact query and a phone
        // query get what they read.
        row.addRow(new Object[]{1, name, 1, number});
        // Registered under the contacts authority, in place of any PhoneContacts provider that
        // contacts() set up.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return row;
            }

            public String getType(Uri uri) {
                // Every uri is reported as a phone item.
                return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The returned data uri ends in 1, which matches the row's id.
        Uri picked = ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 1);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        return idle(300);
    }

    /**
     * The device's browser and app store, as a phone has them: web links and store pages
     * (market://) open in those apps.
     */
    public Phone withBrowserAndStore() {
        handles("com.example.browser", "http", "https");
        return handles("com.example.store", "market");
    }

    /**
     * Adds one activity per package, named package + ".Main", with a VIEW filter for each scheme.
     * addActivityIfNotPresent keeps a repeat call from adding a second activity.
     */
    private Phone handles(String packageName, String... schemes) {
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        android.content.ComponentName component = new android.content.ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(component);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because implicit startActivity intents carry it and only
        // match filters that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        packages.addIntentFilterForActivity(component, filter);
        return this;
    }

    /** The user installs that app (from the store). */
    public Phone install(String packageName) {
        // Only the package name is set; the package has no activities.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return this;
    }

    /**
     * The user comes back to that screen of the app from another app (a browser, the store): it
     * stops, then starts and resumes again, and is the current screen.
     */
    public Phone returnTo(Activity activity) {
        // Runs pause, stop, restart, start and resume on the activity directly, without changing
        // task, so it works for any activity the test holds.
        android.app.Instrumentation instrumentation = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        screen = activity;
        return idle(300);
    }

    /** The text of the last toast shown. */
    public String toast() {
        // Returns the most recent toast only; earlier ones are not seen.
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * The phone's address book (ContactsContract's provider, set up on first use) with these
     * contacts added, each "name=number".
     */
    public Phone contacts(String... nameNumbers) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // acquireContentProviderClient returns null when no provider serves the authority. The
        // first call sets up PhoneContacts, and later calls reuse it and keep the earlier
        // contacts.
        ContentProviderClient client = resolver.acquireContentProviderClient(ContactsContract.AUTHORITY);
        if (client == null) {
            Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        } else {
            // The probe client serves only the check and is released at once.
            client.close();
        }
        for (String nameNumber : nameNumbers) {
            // The limit of 2 keeps any later '=' inside the number. Each entry must contain '='.
            String[] parts = nameNumber.split("=", 2);
            // An empty raw contact row yields the id. If the first insert returns
            // .../raw_contacts/1, both data rows carry raw_contact_id 1.
            long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
            ContentValues name = new ContentValues();
            name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            // DISPLAY_NAME and NUMBER both map to the data1 column, which the provider's views
            // read.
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
