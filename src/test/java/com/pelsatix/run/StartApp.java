/*
 * Runs the app for run.sh without asserting anything: it launches the first screen, records it,
 * then applies the steps from the "steps" property in order. After the launch and after every
 * step, show prints the current activity and its texts and saves a numbered screenshot, and follow
 * keeps recording each activity the app opens by itself until none comes. A step word that matches
 * none of the prefixes does nothing but is still echoed and followed.
 */
package com.pelsatix.run;

import android.content.Intent;

import com.pelsatix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (run.sh): launches SplashActivity as a phone's launcher would, against the
 * replacement servers, and follows each screen the app starts, printing its name and visible
 * texts and saving a PNG of it under target/screens. The system property "steps" lists what the
 * user does on the way, comma-separated: "click:ID", "tap:SHOWN TEXT", "type:ID=TEXT", "back",
 * "wait:MILLIS"; "contact:NAME=NUMBER" puts a contact in the phone's address book, "open:SCREEN"
 * starts that activity of the app as `am start` would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Pre-incremented before use, so the first file is 01-<Screen>.png; past 99 the numbers grow
     * to three digits and no longer sort in order.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().launch();
        show(phone);
        follow(phone);
        String steps = System.getProperty("steps", "");
        // An empty property means no steps, since "".split(",") would give one empty step.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            if (step.startsWith("click:")) {
                phone.click(step.substring(6));
            } else if (step.startsWith("tap:")) {
                phone.tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                // Limit 2 lets the typed text itself contain "=": type:email=a=b types a=b into
                // email; a step with no "=" throws ArrayIndexOutOfBoundsException.
                String[] idText = step.substring(5).split("=", 2);
                phone.type(idText[0], idText[1]);
            } else if (step.equals("back")) {
                phone.back();
            } else if (step.startsWith("wait:")) {
                phone.idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("contact:")) {
                phone.contacts(step.substring(8));
            } else if (step.startsWith("open:")) {
                // Only the simple class name is given; it is resolved under com.pelsatix.activity
                // with the current screen as the context.
                phone.open(new Intent().setClassName(phone.screen, "com.pelsatix.activity." + step.substring(5)));
            }
            System.out.println("-- " + step);
            show(phone);
            follow(phone);
        }
    }

    /** Opens each screen the app starts until it stays on one. */
    private void follow(Phone phone) throws Exception {
        // Each screen the app opens within 8000 ms gets 1500 ms to settle before it is recorded;
        // the loop ends on a null.
        while (phone.next(8000) != null) {
            phone.idle(1500);
            show(phone);
        }
    }

    private void show(Phone phone) throws Exception {
        String name = phone.screen.getClass().getSimpleName();
        System.out.println("== " + name + ": " + phone.texts());
        phone.picture(new File(String.format("target/screens/%02d-%s.png", ++shots, name)));
    }
}
