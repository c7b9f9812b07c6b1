/*
 * Shows and edits the second part of a user profile (marital status, gender, country, city,
 * address) and submits it to the server. The profile arrives as an intent extra and stored
 * preferences fill the fields; on create the country list is fetched, its callback resolves the
 * stored country to a display name and then fetches that country's cities. Submitting checks the
 * fields, first uploads a local image through S3Util when the image path is not an https URL, and
 * then sends a request whose fields are encoded by CondorUtility. On success the values are saved
 * to preferences and the dashboard becomes the only screen in the task. The IS_EDITABLE flag, set
 * here and toggled from the menu item, decides which fields react to taps and which result is
 * returned on back.
 */
package com.pelsatix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.pelsatix.R;
import com.pelsatix.awsS3.S3Util;
import com.pelsatix.beans.requestBeans.CityListBean;
import com.pelsatix.beans.requestBeans.CountryListBean;
import com.pelsatix.beans.requestBeans.EditProfileRequestBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.CityListResponse;
import com.pelsatix.beans.responseBean.CountryListResponse;
import com.pelsatix.beans.responseBean.EditProfileResponse;
import com.pelsatix.beans.responseBean.GetProfileResponse;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses members inherited from BaseActivity: mApiServices, mPreference, mResource, mToolbar,
 * mProgressDialog, setupToolbar and the progress dialog helpers.
 */
public class EditProfilePart2 extends BaseActivity {

