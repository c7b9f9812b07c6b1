/*
 * Collects and checks the first half of a registration, then hands it to SignUpPart2. onCreate
 * binds the views and, when a network is present, fetches the country list. The list is sorted and
 * turned into localised names that match resultEntity position for position, and the searchable
 * picker relies on that match to set countryCode or countryName. Every tap goes through submit.
 * Next runs isDataValid, builds a plain bean with getSignUpBean and starts SignUpPart2 with that
 * bean and the photo path. Opening the country picker fetches the list again while it is still
 * empty.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.SignUpRequestBean;
import com.pelsatix.beans.responseBean.CountryListResponse;
import com.pelsatix.fragments.SearchDialogueFragment;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First sign-up step: names, email, password twice, phone with its country code, country, gender,
 * the terms box and an optional photo. The checked values go on to SignUpPart2 in a plain
 * SignUpRequestBean; SignUpPart2 encodes them for the server.
 */
public class SignUpPart1 extends SignUpPhotoActivity {

    @BindView(R.id.user_first_name)
    EditText mUserFirstName;
    @BindView(R.id.user_last_name)
    EditText mUserLastName;
    @BindView(R.id.user_email_address)
    EditText mUserEmailAddress;
    @BindView(R.id.user_password)
    EditText mUserPassword;
    @BindView(R.id.confirm_user_password)
    EditText mUserConfirmPassword;
    @BindView(R.id.user_phone)
    EditText mUserPhoneNumber;
    @BindView(R.id.next)
    Button nextButton;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.image_placeHolder)
    LinearLayout imagePlaceHolderLayout;
    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.select_photo)
    FrameLayout mSelectPhoto;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.already_member)
    TextView mGoToSignIn;
    @BindView(R.id.user_country)
    TextView mUserCountry;
    @BindView(R.id.country_code)
    TextView mCountryCodeTextView;
    @BindView(R.id.tv_privacy_policy)
    TextView mPrivacyPolicyLink;
    @BindView(R.id.tv_terms_of_use)
    TextView mTermOfUseLink;
    @BindView(R.id.male_radio_btn)
    RadioButton mMaleRadioButton;
    @BindView(R.id.have_read_and_agree_cb)
    CheckBox mPrivacyPolicyCheckBx;

    /**
     * Looked up in initUI after ButterKnife.bind rather than bound; read only by the gender check
     * in isDataValid.
     */
    private RadioButton mFemaleRadioButton;
    /**
     * The panel holding the camera and gallery choices for the photo.
     */
    private View mDialogueLayout;

    /**
     * Server countries, replaced and sorted by each successful country list response; countryList
     * is rebuilt from it in the same order every time.
     */
    private List<CountryListResponse.ResultBean> resultEntity = new ArrayList<>();
    /**
     * Country names in the app's language, in the same order as resultEntity.
     */
    private ArrayList<String> countryList = new ArrayList<>();
    /**
     * English name of the chosen country (what the server keeps) and the chosen phone code.
     */
    private String countryName = "";
    /**
     * Both stay empty until picked, and they are picked by separate taps, one on the code field
     * and one on the country field; isDataValid refuses the form while either is empty.
     */
    private String countryCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_part1);
        initUI();
        // Without a network nothing is fetched now; showCountryList asks again when the user opens
        // a country field.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            callApiToGetCountryList();
        }
    }

    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        // The toolbar's back arrow finishes this step and returns to the previous screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(mResource.getString(R.string.sign_up));
        mFemaleRadioButton = findViewById(R.id.female_radio_btn);
        mDialogueLayout = findViewById(R.id.dialogue);
        // Kept hidden until the photo frame is tapped; a tap on the panel itself or on the outer
        // layout hides it again.
        mDialogueLayout.setVisibility(View.GONE);
    }

    /**
     * takePhoto and openGallery are inherited from SignUpPhotoActivity and are reached from the
     * two choices inside the photo panel.
     */
    @OnClick({R.id.next, R.id.coordinatorLayout, R.id.select_photo, R.id.already_member, R.id.user_country,
            R.id.country_code, R.id.tv_privacy_policy, R.id.tv_terms_of_use, R.id.takePhoto, R.id.openGallery,
            R.id.dialogue})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (isDataValid()) {
                    Intent intent = new Intent(this, SignUpPart2.class);
                    // SignUpPart2 reads both extras under these keys and treats a null or empty
                    // imagePath as no photo. This screen stays open, so back from step two returns
                    // here.
                    intent.putExtra("signUpBean", getSignUpBean());
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
                break;
            case R.id.coordinatorLayout:
            case R.id.dialogue:
                // A tap outside the fields closes the keypad and the photo choices.
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                mDialogueLayout.setVisibility(View.GONE);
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
            case R.id.already_member:
                Intent signIn = new Intent(this, SignInActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back a SignInActivity already in the stack and
                // drops the screens above it instead of adding a second one; finish then closes
                // this one too.
                signIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(signIn);
                finish();
                break;
            case R.id.user_country:
                // One picker serves both fields; the flag decides whether the pick sets the
                // country name or the phone code.
                showCountryList(false);
                break;
            case R.id.country_code:
                showCountryList(true);
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, CondorTermPrivacy.class));
                break;
            case R.id.tv_terms_of_use:
                // WebLoader shows its terms page when this extra is present.
                startActivity(new Intent(this, WebLoader.class).putExtra("forTermsAndConditions", true));
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so each tap reports one problem.
     */
    private boolean isDataValid() {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        // Any true term ends the chain and refuses the data; for example, an empty last name stops
        // it before the email is looked at. The password needs at least 5 characters and the phone
        // number at least 8. countryCode is checked before the phone field and countryName after
        // it, both with the empty-country message.
        if (ValidationHelper.isBlank(mUserFirstName, coordinatorLayout, mResource.getString(R.string.empty_first_name), this)
                || ValidationHelper.isContainDigit(mUserFirstName, coordinatorLayout, mResource.getString(R.string.first_name_contains_digit_msg), true, this)
                || ValidationHelper.isBlank(mUserLastName, coordinatorLayout, mResource.getString(R.string.empty_last_name), this)
                || ValidationHelper.isContainDigit(mUserLastName, coordinatorLayout, mResource.getString(R.string.last_name_contains_digit_msg), true, this)
                || ValidationHelper.isBlank(mUserEmailAddress, coordinatorLayout, mResource.getString(R.string.empty_email), this)
                || !ValidationHelper.isEmailValid(mUserEmailAddress, coordinatorLayout, mResource.getString(R.string.invalid_email), this)
                || ValidationHelper.isBlank(mUserPassword, coordinatorLayout, mResource.getString(R.string.empty_password), this)
                || !ValidationHelper.hasMinimumLength(mUserPassword, coordinatorLayout, 5, mResource.getString(R.string.err_password_length), this)
                || ValidationHelper.isBlank(mUserConfirmPassword, coordinatorLayout, mResource.getString(R.string.empty_confirm_password), this)
                || !ValidationHelper.isEqual(mUserPassword, mUserConfirmPassword, coordinatorLayout, mResource.getString(R.string.passwords_not_same), false, this)
                || ValidationHelper.isStringEmpty(countryCode, coordinatorLayout, mResource.getString(R.string.empty_country), this)
                || ValidationHelper.isBlank(mUserPhoneNumber, coordinatorLayout, mResource.getString(R.string.empty_phone_number), this)
                || !ValidationHelper.hasMinimumLength(mUserPhoneNumber, coordinatorLayout, 8, mResource.getString(R.string.err_mobile_length), this)
                || ValidationHelper.isStringEmpty(countryName, coordinatorLayout, mResource.getString(R.string.empty_country), this)
                || ValidationHelper.isButtonsChecked(mFemaleRadioButton, mMaleRadioButton, coordinatorLayout, mResource.getString(R.string.empty_gender), this)) {
            return false;
        }
        // The terms box is checked only after every field has passed, and it reports through its
        // own snack bar.
        if (!mPrivacyPolicyCheckBx.isChecked()) {
            Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.select_privacy_policy), this);
            return false;
        }
        return true;
    }

    /**
     * The values of this step, not yet encoded. The phone carries its country code, as the
     * transfer screens send it.
     */
    private SignUpRequestBean getSignUpBean() {
        SignUpRequestBean bean = new SignUpRequestBean();
        bean.setFirst_name(mUserFirstName.getText().toString().trim());
        bean.setLast_name(mUserLastName.getText().toString().trim());
        bean.setEmail(mUserEmailAddress.getText().toString().trim());
        bean.setPassword(mUserPassword.getText().toString().trim());
        // Example: code 91 and number 12345678 give +9112345678. The picked code holds no plus
        // sign; one is added only here and on the code label.
        bean.setPhone("+" + countryCode + mUserPhoneNumber.getText().toString().trim());
        bean.setCountry(countryName);
        // Anything other than a checked male button is sent as F.
        bean.setGender(mMaleRadioButton.isChecked() ? "M" : "F");
        return bean;
    }

    private void callApiToGetCountryList() {
        Call<CountryListResponse> call = mApiServices.getCountryList();
        // The progress dialog shown here is closed first in both callbacks.
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                closeProgressDialog();
                // The dialog is closed before this check so it is not left up on a closing screen;
                // a finishing screen then ignores the result.
                if (isFinishing()) {
                    return;
                }
                // An empty or missing list is checked before isSuccess, so such a response shows
                // the general error rather than the server's message.
                if (response == null || response.body() == null || response.body().getResult() == null
                        || response.body().getResult().size() <= 0) {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SignUpPart1.this);
                    return;
                }
                if (!response.body().isSuccess()) {
                    Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), SignUpPart1.this);
                    return;
                }
                // Sorted first, so a position in countryList is the same position in resultEntity.
                resultEntity = response.body().getResult();
                Collections.sort(resultEntity);
                countryList.clear();
                // Arabic and French get their own names, and any other language setting gets the
                // English one. The picker shows these names, while countryName always stores the
                // English name.
                String language = Utility.getUserLanguage(mPreference, SignUpPart1.this);
                for (CountryListResponse.ResultBean country : resultEntity) {
                    if (language.equalsIgnoreCase("arabic")) {
                        countryList.add(country.getCountry_name_ar().trim());
                    } else if (language.equalsIgnoreCase("french")) {
                        countryList.add(country.getCountry_name_fr().trim());
                    } else {
                        countryList.add(country.getCountry_name().trim());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                closeProgressDialog();
                // A failed request leaves countryList empty, so the next tap on a country field
                // asks again.
                Utility.showToastMessage(SignUpPart1.this, mResource.getString(R.string.server_error));
            }
        });
    }

    /**
     * The searchable country list. The picked name is looked up in the same localised list it was
     * shown from, then the country's English name or phone code is taken at that position.
     */
    private void showCountryList(final boolean isCountryCodeSelected) {
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        if (countryList.isEmpty()) {
            // The list did not arrive yet (or the first request failed): ask again.
            if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                callApiToGetCountryList();
            }
            return;
        }
        SearchDialogueFragment search = new SearchDialogueFragment();
        search.setSearchListener(new SearchDialogueFragment.OnSearchValueReceived() {
            @Override
            public void onValueReceived(String value) {
                // indexOf gives the first equal entry, so two countries with the same localised
                // name both resolve to the first of them; a value not found in the list is
                // ignored.
                int position = countryList.indexOf(value);
                if (position < 0) {
                    return;
                }
                CountryListResponse.ResultBean country = resultEntity.get(position);
                if (isCountryCodeSelected) {
                    // The phone code becomes text by concatenation and is also saved under
                    // user_country_code in the preferences.
                    countryCode = country.getCountry_phone_code() + "";
                    mPreference.save("user_country_code", countryCode);
                    mCountryCodeTextView.setText("+" + countryCode);
                } else {
                    // The English name is stored for the server, while the label keeps the
                    // localised name the user picked.
                    countryName = country.getCountry_name().trim();
                    mUserCountry.setText(value);
                }
            }
        });
        Bundle bundle = new Bundle();
        // The localised list itself goes to the dialog, and the lookup above matches by value, so
        // it depends on the returned string being one of these entries.
        bundle.putSerializable("ListData", countryList);
        bundle.putSerializable("Title", mResource.getString(R.string.countries));
        search.setArguments(bundle);
        search.show(getSupportFragmentManager(), "SearchDialogueFragment");
    }
}
