/*
 * Lists installable apps and credits one install at a time. The adapter reads the app list from
 * ApplicationClass and sends taps to itemClick, which stores the app id in the static appId and
 * opens the store page. On return, onResume checks the saved package: if that app is now installed
 * and an id is stored, DOWNLOAD_APP is reported and the package is cleared. The rows are then
 * bound again.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.adapter.DownloadThemesAdapter;
import com.pelsatix.beans.AppItemData;
import com.pelsatix.constants.AppConstants;
import com.pelsatix.interfaces.AppItemClickInterface;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;

/**
 * Apps to install for credit. The list is the one the caller stored through
 * ApplicationClass.setAppDownloadData before starting this screen. A tap on an app that is not
 * installed opens its store page; when the user comes back with that app installed, the download
 * credit is reported.
 */
public class DownloadAppsActivity extends BaseActivity implements AppItemClickInterface {

    /**
     * Id of the last app the user went to install. FullScreenAddView sends it with its view
     * report.
     */
    public static String appId = "";

    private TextView mToolbarTitle;
    private TextView mNoDataFound;
    private RecyclerView mRecyclerView;
    private DownloadThemesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_download_apps, frameLayout);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle = findViewById(R.id.title_name);
        mToolbarTitle.setText(mResource.getString(R.string.install_applications));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        mNoDataFound = findViewById(R.id.no_data_found);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads ApplicationClass's app list and calls back itemClick on this screen.
        mAdapter = new DownloadThemesAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The empty message is decided once, from the adapter's count; onResume binds the rows
        // again but never rechecks this.
        mNoDataFound.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter stored the tapped app's package before itemClick; once that app is on the
        // device the credit is reported once and the package is forgotten.
        String packageName = ApplicationClass.getInstance().getDownloadAppPackageName();
        // All three conditions must hold: a saved package, a stored id and the app now on the
        // device. If the user returns without installing, nothing changes and the check repeats on
        // every later resume.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appId)
                && Utility.appInstalledOrNot(this, packageName)) {
            // Cleared before reporting, so a later resume finds an empty package and does not
            // report the same install twice.
            ApplicationClass.getInstance().setDownloadAppPackageName("");
            CondorUtility.getServerTime(CondorUtility.getApiServices(this, mPreference), mPreference,
                    getApplicationContext(), AppConstants.DOWNLOAD_APP, appId, "1");
        }
        // Rows are bound again so an installed app shows its done icon and no longer reacts.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only apps that are not installed reach this. The app's page opens in the device's store
     * app.
     */
    @Override
    public void itemClick(AppItemData item) {
        // Stored before the store opens, so the id is already set when onResume runs on return.
        appId = item.getAppId();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPkgName()));
        if (Utility.canTheIntentBeHandledByTheDevice(market, this)) {
            startActivity(market);
        } else {
            Toast.makeText(this, mResource.getString(R.string.no_browser_available), Toast.LENGTH_SHORT).show();
        }
    }
}
