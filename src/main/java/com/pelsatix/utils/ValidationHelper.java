/*
 * Checks form input from EditText, TextView and RadioButton widgets and, when a check fails, shows
 * the error message in a snackbar through Utility.showSnackBar. Each check returns a boolean for
 * the caller to chain, with text trimmed before testing. Several methods take a status flag that
 * decides whether a match or a non-match counts as the error. It also supplies an InputFilter that
 * strips a fixed set of symbols as they are typed.
 */
package com.pelsatix.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * This class is result field validation
 */

public class ValidationHelper {
    /**
     * The whole string must be one or more '+' signs or digits: "+123" and "0044" match, while
     * "12-3" and "" do not.
     */
    static String regex = "[+0-9]+";
    /**
     * if feild is empty return true
     *
     * @param edittext the edittext to check string
     * @return if feild is empty
     */
    public static boolean isBlank(final EditText edittext, final View view,
                                  final String message, final Context context) {
        // Text made only of whitespace is trimmed to empty, so "   " counts as blank and triggers
        // the alert.
        if (edittext.getText().toString().trim().isEmpty()) {
            showAlert(edittext, view, message, context);
            return true;
        } else {
            return false;
        }

    }



    /**
     * Same as isBlank but for a TextView, such as a date display that is not editable.
     */
    public static boolean isBlankDob(final TextView dob, final View view,
                                     final String message, final Context context) {
        if (dob.getText().toString().trim().isEmpty()) {
            showAlertDob(dob, view, message, context);
            return true;
        } else {
            return false;
        }

    }

    public static boolean isTextViewBlank(final TextView edittext, final View view,
                                          final String message, final Context context) {
        if (edittext.getText().toString().trim().isEmpty()) {
            Utility.showSnackBar(view, message, context);
            return true;
        } else {
            return false;
        }

    }



    /**
     * check if the string is an email id and not contain only special character
     *
     * @param editText eidt text to be checked
     * @return true or false
     */
    public static boolean isEmailValid(final EditText editText, final View view,
                                       String message, final Context context) {
        final String email = editText.getText().toString().trim();
        final String REGEX_EMAIL_VALIDATION = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        if (Pattern.compile(REGEX_EMAIL_VALIDATION, Pattern.CASE_INSENSITIVE)
                .matcher(email).matches()
                && email.trim().length() > 0) {
            return true;
        } else {
            showAlert(editText, view, message, context);
            return false;
        }
    }


    /**
     * check if the given string contains a digit
     *
     * @return true if it contains a digit, false if not
     */
    public static boolean isContainDigit(final EditText editText,
                                         final View view, final String message, final boolean status, final Context context) {
        final boolean containsDigit;
        final String text = editText.getText().toString().trim();
        // Any single digit anywhere makes this true, so "abc1" matches and "abc" does not.
        if (text.matches(".*\\d.*")) {
            containsDigit = true;
            // With status true a digit is the error, and with status false a missing digit is the
            // error; either way the return value only says whether a digit was found.
            if (status) {
                showAlert(editText, view, message, context);
            }
        } else {
            containsDigit = false;
            if (!status) {
                showAlert(editText, view, message, context);
            }
        }
        return containsDigit;
    }

    /**
     * Checking if both edit text have same value
     *
     * @return if both value same or not
     */
    public static boolean isEqual(final EditText editText,
                                  final EditText otherEditText, final View view, final String message,
                                  final boolean status, final Context context) {
        final boolean areEqual;
        final String text = editText.getText().toString().trim();
        final String otherText = otherEditText.getText().toString().trim();
        // Comparison is case-sensitive and done after trimming, so "Pass " equals "Pass" but not
        // "pass".
        if (text.equals(otherText)) {
            areEqual = true;
            // status picks which outcome is the error, with true meaning equality is wrong; the
            // alert is always raised on otherEditText.
            if (status) {
                showAlert(otherEditText, view, message, context);
            }
        } else {
            areEqual = false;
            if (!status) {
                showAlert(otherEditText, view, message, context);
            }
        }
        return areEqual;
    }

    /**
     * show toaster message
     *
     * @param context for the toaster to be shown
     * @param message message for the toaster to be shown
     */
    public static void showToast(final Context context, final String message) {
        // Uses the application context, so the toast does not hold on to the calling activity.
        Toast.makeText(context.getApplicationContext(), message,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Method to check string length is at least the given limit
     *
     * @param edittext string as input
     * @param limit    minimum value of string length
     * @return boolean true if string length is at least limit
     */
    public static boolean hasMinimumLength(final EditText edittext,
                                           final View view, int limit, final String message,
                                           final Context context) {
        boolean hasMinimumLength = false;
        String name = edittext.getText().toString().trim();
        // Length is taken after trimming: with a limit of 6, "  abc  " counts as 3 characters and
        // fails.
        if (name.length() >= limit) {
            hasMinimumLength = true;
        } else {
            showAlert(edittext, view, message, context);
        }
        return hasMinimumLength;
    }

    /**
     * To block certain symbols from being typed in edittext
     */
    public static InputFilter getBlockedSpecialCharacterFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only when the inserted text contains one of ~ # ^ | $ % & * ! @ is a replacement
                // returned; typing "a#b" inserts "ab".
                if (source != null && !("" + source).equals(("" + source).replaceAll("[~#^|$%&*!@]", ""))) {
                    return ("" + source).replaceAll("[~#^|$%&*!@]", "");
                }
                // Returning null tells the framework to accept the source text unchanged.
                return null;
            }
        };
    }

    /**
     * Display Alert on Screen
     *
     * @param edittext
     * @param view
     * @param message
     * @param context
     */
    private static void showAlert(final EditText edittext, final View view,
                                  String message, final Context context) {
        Lg.i("Error", message);
        Utility.showSnackBar(view, message, context);
    }

    private static void showAlertDob(final TextView edittext, final View view,
                                     String message, final Context context) {
        Lg.i("Error", message);
        Utility.showSnackBar(view, message, context);
    }


    public static boolean isStringEmpty(String text, View view, String textMessage, Context context) {
        // A null string is not treated as empty: it returns false and shows no message.
        if (text != null && text.isEmpty()) {
            Utility.showSnackBar(view, textMessage, context);
            return true;
        } else {
            return false;
        }
    }



    /**
     * Uses the class-level regex with matches(), so the whole string must fit and an empty string
     * returns false.
     */
    public static boolean doesStringOnlyHasNumbers(String s){
        if (s.matches(regex)) {
            return true;
        }else{
            return false;
        }
    }


    /**
     * Returns true, meaning the check failed, only when neither button is checked, and then shows
     * the message; it returns false as soon as either one is selected.
     */
    public static boolean isButtonsChecked(RadioButton female,RadioButton male,View view,String message,Context context){
        if(female.isChecked() || male.isChecked()){
            return  false;
        }

        else{
            Utility.showSnackBar(view, message, context);
            return true;
        }

    }
}
