/*
 * Shows how much cloud storage the signed-in user's backup uses, and restores contacts or SMS from
 * that backup onto the device. On start it fetches usage figures and, once CondorUtility's token
 * check passes, fills the progress bar and size labels. Restoring contacts runs through a runtime
 * permission check, a download call and a ContactsAsyncTask. Restoring SMS downloads the list and
 * keeps it in a field, makes this app the default SMS app if needed, and then runs a
 * MessagesAsyncTask, possibly from onActivityResult. The reset button asks the server for a
 * package and requests it as the default SMS app. Either restore task closes the screen right
 * after it starts.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.asyncTask.ContactsAsyncTask;
import com.pelsatix.asyncTask.MessagesAsyncTask;
import com.pelsatix.beans.requestBeans.DownloadCloudRequest;
import com.pelsatix.beans.requestBeans.GetDefaultMessagingApp;
import com.pelsatix.beans.requestBeans.LogoutRequest;
import com.pelsatix.beans.responseBean.CloudData;
import com.pelsatix.beans.responseBean.DownloadContactsResponse;
import com.pelsatix.beans.responseBean.DownloadSmsResponse;
import com.pelsatix.beans.responseBean.GetDefaultDeviceResponse;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.AesAlgo2;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloudStorage extends BaseActivity {
    @BindView(R.id.title_name) TextView mToolbarTitle;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.data_Used) TextView mDataUSed;
    @BindView(R.id.size_contacts) TextView mContactsSize;
    @BindView(R.id.size_messages) TextView mMessagesSize;
    @BindView(R.id.download_contacts) ImageView mDownloadContactsImg;
    @BindView(R.id.reset_default_app) Button resetDefaultMessageApp;
    @BindView(R.id.lnr_layout) LinearLayout parentLayout;
    ProgressWheel mProgressWheel;
    /**
     * Request code shared by both default-SMS-app change requests, the one toward this app and the
     * one back to another app; onActivityResult tells them apart by checking whether this app is
     * the default afterwards.
     */
    private static final int DEF_SMS_REQ = 0x00;
    /**
     * Both permission request codes are passed to MSupport and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_SMS = 126;
    private static final int REQUEST_CODE_CONTACTS = 128;
    /**
     * Package of the default SMS app, read just before this app asks to become the default;
     * onActivityResult reports it to the server when it is another package. It stays empty below
     * KitKat.
     */
    String defaultSmsApp = "";
    /**
     * SMS list downloaded from the cloud, kept here because the messages task may only start
     * later, after the default-app dialog returns in onActivityResult.
     */
    List<DownloadSmsResponse.ResultEntity> result = new ArrayList<>();
    /**
     * Fetched again from CondorUtility before each network call; initUI loads nothing when it
     * comes back null.
     */
    ApiServices mSecureApiServices = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_storage);
        initUI();
    }

    private void initUI() {
        // Binding must come before any of the annotated views below are used, including the
        // toolbar title.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.storage));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        getDataFromIntent();
        mProgressWheel = (ProgressWheel) mToolbar.findViewById(R.id.activity_enter_mobile_progress_wheel);
        mSecureApiServices = CondorUtility.getApiServices(CloudStorage.this, mPreference);
        if (mSecureApiServices != null) {
            // The usage call needs a network, but the reset button check below runs either way.
            if (Utility.isNetworkAvailable(CloudStorage.this, parentLayout)) {
                getCloudDetail();
            }
            // The default SMS app role exists from KitKat on, so the reset button is offered only
            // on those versions and only while this app holds that role.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (CondorUtility.isDefaultSmsApp(CloudStorage.this))) {
                resetDefaultMessageApp.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only the presence of the extra's key is tested; its value is never read, and the
            // dialog's OK callback is empty.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (intent.hasExtra(mResource.getString(R.string.extra_message_sync)))) {
                DialogueUtils.showDialogueWithOneButton(CloudStorage.this, mResource.getString(R.string.reset_message_app_info),
                        mResource.getString(R.string.OK), new DialogCallBack() {
                            @Override
                            public void okPressed() {

                            }
                        });
            }
        }
    }

    @OnClick(value = {R.id.download_contacts, R.id.reset_default_app})
    void submit(View view) {
        // Both clickable views come through here; a contacts click starts with the permission
        // check rather than with the download itself.
        switch (view.getId()) {
            case R.id.download_contacts:
                callServiceToInsertContacts(false);
                break;
            case R.id.reset_default_app:
                callApiToGetDefaultMessagingApp();
                break;
        }
    }

    private void callApiToGetDefaultMessagingApp() {
        mSecureApiServices = CondorUtility.getApiServices(CloudStorage.this, mPreference);
        // The request carries only the encoded device id built by getSmsListParam.
        Call<GetDefaultDeviceResponse> getDefaultMessagingApp = mSecureApiServices.callApiToGetOrSetDefaultMessageApp(getSmsListParam());
        showProgressDialog();
        ApiUtils.enqueueCall(getDefaultMessagingApp, new Callback<GetDefaultDeviceResponse>() {
            @Override
            public void onResponse(Call<GetDefaultDeviceResponse> call, Response<GetDefaultDeviceResponse> response) {
                closeProgressDialog();
                // A missing body, a null result or an empty list all end in the same generic error
                // snackbar.
                if ((response != null) && (response.body() != null) && (response.body().getResult() != null) && (response.body().getResult().size() > 0)) {
                    String app = response.body().getResult().get(0).getApp();
                    if (!TextUtils.isEmpty(app)) {
                        // The returned value is compared with this package name as it arrives,
                        // then decrypted with AesAlgo2 and offered as the new default SMS app
                        // under DEF_SMS_REQ. If the switch succeeds, onActivityResult finds this
                        // app is no longer the default and hides the reset button.
                        if (!app.equalsIgnoreCase(getPackageName())) {
                            String defaultApp = AesAlgo2.decrypt(app);
                            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, defaultApp);
                            startActivityForResult(intent, DEF_SMS_REQ);
                        }
                    }
                }
                else {
                    Utility.showSnackBar(parentLayout, mResource.getString(R.string.err_has_occured), CloudStorage.this);
                }
            }

            @Override
            public void onFailure(Call<GetDefaultDeviceResponse> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(CloudStorage.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private GetDefaultMessagingApp getSmsListParam() {
        GetDefaultMessagingApp  getDefaultMessagingApp = new GetDefaultMessagingApp();
        // The device id is AES-encoded by CondorUtility before it is sent.
        getDefaultMessagingApp.setId(CondorUtility.getAESEncodedString(Utility.getUniqueDeviceId(CloudStorage.this)));
        return getDefaultMessagingApp;
    }

    /**
     * Fills the usage bar and labels from one result; each size string is treated as a byte count.
     */
    private void setData(CloudData.ResultEntity result) {
        if (result.getTotal_size() != null) {
            String totalSize = result.getTotal_size();
            if (!TextUtils.isEmpty(totalSize)) {
                CondorUtility.setCloudSize(mDataUSed, totalSize.trim(), CloudStorage.this);
            }

            // Progress is totalSize * 100 / 256000000, cut to an int: a total of 64000000 gives
            // 64000000 * 100 / 256000000 = 25.
            double size = (Double.parseDouble(totalSize) * 100) / 256000000;
            progressBar.setProgress((int) size);
        }
        else {
            // A null total resets the bar and writes the label directly with 0 Kb.
            progressBar.setProgress(0);
            mDataUSed.setText(getResources().getString(R.string.total_used) + " 0 Kb");
        }
        if (result.getContact_size() != null) {
            String contactSize = result.getContact_size();
            if (!TextUtils.isEmpty(contactSize)) {
                // The trimmed byte count is formatted as a short size text; an empty string leaves
                // the previous label as it was.
                mContactsSize.setText(Formatter.formatShortFileSize(CloudStorage.this, Long.parseLong(contactSize.trim())));
            }
        }
        if (result.getSms_size() != null) {
            String smsSize = result.getSms_size();
            if (!TextUtils.isEmpty(smsSize)) {
                mMessagesSize.setText(Formatter.formatShortFileSize(CloudStorage.this, Long.parseLong(smsSize.trim())));
            }
        }
    }

    /**
     * isFromPermission is true when onRequestPermissionsResult calls back, so the request step is
     * skipped; the download method still checks both permissions itself.
     */
    private void callServiceToInsertContacts(boolean isFromPermission) {
        boolean isPermissionGranted;
        String permissions[] = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
        };
        if (isFromPermission) {
            callApiToDownloadContactsFromCloud();
        } else {
            // Runtime permissions exist only from Marshmallow; on older versions, grants made at
            // install time are taken as enough.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // REQUEST_CODE_CONTACTS is the code onRequestPermissionsResult matches; when this
                // returns false, the download waits for that callback.
                isPermissionGranted = MSupport.checkMultiplePermission(CloudStorage.this, permissions, REQUEST_CODE_CONTACTS);
            } else {
                isPermissionGranted = true;
            }
            if (isPermissionGranted) {
                callApiToDownloadContactsFromCloud();
            }
        }
    }

    /**
     * Same flow as the contacts method, applied to the three SMS permissions under
     * REQUEST_CODE_SMS and ending in the SMS download.
     */
    private void callServiceToInsertMessages(boolean isFromPermission) {
        boolean isPermissionGranted;
        String permissions[] = {
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS
        };
        if (isFromPermission) {
            callApiToDownloadSmsFromCloud();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isPermissionGranted = MSupport.checkMultiplePermission(CloudStorage.this, permissions, REQUEST_CODE_SMS);
            } else {
                isPermissionGranted = true;
            }
            if (isPermissionGranted) {
                callApiToDownloadSmsFromCloud();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_SMS:
                ArrayList<String> rationalMessageList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    String permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        rationalMessageList.add(MSupportConstants.getPermissionRationaleMessage(permission));
                    }
                }
                break;
            case REQUEST_CODE_CONTACTS:
                rationalMessageList = new ArrayList<>();
                // Starts true, so an empty grant array, as when the request is interrupted, counts
                // as granted; the download method's own permission check then shows its error
                // toast.
                boolean isPermissionGranted = true;
                // permissions and grantResults are walked in step, and each denied permission adds
                // its rationale text.
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    String permission = permissions[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        rationalMessageList.add(MSupportConstants.getPermissionRationaleMessage(permission));
                        isPermissionGranted = false;
                    }
                }
                if (isPermissionGranted) {
                    callServiceToInsertContacts(true);
                } else {
                    String message = mResource.getString(R.string.permission_not_granted);
                    if (!rationalMessageList.isEmpty()) {
                        // The message is grant_access, then the rationales joined by ", ", then
                        // access_app_features: two denials r1 and r2 give grant_access + r1 + ", "
                        // + r2 + access_app_features.
                        message = mResource.getString(R.string.grant_access) + rationalMessageList.get(0);
                        for (int j = 1; j < rationalMessageList.size(); j++) {
                            message = message + ", " + rationalMessageList.get(j);
                        }
                        message = message + mResource.getString(R.string.access_app_features);
                    }
                    Toast.makeText(CloudStorage.this, message, Toast.LENGTH_SHORT).show();
                    // Any refusal closes the screen after the toast.
                    finish();
                }
                break;
        }

    }

    private void getCloudDetail() {
        // This call keeps CommonUtils' dialog in mProgressDialog, while the other calls use
        // showProgressDialog and closeProgressDialog.
        mProgressDialog = CommonUtils.showProgressDialog(CloudStorage.this);
        mSecureApiServices = CondorUtility.getApiServices(CloudStorage.this, mPreference);
        Call<CloudData> request = mSecureApiServices.getCloudDetails(getParam());
        ApiUtils.enqueueCall(request, new Callback<CloudData>() {
            @Override
            public void onResponse(Call<CloudData> call, Response<CloudData> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, CloudStorage.this);
                if (response != null) {
                    try {
                        // The body must pass CondorUtility.checkAuthToken with its token fields,
                        // success flag and message before anything is shown. Any exception while
                        // reading it is printed and leaves the screen as it was.
                        if ((response.body() != null) && (response.body().getResult() != null)) {
                            CloudData.ResultEntity.AccessTokenEntity accessToken = response.body().getResult().getAccessToken();
                            String authToken = accessToken.getAuth_token();
                            String expiryTime = accessToken.getExpiry_time();
                            String newToken = accessToken.getNew_token();
                            boolean success = response.body().isSuccess();
                            if (CondorUtility.checkAuthToken(authToken, expiryTime, newToken, success, CloudStorage.this, mPreference, response.body().getMessage())) {
                                setData(response.body().getResult());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CloudData> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, CloudStorage.this);
                Utility.showToastMessage(CloudStorage.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private void callApiToDownloadContactsFromCloud() {
        // Both contacts permissions are checked again here, so this method also guards the calls
        // made after a permission result.
        int readPermission = ContextCompat.checkSelfPermission(CloudStorage.this, Manifest.permission.READ_CONTACTS);
        int writePermisssion = ContextCompat.checkSelfPermission(CloudStorage.this, Manifest.permission.WRITE_CONTACTS);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermisssion == PackageManager.PERMISSION_GRANTED) {
            mSecureApiServices = CondorUtility.getApiServices(CloudStorage.this, mPreference);
            if (mSecureApiServices != null) {
                // "0" is sent as is_sms here, while the SMS download sends "1" in the same field.
                Call<DownloadContactsResponse> getApiToDowndloadContacts = mSecureApiServices.callApiToDownloadContactsData(getParam("0"));
                showProgressDialog();
                ApiUtils.enqueueCall(getApiToDowndloadContacts, new Callback<DownloadContactsResponse>() {
                    @Override
                    public void onResponse(Call<DownloadContactsResponse> call, Response<DownloadContactsResponse> response) {
                        closeProgressDialog();
                        // Once the screen is finishing, nothing more is shown or started.
                        if (isFinishing()) {
                            return;
                        }
                        if ((response != null) && (response.body() != null) && (response.body().getResult() != null)) {
                            // A result without an access token is read as one with no new token.
                            DownloadContactsResponse.ResultEntity.AccessTokenEntity accessToken = response.body().getResult().getAccessToken();
                            String authToken = accessToken != null ? accessToken.getAuth_token() : null;
                            String expiryTime = accessToken != null ? accessToken.getExpiry_time() : null;
                            String newToken = accessToken != null ? accessToken.getNew_token() : null;
                            boolean success = response.body().getSuccess();
                            if (CondorUtility.checkAuthToken(authToken, expiryTime, newToken, success, CloudStorage.this, mPreference, response.body().getMessage())) {
                                try {
                                    // A null or empty cloud_data list, or any exception while
                                    // starting the task, ends in the no-data toast.
                                    if ((response.body().getResult().getCloud_data() != null) && (response.body().getResult().getCloud_data().size() > 0)) {
                                        startContactsAsyncTask(response);
                                    }
                                    else {
                                        Toast.makeText(CloudStorage.this, mResource.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception exp) {
                                    exp.printStackTrace();
                                    Toast.makeText(CloudStorage.this, mResource.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DownloadContactsResponse> call, Throwable t) {
                        closeProgressDialog();
                        Toast.makeText(CloudStorage.this, mResource.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
                Utility.showToastMessage(CloudStorage.this, getResources().getString(R.string.err_has_occured));
            }
        }
        else {
            Utility.showLongToastMessage(CloudStorage.this, mResource.getString(R.string.err_contacts_permission));
        }
    }

    private void callApiToDownloadSmsFromCloud() {
        showProgressDialog();
        mSecureApiServices = CondorUtility.getApiServices(CloudStorage.this, mPreference);
        // Same request body as for contacts but with is_sms "1"; there is no token check on this
        // path, and a non-empty result list goes straight to storeMessagesInDevice.
        Call<DownloadSmsResponse> getApiToDownloadSms = mSecureApiServices.callApiToDownloadSmsData(getParam("1"));
        ApiUtils.enqueueCall(getApiToDownloadSms, new Callback<DownloadSmsResponse>() {
            @Override
            public void onResponse(Call<DownloadSmsResponse> call, Response<DownloadSmsResponse> response) {
                closeProgressDialog();
                try {
                    if ((response != null) && (response.body() != null) && (response.body().getResult() != null) && (response.body().getResult().size() > 0)) {
                        storeMessagesInDevice(response.body().getResult());
                    }
                    else {
                        Toast.makeText(CloudStorage.this, mResource.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DownloadSmsResponse> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(CloudStorage.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private void storeMessagesInDevice(List<DownloadSmsResponse.ResultEntity> result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The current default is read before any change request, so onActivityResult still
            // knows the earlier package after the switch.
            defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(CloudStorage.this);
        }
        // The list is stored before branching, because when this app is not the default, the task
        // starts later from onActivityResult and reads it from this field.
        CloudStorage.this.result = result;
        Lg.e("defaultSmsApp", defaultSmsApp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If this app is already the default, the restore starts at once; otherwise the user
            // is asked to make this package the default under DEF_SMS_REQ.
            if (CondorUtility.isDefaultSmsApp(CloudStorage.this)) {
                startMessageAsyncTask();
                resetDefaultMessageApp.setVisibility(View.VISIBLE);
            }
            else {
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                startActivityForResult(intent, DEF_SMS_REQ);
            }
        }
        else {
            // Below KitKat there is no default-app role, so messages are written straight away.
            startMessageAsyncTask();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both default-app requests return here, and a cancelled dialog leads to nothing.
        boolean isSuccess = resultCode == Activity.RESULT_OK;
        if (requestCode == DEF_SMS_REQ && isSuccess) {
            // If this app is the default afterwards, the switch to it succeeded: the stored list
            // is restored and, when the earlier default was another package, that package is sent
            // on through CondorUtility. Otherwise the switch went to another app, so the reset
            // button is hidden.
            if (CondorUtility.isDefaultSmsApp(CloudStorage.this)) {
                startMessageAsyncTask();
                if (!TextUtils.isEmpty(defaultSmsApp)) {
                    if (!defaultSmsApp.equalsIgnoreCase(getPackageName())) {
                        CondorUtility.callApiToSendAndRecieveMessageApp(CloudStorage.this, defaultSmsApp);
                    }
                }
                resetDefaultMessageApp.setVisibility(View.VISIBLE);
            } else {
                resetDefaultMessageApp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Body for the usage call: only the stored userId, AES-encoded.
     */
    private LogoutRequest getParam() {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return logoutRequest;
    }

    /**
     * Download body: the encoded userId plus is_sms, "0" for contacts or "1" for SMS, also
     * encoded.
     */
    private DownloadCloudRequest getParam(String value) {
        DownloadCloudRequest downloadCloudRequest = new DownloadCloudRequest();
        downloadCloudRequest.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        downloadCloudRequest.setIs_sms(CondorUtility.getAESEncodedString(value));
        return downloadCloudRequest;
    }

    /**
     * Runs the restore on the stored list with the application context and registers the task with
     * ApplicationClass. It then closes this screen right away; the task keeps running after
     * finish.
     */
    private void startMessageAsyncTask() {
        MessagesAsyncTask messagesAsyncTask = new MessagesAsyncTask(getApplicationContext(), result);
        ApplicationClass.setMessagesAsyncTask(messagesAsyncTask);
        messagesAsyncTask.execute();
        Toast.makeText(getApplicationContext(), mResource.getString(R.string.force_sync_info_message), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Same pattern for contacts, passing this activity and the downloaded cloud_data list.
     */
    private void startContactsAsyncTask(Response<DownloadContactsResponse> response) {
        ContactsAsyncTask contactsAsyncTask = new ContactsAsyncTask(CloudStorage.this, response.body().getResult().getCloud_data());
        ApplicationClass.setContactsAsyncTask(contactsAsyncTask);
        contactsAsyncTask.execute();
        Toast.makeText(getApplicationContext(), mResource.getString(R.string.force_sync_info_message), Toast.LENGTH_SHORT).show();
        finish();
    }
}
