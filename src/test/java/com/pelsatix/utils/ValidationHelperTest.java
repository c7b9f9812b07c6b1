/*
 * Exercises the static checks of ValidationHelper on EditTexts created in a bare Activity, whose
 * FrameLayout content root is passed to each check together with its message. Each assertion feeds
 * one field value and reads only the boolean result; what the helper shows on failure is not
 * checked.
 */
package com.pelsatix.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The field checks that the sign-in, sign-up and password screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationHelperTest {

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host views and
        // show messages.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private EditText field(String text) {
        EditText editText = new EditText(activity);
        editText.setText(text);
        return editText;
    }

    @Test
    public void blankAndLength() {
        // Whitespace alone counts as blank; a value with surrounding spaces is not blank.
        assertTrue(ValidationHelper.isBlank(field("   "), root, "empty", activity));
        assertFalse(ValidationHelper.isBlank(field(" a "), root, "empty", activity));
        assertTrue(ValidationHelper.hasMinimumLength(field("123456"), root, 6, "short", activity));
        // "12345 " has six characters but fails, so the length is counted after trimming: five.
        assertFalse(ValidationHelper.hasMinimumLength(field("12345 "), root, 6, "short", activity));
    }

    @Test
    public void email() {
        assertTrue(ValidationHelper.isEmailValid(field("amel.h@mail.example.dz"), root, "bad", activity));
        // A five-letter top-level domain must pass; only a host without a dot or a missing local
        // part fails here.
        assertTrue("a top-level domain of more than four letters", ValidationHelper.isEmailValid(field("amel@mail.example.online"), root, "bad", activity));
        assertFalse(ValidationHelper.isEmailValid(field("amel@mail"), root, "bad", activity));
        assertFalse(ValidationHelper.isEmailValid(field("@mail.com"), root, "bad", activity));
    }

    @Test
    public void passwordsMatchOnlyWhenTheSame() {
        assertTrue(ValidationHelper.isEqual(field("Secret1"), field("Secret1"), root, "differ", false, activity));
        // With the flag false the comparison is case-sensitive: Secret1 and secret1 differ.
        assertFalse(ValidationHelper.isEqual(field("Secret1"), field("secret1"), root, "differ", false, activity));
        assertFalse(ValidationHelper.isEqual(field("secret1"), field("secret2"), root, "differ", false, activity));
    }

    @Test
    public void phoneDigitsAndBlockedCharacters() {
        // A leading plus is accepted as part of a number; a hyphen is not.
        assertTrue(ValidationHelper.doesStringOnlyHasNumbers("+213555123456"));
        assertFalse(ValidationHelper.doesStringOnlyHasNumbers("0555-12"));
        // Per Android's InputFilter contract, an empty result drops the typed "#", while null
        // keeps "a" as typed.
        assertTrue(ValidationHelper.getBlockedSpecialCharacterFilter().filter("#", 0, 1, null, 0, 0).length() == 0);
        assertTrue(ValidationHelper.getBlockedSpecialCharacterFilter().filter("a", 0, 1, null, 0, 0) == null);
    }
}
