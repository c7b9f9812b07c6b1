/*
 * Handles an incoming intent carrying a "url" extra plus an ad id under either "addId" or "ad_id",
 * and opens the URL in a browser when it is an http or https link. onCreate and onNewIntent both
 * pass the intent to processIntent, so a running instance that is relaunched behaves like a fresh
 * start. Only the "ad_id" form also reports the ad id to the server through CondorUtility, along
 * with a device identifier.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelsatix.R;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;

public class AdClickListener extends BaseActivity {
    /**
     * Refreshed from CondorUtility.getApiServices for each handled intent. When that returns null,
     * nothing else in the branch runs, not even the browser launch.
     */
    ApiServices mSecureApiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Replacing the stored intent keeps getIntent in step with the latest delivery rather than
        // the one that first started the activity.
        setIntent(intent);
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        // "addId" is checked first, so an intent carrying both spellings takes this branch and
        // sends no server report.
        if ((intent.hasExtra("url")) && (intent.hasExtra("addId"))) {
            mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
            if (mSecureApiServices != null) {
                String url = intent.getStringExtra("url").trim();
                String addId = intent.getStringExtra("addId").trim();
                // open web browser with intent
                Uri uri = Uri.parse(url);
                if (isWebUri(uri)) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws ActivityNotFoundException when no app can view the
                    // link, so the handler is checked first and a toast is shown instead.
                    if (Utility.canTheIntentBeHandledByTheDevice(myIntent, this)) {
                        startActivity(myIntent);
                    } else {
                        Toast.makeText(this, mResource.getString(R.string.no_browser_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            if ((intent.hasExtra("url")) && (intent.hasExtra("ad_id"))) {
                mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
                if (mSecureApiServices != null) {
                    String url = intent.getStringExtra("url").trim();
                    String addId = intent.getStringExtra("ad_id").trim();
                    // open web browser with intent
                    Uri uri = Uri.parse(url);
                    if (isWebUri(uri)) {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
                        if (Utility.canTheIntentBeHandledByTheDevice(myIntent, this)) {
                            startActivity(myIntent);
                        } else {
                            Toast.makeText(this, mResource.getString(R.string.no_browser_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The report runs whether or not the link was opened, including when its
                    // scheme is not http or https.
                    String imeiNumber = Utility.getDeviceIMEI(this);
                    // Falls back to ANDROID_ID when Utility.getDeviceIMEI gives an empty string.
                    // If both are empty, the report is skipped.
                    if (imeiNumber.isEmpty()) {
                        imeiNumber = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    }
                    if (!TextUtils.isEmpty(imeiNumber)) {
                        CondorUtility.callApiToNotifyServerOfPushV3(addId, mSecureApiServices, this, true, mPreference, this, imeiNumber
                        );
                    }

                }
            }
        }
    }

    /**
     * getScheme is null for a relative URI, and equalsIgnoreCase(null) is false, so such links are
     * rejected. The match ignores case, so "HTTPS" passes.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