    /**
     * The bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.updateProfile)
    Button mUpdateProfile;
    @BindView(R.id.user_gender_female)
    RadioButton mGenderFemaleButton;
    @BindView(R.id.user_gender_male)
    RadioButton mGenderMaleButton;
    @BindView(R.id.user_country)
    TextView mUserCountry;
    @BindView(R.id.marital_status_user)
    TextView mUserMaritalStatus;
    @BindView(R.id.user_city)
    EditText mUserCity;
    @BindView(R.id.user_address)
    EditText mUserAddress;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.llUserCountry)
    LinearLayout llUserCountry;

    /**
     * Boxed flag that stays null until getDataFromIntent, enableFields or disableFields assigns
     * it; every later read unboxes it, so one of those must run first.
     */
    private Boolean IS_EDITABLE;
    /**
     * Sorted server country entries; positions line up with countryList, so a popup position picks
     * the matching entry here.
     */
    private List<CountryListResponse.ResultBean> resultEntity;
    /**
     * Menu item last passed to enableFields or disableFields; null when those were called from
     * onCreate or getDataFromIntent, and checked before its icon alpha is changed.
     */
    private MenuItem item;
    private ArrayList<String> maritalStatusArray=new ArrayList<>();
    /**
     * Replaced by the intent extra in getDataFromIntent; supplies first and last name, date of
     * birth and phone for the request and preferences.
     */
    private GetProfileResponse.ResultBean profileData=new GetProfileResponse.ResultBean();
    private String currentAddress="";
    /**
     * Built as image_url plus "", so a null URL becomes the four-letter text "null"; submit checks
     * for that exact text.
     */
    private String imagePath ;
    private String userGender="";
    /**
     * Holds a country name rather than a numeric id: it is read from the userCountryId preference
     * and, on a pick, set from getCountry_name. The country list callback matches it against names
     * in all three languages.
     */
    private String countryId = "";
    /**
     * String form of a server city_id. Empty means no city was picked from the list, and then the
     * typed city name is what gets saved.
     */
    private String cityId = "";
/**
 * Country name in the user's language, resolved from countryId once the country list arrives.
 */
private String countryName="";
private String cityName="";
/**
 * Display names in the user's language, in the same order as resultEntity.
 */
private ArrayList<String> countryList=new ArrayList<>();
    /**
     * City names in the same order as cityResult, filled by callApiToGetCityList.
     */
    private ArrayList<String> statesList=new ArrayList<>();
    /**
     * Both request beans are reused across calls, so a field set once keeps its value unless set
     * again.
     */
    private CountryListBean countryListBean=new CountryListBean();
    private CityListBean cityListBean=new CityListBean();
    private List<CityListResponse.ResultBean> cityResult;
    /**
     * Image URL sent with the update: the built upload URL after an S3 upload, otherwise imagePath
     * as it is.
     */
    String awsImageUrl="";
    /**
     * Fixed English value ("Single", "Married" or "Divorced") sent to the server.
     * maritalStatusString holds the shown label, and that label is what gets saved to preferences.
     */
    private String martialStatus="";
    private Menu menu;
    String []maritalStatus;
    private String maritalStatusString;
    /**
     * Copy of the inherited mApiServices; submitting does nothing while it is null.
     */
    ApiServices mSecureApiServices;
    /**
     * Date of birth as year-month-day, written only by formattedDob.
     */
    String serverDob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initUI because getDataFromIntent writes into them right away.
        setContentView(R.layout.activity_edit_profile_part2);
        ButterKnife.bind(this);
        mSecureApiServices = mApiServices;
        initUI();
        // The country list loads only with a network connection; its callback also starts the city
        // list load, so with no network both pickers stay empty.
        if(Utility.isNetworkAvailable(this,coordinatorLayout)){
            callApiToGetCountryList();
        }
        // Repeats the field state that getDataFromIntent chose. The menu item is null here, so no
        // icon alpha changes.
        if (IS_EDITABLE) {
            enableFields(null);
        } else {
            disableFields(null);
        }
    }
    private void initUI() {
        setupToolbar(R.drawable.back_icon, true);
        mToolbarTitle.setText("");
        // Back navigation from the toolbar finishes without calling setResult, unlike
        // onBackPressed.
        mToolbar.setNavigationOnClickListener(v -> finish());
        maritalStatus=mResource.getStringArray(R.array.maritalStatus);
        if (maritalStatus != null){
            maritalStatusArray = new ArrayList<>(Arrays.asList(maritalStatus));
        }
        // Any exception while reading the intent is only printed, which can leave the fields
        // partly filled and IS_EDITABLE unset.
        try{
            getDataFromIntent();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    private void getDataFromIntent(){
        Lg.d("getDataFromIntent", "getDataFromIntent0");
        Intent mIntent=getIntent();
        if(mIntent!=null){
            // The extra is read as Serializable under the key "parcelableBean"; it replaces the
            // default empty bean.
            profileData = (GetProfileResponse.ResultBean) mIntent.getSerializableExtra("parcelableBean");
            if(profileData.getDob()!=null){
                // Called for its effect on serverDob; the returned string is ignored.
                formattedDob(profileData.getDob());
            }
            imagePath = profileData.getImage_url()+"";
            maritalStatusString = mPreference.getStringValue("maritalStatus");
            String[] mStatusArray=getResources().getStringArray(R.array.maritalStatus);

            //update marital status
            String staticmaritalStatus = mPreference.getStringValue("maritalStatus");
            // The stored label is compared with the three spellings of Single and of Married, so a
            // label saved in any app language maps to the current language's entry. Example: a
            // stored "Marié" shows mStatusArray[1] and sends "Married"; any other non-empty value
            // shows index 2 and sends "Divorced". This requires the array to have at least three
            // entries.
            if(!TextUtils.isEmpty(staticmaritalStatus)){
                if(staticmaritalStatus.equalsIgnoreCase("Single") || staticmaritalStatus.equalsIgnoreCase("عازب (ة)") || staticmaritalStatus.equalsIgnoreCase("Célibataire")){
                    mUserMaritalStatus.setText(mStatusArray[0]+"");
                     martialStatus = "Single";
                } else if(staticmaritalStatus.equalsIgnoreCase("Married") || staticmaritalStatus.equalsIgnoreCase("متزوج (ة)") || staticmaritalStatus.equalsIgnoreCase("Marié")){
                    mUserMaritalStatus.setText(mStatusArray[1]+"");
                     martialStatus = "Married";
                } else {
                    mUserMaritalStatus.setText(mStatusArray[2]+"");
                    martialStatus = "Divorced";
                }
            } else {
                // With nothing stored, the field shows empty text and martialStatus stays empty,
                // so getEditProfileBean leaves marital status out. The profile's date of birth is
                // also stored under userDOB.
                mUserMaritalStatus.setText(staticmaritalStatus+"");
                martialStatus = staticmaritalStatus;
                mPreference.save("userDOB", profileData.getDob());
            }
            userGender = mPreference.getStringValue("userGender");
            mUserAddress.setText(mPreference.getStringValue("user_current_address"));
            mPreference.save("phoneNumber", profileData.getPhone());
            // Only "M" or "F" (any case) checks a button and highlights its text. Any other value
            // leaves both unchecked, and getEditProfileBean then sends "M".
            if (!TextUtils.isEmpty(userGender)) {
                if (userGender.equalsIgnoreCase("M")) {
                    mGenderMaleButton.setChecked(true);
                    mGenderMaleButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                    mGenderFemaleButton.setTextColor(ContextCompat.getColor(this, R.color.white_c0d3e3));
                } else if (userGender.equalsIgnoreCase("F")) {
                    mGenderFemaleButton.setChecked(true);
                    mGenderFemaleButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    mGenderMaleButton.setTextColor(ContextCompat.getColor(this, R.color.white_c0d3e3));
                }

            }
            // Read from preferences so the country and city callbacks can resolve these values
            // into names shown in the current language.
            countryId = mPreference.getStringValue("userCountryId");
            cityId= mPreference.getStringValue("userCityId");
            // Editability defaults to false when the extra is missing.
            IS_EDITABLE = mIntent.getBooleanExtra("isEditable", false);
            if (IS_EDITABLE) {
                enableFields(null);
                // Guarded because menu is set only once onCreateOptionsMenu has run. Alpha 100
                // dims the icon in edit mode and 255 shows it fully in view mode, matching
                // enableFields and disableFields.
                if (menu!= null && menu.getItem(0)!=null && menu.getItem(0).getIcon() != null)
                    menu.getItem(0).getIcon().setAlpha(100);
            } else {
                disableFields(null);
                if (menu!=null && menu.getItem(0) != null &&  menu.getItem(0).getIcon() != null)
                    menu.getItem(0).getIcon().setAlpha(255);
            }
        }
        // The country field first shows the GPS country; the country list callback overwrites it
        // when a stored country resolves.
        if(profileData!=null && profileData.getGps_country()!=null)
        mUserCountry.setText(""+profileData.getGps_country());
        Lg.d("getDataFromIntent", "getDataFromIntent1");
        // This local cityName hides the field of the same name; the stored typed city is shown
        // until the city list callback finds a matching cityId.
        String cityName = mPreference.getStringValue("userCityName");
        mUserCity.setText(cityName);
    }

    /**
     * The profile update waits for the upload: only the COMPLETED state builds awsImageUrl (a
     * fixed bucket prefix plus the file's name) and calls callApiToUpdateProfile. Other states are
     * ignored, and onError shows a toast without sending the update.
     */
    private void uploadWithTransferUtility(final File file) {
        S3Util.uploadFileToServer(this, file, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    awsImageUrl = "https://s3.ap-south-1.amazonaws.com/example-bucket/profileimage/" + file.getName();
                    Lg.d("callApiToUpdateProfile","callApiToUpdateProfile after upload image on s3 bucket");
                    callApiToUpdateProfile();

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                Toast.makeText(EditProfilePart2.this,getString(R.string.some_thing_went_wrong),Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * One click handler for all bound views. Country taps reach it through llUserCountry, which is
     * listed in the annotation.
     */
    @OnClick({R.id.marital_status_user, R.id.updateProfile, R.id.user_city, R.id.user_address
            , R.id.user_gender_male, R.id.user_gender_female, R.id.llUserCountry})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.user_address:
                // The address becomes focusable only in edit mode; disableFields leaves its state
                // alone, so this check is what gates it.
                if (IS_EDITABLE) {
                    mUserAddress.setFocusable(true);
                    mUserAddress.setFocusableInTouchMode(true);
                    mUserAddress.requestFocus();
                }
                break;
            case R.id.user_city:
                if (IS_EDITABLE) {
                    // A country is required first. When the shown country text equals "Algeria",
                    // the city is picked from a popup and typing is turned off; otherwise the
                    // field takes free text. Because the shown text is in the user's language, an
                    // Arabic or French name takes the free-text branch.
                    if(!countryId.equalsIgnoreCase("") && !TextUtils.isEmpty(countryId)) {
                        if(mUserCountry.getText().toString().trim().equalsIgnoreCase("Algeria")){
                        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                        mUserCity.setFocusable(false);
                        mUserCity.setFocusableInTouchMode(false);
                        ListPopupWindow popup = Utility.showListPopupCountry(EditProfilePart2.this, view, statesList);
                        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                // One popup position indexes both statesList and cityResult, since
                                // both were built in the same loop order.
                                mUserCity.setText(statesList.get(pos).toString().trim());
                                cityId=String.valueOf(cityResult.get(pos).getCity_id()).trim();
                                Lg.i("state", cityId);
                                popup.dismiss();
                            }
                        });
                        popup.show();
                    }else{
                            mUserCity.setFocusable(true);
                            mUserCity.setFocusableInTouchMode(true);
                            mUserCity.requestFocus();
                        }
                    }else{
                        Utility.showSnackBar(coordinatorLayout,mResource.getString(R.string.err_select_country_first),this);
                    }
                }
                break;

            // Shows the localized labels; the chosen one is shown and kept in maritalStatusString,
            // and is then mapped to the fixed server value.
            case R.id.marital_status_user:
                    Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                    ListPopupWindow popup = Utility.showListPopupCountry(EditProfilePart2.this, view, maritalStatusArray);
                    popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            mUserMaritalStatus.setText(maritalStatusArray.get(pos));
                            maritalStatusString = maritalStatusArray.get(pos);
                            // Example: picking "Célibataire" sends "Single"; any label not among
                            // the Single or Married spellings sends "Divorced".
                            if(maritalStatusString.equalsIgnoreCase("Single") || maritalStatusString.equalsIgnoreCase("عازب (ة)") || maritalStatusString.equalsIgnoreCase("Célibataire")){
                                martialStatus = "Single";
                            }else if(maritalStatusString.equalsIgnoreCase("Married") || maritalStatusString.equalsIgnoreCase("متزوج (ة)") || maritalStatusString.equalsIgnoreCase("Marié")){
                                martialStatus = "Married";
                            }else {
                                martialStatus = "Divorced";
                            }
                            popup.dismiss();
                        }
                    });
                    popup.show();
                    break;

            // The RadioButton changes its own checked state; here only the text colours are
            // swapped so the chosen one shows in white.
            case R.id.user_gender_female:
                mGenderFemaleButton.setTextColor(Color.WHITE);
                mGenderMaleButton.setTextColor(ContextCompat.getColor(this, R.color.white_c0d3e3));
                break;
            case R.id.user_gender_male:
                mGenderMaleButton.setTextColor(Color.WHITE);
                mGenderFemaleButton.setTextColor(ContextCompat.getColor(this, R.color.white_c0d3e3));
                break;
            case R.id.user_country:
            case R.id.llUserCountry:
                Lg.d("UserCountry", "user_country0");
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                Lg.d("UserCountry", countryList.size() + "");
                // The popup lists countryList, which is empty until the country list response has
                // arrived.
                ListPopupWindow popup1 = Utility.showListPopupCountry(EditProfilePart2.this, view, countryList);
                popup1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        if(countryList!=null && countryList.size()>0){
                            mUserCountry.setText(countryList.get(pos).trim());
                            Lg.d("SelectedUserCountry", mUserCountry.getText().toString());
                            // countryId takes the English name at the same position, not the shown
                            // text. The city choice is cleared and the cities are fetched again
                            // for the new country.
                            countryId = resultEntity.get(pos).getCountry_name().trim();
                            Lg.d("SelectedUserCountryId", countryId);
                            popup1.dismiss();
                            mUserCity.setText("");
                            cityId="";
                            callApiToGetCityList();
                        }
                    }
                });
                popup1.show();
                break;
            case R.id.updateProfile:
                // Checks run in order (network, API service, marital status, address, city), and
                // each empty field shows its own snackbar. A null mSecureApiServices makes the tap
                // do nothing.
                if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    if (mSecureApiServices != null) {
                        if (mUserMaritalStatus.getText().toString().trim().length() > 0) {
                            if (mUserAddress.getText().toString().trim().length() > 0) {
                                if (mUserCity.getText().toString().trim().length() > 0) {
                                    // Example: a device path such as "/storage/img.jpg" is
                                    // uploaded first, while an https URL, an empty string or the
                                    // text "null" goes straight into the request unchanged.
                                    if (imagePath != null && !imagePath.equals("null") && !imagePath.isEmpty() && !imagePath.contains("https")) {
                                        uploadWithTransferUtility(new File(imagePath));
                                    }else {
                                        awsImageUrl = imagePath;
                                        callApiToUpdateProfile();
                                    }

                                } else {
                                    Utility.showSnackBar(coordinatorLayout, getResources().getString(R.string.empty_state), this);
                                }
                            } else {
                                Utility.showSnackBar(coordinatorLayout, getResources().getString(R.string.empty_address), this);
                            }
                        } else {
                            Utility.showSnackBar(coordinatorLayout, getResources().getString(R.string.empty_marital_address), this);

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Api call for update profile and navigate to next screen (Dashboard Screen)
     */
    private void callApiToUpdateProfile() {
        // The bean becomes JSON through Gson and is wrapped by CondorUtility.getBase64 in a
        // RootRequestModel, the same envelope the city list request uses.
        mSecureApiServices = mApiServices;
        EditProfileRequestBean mRequestBean = getEditProfileBean();
        String json = new Gson().toJson(mRequestBean);
        Lg.d("editProfileRequestBean",json);
       String finalData =  CondorUtility.getBase64(this,json);
        Call<EditProfileResponse> mCall = mSecureApiServices.editUserProfile(new RootRequestModel(finalData));
        mProgressDialog = CommonUtils.showProgressDialog(EditProfilePart2.this);
        ApiUtils.enqueueCall(mCall, new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                CommonUtils.hideProgressDialog(mProgressDialog,EditProfilePart2.this);
                // The dialog is hidden first, so it does not stay up when the activity is already
                // finishing.
                if (isFinishing()) {
                    return;
                }
                // A response without a result body counts as an error even if it is marked
                // successful.
                if (response == null || response.body() == null || response.body().getResult() == null) {
                    Lg.d("callApiToUpdateProfile", "An error has occurred");
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), EditProfilePart2.this);
                    return;
                }
                if (response.body().isSuccess()) {
                    EditProfileResponse.ResultBean editResult = response.body().getResult();
                    if (editResult != null) {
                        // Saves the server result and local choices. A picked city saves its id; a
                        // typed city saves only its name, which getEditProfileBean has already
                        // stored as well.
                        mPreference.saveEditProfileData(editResult,profileData);
                        mPreference.save("user_current_address",mUserAddress.getText().toString().trim());
                        mPreference.save("userCountryId", countryId);
                        mPreference.save("maritalStatus",maritalStatusString);
                        new RegisterPushForMAleandFemale().execute();
                        if(!TextUtils.isEmpty(cityId)) {
                            mPreference.save("userCityId", cityId);
                        }else {
                            mPreference.save("userCityName", mUserCity.getText().toString().trim());
                        }
                        mPreference.save("user_current_address", mUserAddress.getText().toString().trim());
                    }
                    Lg.d("callApiToUpdateProfile","Dashboard.class");
                    Intent mIntent = new Intent(EditProfilePart2.this, Dashboard.class);
                    // NEW_TASK with CLEAR_TASK removes every earlier screen, so back from the
                    // dashboard does not return here.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mIntent);
                    finish();
                    // Runs after finish() and touches only the icon of the menu item last used to
                    // toggle edit mode.
                    if (item != null)
                        item.getIcon().setAlpha(255);
                } else {
                    Lg.d("callApiToUpdateProfile", "api response false");
                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), EditProfilePart2.this);
                }
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                // Network or parse failures hide the dialog and show a toast; the fields keep
                // their values, so the user can submit again.
                Lg.d("callApiToUpdateProfile", "onFailure");
                CommonUtils.hideProgressDialog(mProgressDialog,EditProfilePart2.this);
                Utility.showToastMessage(EditProfilePart2.this,mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * Every field goes through CondorUtility.getAESEncodedString. Names and date of birth come
     * from profileData; the other fields come from the views and from the state that the pickers
     * set.
     */
    private EditProfileRequestBean getEditProfileBean() {
        EditProfileRequestBean editProfBean = new EditProfileRequestBean();

        editProfBean.setFirst_name(CondorUtility.getAESEncodedString(profileData.getFirst_name()));
        // Appending "" turns a null last name into the text "null" before encoding.
        editProfBean.setLast_name(CondorUtility.getAESEncodedString(profileData.getLast_name()+""));
        editProfBean.setCountry(CondorUtility.getAESEncodedString(countryId));
        editProfBean.setDob(CondorUtility.getAESEncodedString(profileData.getDob()));
        // An empty city sends an encoded empty string. A non-empty one is also saved to
        // preferences here, before the server has answered.
        if(TextUtils.isEmpty(mUserCity.getText())){
            editProfBean.setCity(CondorUtility.getAESEncodedString(""));
        }else{
            editProfBean.setCity(CondorUtility.getAESEncodedString(mUserCity.getText().toString().trim()));
            mPreference.save("userCityName", mUserCity.getText().toString().trim());
        }
        // Marital status is left out of the request when nothing was chosen or stored.
        if(!TextUtils.isEmpty(martialStatus)){
            editProfBean.setMartial_status(CondorUtility.getAESEncodedString(martialStatus));
        }
        editProfBean.setCurrent_address(CondorUtility.getAESEncodedString(mUserAddress.getText().toString().trim()));
        // When neither button is checked, gender falls back to "M".
        if (mGenderMaleButton.isChecked())
            editProfBean.setGender(CondorUtility.getAESEncodedString("M"));
        else if (mGenderFemaleButton.isChecked())
            editProfBean.setGender(CondorUtility.getAESEncodedString("F"));
        else
            editProfBean.setGender(CondorUtility.getAESEncodedString("M"));
        editProfBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        editProfBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        editProfBean.setImage_url(CondorUtility.getAESEncodedString(awsImageUrl));
        return editProfBean;
    }

    /**
     * The request carries no body; the returned names are shown in the language the user picked.
     */
    private void callApiToGetCountryList() {
        Call<CountryListResponse> mCall = mApiServices.getCountryList();
        showProgressDialog();
        Lg.d("callApiToGetCountryList", "callApiToGetCountryList0");
        ApiUtils.enqueueCall(mCall, new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // An empty list counts as an error, and the field gets whatever countryName
                // already holds.
                if (response == null || response.body() == null || response.body().getResult() == null || response.body().getResult().size() <= 0) {
                    mUserCountry.setText(countryName);
                    Lg.d("callApiToGetCountryList", "callApiToGetCountryList3");
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), EditProfilePart2.this);
                    return;
                }
                if (response.body().isSuccess()) {
                    Lg.d("callApiToGetCountryList", "callApiToGetCountryList1");
                    countryList.clear();
                    resultEntity = response.body().getResult();
                    // Sorting happens before countryList is built, so both lists share one order;
                    // it relies on ResultBean being Comparable.
                    if (resultEntity != null)
                        Collections.sort(resultEntity);
                    if (resultEntity != null && resultEntity.size() > 0) {
                        // The language picks which name column fills countryList. For any other
                        // language value countryList stays empty while resultEntity is filled.
                        if(Utility.getUserLanguage(EditProfilePart2.this).equalsIgnoreCase("english")) {
                            for (int i = 0; i < resultEntity.size(); i++) {
                                countryList.add(resultEntity.get(i).getCountry_name().trim());
                            }
                            Lg.d("countryList_en ",Utility.getUserLanguage(EditProfilePart2.this)+" countryList size "+countryList.size());
                        }
                        else if(Utility.getUserLanguage(EditProfilePart2.this).equalsIgnoreCase("arabic")){
                            for (int i = 0; i < resultEntity.size(); i++) {
                                countryList.add(resultEntity.get(i).getCountry_name_ar().trim());
                            }
                            Lg.d("countryList_ar ",Utility.getUserLanguage(EditProfilePart2.this)+" countryList size "+countryList.size());
                        }
                        else if(Utility.getUserLanguage(EditProfilePart2.this).equalsIgnoreCase("french")){
                            for (int i = 0; i < resultEntity.size(); i++) {
                                countryList.add(resultEntity.get(i).getCountry_name_fr().trim());
                            }
                            Lg.d("countryList_fr ",Utility.getUserLanguage(EditProfilePart2.this)+" countryList size "+countryList.size());
                        }


                        // countryId is matched against the English, French and Arabic names, so a
                        // value stored in any language resolves. Example: a match on the French
                        // name at index 3 sets countryName to countryList.get(3) in the current
                        // language.
                        if (!TextUtils.isEmpty(countryId)) {
                            for (int i = 0; i < resultEntity.size(); i++) {
                                if (resultEntity.get(i).getCountry_name().equalsIgnoreCase(countryId) || resultEntity.get(i).getCountry_name_fr().equalsIgnoreCase(countryId) || resultEntity.get(i).getCountry_name_ar().equalsIgnoreCase(countryId)) {
                                    if(countryList!=null && countryList.size()>0)
                                    countryName=countryList.get(i);
                                    break;
                                }
                            }
                        }
                    }
                    // Cities are fetched only when a stored country has resolved; otherwise they
                    // load after the user picks a country.
                    if (!TextUtils.isEmpty(countryName)) {
                        mUserCountry.setText(countryName);
                        callApiToGetCityList();
                    }

                    // Shows the stored typed city and puts the cursor at its end; the city list
                    // callback may replace it later if cityId matches.
                    String cityName = mPreference.getStringValue("userCityName");
                    mUserCity.setText(cityName);
                    mUserCity.setSelection(cityName.toString().trim().length());
                } else {
                    Lg.d("callApiToGetCountryList", "callApiToGetCountryList2");
                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), EditProfilePart2.this);
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                Lg.d("callApiToGetCountryList", "callApiToGetCountryList4");
                closeProgressDialog();
                Utility.showToastMessage(EditProfilePart2.this,mResource.getString(R.string.server_error));
            }
        });
    }
    /**
     * Sends countryId and language, both encoded, and refills statesList and cityResult for the
     * city popup.
     */
    private void callApiToGetCityList() {

        String json = new Gson().toJson(getCityListBean());
        String finalData = CondorUtility.getBase64(this,json);
        Call<CityListResponse> mCall = mApiServices.getCityList(new RootRequestModel(finalData));
        showProgressDialog();
        Lg.d("callApiToGetCityList", "callApiToGetCityList0");
        ApiUtils.enqueueCall(mCall, new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // A missing result body shows an error, and statesList keeps the cities from any
                // earlier load.
                if (response == null || response.body() == null || response.body().getResult() == null) {
                    Lg.d("callApiToGetCityList", "callApiToGetCityList3");
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), EditProfilePart2.this);
                    return;
                }
                if (response.body().isSuccess()) {
                    Lg.d("callApiToGetCityList", "callApiToGetCityList1");
                    statesList.clear();
                    cityResult = response.body().getResult();
                    // The whole list is walked; when a city's id string equals cityId (ignoring
                    // case), its name replaces the field text, and the cursor moves to the end.
                    if (cityResult != null && cityResult.size() > 0) {
                        for (int i = 0; i < cityResult.size(); i++) {
                            CityListResponse.ResultBean bean = cityResult.get(i);
                            statesList.add(bean.getCity_name().toString().trim());
                            if(!TextUtils.isEmpty(cityId) && String.valueOf(bean.getCity_id()).equalsIgnoreCase(cityId)){
                                cityName = bean.getCity_name() ;
                                mUserCity.setText(cityName);
                                mUserCity.setSelection(cityName.toString().trim().length());
                            }
                        }
                    }
                } else {
                    Lg.d("callApiToGetCityList", "callApiToGetCityList2");
                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), EditProfilePart2.this);
                }
            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                Lg.d("callApiToGetCityList", "callApiToGetCityList4");
                closeProgressDialog();
                Utility.showToastMessage(EditProfilePart2.this,mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * country_id is set only when countryId is non-empty; because the bean is reused, an earlier
     * country id stays otherwise.
     */
    private CityListBean getCityListBean() {
        if(!TextUtils.isEmpty(countryId)) {
            cityListBean.setCountry_id(CondorUtility.getAESEncodedString(countryId));
        }
        cityListBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        Lg.d("callApiToGetCityList", "CityListBeanReq");
        return cityListBean;
    }
    private CountryListBean getCountryListBean() {
        // Sets the encoded language on the reused bean and returns it.
        countryListBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        return countryListBean;
    }

    /**
     * * enable and disable the profile fields
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile_icon, menu);
        // Keeps the menu so getDataFromIntent can later adjust the first item's icon alpha.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles edit mode only with a network connection, and still consumes the tap without
        // one.
        if (item.getItemId() == R.id.edit_profile) {
            if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                if (!IS_EDITABLE) {
                    enableFields(item);
                } else {
                    disableFields(item);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns off clicks and focus on the picker views and the gender buttons. TYPE_NULL stops the
     * city field from raising a keyboard, and the icon returns to full alpha.
     */
    private void disableFields(MenuItem item) {
        IS_EDITABLE = false;
        this.item = item;
        mUserCountry.setClickable(false);
        mUserCountry.setFocusable(false);
        mUserCountry.setFocusableInTouchMode(false);
        llUserCountry.setClickable(false);
        llUserCountry.setFocusable(false);
        llUserCountry.setFocusableInTouchMode(false);
        mUserMaritalStatus.setClickable(false);
        mUserMaritalStatus.setFocusable(false);
        mUserMaritalStatus.setFocusableInTouchMode(false);
        mUserCity.setClickable(false);
        mUserCity.setFocusable(false);
        mUserCity.setFocusableInTouchMode(false);
        mGenderMaleButton.setClickable(false);
        mGenderMaleButton.setFocusable(false);
        mGenderMaleButton.setFocusableInTouchMode(false);
        mGenderFemaleButton.setClickable(false);
        mGenderFemaleButton.setFocusable(false);
        mGenderFemaleButton.setFocusableInTouchMode(false);
        mUserCity.setInputType(InputType.TYPE_NULL);
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        if (item != null)
            item.getIcon().setAlpha(255);
    }

    /**
     * Marital status and the gender buttons become clickable only, not focusable. The city field
     * gets plain text input without suggestions, and the icon is dimmed to alpha 100.
     */
    private void enableFields(MenuItem item) {
        IS_EDITABLE = true;
        this.item = item;
        mUserCountry.setClickable(true);
        mUserCountry.setFocusable(true);
        mUserCountry.setFocusableInTouchMode(true);
        llUserCountry.setClickable(true);
        llUserCountry.setFocusable(true);
        llUserCountry.setFocusableInTouchMode(true);
        mUserMaritalStatus.setClickable(true);
        mGenderMaleButton.setClickable(true);
        mGenderFemaleButton.setClickable(true);
        mUserCity.setClickable(true);
        mUserCity.setFocusableInTouchMode(true);
        mUserCity.setFocusable(true);
        mUserCity.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mUserAddress.setClickable(true);
        mUserAddress.setFocusableInTouchMode(true);
        mUserAddress.setFocusable(true);
        if (item != null)
            item.getIcon().setAlpha(100);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The result depends only on the current mode: RESULT_OK while still editing,
        // RESULT_CANCELED otherwise, each with an empty intent.
        if (IS_EDITABLE) {
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED, data);
        }
        finish();
    }

    private class RegisterPushForMAleandFemale extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            return "Executed";
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Parses a dd-MM-yyyy date and writes serverDob as year-month-day without zero padding.
     * Example: "05-03-1990" gives "1990-3-5". The default lenient parser rolls "32-01-1990" over
     * to "1990-2-1". A parse failure prints the stack trace and leaves serverDob unchanged, and
     * the method returns its empty initial string.
     */
    public String formattedDob(String dob) {
        String formattedDob = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date = sdf.parse(dob);
            Calendar cal=Calendar.getInstance();
            cal.setTime(date);
            serverDob=(cal.get(Calendar.YEAR))+"-"+(cal.get(Calendar.MONTH) + 1)+"-"+cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDob;
    }
}
