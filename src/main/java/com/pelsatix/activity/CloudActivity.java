/*
 * Shows the user's cloud usage and the sync switches. On create it binds views, sets up the
 * toolbar and its menu, and sets the contacts switch icon from the stored SYNC_CONTACTS flag. When
 * online it also fetches cloud details for the user id; the reply goes through
 * CondorUtility.checkAuthToken and fills the usage text and progress bar. The storage row opens
 * CloudStorage and the settings item opens CloudSettings. The contacts and messages rows get
 * runtime permissions under request codes 124 and 126, then call
 * CondorUtility.apiCallForCloudSetting with "1" or "2", and an AllDataDeleted event reloads the
 * details.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.LogoutRequest;
import com.pelsatix.beans.responseBean.CloudData;
import com.pelsatix.events.AllDataDeleted;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloudActivity extends BaseActivity {

    @BindView(R.id.sync_contacts)
    LinearLayout mSyncContacts;
    @BindView(R.id.sync_contacts_img)
    ImageView mSyncContactsImg;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.storage_layout)
    LinearLayout mCloudStorage;
    @BindView(R.id.data_Used)
    TextView mDataUSed;
    @BindView(R.id.lnr_layout)
    LinearLayout mlinearLayout;
    @BindView(R.id.cloud_account)
    TextView mCloudAccountTypeTxt;
    @BindView(R.id.sync_sms)
    LinearLayout mSyncSms;
    @BindView(R.id.sync_sms_img)
    ImageView mSyncSmsImg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cloud_storage_txt)
    TextView mCloudStorageTxt;
    /**
     * Found inside the toolbar and handed to apiCallForCloudSetting, which receives it with each
     * sync-switch icon.
     */
    ProgressWheel mProgressWheel;
    /**
     * Set in initUI and set again at the start of every getCloudDetail call.
     */
    ApiServices mSecureApiServices = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        // initUI must run first, because the two later steps write to the bound views.
        initUI();
        setIconImages();
        setArabicCloudText();
    }

    /**
     * Changes the view only for Arabic; any other language keeps the layout's default visibility
     * and text.
     */
    private void setArabicCloudText() {
        if (Utility.isLangaugeArabic(this)) {
            mCloudAccountTypeTxt.setVisibility(View.VISIBLE);
            mCloudStorageTxt.setVisibility(View.GONE);
            mCloudAccountTypeTxt.setText(mResource.getString(R.string.cloud_account_arabic_text));
        }
    }

    /**
     * The on icon needs both the flag "1" (any case) and a network, so a switch stored as on still
     * shows off while offline.
     */
    private void setIconImages() {
        String apiStatus = mPreference.getStringValue("SYNC_CONTACTS");
        if (!TextUtils.isEmpty(apiStatus) && apiStatus.equalsIgnoreCase("1")
                && Utility.isNetworkAvailable(CloudActivity.this, mlinearLayout)) {
            mSyncContactsImg.setImageResource(R.drawable.on_button);
        } else {
            mSyncContactsImg.setImageResource(R.drawable.off_button);
        }
    }

    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        // AppCompatActivity hands the options menu to its own action bar, never to the framework
        // toolbar that setupToolbar sets, so the settings item is put on that toolbar here.
        onCreateOptionsMenu(mToolbar.getMenu());
        mToolbarTitle.setText(mResource.getString(R.string.my_cloud));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        // This lookup needs the toolbar that setupToolbar has just installed.
        mProgressWheel = (ProgressWheel) mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        mSecureApiServices = CondorUtility.getApiServices(CloudActivity.this, mPreference);

        // When offline, the usage text and progress bar keep their layout values.
        if (Utility.isConnectedToInternet(this)) {
            getCloudDetail();
        }
    }

    private void getCloudDetail() {
        mProgressDialog = CommonUtils.showProgressDialog(this);
        mSecureApiServices = CondorUtility.getApiServices(CloudActivity.this, mPreference);
        // The request body is the LogoutRequest from getParam, carrying only the encoded user id.
        Call<CloudData> request = mSecureApiServices.getCloudDetails(getParam());
        ApiUtils.enqueueCall(request, new Callback<CloudData>() {
            @Override
            public void onResponse(Call<CloudData> call, Response<CloudData> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, CloudActivity.this);
                // A result without an access token is read as one with no new token.
                if (response != null && response.body() != null && response.body().getResult() != null) {

                    CloudData.ResultEntity.AccessTokenEntity accessToken = response.body().getResult().getAccessToken();
                    String auth_token = accessToken != null ? accessToken.getAuth_token() : null;
                    String expiry_time = accessToken != null ? accessToken.getExpiry_time() : null;
                    String new_token = accessToken != null ? accessToken.getNew_token() : null;
                    boolean isSuccess = response.body().isSuccess();
                    boolean isSameToken = CondorUtility.checkAuthToken(auth_token, expiry_time, new_token, isSuccess, CloudActivity.this,
                            mPreference, response.body().getMessage());

                    // The usage text is written only when checkAuthToken returns true, but the
                    // progress bar below is set either way.
                    if (isSameToken) {
                        setData(response.body().getResult());
                    }
                    if (response.body().getResult().getTotal_size() != null) {
                        // The percent is 100 × total size / 2000000000, truncated by the int
                        // cast. For example, "500000000" gives 25 and "19999999" gives 0. A
                        // non-numeric total size throws from parseDouble.
                        float usedPercent = (float) (100 * Double.parseDouble(response.body().getResult().getTotal_size()) / 2000000000);
                        progressBar.setProgress((int) usedPercent);
                    } else {
                        // A result with a null total size reads as nothing used.
                        progressBar.setProgress(0);
                        mDataUSed.setText(getResources().getString(R.string.total_used) + " 0 Kb");

                    }
                } else {
                    // A missing body or result gets the same zero display as a null total size.
                    progressBar.setProgress(0);
                    mDataUSed.setText(getResources().getString(R.string.total_used) + " 0 Kb");
                }
            }

            @Override
            public void onFailure(Call<CloudData> call, Throwable t) {
                // A failed call shows a toast and resets the display to zero usage.
                Utility.printRetrofitError();
                CommonUtils.hideProgressDialog(mProgressDialog, CloudActivity.this);
                Utility.showToastMessage(CloudActivity.this, mResource.getString(R.string.server_error));
                mDataUSed.setText(getResources().getString(R.string.total_used) + " 0 Kb");
                progressBar.setProgress(0);
            }
        });
    }

    /**
     * An empty total size leaves the text unchanged. Any exception from setCloudSize is caught and
     * printed, so a bad value cannot stop the callback that calls this.
     */
    private void setData(CloudData.ResultEntity result) {
        try {
            if (!TextUtils.isEmpty(result.getTotal_size())) {
                CondorUtility.setCloudSize(mDataUSed, result.getTotal_size(), CloudActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses LogoutRequest as the request body, with only user_id set.
     */
    private LogoutRequest getParam() {
        LogoutRequest mLogoutModel = new LogoutRequest();
        mLogoutModel.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return mLogoutModel;
    }

    /**
     * Reloads the cloud details on an AllDataDeleted event, but only when the network check
     * passes.
     */
    public void onEventMainThread(AllDataDeleted mAllDataDeleted) {
        if (Utility.isNetworkAvailable(this, mCloudStorage)) {
            getCloudDetail();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_cloud_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings) {
            Intent mIntent = new Intent(CloudActivity.this, CloudSettings.class);
            startActivity(mIntent);
        }
        // The superclass runs for every item, settings included.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.sync_sms, R.id.sync_contacts, R.id.storage_layout})
    void submit(View v) {
        // The contacts row checks the network before asking for permission. The messages row
        // leaves its network check to callServiceSyncSms.
        switch (v.getId()) {
            case R.id.storage_layout:

                Intent intent = new Intent(CloudActivity.this, CloudStorage.class);
                startActivity(intent);
                break;

            case R.id.sync_contacts:
                if (Utility.isNetworkAvailable(this, mlinearLayout)) {
                    callServiceSyncContacts(false);
                }
                break;

            case R.id.sync_sms:
                callServiceSyncSms(false);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 124 and 126 go on to the shared evaluation below; any other code returns at
        // once.
        switch (requestCode) {
            case 124:
                break;
            case 126:
                ArrayList<String> mDeniedPermissionArray1 = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String mPermission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        mDeniedPermissionArray1.add(MSupportConstants.getPermissionRationaleMessage(mPermission));
                    }
                }
                break;
            default:
                return;
        }

        // Each permission that was not granted adds its rationale message and clears isGranted.
        // For example, results {GRANTED, DENIED} leave isGranted false and one message in the
        // list.
        ArrayList<String> mDeniedPermissionArray = new ArrayList<>();
        // An interrupted request answers with an empty grantResults array: nothing was granted.
        boolean isGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            String mPermission = permissions[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                mDeniedPermissionArray.add(MSupportConstants.getPermissionRationaleMessage(mPermission));
                isGranted = false;
            }
        }

        if (isGranted) {
            // The messages switch asked under 126, the contacts switch under 124.
            if (requestCode == 126)
                callServiceSyncSms(true);
            else
                callServiceSyncContacts(true);
        } else {
            // With denied messages m1 and m2 the text is grant_access + m1 + ", " + m2 +
            // access_app_features. With no messages, as after an empty result,
            // permission_not_granted is shown instead.
            String deniedPermissions = mResource.getString(R.string.permission_not_granted);

            if (!mDeniedPermissionArray.isEmpty()) {
                deniedPermissions = mResource.getString(R.string.grant_access) + mDeniedPermissionArray.get(0);

                for (int i = 1; i < mDeniedPermissionArray.size(); i++) {
                    deniedPermissions += ", " + mDeniedPermissionArray.get(i);
                }
                deniedPermissions += mResource.getString(R.string.access_app_features);
            }
            Toast.makeText(CloudActivity.this, deniedPermissions, Toast.LENGTH_SHORT).show();
            // Any denial closes the whole screen, not just the switch that asked.
            finish();
        }
    }

    /**
     * true means the caller is the permission result, so the check is skipped. Below SDK 23 the
     * permission is taken as granted. Otherwise checkMultiplePermission is passed code 124, the
     * code onRequestPermissionsResult uses to route back here.
     */
    private void callServiceSyncContacts(boolean isgranted) {
        String[] mWriteContactsPermission = {"android.permission.WRITE_CONTACTS"};
        if (isgranted) {
            // Contacts always use setting "1", with the contacts icon.
            CondorUtility.apiCallForCloudSetting(mProgressWheel, mSecureApiServices, mPreference, "1", mSyncContactsImg, gcmNetworkManager, CloudActivity.this);
        } else {
            boolean mIsDangerousPermission = Build.VERSION.SDK_INT >= 23;
            boolean isPermissionGranted = mIsDangerousPermission ? MSupport.checkMultiplePermission(CloudActivity.this, mWriteContactsPermission, 124) : true;
            if (isPermissionGranted) {
                CondorUtility.apiCallForCloudSetting(mProgressWheel, mSecureApiServices, mPreference, "1", mSyncContactsImg, gcmNetworkManager, CloudActivity.this);
            }
        }
    }

    /**
     * Same flow as callServiceSyncContacts, but for three SMS permissions under code 126 with
     * setting "2".
     */
    private void callServiceSyncSms(boolean isgranted) {
        String[] mReadSmsPermission = {"android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.SEND_SMS"};
        if (isgranted) {
            CondorUtility.apiCallForCloudSetting(mProgressWheel, mSecureApiServices, mPreference, "2", mSyncSmsImg, gcmNetworkManager, CloudActivity.this);
        } else {
            boolean mIsDangerousPermission = Build.VERSION.SDK_INT >= 23;
            boolean isPermissionGranted = mIsDangerousPermission ? MSupport.checkMultiplePermission(CloudActivity.this, mReadSmsPermission, 126) : true;

            // This path checks the network only after the permission check. The already-granted
            // path above has no network check.
            if (isPermissionGranted && Utility.isNetworkAvailable(CloudActivity.this, mCloudStorage)) {
                CondorUtility.apiCallForCloudSetting(mProgressWheel, mSecureApiServices, mPreference, "2", mSyncSmsImg, gcmNetworkManager, CloudActivity.this);
            }
        }
    }
}
