/*
 * Static wrappers around android.util.Log and Toast, all gated by one shared DEBUG flag, so a
 * single assignment silences every log line and debug toast in the app.
 */
package com.pelsatix.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Lg {
    /**
     * Public and mutable: any code setting this to false turns every method below into a no-op,
     * including showToast.
     */
    public static boolean DEBUG = true;

    /**
     * For logging information.
     *
     * @param TAG     For passing class name or activity nae
     * @param message string to be logged
     */
    public static void i(final String TAG, final String message) {
        // A null message is dropped rather than passed on to Log, and the same guard is repeated
        // in e, d and w.
        if (DEBUG && message != null) {
            Log.i(TAG, message);
        }
    }

    /**
     * For logging errors.
     *
     * @param TAG     For passing class name or activity nae
     * @param message string to be logged
     */
    public static void e(final String TAG, final String message) {
        if (DEBUG && message != null) {
            Log.e(TAG, message);
        }
    }

    /**
     * For logging debug.
     *
     * @param TAG     For passing class name or activity nae
     * @param message string to be logged
     */
    public static void d(final String TAG, final String message) {
        if (DEBUG && message != null) {
            Log.d(TAG, message);
        }
    }

    /**
     * For logging warnings.
     *
     * @param TAG     For passing class name or activity nae
     * @param message string to be logged
     */
    public static void w(final String TAG, final String message) {
        if (DEBUG && message != null) {
            Log.w(TAG, message);
        }
    }

    /**
     * Unlike the log methods, this does not check message for null; it only checks DEBUG, and it
     * shows a short-duration toast.
     */
    public static void showToast(Context context, String message) {
        if(DEBUG) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
