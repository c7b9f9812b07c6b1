/*
 * Static helpers that show and hide the two loading indicators. One is a blocking ProgressDialog
 * that the caller keeps and hands back to hide; the other is a ProgressWheel view switched by its
 * visibility. The wheel helpers and the dialog hide all accept null, so callbacks can call them
 * without checking first.
 */
package com.pelsatix.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.pelsatix.R;
import com.pelsatix.ui.ProgressWheel;

public class CommonUtils {

    /**
     * Shows a non-cancelable "please wait" dialog and returns it, so the caller can hide it.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        // Not cancelable, so the back key cannot close it; only hideProgressDialog or a direct
        // dismiss ends it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Dismisses the dialog when it is showing. A null dialog, or an activity that is already
     * destroyed (its window is gone), is left alone.
     */
    public static void hideProgressDialog(ProgressDialog progressDialog, Context context) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        progressDialog.dismiss();
    }

    public static void showProgressWheel(ProgressWheel progressWheel) {
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    public static void hideProgressWheel(ProgressWheel progressWheel) {
        if (progressWheel != null) {
            // GONE also gives up the space the wheel took in the layout.
            progressWheel.setVisibility(View.GONE);
        }
    }
}
