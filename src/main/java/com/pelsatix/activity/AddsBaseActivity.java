/*
 * Activity base that, on creation and only when the device is online, asks CondorUtility to fetch
 * video app data. The completion callback only logs, and onPause and onResume only defer to the
 * superclass.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.pelsatix.interfaces.OnTaskCompleted;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.Utility;

public class AddsBaseActivity extends BaseActivity {
    ProgressDialog mProgressDialogue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utility.isConnectedToInternet(this)) {
            // The String callback writes a log line and the Integer callback does nothing, so
            // nothing from the result is kept.
            CondorUtility.callApiToGetVideoAppData(mApiServices,getApplicationContext(),this,new OnTaskCompleted() {
                @Override
                public void onTaskCompleted(String result) {
                    Lg.e("AdColony", "addAdAvailabilityListener");
                }

                @Override
                public void onTaskCompleted(Integer result) {

                }
            });
        }
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
