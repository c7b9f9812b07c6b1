/*
 * Runs the cloud-backup settings screen. It shows two toggle images from stored preferences. Taps
 * on auto-backup, backup-over-Wi-Fi and force-sync pass through a contacts-write permission check,
 * keyed by request codes 121, 120 and 123. Once the permission is held, callRescpectiveService
 * sends either toggle to CondorUtility's cloud-setting call, or schedules a one-off sync task and
 * posts a notification for force sync. The delete button asks for confirmation, then sends an
 * encrypted delete request and broadcasts an AllDataDeleted event on success. initUI must run
 * before any handler, because it binds the views and creates the API service.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.DeleteUserDataBean;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.events.AllDataDeleted;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.Utility;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloudSettings extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.auto_backup)
    LinearLayout mAutoBackup;
    @BindView(R.id.backup_over_wifi)
    LinearLayout mBackUpOverWifi;
    @BindView(R.id.force_sync)
    Button mForceSync;
    @BindView(R.id.linearlayout)
    LinearLayout mlinearlayout;
    @BindView(R.id.delete_user_data)
    Button mDeleteUserData;
    private boolean isFromMessageSync = false;
    @BindView(R.id.enable_autBackup)
    ImageView mEnableBackupImage;
    @BindView(R.id.enable_backup_over_wifi)
    ImageView mEnableBackupOverWifiImage;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Found inside the toolbar, not the content layout, and handed to CondorUtility's
     * cloud-setting call.
     */
    ProgressWheel mProgressWheel;
    /**
     * Null until initUI runs; it is rebuilt before each delete request, and a null result there
     * logs the user out.
     */
    ApiServices mSecureApiServices = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_settings);
        // ButterKnife binding inside initUI needs the inflated layout, and setIconImages needs the
        // bound images, so this order is required.
        initUI();
        setIconImages();
    }

    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.cloud_settings));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        // The lookup searches the toolbar rather than the activity layout, so the wheel id must
        // live in the toolbar's own layout.
        mProgressWheel = (ProgressWheel) mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
    }

    private void setIconImages() {
        // Both toggles are stored as strings; only "1" (in any case) turns an icon on, and an
        // empty or missing value leaves the layout's default image.
        String mBackUpIcon = mPreference.getStringValue("backUpData");
        // The auto-backup icon also needs a passing network check; without a connection it keeps
        // its default image even when the preference is "1".
        if (!TextUtils.isEmpty(mBackUpIcon) && mBackUpIcon.equalsIgnoreCase("1"))
            if (Utility.isNetworkAvailable(this, mlinearlayout)) {
                mEnableBackupImage.setImageResource(R.drawable.on_button);
            }
        String backUpOverWifi = mPreference.getStringValue("backUpOverWifi");
        if (!TextUtils.isEmpty(backUpOverWifi) && backUpOverWifi.equalsIgnoreCase("1")) {
            mEnableBackupOverWifiImage.setImageResource(R.drawable.on_button);
        }
    }

    /**
     * Each toggle and force sync is ignored without a network; otherwise it enters the permission
     * flow with isAfterPermission false, so the runtime check runs first. The code chosen here
     * (121, 120 or 123) is the one both onRequestPermissionsResult and callRescpectiveService
     * later switch on.
     */
    @OnClick({R.id.auto_backup, R.id.backup_over_wifi, R.id.force_sync, R.id.delete_user_data})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.auto_backup:
                if (Utility.isNetworkAvailable(this, mlinearlayout)) {
                    callPermissionService(false, 121);
                }
                break;
            case R.id.backup_over_wifi:
                if (Utility.isNetworkAvailable(this, mlinearlayout)) {
                    callPermissionService(false, 120);
                }
                break;
            case R.id.force_sync:
                if (Utility.isNetworkAvailable(this, mlinearlayout)) {
                    callPermissionService(false, 123);
                }
                break;

            case R.id.delete_user_data:
                // Deletion waits for the Yes button, and the network is checked only at that
                // moment, not when the dialog opens.
                DialogueUtils.showDialogWithYesNoBtn(this, mResource.getString(R.string.delete_cloud_data), mResource.getString(R.string.delete_title), mResource.getString(R.string.yes), mResource.getString(R.string.no), new DialogCallBack() {
                    @Override
                    public void okPressed() {
                        if (Utility.isNetworkAvailable(CloudSettings.this, mlinearlayout)) {
                            callApiToDeleteAllUserData();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String permission;
        int result;
        // The three cases differ only in the code passed back to callPermissionService; any new
        // request code must be added here and in callRescpectiveService, or a grant for it leads
        // nowhere.
        switch (requestCode) {
            case 121: {
                ArrayList<String> message = new ArrayList<>();
                // An interrupted request answers with empty grantResults: nothing was granted.
                boolean isPermitAll = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    result = grantResults[i];
                    // permissions and grantResults are parallel arrays, so index i names the
                    // permission whose result is being read.
                    permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isPermitAll = false;
                        message.add(MSupportConstants.getPermissionRationaleMessage(permission));
                    }
                }
                if (isPermitAll) {
                    // Passing true skips the second runtime check and goes straight to the
                    // service.
                    callPermissionService(true, 121);
                } else {
                    // With two denied permissions whose rationales are A and B, the toast reads
                    // grant_access + "A, B" + access_app_features; with no entries at all (empty
                    // grantResults) the generic permission_not_granted text is kept.
                    String toastMessage = mResource.getString(R.string.permission_not_granted);
                    if (!message.isEmpty()) {
                        toastMessage = mResource.getString(R.string.grant_access) + message.get(0);
                        for (int i = 1; i < message.size(); i++) {
                            toastMessage = toastMessage + ", " + message.get(i);
                        }
                        toastMessage = toastMessage + mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
                    // A denial closes the whole settings screen, not just the tapped option.
                    finish();
                }
            }
            break;

            case 120: {
                ArrayList<String> message = new ArrayList<>();
                // Same handling as code 121, ending in the backup-over-Wi-Fi service.
                boolean isPermitAll = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    result = grantResults[i];
                    permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isPermitAll = false;
                        message.add(MSupportConstants.getPermissionRationaleMessage(permission));
                    }
                }
                if (isPermitAll) {
                    callPermissionService(true, 120);
                } else {
                    String toastMessage = mResource.getString(R.string.permission_not_granted);
                    if (!message.isEmpty()) {
                        toastMessage = mResource.getString(R.string.grant_access) + message.get(0);
                        for (int i = 1; i < message.size(); i++) {
                            toastMessage = toastMessage + ", " + message.get(i);
                        }
                        toastMessage = toastMessage + mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            break;
            case 123: {
                ArrayList<String> message = new ArrayList<>();
                // Same handling as code 121, ending in force sync.
                boolean isPermitAll = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    result = grantResults[i];
                    permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isPermitAll = false;
                        message.add(MSupportConstants.getPermissionRationaleMessage(permission));
                    }
                }
                if (isPermitAll) {
                    callPermissionService(true, 123);
                } else {
                    String toastMessage = mResource.getString(R.string.permission_not_granted);
                    if (!message.isEmpty()) {
                        toastMessage = mResource.getString(R.string.grant_access) + message.get(0);
                        for (int i = 1; i < message.size(); i++) {
                            toastMessage = toastMessage + ", " + message.get(i);
                        }
                        toastMessage = toastMessage + mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            break;
        }
    }

    /**
     * WRITE_CONTACTS is the only permission checked, whatever the code. Below Android M
     * permissions are granted at install, so the check is skipped. On M and above, a false result
     * from MSupport stops here, and the service is reached only if onRequestPermissionsResult
     * later calls back with isAfterPermission true.
     */
    void callPermissionService(boolean isAfterPermission, int requestCode) {
        String[] permission = new String[]{Manifest.permission.WRITE_CONTACTS};
        if (isAfterPermission) {
            callRescpectiveService(requestCode);
        } else {
            boolean result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                result = MSupport.checkMultiplePermission(this, permission, requestCode);
            else
                result = true;
            if (result) {
                callRescpectiveService(requestCode);
            }
        }
    }

    private void callSyncService() {
        Bundle bundle = new Bundle();
        // The extras carry the stored userId and a force-sync flag of "1" for whatever service
        // handles the task.
        bundle.putString("userId", mPreference.getStringValue("userId"));
        bundle.putString(getString(R.string.forceSync), "1");
        // The task runs once, needs a connected network, is kept across device reboots, and may
        // start anywhere from 0 to 5 seconds after scheduling.
        OneoffTask task = new OneoffTask.Builder()
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .setPersisted(true)
                .setTag(mResource.getString(R.string.oneOffContactSync))
                .setExecutionWindow(0L, 5L)
                .setExtras(bundle)
                .build();
        gcmNetworkManager.schedule(task);
        // The notification is posted right after scheduling, so it reports that a sync was
        // requested, not that it finished; auto-cancel removes it when tapped.
        mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getApplicationContext());
        mBuilder.setContentTitle(getApplicationContext().getString(R.string.force_sync))
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                        R.drawable.app_icon_new))
                .setAutoCancel(true)
                .setContentText(getApplicationContext().getString(R.string.force_sync_progress))
                .setSmallIcon(R.drawable.app_icon_new);
        mNotifyManager.notify(R.integer.force_sync_builder_id, mBuilder.build());
    }

    /**
     * Codes 121 and 120 make the same cloud-setting call, each with its own setting code ("3" or
     * "4") and the image to update; 123 schedules the sync and shows an info dialog. An unknown
     * code does nothing.
     */
    private void callRescpectiveService(int requestCode) {
        switch (requestCode) {
            case 121:
                Lg.e("Back_UP", "Back_UP");
                CondorUtility.apiCallForCloudSetting(mProgressWheel, mSecureApiServices, mPreference, "3", mEnableBackupImage, gcmNetworkManager, this);
                break;
            case 120:
                Lg.e("Back_up_wifi", "Back_up_wifi");
                CondorUtility.apiCallForCloudSetting(mProgressWheel, mSecureApiServices, mPreference, "4", mEnableBackupOverWifiImage, gcmNetworkManager, this);
                break;
            case 123:
                Lg.e("Force_sync", "ForceSync");
                callSyncService();
                Utility.showDialogue(this, getString(R.string.force_sync_info_message));
                break;
        }
    }

    private void callApiToDeleteAllUserData() {
        // The progress dialog is shown before the API service is rebuilt, so every path below,
        // including the null-service logout, must hide it.
        mProgressDialog = CommonUtils.showProgressDialog(this);
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        if (mSecureApiServices != null) {
            DeleteUserDataBean mDeleteUserDataRequestBean = new DeleteUserDataBean();
            /*Prepare parameter for request*/
            mDeleteUserDataRequestBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
            // Every field, including the fixed "1" flags for contacts and SMS, is AES-encoded by
            // CondorUtility before sending.
            mDeleteUserDataRequestBean.setContact(CondorUtility.getAESEncodedString("1"));
            mDeleteUserDataRequestBean.setSms(CondorUtility.getAESEncodedString("1"));
            mDeleteUserDataRequestBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, CloudSettings.this)));
            ApiUtils.enqueueCall(mSecureApiServices.deleteUserDataFromCloud(mDeleteUserDataRequestBean), new Callback<CheckBalanceResponseBean>() {
                @Override
                public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                    // The dialog is hidden first, whatever the outcome.
                    CommonUtils.hideProgressDialog(mProgressDialog, CloudSettings.this);
                    // The event is posted only if the activity is still alive and the body reports
                    // success with a non-null result. Any other response, including an HTTP error
                    // whose body Retrofit leaves null, ends after hiding the dialog with nothing
                    // shown.
                    if (!isFinishing()&&response!=null&&response.body()!=null&&response.body().getResult()!=null&&response.body().isSuccess()) {
                        AllDataDeleted cloudDataDeleted = new AllDataDeleted();
                        cloudDataDeleted.setAllDataDeleted(true);
                        EventBus eventBus = EventBus.getDefault();
                        // Listeners receive AllDataDeleted through the default EventBus; this
                        // screen does nothing more on success.
                        eventBus.post(cloudDataDeleted);
                    }
                }

                @Override
                public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                    CommonUtils.hideProgressDialog(mProgressDialog, CloudSettings.this);
                    // Network or parsing failures show a generic server-error snackbar on the
                    // inherited coordinatorLayout.
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.server_error), CloudSettings.this);
                }
            });
        } else {
            CommonUtils.hideProgressDialog(mProgressDialog, CloudSettings.this);
            // A null service is treated as a lost session, so the user is logged out rather than
            // the request being retried.
            CondorUtility.logoutUser(CloudSettings.this);
        }
    }
}
