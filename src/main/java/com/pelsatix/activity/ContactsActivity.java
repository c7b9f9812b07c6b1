package com.pelsatix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.adapter.ContactListAdapter;
import com.pelsatix.beans.ContactsData;
import com.pelsatix.beans.requestBeans.SyncContactReq;
import com.pelsatix.beans.responseBean.SyncContactResp;
import com.pelsatix.interfaces.ItemClickInterface;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.mSupport.MSupportConstants;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsActivity extends BaseActivity implements ItemClickInterface {


    /**
     * Request code passed to the permission check before a refresh; onRequestPermissionsResult
     * below acts on the answer to it.
     */
    public final int REQUEST_READ_CONTACTS = 201;
    @BindView(R.id.back_arrow)
    ImageView backArrowImageView;
    @BindView(R.id.content_frame)
    FrameLayout frameLayout;
    @BindView(R.id.searchView)
    SearchView search;

    @BindView(R.id.progress_contact)
    ProgressBar progressContact;
    @BindView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    @BindView(R.id.rlback)
    RelativeLayout rlBack;
    @BindView(R.id.tv_contacts_message)
    TextView tvContactsMessage;
    ContactListAdapter adapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.srchHint)
    TextView HeaderText;


    private String[] permissions = {Manifest.permission.READ_CONTACTS};
    ArrayList<String> stringArrayList = new ArrayList<>();
    List<String> subList = new ArrayList<>();
    List<ContactsData> serverArrayList=new ArrayList<>();
    /**
     * Current batch window [startIndex, endIndex) over stringArrayList, at most 50 numbers wide. A
     * refresh resets it to 0 and 50.
     */
    int startIndex = 0, endIndex = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        initUi();
    }

    private void initUi() {
        // The list layout must be inflated into content_frame before ButterKnife.bind, because the
        // binding requires every listed view to exist.
        getLayoutInflater().inflate(R.layout.contact_list_view, frameLayout);
        // Not a ButterKnife field; it is looked up directly once the layout is attached.
        mRecyclerView = (RecyclerView) findViewById(R.id.contacts_list);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ButterKnife.bind(this);

        Gson gson =new Gson();
        // Restores the list saved after the last completed sync, so contacts show without reading
        // the address book again.
        String json=mPreference.getStringValue("passport_contact_list");
        if(!TextUtils.isEmpty(json)) {
            serverArrayList = gson.fromJson(json, new TypeToken<List<ContactsData>>() {
            }.getType());
            if (serverArrayList.size()> 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                tvContactsMessage.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                tvContactsMessage.setVisibility(View.VISIBLE);
            }
        }else {
            mRecyclerView.setVisibility(View.GONE);
            tvContactsMessage.setVisibility(View.VISIBLE);
        }
        // The adapter keeps this same list object. Later clear() and add() calls in uploadContact
        // change what it shows, so serverArrayList must not be reassigned after this point.
        adapter = new ContactListAdapter(this, serverArrayList);
        mRecyclerView.setAdapter(adapter);
        // The list is made visible on every path. Only tvContactsMessage reflects the empty case
        // chosen above.
        mRecyclerView.setVisibility(View.VISIBLE);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering is done by the adapter on every keystroke. Returning false leaves
                // SearchView's default handling in place.
                adapter.filter(newText);
                return false;
            }
        });
        rlRefresh.setOnClickListener(this);

        rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MSupport.checkMultiplePermission(ContactsActivity.this, permissions, REQUEST_READ_CONTACTS)) {
                    // Resets the window and the collected numbers so a repeated refresh starts
                    // again from the first batch. The button stays unclickable until the sync's
                    // end paths re-enable it.
                    startIndex = 0;
                    endIndex = 50;
                    stringArrayList.clear();
                    rlRefresh.setClickable(false);
                    getContactList();
                }
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reads every contact that has a phone number on the calling thread, normalises and encodes
     * each number, then sends the first batch.
     */
    private void getContactList() {

        progressContact.setVisibility(View.VISIBLE);

        Utility.showLongToastMessage(ContactsActivity.this, context.getString(R.string.contact_syncing));

        String phoneNumber;


        ContentResolver contentResolver = this.getContentResolver();

        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                null, null, null);

        // A null cursor is treated as zero contacts.
        int cursorCount = cursor != null ? cursor.getCount() : 0;


        if (cursorCount > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Contacts without numbers are skipped, which avoids a phone query for them.
                if (cursor.getInt(cursor.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // One query per contact. A contact with several numbers adds several entries,
                    // and duplicates are kept.
                    Cursor pCur = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext()) {

                        // Special characters and the leading zero are removed before whitespace.
                        // For example, "098-765 43" becomes "98765 43" and then "9876543". A
                        // number that starts with " 0" keeps its zero.
                        phoneNumber = removeSpecialCharacter(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));

                        phoneNumber = removeWhiteSpace(phoneNumber);
                        //Add encoded contact value in array list
                        stringArrayList.add(CondorUtility.getAESEncodedString(phoneNumber.replaceAll(" ", "")));
                    }
                    pCur.close();
                }
            }
            if (stringArrayList.size() > 0) {
                if (!Utility.isConnectedToInternet(ApplicationClass.getInstance())) {
                    rlRefresh.setClickable(true);
                    progressContact.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    tvContactsMessage.setVisibility(View.VISIBLE);
                    Utility.showToastMessage(ContactsActivity.this, context.getString(R.string.err_check_internet_connection));

                } else {
                    // The first batch is at most 50 numbers. With 120 numbers it is [0,50); with
                    // 30 it is the whole list. subList is a view, so stringArrayList must not
                    // change structurally while the view is in use.
                    if (endIndex < stringArrayList.size()) {
                        subList = stringArrayList.subList(startIndex, endIndex);
                    } else {
                        subList = stringArrayList.subList(startIndex, stringArrayList.size());
                    }

                    if (stringArrayList.size() > 0) {
                        // Cleared once before the first batch, and the list told so at once.
                        // Results from every batch then accumulate in the adapter's list.
                        serverArrayList.clear();
                        adapter.notifyDataSetChanged();
                        uploadContact(subList);
                    } else {
                        rlRefresh.setClickable(true);
                        progressContact.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        tvContactsMessage.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                rlRefresh.setClickable(true);
                progressContact.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                tvContactsMessage.setVisibility(View.VISIBLE);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }


    //remove special characters and a leading zero from phone number
    private String removeSpecialCharacter(String phoneNumber) {
        // Removes - . ^ : , ( ) but not "+". Only a single leading zero is dropped, so "00491"
        // becomes "0491".
        String removeSpecialCharacter = phoneNumber.replaceAll("[-.^:,()]", "");
        if (removeSpecialCharacter.startsWith("0")) {
            removeSpecialCharacter = removeSpecialCharacter.substring(1, removeSpecialCharacter.length());
            Log.d("Phone Number: ", removeSpecialCharacter);

        }
        return removeSpecialCharacter;
    }

    //remove white space from string
    private String removeWhiteSpace(String phoneNumber) {
        return phoneNumber.replaceAll("\\s", "");
    }


    @Override
    public void onItemClick(Object object) {
        Intent intent = new Intent();
        // "" + object turns a null item into the text "null".
        intent.putExtra("Number", "" + object);
        setResult(Activity.RESULT_OK, intent);
        finish();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes reach only super. A sync starts only if every permission was granted
        // and no earlier sync set "is_contact_sync".
        if (requestCode == REQUEST_READ_CONTACTS) {
            ArrayList<String> rationaleMessage = new ArrayList<>();
            // An interrupted request answers with no results: nothing was granted then.
            boolean allAccepted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];

                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allAccepted = false;
                    rationaleMessage.add(MSupportConstants.getPermissionRationaleMessage(permission));
                }
            }
            if (allAccepted) {
                if (!mPreference.getBooleanValue("is_contact_sync")) {
                    getContactList();
                }
            }
        }
    }

    // uploads one batch, then the next batch of 50 until all contacts are sent
    private void uploadContact(List<String> arrayList) {
        // Each batch gets its own dialog and Retrofit instance. The next batch is sent from
        // onResponse, so batches go out one at a time and in order.
        ProgressDialog mProgress = new ProgressDialog(this);
        AppRetrofit retrofit = new AppRetrofit();
        ApiUtils.enqueueCall(retrofit.getApiServices(this, mProgress).syncContact(getContactList(arrayList)), new Callback<SyncContactResp>() {

            @Override
            public void onResponse(Call<SyncContactResp> call, Response<SyncContactResp> response) {

                // Only entries whose own status is true are kept. An overall false status, or a
                // reply with no body, ends the chain and shows a message.
                if (response.body() != null && response.body().isStatus()) {
                    for (int j = 0; j < response.body().getData().size(); j++) {

                        if (response.body().getData().get(j).isStatus()) {
                            ContactsData mContactsData = new ContactsData();
                            mContactsData.setName(response.body().getData().get(j).getName());
                            mContactsData.setPhoneNumber(response.body().getData().get(j).getPhone());
                            mContactsData.setImage(response.body().getData().get(j).getImage());
                            serverArrayList.add(mContactsData);
                        }
                    }


                    // With 120 numbers the window goes from [0,50) to [50,100), then to [100,120).
                    // After that, 120 < 120 fails and the sync finishes.
                    if (endIndex < stringArrayList.size()) {
                        startIndex = startIndex + 50;

                        if (endIndex < stringArrayList.size()) {
                            if ((stringArrayList.size() - endIndex) > 50) {
                                endIndex = endIndex + 50;
                            } else {
                                endIndex = stringArrayList.size();
                            }
                        }

                        subList = stringArrayList.subList(startIndex, endIndex);

                        uploadContact(subList);

                    } else {
                        rlRefresh.setClickable(true);
                        if (serverArrayList.size() > 0) {
                            progressContact.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tvContactsMessage.setVisibility(View.GONE);
                        } else {
                            progressContact.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            tvContactsMessage.setVisibility(View.VISIBLE);
                        }

                        // Saving the flag stops the automatic sync after a permission grant. The
                        // refresh button ignores the flag. The saved list is what onCreate
                        // restores.
                        PreferenceUtil mPreferenceUtil = new PreferenceUtil(ApplicationClass.getInstance());

                        mPreferenceUtil.save("is_contact_sync", true);
                        Gson gson =new Gson();
                        String json = gson.toJson(serverArrayList);
                        mPreferenceUtil.save("passport_contact_list",json);


                        // The adapter is notified only after the last batch, so partial results
                        // stay hidden until then.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    tvContactsMessage.setVisibility(View.VISIBLE);
                    rlRefresh.setClickable(true);
                    progressContact.setVisibility(View.GONE);
                    Utility.showToastMessage(ContactsActivity.this, response.body() != null ? response.body().getMessage() : mResource.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<SyncContactResp> call, Throwable t) {
                // A failure ends the chain as a refused batch does: no further batches are sent.
                Lg.e("onFailure", t.toString());
                mRecyclerView.setVisibility(View.GONE);
                tvContactsMessage.setVisibility(View.VISIBLE);
                rlRefresh.setClickable(true);
                progressContact.setVisibility(View.GONE);
                Utility.showToastMessage(ContactsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Wraps one batch of encoded numbers as the request body.
     */
    private SyncContactReq getContactList(List<String> contactList) {
        SyncContactReq mReq = new SyncContactReq();
        mReq.setData(contactList);
        return mReq;
    }

}
