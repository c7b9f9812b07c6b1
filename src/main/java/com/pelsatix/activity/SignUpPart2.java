/*
 * Completes a registration from the values SignUpPart1 passed in and the fields on this screen.
 * onCreate reads the plain first-step bean and optional photo path, then asks for the cities of
 * the chosen country; when some arrive the state field becomes a picker, otherwise it stays a
 * typed field. Sign up validates, then either shows the photo panel or calls signUp, which uploads
 * any photo to S3 before calling callApiToSignUp. That method builds an AES-encoded bean with
 * getSignUpParam and sends its JSON through getBase64. On success it stores the account and opens
 * VerifyOTPActivity in a fresh task.
 */
package com.pelsatix.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.pelsatix.R;
import com.pelsatix.awsS3.S3Util;
import com.pelsatix.beans.requestBeans.CityListBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.SignUpRequestBean;
import com.pelsatix.beans.responseBean.CityListResponse;
import com.pelsatix.beans.responseBean.SignUpResponse;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second sign-up step: the names again, birth date, marital status, address, state/city and a
 * photo (or skipping it). Sign up sends common/userRegistration with every value AES-encoded,
 * after uploading the photo to S3 when there is one, and opens VerifyOTPActivity.
 */
public class SignUpPart2 extends SignUpPhotoActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.signUp)
    Button signUpButton;
    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.user_dob)
    TextView mUserDob;
    @BindView(R.id.usr_address_edtTxt)
    EditText mUserCurrentAddress;
    @BindView(R.id.marital_status_user)
    TextView mUserMaritalStatus;
    @BindView(R.id.first_name_edtTxt)
    EditText mFirstNameET;
    @BindView(R.id.user_state)
    EditText mUserState;
    @BindView(R.id.last_name_edtTxt)
    EditText mLastNameET;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.select_photo)
    FrameLayout mSelectPhoto;
    @BindView(R.id.takePhoto)
    TextView mTakePhoto;
    @BindView(R.id.skip_this_step)
    TextView mSkipThisStep;
    @BindView(R.id.dialogue)
    LinearLayout mDialogueLayout;
    @BindView(R.id.openGallery)
    TextView mOpenGallery;

    /**
     * The first step's values, plain. The encoded copy built for the server is signUpRequestBean.
     */
    private SignUpRequestBean partOneBean = new SignUpRequestBean();
    /**
     * Kept after the request is built so the success handler can give the same encoded bean to the
     * preferences and to VerifyOTPActivity.
     */
    private SignUpRequestBean signUpRequestBean = new SignUpRequestBean();
    /**
     * Empty when there is no photo; set to the uploaded file's URL once an upload completes, then
     * encoded into the request and passed on to verification.
     */
    private String awsImageUrl = "";
    /**
     * year-month-day of the picked birth date, as EditProfile sends it.
     */
    private String serverDob = "";
    /**
     * The English value sent to the server; the label shown comes from R.array.maritalStatus.
     */
    private String martialStatus = "";
    /**
     * Localised labels loaded in initUI; the position of the chosen label decides martialStatus.
     */
    private ArrayList<String> maritalStatusArray = new ArrayList<>();
    /**
     * Cities from the city list response; while it is empty the state field is typed by hand.
     */
    private ArrayList<String> statesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_part2);
        initUI();
        // Without a network no cities are fetched and the state field stays a typed field.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            callApiToGetCityList();
        }
    }

    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(mResource.getString(R.string.sign_up));
        mDialogueLayout.setVisibility(View.GONE);
        // Arrays.asList gives a fixed-size List, so it is copied into a new ArrayList to fit the
        // field.
        maritalStatusArray = new ArrayList<>(Arrays.asList(mResource.getStringArray(R.array.maritalStatus)));

        Intent intent = getIntent();
        // Opened without the extra, partOneBean stays a blank bean and the name fields start
        // empty.
        if (intent.getSerializableExtra("signUpBean") != null) {
            partOneBean = (SignUpRequestBean) intent.getSerializableExtra("signUpBean");
        }
        mFirstNameET.setText(partOneBean.getFirst_name());
        mLastNameET.setText(partOneBean.getLast_name());
        // Only a non-empty path counts as a photo; a photo chosen in step one is shown at once,
        // and Sign up then goes straight to signUp without the panel.
        if (!TextUtils.isEmpty(intent.getStringExtra("imagePath"))) {
            imagePath = intent.getStringExtra("imagePath");
            showPhoto();
        }
    }

    @OnClick({R.id.signUp, R.id.user_dob, R.id.marital_status_user, R.id.user_state, R.id.select_photo,
            R.id.takePhoto, R.id.skip_this_step, R.id.openGallery})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.signUp:
                // The network is checked only after validation passes, so field errors still show
                // offline.
                if (isDataValid() && Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    // Without a photo the user chooses one or skips it first.
                    if (TextUtils.isEmpty(imagePath)) {
                        mDialogueLayout.setVisibility(View.VISIBLE);
                    } else {
                        signUp();
                    }
                }
                break;
            case R.id.user_dob:
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                Utility.showDatePickerDialogue(this);
                break;
            case R.id.marital_status_user:
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                final ListPopupWindow statusPopup = Utility.showListPopupCountry(this, view, maritalStatusArray);
                statusPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View item, int pos, long id) {
                        // The label and martialStatus are set together, so the blank-label check
                        // in isDataValid also covers the value that is sent.
                        mUserMaritalStatus.setText(maritalStatusArray.get(pos));
                        // R.array.maritalStatus is ordered Single, Married, Divorced in every
                        // language; any later entry counts as Divorced, as in EditProfilePart2.
                        if (pos == 0) {
                            martialStatus = "Single";
                        } else if (pos == 1) {
                            martialStatus = "Married";
                        } else {
                            martialStatus = "Divorced";
                        }
                        statusPopup.dismiss();
                    }
                });
                statusPopup.show();
                break;
            case R.id.user_state:
                // With the country's cities loaded the field is a picker; otherwise it is typed.
                if (!statesList.isEmpty()) {
                    Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                    final ListPopupWindow cityPopup = Utility.showListPopupCountry(this, view, statesList);
                    cityPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View item, int pos, long id) {
                            mUserState.setText(statesList.get(pos));
                            cityPopup.dismiss();
                        }
                    });
                    cityPopup.show();
                } else {
                    // Making the field focusable again lets the user type a city when none were
                    // loaded.
                    mUserState.setFocusable(true);
                    mUserState.setFocusableInTouchMode(true);
                    mUserState.requestFocus();
                }
                break;
            case R.id.select_photo:
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                mDialogueLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.takePhoto:
                takePhoto();
                break;
            case R.id.openGallery:
                openGallery();
                break;
            case R.id.skip_this_step:
                // Signs up without a photo.
                mDialogueLayout.setVisibility(View.GONE);
                // Clearing the path makes signUp take its no-photo branch, even when a photo had
                // been chosen.
                imagePath = "";
                // Validation runs again here because this choice can be tapped without going
                // through Sign up first.
                if (isDataValid() && Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    signUp();
                }
                break;
        }
    }

    private boolean isDataValid() {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        // The first true check ends the chain and the method returns false. The birth date and
        // marital status are checked through their labels, which onDateSet and the status picker
        // fill together with serverDob and martialStatus. The state field is checked as text,
        // whether it was picked or typed.
        return !(ValidationHelper.isBlank(mFirstNameET, coordinatorLayout, mResource.getString(R.string.empty_first_name), this)
                || ValidationHelper.isContainDigit(mFirstNameET, coordinatorLayout, mResource.getString(R.string.first_name_contains_digit_msg), true, this)
                || ValidationHelper.isBlank(mLastNameET, coordinatorLayout, mResource.getString(R.string.empty_last_name), this)
                || ValidationHelper.isContainDigit(mLastNameET, coordinatorLayout, mResource.getString(R.string.last_name_contains_digit_msg), true, this)
                || ValidationHelper.isBlankDob(mUserDob, coordinatorLayout, mResource.getString(R.string.empty_dob), this)
                || ValidationHelper.isTextViewBlank(mUserMaritalStatus, coordinatorLayout, mResource.getString(R.string.empty_marital_address), this)
                || ValidationHelper.isBlank(mUserCurrentAddress, coordinatorLayout, mResource.getString(R.string.empty_address), this)
                || ValidationHelper.isBlank(mUserState, coordinatorLayout, mResource.getString(R.string.empty_state), this));
    }

    /**
     * A birth date after today is refused.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // picked keeps the time of day at which it was made, and the second Calendar is made
        // later, so today passes and only a later day is refused.
        Calendar picked = Calendar.getInstance();
        picked.set(year, month, day);
        if (picked.after(Calendar.getInstance())) {
            Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.invalid_date), this);
            return;
        }
        // DatePicker months start at 0.
        mUserDob.setText(day + "-" + (month + 1) + "-" + year);
        // Example: 5 March 2000 arrives as month 2, is shown as 5-3-2000 and is sent as 2000-3-5,
        // with no leading zeros.
        serverDob = year + "-" + (month + 1) + "-" + day;
    }

    /**
     * Uploads the photo first when there is one; the registration goes out once the upload has
     * completed.
     */
    private void signUp() {
        // awsImageUrl is reset so that a URL from an earlier upload is not sent once the photo has
        // been skipped.
        if (TextUtils.isEmpty(imagePath)) {
            awsImageUrl = "";
            callApiToSignUp();
            return;
        }
        final File file = new File(imagePath);
        // The path goes to the size reduction before the upload starts; file refers to that same
        // path.
        Utility.reduceSizeofImageBeforeUpload(imagePath);
        mProgressDialog = CommonUtils.showProgressDialog(this);
        // Only COMPLETED is acted on; other state changes leave the progress dialog up.
        S3Util.uploadFileToServer(this, file, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    CommonUtils.hideProgressDialog(mProgressDialog, SignUpPart2.this);
                    // Same form of URL as EditProfilePart2 stores: the upload key is
                    // profileimage/ plus the file name.
                    awsImageUrl = "https://s3.ap-south-1.amazonaws.com/example-bucket/profileimage/" + file.getName();
                    // The registration is sent from the transfer callback after the upload's
                    // dialog has closed, and it opens a dialog of its own.
                    callApiToSignUp();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                CommonUtils.hideProgressDialog(mProgressDialog, SignUpPart2.this);
                // Nothing is sent after an upload error; the user can tap Sign up again or skip
                // the photo.
                Toast.makeText(SignUpPart2.this, getString(R.string.some_thing_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callApiToSignUp() {
        // getSignUpParam reads the fields and awsImageUrl at this moment, so it must run after an
        // upload has set the URL.
        signUpRequestBean = getSignUpParam();
        // The encoded bean becomes JSON, which passes through getBase64, and the result is the
        // only value in the request body.
        String finalData = CondorUtility.getBase64(this, new Gson().toJson(signUpRequestBean));
        Call<SignUpResponse> call = mApiServices.signUp(new RootRequestModel(finalData));
        mProgressDialog = CommonUtils.showProgressDialog(this);
        ApiUtils.enqueueCall(call, new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog, SignUpPart2.this);
                // The dialog is hidden before this check so a closing screen does not keep it up.
                if (isFinishing()) {
                    return;
                }
                if (response == null || response.body() == null) {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SignUpPart2.this);
                } else if (response.body().isSuccess() && response.body().getResult() != null) {
                    // Stores userId, names, picture and balances; VerifyOTPActivity shows and
                    // resends to email_t / phone_t and sends back to SignIn until otpVerified.
                    mPreference.saveRegisterationData(response.body().getResult(), signUpRequestBean);
                    // The plain email and phone from step one are saved here, not the encoded
                    // copies in signUpRequestBean.
                    mPreference.save("email_t", partOneBean.getEmail());
                    mPreference.save("phone_t", partOneBean.getPhone());
                    mPreference.save("otpVerified", false);
                    Intent intent = new Intent(SignUpPart2.this, VerifyOTPActivity.class);
                    intent.putExtra("signUpBean", signUpRequestBean);
                    intent.putExtra("uploadedphotoPath", awsImageUrl);
                    // NEW_TASK with CLEAR_TASK removes both sign-up steps from the back stack, so
                    // back from verification cannot return to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // A response that reports failure, or success without a result, shows the
                    // server's message.
                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SignUpPart2.this);
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, SignUpPart2.this);
                Utility.showToastMessage(SignUpPart2.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Every value goes through getAESEncodedString, as the other requests send them.
     */
    private SignUpRequestBean getSignUpParam() {
        String imei = Utility.getDeviceIMEI(this);
        // The Android ID stands in when there is no IMEI.
        if (imei.isEmpty()) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        SignUpRequestBean bean = new SignUpRequestBean();
        bean.setImei_no(CondorUtility.getAESEncodedString(imei));
        bean.setFirst_name(CondorUtility.getAESEncodedString(mFirstNameET.getText().toString().trim()));
        bean.setLast_name(CondorUtility.getAESEncodedString(mLastNameET.getText().toString().trim()));
        // Email, password, phone, country and gender come from the first step unchanged apart from
        // the encoding; the phone already carries its plus sign and country code.
        bean.setEmail(CondorUtility.getAESEncodedString(partOneBean.getEmail()));
        bean.setPassword(CondorUtility.getAESEncodedString(partOneBean.getPassword()));
        bean.setPhone(CondorUtility.getAESEncodedString(partOneBean.getPhone()));
        bean.setCountry(CondorUtility.getAESEncodedString(partOneBean.getCountry()));
        bean.setGender(CondorUtility.getAESEncodedString(partOneBean.getGender()));
        bean.setDevice_token(CondorUtility.getAESEncodedString(mPreference.getStringValue("pushy_token")));
        // The state/city field is sent as the city, whether it was picked from the list or typed.
        bean.setCity(CondorUtility.getAESEncodedString(mUserState.getText().toString().trim()));
        bean.setDob(CondorUtility.getAESEncodedString(serverDob));
        bean.setMartial_status(CondorUtility.getAESEncodedString(martialStatus));
        bean.setCurrent_address(CondorUtility.getAESEncodedString(mUserCurrentAddress.getText().toString().trim()));
        // With no photo, the empty awsImageUrl is still encoded and sent.
        bean.setImage_url(CondorUtility.getAESEncodedString(awsImageUrl));
        bean.setApp_package(CondorUtility.getAESEncodedString(getPackageName()));
        bean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        bean.setApp_version_theme(CondorUtility.getAESEncodedString(Utility.getThemeParkVersion(this)));
        bean.setApp_version_passport(CondorUtility.getAESEncodedString(Utility.getVersionName(this) + "(26)"));
        return bean;
    }

    /**
     * The cities of the country chosen in the first step, for the state/city picker.
     */
    private void callApiToGetCityList() {
        CityListBean cityListBean = new CityListBean();
        // The first step stores the country's English name, and that name is what goes in
        // country_id.
        cityListBean.setCountry_id(CondorUtility.getAESEncodedString(partOneBean.getCountry()));
        cityListBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        String finalData = CondorUtility.getBase64(this, new Gson().toJson(cityListBean));
        Call<CityListResponse> call = mApiServices.getCityList(new RootRequestModel(finalData));
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                closeProgressDialog();
                // The dialog closes first; any unusable response then returns quietly, leaving
                // statesList empty and the state field typed.
                if (isFinishing() || response == null || response.body() == null
                        || !response.body().isSuccess() || response.body().getResult() == null) {
                    return;
                }
                // Cleared first so the list holds only this response's cities.
                statesList.clear();
                for (CityListResponse.ResultBean city : response.body().getResult()) {
                    statesList.add(city.getCity_name().trim());
                }
                if (!statesList.isEmpty()) {
                    // A picker from now on, so no keypad opens on the field.
                    mUserState.setFocusable(false);
                    mUserState.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                closeProgressDialog();
                // On failure the state field stays a typed field, so sign up can still go ahead.
                Utility.showToastMessage(SignUpPart2.this, mResource.getString(R.string.server_error));
            }
        });
    }
}
