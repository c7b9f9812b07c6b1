/*
 * Lists the signed-in user's registered devices and lets the user remove one. initUI reads the
 * user id from preferences and, when the network is available, requests the list; each reply
 * replaces the contents of the list the adapter was given. Tapping a row asks for confirmation,
 * stores the chosen entry in mResultEntity and goes through callService, which checks
 * READ_PHONE_STATE under request code 125 before callApiToDeleteDevice sends the delete. If the
 * reply marks the removed device as own, callApiToLogout ends the session; otherwise the list is
 * fetched again.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsatix.R;
import com.pelsatix.adapter.UserDevicesAdapter;
import com.pelsatix.beans.requestBeans.DeleteDeviceBean;
import com.pelsatix.beans.requestBeans.DeviceRequestBean;
import com.pelsatix.beans.requestBeans.LogoutRequest;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.DeleteDeviceResponse;
import com.pelsatix.beans.responseBean.GetDevicesResponse;
import com.pelsatix.beans.responseBean.LogoutResponse;
import com.pelsatix.db.DatabaseContentProvider;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.interfaces.ItemClickInterface;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is use to manage all login user's devices.They can query lists of devices
 * or delete a particular device from server-side
 */
public class UserDevicesActivity extends BaseActivity implements ItemClickInterface {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.title_name) TextView mToolbarTitle;
    @BindView(R.id.no_data_found) TextView mNodataFoundTextView;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;

    private LinearLayoutManager mLayoutManager;
    /**
     * Read from preferences in initUI; an empty value stops the screen before any request is sent.
     */
    private String userId = "";
    /**
     * Backing rows for the adapter. addResponseToAdapterView refills this same instance rather
     * than assigning a new list, and onItemClick indexes into it by row position.
     */
    private List<GetDevicesResponse.ResultBean> list = new ArrayList<>();
    private UserDevicesAdapter adapter;

    ApiServices mSecureApiServices;
    private DeviceRequestBean bean;
    private DeleteDeviceBean deleteDeviceBean;
    /**
     * Device chosen for deletion, set only after the user confirms in onItemClick.
     * callApiToDeleteDevice sends nothing while it is null.
     */
    GetDevicesResponse.ResultBean mResultEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_devices);
        initUI();
        // The adapter is attached after initUI, which may already have started the device request;
        // the reply handler calls addResponseToAdapterView, which uses adapter.
        setAdapter();
    }

    private void initUI() {

        ButterKnife.bind(this);
        // Setting toolbar
        setupToolbar(R.drawable.back_arrow,true);
        mToolbarTitle.setText(mResource.getString(R.string.manage_devices));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));

        //set listener to toolbar
        mToolbar.setNavigationOnClickListener(view -> finish());

        //getting userId from preference
        userId = mPreference.getStringValue("userId");

        //layoutManager for linearList
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //get ApiService
        mSecureApiServices = mApiServices;

        // Without a user id or an API service no request can be built, so an error snackbar is
        // shown and the list stays empty.
        if (TextUtils.isEmpty(userId) || mSecureApiServices == null) {
            Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), this);
            return;
        }

        //api call to get user devices
        if (Utility.isNetworkAvailable(UserDevicesActivity.this, coordinatorLayout))
            callApiToGetUserDevices();
    }

    private void setAdapter() {
        adapter = new UserDevicesAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Api Call To Get User Devices
     */
    private void callApiToGetUserDevices() {

        //Api Services object
        mSecureApiServices = mApiServices;

        //Create Getdevices post param
        DeviceRequestBean deviceRequestBean = getDevicesParam();
        Gson gson = new Gson();
        // The bean's user id is already AES-encoded by getDevicesParam; here the whole JSON is
        // Base64-encoded and sent as the single value of RootRequestModel.
        String param = CondorUtility.getBase64(UserDevicesActivity.this, gson.toJson(deviceRequestBean));

        // Create the call on Remote Interface  to pass param to the server Api
        Call<GetDevicesResponse> call = new AppRetrofit(1)
                .getApiServices(UserDevicesActivity.this, new ProgressDialog(UserDevicesActivity.this))
                .getAllUserDevices(new RootRequestModel(param));

        //show ProgressDialog
        mProgressDialog = CommonUtils.showProgressDialog(UserDevicesActivity.this);

        // mProgressDialog is assigned just before enqueuing, so both callbacks hide this same
        // dialog.
        ApiUtils.enqueueCall(call, new Callback<GetDevicesResponse>() {
            @Override
            public void onResponse(Call<GetDevicesResponse> call, Response<GetDevicesResponse> response) {

                //hide ProgressDialog
                CommonUtils.hideProgressDialog(mProgressDialog,UserDevicesActivity.this);

                // The dialog is hidden before these checks so it also closes when the screen is
                // finishing or the body or its result is missing; in those cases the rows are left
                // unchanged.
                if (isFinishing() || response == null || response.body() == null ||
                        response.body().getResult() == null)
                    return;

                // Example: a successful reply with three devices hides the label and shows three
                // rows, while a failed reply keeps the previous rows and shows the server's
                // message.
                if(response.body().isSuccess()) {
                    // An empty result empties the list and shows the no-data label.
                    if (response.body().getResult().size() == 0) {
                        mNodataFoundTextView.setVisibility(View.VISIBLE);
                        addResponseToAdapterView(response.body().getResult());
                    } else {
                        mNodataFoundTextView.setVisibility(View.GONE);
                        addResponseToAdapterView(response.body().getResult());
                    }
                }
                else {
                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), UserDevicesActivity.this);
                }
            }

            @Override
            public void onFailure(Call<GetDevicesResponse> call, Throwable t) {

                //hide ProgressDialog
                CommonUtils.hideProgressDialog(mProgressDialog, UserDevicesActivity.this);
                // A network or conversion failure leaves the current rows in place and shows a
                // generic error.
                Utility.showSnackBar(coordinatorLayout,
                        mResource.getString(R.string.err_has_occured), UserDevicesActivity.this);
            }
        });

    }

    /**
     * Api call to delete a particular user's devices
     */
    private void callApiToDeleteDevice() {
        //Api Services object
        mSecureApiServices = mApiServices;
        // The IMEI is tried first; when it comes back empty the ANDROID_ID setting is used
        // instead, and the chosen value is sent as imei_no.
        String deviceUniqueId = Utility.getDeviceIMEI(UserDevicesActivity.this);
        if (deviceUniqueId.isEmpty())
            deviceUniqueId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // If the service, the selected device or the identifier is missing, the method returns
        // without a request or any message.
        if (mSecureApiServices != null && mResultEntity != null && !TextUtils.isEmpty(deviceUniqueId)) {
            //Create delete device post param
            DeleteDeviceBean deleteDeviceBean = getDeleteDeviceBean(mResultEntity, deviceUniqueId);
            Gson gson = new Gson();
            String param = CondorUtility.getBase64(UserDevicesActivity.this, gson.toJson(deleteDeviceBean));

            // Create the call on Remote Interface  to pass param to the server Api
            Call<DeleteDeviceResponse> call = new AppRetrofit(1)
                    .getApiServices(UserDevicesActivity.this, new ProgressDialog(UserDevicesActivity.this))
                    .removeUserDevice(new RootRequestModel(param));

            //show ProgressDialog
            mProgressDialog = CommonUtils.showProgressDialog(UserDevicesActivity.this);

            ApiUtils.enqueueCall(call, new Callback<DeleteDeviceResponse>() {
                @Override
                public void onResponse(Call<DeleteDeviceResponse> call, Response<DeleteDeviceResponse> response) {

                    //hide ProgressDialog
                    CommonUtils.hideProgressDialog(mProgressDialog, UserDevicesActivity.this);

                    // After the dialog is hidden, nothing further happens when the screen is
                    // finishing or the body or result is missing.
                    if (!UserDevicesActivity.this.isFinishing() && response != null && response.body() != null && response.body().getResult() != null) {
                        // The session ends only when getIsOwn, turned into text, equals "1"
                        // ignoring case. Any other value, such as 0, reloads the list and shows
                        // the server message as a toast. A null value becomes the text "null" and
                        // also takes the reload path.
                        if (response.body().getResult().getIsOwn() + "" != null & !(response.body().getResult().getIsOwn() + "").isEmpty()
                                & (response.body().getResult().getIsOwn() + "").equalsIgnoreCase("1"))
                        {
                            //call Api To Logout User
                            callApiToLogout();
                        }
                        else
                        {
                            //api call to get user devices
                            callApiToGetUserDevices();
                            Utility.showToastMessage(UserDevicesActivity.this,response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<DeleteDeviceResponse> call, Throwable t) {

                    //hide ProgressDialog
                    CommonUtils.hideProgressDialog(mProgressDialog, UserDevicesActivity.this);
                    // As with the list request, a failed delete leaves the rows as they were and
                    // shows a generic error.
                    Utility.showSnackBar(coordinatorLayout,
                            mResource.getString(R.string.err_has_occured), UserDevicesActivity.this);
                }
            });
        }

    }
    /**
     * THis method is used to set param to delete device
     */
    private DeleteDeviceBean getDeleteDeviceBean(GetDevicesResponse.ResultBean mResultEntity, String uniqueId) {
        // The user id is read from preferences again here rather than from the userId field.
        // phone_detail_id is turned into text by appending an empty string before it is encoded.
        deleteDeviceBean = new DeleteDeviceBean();
        deleteDeviceBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        deleteDeviceBean.setDevice_id(CondorUtility.getAESEncodedString(mResultEntity.getPhone_detail_id()+""));
        deleteDeviceBean.setImei_no(CondorUtility.getAESEncodedString(uniqueId));
        return deleteDeviceBean;
    }

    /**
     * This method is use to add data to lists
     */
    private void addResponseToAdapterView(List<GetDevicesResponse.ResultBean> deviceList) {
        // Clearing first makes each reply replace the rows rather than add to them; an empty
        // deviceList leaves the list empty.
        list.clear();
        list.addAll(deviceList);
        adapter.notifyDataSetChanged();
    }

    /**
     * This method is used to set param to get user devices
     */
    private DeviceRequestBean getDevicesParam() {
        bean = new DeviceRequestBean();
        bean.setUser_id(CondorUtility.getAESEncodedString(userId));
        return bean;
    }

    /**
     * This method is use to logout user
     */
    private void callApiToLogout() {
        //dismiss dialog before proceding
        if (mProgressDialog != null) {
            // Any dialog still referenced is dismissed and released before a new one is assigned,
            // so the field never drops a dialog that is still on screen.
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        //show ProgressDialog
        mProgressDialog = CommonUtils.showProgressDialog(UserDevicesActivity.this);

        //creating post param for logout
        Gson gson = new Gson();
        String param = CondorUtility.getBase64(UserDevicesActivity.this, gson.toJson(getLogoutParam()));

        // Create the call on Remote Interface  to pass param to the server Api
        Call<LogoutResponse> call = mApiServices.logoutFromDevice(new RootRequestModel(param));

        // Unlike the list and delete calls, this request uses the inherited mApiServices directly
        // instead of a new AppRetrofit(1) instance.
        ApiUtils.enqueueCall(call, new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {

                //dismiss progress dialog
                CommonUtils.hideProgressDialog(mProgressDialog, UserDevicesActivity.this);
                //called when response is recieved from api
                if (isFinishing() || response == null || response.body() == null)
                    return;

                if (response.body().isSuccess()) {
                    //go to signIn activity
                    Intent signInIntent = new Intent(UserDevicesActivity.this, SignInActivity.class);
                    // CLEAR_TASK together with NEW_TASK makes sign-in the only activity in a new
                    // task, so Back cannot return to this screen or any screen below it.
                    signInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

                    //clear shaedPreferences data
                    mPreference.clearData();

                    //delete database data
                    DatabaseContentProvider.deleteDbData(UserDevicesActivity.this);

                    //start sign in page
                    startActivity(signInIntent);

                    //send logout notification to all logged in devices by same account
                    CondorUtility.sendLogoutRecieverToAllDevices(UserDevicesActivity.this);
                } else {
                    // On a failed logout the stored session data stays in place and the user
                    // remains on this screen.
                    Utility.showSnackBar(coordinatorLayout,response.body().getMessage(),UserDevicesActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, UserDevicesActivity.this);
                // A failed logout is reported as a toast with the server-error text, while the
                // other two requests use a snackbar.
                Utility.showToastMessage(UserDevicesActivity.this,
                        mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * This method is use to set param for logout user send to server
     */
    private LogoutRequest getLogoutParam() {

        // Both values are AES-encoded; the caller then Base64-encodes the JSON of this request.
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setApp_package(CondorUtility.getAESEncodedString(getPackageName()));
        logoutRequest.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));

        return logoutRequest;
    }

    /**
     * this method is use to check permission and execute task
     *
     * @param isPermissionGranted
     */
    void callService(boolean isPermissionGranted) {
        // The permission array and request code 125 must match the case handled in
        // onRequestPermissionsResult.
        final String[] permArray = {Manifest.permission.READ_PHONE_STATE};
        // With true the delete runs at once. With false, devices below Android M skip the check,
        // and newer ones delete only when MSupport.checkMultiplePermission returns true.
        if (isPermissionGranted) {
            //api call to delete devices
            callApiToDeleteDevice();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                MSupport.checkMultiplePermission(this, permArray, 125) : true) {
            //api call to delete devices
            callApiToDeleteDevice();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 125:

                // Starts true and becomes false on any denied entry, so an empty grantResults
                // array also counts as all granted and runs the delete.
                boolean isAllPermissionGranted = true;
                ArrayList<String> permissionNotAccepted = new ArrayList<>();

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAllPermissionGranted = false;
                        // Each denied permission adds its rationale text, in the order the results
                        // were reported.
                        permissionNotAccepted.add(MSupportConstants.getPermissionRationaleMessage(permissions[i]));
                    }
                }

                if (isAllPermissionGranted) {
                    callService(true);
                } else {
                    // Example: two denials with rationales A and B give grant_access + "A, B" +
                    // access_app_features.
                    String note = "";
                    if (!permissionNotAccepted.isEmpty()) {
                        note = mResource.getString(R.string.grant_access) + permissionNotAccepted.get(0);
                        for (int i = 1; i < permissionNotAccepted.size(); i++)
                            note += ", " + permissionNotAccepted.get(i);
                        note += mResource.getString(R.string.access_app_features);
                    } else
                        note += mResource.getString(R.string.permission_not_granted);
                    Toast.makeText(UserDevicesActivity.this, note, Toast.LENGTH_SHORT).show();

                    // Any denial closes the screen after the toast, so the device list cannot be
                    // used without the permission.
                    finish();
                }
        }
    }

    @Override
    public void onItemClick(Object position) {
        // position holds the row position, read back through its text. parseInt throws on
        // non-numeric text, and get throws when the position is outside the list.
        final GetDevicesResponse.ResultBean resultEntity = list.get(Integer.parseInt(position.toString()));

        // The dialog holds this row's entry. It is copied into mResultEntity only when Yes is
        // pressed and the network is available, so cancelling leaves any earlier selection
        // unchanged.
        if (resultEntity != null) {
            //alert user to confirm action
            DialogueUtils.showDialogWithYesNoBtn(UserDevicesActivity.this, mResource.getString(R.string.delete_device_confirm),
                    mResource.getString(R.string.delete_device), mResource.getString(R.string.yes),
                    mResource.getString(R.string.no), new DialogCallBack() {
                        @Override
                        public void okPressed() {
                            //check network connectivity
                            if (Utility.isNetworkAvailable(UserDevicesActivity.this, coordinatorLayout)) {
                                //delete particular device
                                mResultEntity = resultEntity;
                                // Passing false sends the delete through the permission check
                                // instead of running it directly.
                                callService(false);
                            }
                        }
                    });
        }
    }
}
