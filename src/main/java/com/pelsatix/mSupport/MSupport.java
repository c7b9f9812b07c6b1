/*
 * Two static helpers that answer whether permissions are granted now and, if not, open the system
 * permission dialog. A false return means the caller must wait for onRequestPermissionsResult,
 * where the request code matches the requestCode passed here. The rationale toast is built from
 * MSupportConstants group names placed between two string resources.
 */
package com.pelsatix.mSupport;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelsatix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. When something is missing the system dialog is opened and the answer
 * arrives in the caller's onRequestPermissionsResult under the given request code.
 */
public class MSupport {

    /**
     * True when every permission is granted; otherwise requests the missing ones and returns false.
     */
    public static boolean checkMultiplePermission(Activity activity, String[] permissions, int requestCode) {
        // Only the denied permissions are collected, so one that is already granted is not asked
        // for again; given CAMERA (granted) and READ_CONTACTS (denied), only READ_CONTACTS goes
        // into the dialog.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // An empty permissions array never reaches this line, because the empty missing list
        // returns true above.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * True when the permission is granted. Otherwise requests it, through the fragment when one is
     * given, and returns false; if the user has turned it down before, a toast first says why the
     * app needs it.
     */
    public static boolean checkPermissionWithRationale(Activity activity, Fragment fragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // This is true only after an earlier refusal without "don't ask again"; on the very first
        // request it is false, so no toast appears.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            String rationale = activity.getString(R.string.grant_access)
                    + MSupportConstants.getPermissionRationaleMessage(permission)
                    + activity.getString(R.string.access_app_features);
            Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
        }
        // Requesting through the fragment sends the answer to the fragment's own
        // onRequestPermissionsResult instead of the activity's.
        if (fragment != null) {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return false;
    }
}
