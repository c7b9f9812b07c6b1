/*
 * Runs the screen that sends points to a recipient given by phone number or e-mail address. On
 * creation it loads the server country list for the country-code picker, and each resume reloads
 * the balance from preferences. A send click validates the recipient and amount and compares the
 * amount with the current balance. It then either asks for the transaction password and posts the
 * encoded transfer request, or first opens TransactionActivity1 and replays the click when that
 * returns OK. Numbers typed with a leading plus, or picked from contacts, are split with
 * libphonenumber into the country-code field and the local digits.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.CountryListBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.requestBeans.TransferMoneyBean;
import com.pelsatix.beans.responseBean.CountryListResponse;
import com.pelsatix.beans.responseBean.CreditTransferResponse;
import com.pelsatix.events.UpdateUi;
import com.pelsatix.fragments.SearchDialogueFragment;
import com.pelsatix.interfaces.DialogCallBack;
import com.pelsatix.interfaces.OkCallback;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.utils.CommonUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited members (mPreference, mResource, mApiServices, mToolbar, mProgressDialog,
 * context and the progress helpers), so it only works inside the BaseActivity hierarchy it
 * extends.
 */
public class SendPointsActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mToolbarTitle;

    @BindView(R.id.contact_icon)
    ImageView contactIcon;

    @BindView(R.id.transfer_button)
    Button mSendButton;

    @BindView(R.id.user_phone)
    EditText mUserPhone;

    @BindView(R.id.user_amount)
    EditText mUserAmount;

    @BindView(R.id.user_detials)
    EditText mUserDetails;

    @BindView(R.id.country_codes)
    TextView mContryCode;

    @BindView(R.id.user_balance_send_points)
    TextView mUserBalance;

    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;

    /**
     * Localized country names shown in the picker, index-aligned with resultEntity because both
     * come from one pass over the sorted server list; stays empty until the country call succeeds.
     */
    private ArrayList<String> countryList = new ArrayList<>();
    /**
     * English names in the same order as countryList, whatever the display language is.
     */
    private ArrayList<String> englishCountryNames = new ArrayList<>();
    private String mCountryCode;
    /**
     * Holds the last region code worked out by getCountryRegion, which the number-parsing steps
     * reuse as the default region.
     */
    private String countryID;
    /**
     * Sorted server country list; null until callApiToGetCountryList gets a non-empty result.
     */
    private List<CountryListResponse.ResultBean> resultEntity;
    private CountryListBean countryListBean = new CountryListBean();
    /**
     * Filled by setBalance from preferences; currentBal alone is what a transfer is checked
     * against, while totalval is only displayed.
     */
    private float registrationBal, currentBal, totalval;
    private ApiServices mSecureApiServices;
    /**
     * Amount parsed by the last send click, kept so showTransferDialogue can print the shortfall.
     */
    private float amt;
    /**
     * Optional "email" intent extra that initUi writes into the recipient field.
     */
    private String email = "";
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * Request code passed with the contacts permission request.
     */
    public final int REQUEST_READ_CONTACTS = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initUi binds views to it.
        setContentView(R.layout.activity_send_point);
        // The extra is read before initUi because initUi copies it into the recipient field.
        if (getIntent() != null && getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
        }
        initUi();
        // Without a network the country call is skipped, so countryList stays empty and the
        // country picker shows nothing.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            callApiToGetCountryList();
        }
    }

    private void initUi() {
        // Binding has to happen before any of the @BindView fields is touched below.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(mResource.getString(R.string.send_points));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));

        mUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A number typed with its country code: move the code into the country code field
                if (!mUserPhone.getText().toString().trim().startsWith("+")) {
                    return;
                }
                // The region only serves as the default for parsing; a number that starts with
                // plus carries its own country code.
                String regionCode = getCountryRegion();
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneNumber = null;
                try {
                    String phoneaNumber = mUserPhone.getText().toString().trim();
                    // This strips dashes, parentheses, spaces and the code text the country field
                    // showed before the parse, so with "+33 612-345" typed and "+33" shown it
                    // yields "612345".
                    String removeSpecialCharAndWhiteSpace = phoneaNumber.replace("-", "")
                            .replace(")", "").replace("(", "")
                            .replace(" ", "").replace(mContryCode.getText().toString().trim(), "");
                    phoneNumber = phoneUtil.parse(mUserPhone.getText().toString().trim(), regionCode.toUpperCase());
                    // The country field takes the code from the parsed number, not from the text
                    // that was removed above.
                    mContryCode.setText("+" + phoneNumber.getCountryCode());
                    removeSpecialCharAndWhiteSpace = removeSpecialCharAndWhiteSpace.replace(getCountryRegion(), "");
                    // Calling setText here runs this watcher again; the early return on a missing
                    // leading plus is what ends that nested call once the text no longer begins
                    // with "+".
                    mUserPhone.setText(removeSpecialCharAndWhiteSpace);
                    mUserPhone.setSelection(mUserPhone.getText().toString().trim().length());
                } catch (Exception e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                    Lg.e("exception caught", "exception caught");
                }
            }
        });
        // This happens after the watcher is attached, so an extra that starts with "+" is split
        // into code and digits at once.
        mUserPhone.setText(email);
        boolean is_contact_sync = mPreference.getBooleanValue("is_contact_sync");
        // The permission request runs only while the "is_contact_sync" preference is false, and
        // the wait toast only when checkMultiplePermission returns true.
        if (!is_contact_sync) {
            if (MSupport.checkMultiplePermission(this, permissions, REQUEST_READ_CONTACTS)) {
                Toast.makeText(this, "Please wait, your contact is syncing.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.transfer_button, R.id.country_codes, R.id.contact_icon})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.transfer_button:
                // mUserPhone can hold an e-mail address as well as a mobile number.
                if (!hasUserEnteredMobileOrEmailAddress()) {
                    break;
                }
                // A recipient text starting with 0 is refused here, even though the contact and
                // result paths strip one leading zero on their own.
                if (mUserPhone.getText().toString().startsWith("0")) {
                    Utility.showSnackBar(coordinatorLayout, "Wrong Phone Number", this);
                } else {
                    if (!TextUtils.isEmpty(mUserAmount.getText().toString().trim())) {
                        // Validation already required a positive whole number, so this parse
                        // succeeds; "100" becomes 100.0.
                        amt = Float.parseFloat(mUserAmount.getText().toString().trim());
                        // Only the current balance counts, not registration points; with
                        // currentBal 50 and amt 80 the shortfall dialog opens instead.
                        if (currentBal >= amt) {
                            if (mPreference.getBooleanValue("is_transaction_pwdcreated")) {
                                if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
                                    DialogueUtils.showDialogWithTransactionPwd(this, new DialogCallBack() {
                                        @Override
                                        public void okPressed(String pin) {
                                            // The entered pin goes straight to the transfer
                                            // request, which also closes this screen on success.
                                            callApiToTransferMoney(pin);
                                        }

                                        @Override
                                        public void okPressed() {
                                        }
                                    });
                                }
                            } else {
                                // Without a stored transaction password the user is sent to
                                // TransactionActivity1 first; request code 102 is handled in
                                // onActivityResult.
                                Intent intent = new Intent(this, TransactionActivity1.class);
                                intent.putExtra("isFromSendPoints", true);
                                startActivityForResult(intent, 102);
                            }


                        } else {
                            // The callback does nothing, so closing the shortfall dialog just
                            // returns to the form.
                            showTransferDialogue(this, new OkCallback() {
                                @Override
                                public void okPressed() {
                                }
                            });
                        }

                    } else {
                        Utility.showSnackBar(coordinatorLayout, "Please enter amount to be tranfer", this);
                    }
                }
                break;
            case R.id.country_codes:
                // The only caller, and it passes true, so a pick fills the country code rather
                // than the country name.
                showListPopup(true);
                break;
            case R.id.contact_icon:
                // Opens the contact picker; the picked row comes back under request code 1.
                readcontact();
                break;
        }
    }

    private String removeSpecialCharacter(String strPhoneno) {
        // Drops dash, dot, caret, colon, comma and parentheses, then one leading zero, so
        // "0(6)12-34" becomes "61234".
        strPhoneno = strPhoneno.replaceAll("[-.^:,()]", "");
        if (strPhoneno.startsWith("0")) {
            strPhoneno = strPhoneno.substring(1, strPhoneno.length());
        }
        return strPhoneno;
    }

    private String removeWhiteSpace(String strPhoneno) {
        // Removes every whitespace character, not only plain spaces.
        strPhoneno = strPhoneno.replaceAll("\\s", "");
        return strPhoneno;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen shows, including after returning from
        // TransactionActivity1.
        setBalance();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            // Request code 1 is the contact picker started by readcontact.
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    if (c.getCount() > 0) {

                        // the following loop is used to get the Name of the contact's from the list.
                        while (c.moveToNext()) {
                            String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            Log.i("Names", name);
                            int hasPhone = Integer.parseInt(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                            // Rows without a phone number are skipped and leave the fields
                            // unchanged.
                            if (hasPhone > 0) {

                                //get the contact number
                                String phoneNumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                                String regionCode = getCountryRegion();
                                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                                Phonenumber.PhoneNumber parsedNumber = null;
                                try {
                                    String removeSpecialCharAndWhiteSpace = phoneNumber.replace("-", "").replace(")", "").replace("(", "").replace(" ", "").replace(mContryCode.getText().toString().trim(), "").replace("+", "");

                                    // The country code of the parsed number is written first so
                                    // that the stripping below removes that very code from the
                                    // digits.
                                    parsedNumber = phoneUtil.parse(phoneNumber, regionCode.toUpperCase());
                                    mContryCode.setText("+" + parsedNumber.getCountryCode());
                                    String phoneCode = getCountryRegion();
                                    String removeSpeciaCharacter = phoneNumber.replace(phoneCode, "");
                                    // With "+33 6-12-34-56-78" this drops the region letters,
                                    // punctuation, spaces, "+33" and any plus, giving "612345678".
                                    String removeSpeciaCharacterAndBlankSpace = removeSpeciaCharacter.replace("-", "").replace(")", "").replace("(", "").replace(" ", "").replace(mContryCode.getText().toString().trim(), "").replace("+", "");
                                    //make sure your phoneNumber doesn't contain any blank space or special character
                                    mUserPhone.setText(removeSpeciaCharacterAndBlankSpace);
                                    // Only the first zero is dropped, so "0612" becomes "612"; the
                                    // field stays free of a plus, so the watcher returns early on
                                    // each setText.
                                    if (mUserPhone.getText().toString().startsWith("0")) {
                                        mUserPhone.setText(mUserPhone.getText().toString().replaceFirst("0", ""));
                                    }
                                    mUserPhone.setSelection(mUserPhone.getText().toString().trim().length());
                                    mUserPhone.setText(mUserPhone.getText() + "");
                                } catch (Exception e) {
                                    // A number that cannot be parsed leaves the recipient and code
                                    // fields as they were.
                                    System.err.println("NumberParseException was thrown: " + e.toString());
                                    Lg.e("exception caught", e.getMessage() + "");
                                }

                            }

                        }
                    }
                    // The cursor is closed only on the RESULT_OK path, after all rows are read.
                    c.close();
                }
                break;

            // On OK the recipient field is reparsed and reduced to local digits in the same way as
            // a picked contact.
            case 101:
                if (resultCode == RESULT_OK) {
                    String regionCode;
                    regionCode = getCountryRegion();
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    Phonenumber.PhoneNumber phoneNumber = null;
                    // Parsing and stripping sit in separate try blocks, so a parse failure still
                    // lets the punctuation and old code be removed.
                    try {
                        phoneNumber = phoneUtil.parse(mUserPhone.getText().toString().trim(), regionCode.toUpperCase());
                        mContryCode.setText("+" + phoneNumber.getCountryCode());
                    } catch (Exception e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        Lg.e("exception caught", "exception caught");
                    }

                    try {
                        mUserPhone.setText(mUserPhone.getText().toString().trim()
                                .replace("-", "")
                                .replace(")", "")
                                .replace("(", "")
                                .replace(" ", "")
                                .replace(mContryCode.getText().toString().trim(), "")
                                .replace("+", "")
                                .replace(getCountryRegion().trim(), ""));
                        mUserPhone.setSelection(mUserPhone.getText().toString().trim().length());
                        // One leading zero is removed, as in the contact path, so the code field
                        // plus these digits form the full number.
                        if (mUserPhone.getText().toString().trim().startsWith("0")) {
                            String number = mUserPhone.getText().toString().trim();
                            number = number.substring(1);
                            mUserPhone.setText(number);
                        } else {
                            mUserPhone.setText(mUserPhone.getText() + "");
                        }

                    } catch (Exception e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        Lg.e("exception caught", "exception caught");
                    }
                }
                break;
            // Returning OK from TransactionActivity1 clicks the send button again, so submit
            // repeats every check from the start.
            case 102:
                if (resultCode == RESULT_OK) {
                    mSendButton.performClick();
                }
                break;
        }
    }

    private String getCountryRegion() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The "DZ" fallback is returned only when both READ_SMS and READ_PHONE_STATE are denied;
        // one granted permission is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "DZ";
        }
        // From API 26 the first locale of the app configuration gives the country, falling back to
        // the system "android" package locale when it is blank.
        if (Build.VERSION.SDK_INT >= 26) {  // Build.VERSION_CODES.O
            if (TextUtils.isEmpty(context.getResources().getConfiguration().getLocales().get(0).getCountry())) {
                try {
                    countryID = getPackageManager().getResourcesForApplication("android").getConfiguration().locale.getCountry();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                countryID = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            }
        } else {
            // Below API 26 the network country of the SIM connection is used; it can come back
            // lowercase, which is why callers uppercase it before parsing.
            countryID = tm.getNetworkCountryIso();
        }
        // Any blank result, including a failed lookup of the "android" package, falls back to
        // "DZ".
        if (TextUtils.isEmpty(countryID)) {
            countryID = "DZ";
        }
        return countryID;
    }


    public void readcontact() {
        try {
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Setting the phone content type makes the picker offer phone entries, whose columns
            // onActivityResult case 1 reads.
            pickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(pickContact, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passing true writes "+" and the phone code into the code field and stores it under
     * "user_country_code"; false writes the country name into that same field.
     */
    public void showListPopup(boolean isCountryCodeSelected) {
        Utility.closeSoftInputKeyPad(SendPointsActivity.this, coordinatorLayout);
        SearchDialogueFragment mSearch = new SearchDialogueFragment();
        mSearch.setSearchListener(new SearchDialogueFragment.OnSearchValueReceived() {
            @Override
            public void onValueReceived(String value) {
                CountryListResponse.ResultBean resultBean = new CountryListResponse.ResultBean();
                resultBean.setCountry_name(value);
                // An index in countryList (the names the picker shows) matches the same index in
                // resultEntity, because both are filled in one pass over the sorted list. A value
                // that is not found changes nothing.
                int position = countryList.indexOf(value);
                if (position >= 0) {
                    if (isCountryCodeSelected) {
                        // A phone code of 33 is saved as "33" and shown as "+33".
                        mCountryCode = resultEntity.get(position).getCountry_phone_code() + "";
                        mPreference.save("user_country_code", mCountryCode);
                        mContryCode.setText("+" + mCountryCode + "");
                    } else {
                        String country = resultEntity.get(position).getCountry_name();
                        mContryCode.setText(country + "");
                    }
                }
            }
        });
        Bundle mBundle = new Bundle();
        // The picker receives the localized names, so the value it returns must be looked up in
        // countryList, not englishCountryNames.
        mBundle.putSerializable("ListData", countryList);
        mBundle.putSerializable("Title", "Countries");
        mSearch.setArguments(mBundle);
        mSearch.show(getSupportFragmentManager(), "SearchDialogueFragment");
    }


    public void showTransferDialogue(Context ctx, final OkCallback mCallBack) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be closed by back or outside taps; only the OK button dismisses it.
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_message);
        TextView txt = dialog.findViewById(R.id.txtmsg);
        String strRegBal = mPreference.getStringValue("registration_balance");
        String message;
        // A stored registration balance other than blank or "0" adds the locked registered points
        // to the message.
        if (!TextUtils.isEmpty(strRegBal) && !strRegBal.equalsIgnoreCase("0")) {
            message = mResource.getString(R.string.you_cannot_send) + " " + strRegBal + " " + mResource.getString(R.string.currency_sign) + " " + mResource.getString(R.string.of_registered_points) + " ";
            // The shortfall is amt minus currentBal as a float, so 80 against a balance of 50
            // prints "30.0".
            txt.setText(message + (amt - currentBal) + " " + mResource.getString(R.string.tranfer_msg));
        } else {
            txt.setText(mResource.getString(R.string.please_recharge) + " " + (amt - currentBal) + " " + mResource.getString(R.string.tranfer_msg));
        }
        DialogueUtils.styleDialog(dialog);
        View btnOk = dialog.findViewById(R.id.ok_btn);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // closed.
                dialog.dismiss();
                mCallBack.okPressed();
            }
        });

        dialog.show();
    }


    /**
     * Checks, in this order, that the recipient is not blank, is all digits (spaces ignored) or a
     * valid e-mail, and that the amount is not blank. The amount must be a whole number above
     * zero, so "0", "-5" or "2.5" shows the invalid amount message.
     */
    private boolean hasUserEnteredMobileOrEmailAddress() {
        // The keypad is closed first so the snack bars below are not hidden behind it.
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        if (ValidationHelper.isBlank(mUserPhone, coordinatorLayout, mResource.getString(R.string.empty_email_phone), this)) {
            return false;
        }
        // Spaces are ignored for the digits test, so "612 345 678" passes as a phone number.
        if (ValidationHelper.doesStringOnlyHasNumbers(mUserPhone.getText().toString().trim().replace(" ", ""))) {
            // A phone number needs no further check here.
        } else {
            //checking value is email or not i.e. value have @ or not
            if (!ValidationHelper.isEmailValid(mUserPhone, coordinatorLayout, mResource.getString(R.string.invalid_email), this)) {
                return false;
            }
        }
        if (ValidationHelper.isBlank(mUserAmount, coordinatorLayout, mResource.getString(R.string.empty_amount), this)) {
            return false;
        }

        if (!TextUtils.isEmpty(mUserAmount.getText().toString().trim())) {
            try {
                int amount = Integer.parseInt(mUserAmount.getText().toString().trim());
                if (amount > 0) {
                    return true;
                } else {
                    Utility.showSnackBar(coordinatorLayout, "Please enter valid amount", this);
                }

                return false;
            } catch (Exception e) {
                // A decimal, such as "0.0" or "-2.5", or a non-numeric or too large amount is no
                // whole number of points.
                Utility.showSnackBar(coordinatorLayout, "Please enter valid amount", this);
                return false;
            }
        }

        return true;
    }


    private void callApiToGetCountryList() {
        Call<CountryListResponse> mApiResponse = mApiServices.getCountryList();
        // The progress dialog is closed on both response and failure.
        showProgressDialog();
        ApiUtils.enqueueCall(mApiResponse, new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                closeProgressDialog();
                // Once the screen is finishing the lists are not touched, though the dialog has
                // already been closed.
                if (isFinishing()) {
                    return;
                }
                // An empty or missing result list shows the error message and keeps the lists as
                // they were.
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                    countryList.clear();
                    resultEntity = response.body().getResult();
                    if (resultEntity != null) {
                        //Sort countries
                        Collections.sort(resultEntity);
                    }
                    if (resultEntity != null && resultEntity.size() > 0) {
                        // Only english, arabic and french fill the lists. Any other language
                        // leaves the country popup empty. englishCountryNames always holds English
                        // names, and only the displayed list (countryList) is localized.
                        if (Utility.getUserLanguage(SendPointsActivity.this).equalsIgnoreCase("english") && resultEntity != null && resultEntity.size() > 0) {
                            for (int i = 0; i < resultEntity.size(); i++) {
                                englishCountryNames.add(resultEntity.get(i).getCountry_name().trim());
                                countryList.add(resultEntity.get(i).getCountry_name().trim());
                            }
                        } else if (Utility.getUserLanguage(SendPointsActivity.this).equalsIgnoreCase("arabic") && resultEntity != null && resultEntity.size() > 0) {
                            for (int i = 0; i < resultEntity.size(); i++) {
                                englishCountryNames.add(resultEntity.get(i).getCountry_name().trim());
                                countryList.add(resultEntity.get(i).getCountry_name_ar().trim());
                            }
                        } else if (Utility.getUserLanguage(SendPointsActivity.this).equalsIgnoreCase("french") && resultEntity != null && resultEntity.size() > 0) {
                            for (int i = 0; i < resultEntity.size(); i++) {
                                englishCountryNames.add(resultEntity.get(i).getCountry_name().trim());
                                countryList.add(resultEntity.get(i).getCountry_name_fr().trim());
                            }
                        }
                    }
                } else {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SendPointsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(SendPointsActivity.this, mResource.getString(R.string.server_error));
            }
        });
    }

    private CountryListBean getCountryListBean() {
        try {
            // If encoding throws, the shared bean keeps the language value it held before.
            countryListBean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, ApplicationClass.getInstance())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryListBean;
    }

    private void callApiToTransferMoney(String txnPassword) {
        TransferMoneyBean mTransferBean = null;
        // The request itself goes through a new AppRetrofit(1) service built below, not through
        // mSecureApiServices.
        mSecureApiServices = mApiServices;
        mTransferBean = getParam(txnPassword);
        // The bean, with its fields already encoded, is turned into JSON and then wrapped by
        // getBase64 into the single field of RootRequestModel.
        String jsonString = new Gson().toJson(mTransferBean);
        jsonString = CondorUtility.getBase64(this, jsonString);
        RootRequestModel requestModel = new RootRequestModel(jsonString);
        Call<CreditTransferResponse> mApiResponse = new AppRetrofit(1).getApiServices(this, new ProgressDialog(this)).transferMoneyToUser(requestModel);
        mProgressDialog = CommonUtils.showProgressDialog(this);
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        ApiUtils.enqueueCall(mApiResponse, new Callback<CreditTransferResponse>() {
            @Override
            public void onResponse(Call<CreditTransferResponse> call, Response<CreditTransferResponse> response) {
                // The progress dialog is hidden before the finishing check, so it never outlives
                // the screen.
                CommonUtils.hideProgressDialog(mProgressDialog, SendPointsActivity.this);
                if (isFinishing()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        // The server balance after the transfer is saved below and becomes the
                        // value setBalance shows.
                        String credit = response.body().getResult().getCurrent_balance() + "";
                        String currentLanguage = Utility.getUserLanguage(ApplicationClass.getInstance());
                        // Only English, French and Arabic store a last-transaction message; any
                        // other language leaves "lastTransactionPwd" unchanged.
                        if (currentLanguage.equalsIgnoreCase("english")) {
                            String txnMessage = response.body().getResult().getEn_last_transaction();
                            mPreference.save("lastTransactionPwd", txnMessage);
                        } else if (currentLanguage.equalsIgnoreCase("french")) {
                            String txnMessage = response.body().getResult().getFr_last_transaction();
                            mPreference.save("lastTransactionPwd", txnMessage);
                        } else if (currentLanguage.equalsIgnoreCase("arabic")) {
                            String txnMessage = response.body().getResult().getAr_last_transaction();
                            mPreference.save("lastTransactionPwd", txnMessage);
                        }
                        mPreference.save("current_balance", credit);
                        setBalance();
                        mUserAmount.setText("");
                        mUserPhone.setText("");
                        UpdateUi event = new UpdateUi();
                        event.setUpdateUi(true);
                        // UpdateUi with true is posted through EventBus so that subscribers can
                        // refresh after a transfer.
                        EventBus.getDefault().post(event);
                        // RESULT_OK tells the caller a transfer went through before the screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A refused transfer shows the server's message and keeps the form filled
                        // for another attempt.
                        Utility.showToastMessage(SendPointsActivity.this, response.body().getMessage());
                    }
                } else {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SendPointsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CreditTransferResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog(mProgressDialog, SendPointsActivity.this);
                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), SendPointsActivity.this);
            }
        });

    }

    private void setBalance() {
        // A missing or empty preference counts as 0; "20" and "50.5" give registrationBal 20,
        // currentBal 50.5 and a shown total of 70.5.
        if (mPreference.getStringValue("registration_balance") != null && !mPreference.getStringValue("registration_balance").isEmpty()) {
            registrationBal = Float.parseFloat(mPreference.getStringValue("registration_balance"));
        } else {
            registrationBal = 0;
        }
        if (mPreference.getStringValue("current_balance") != null && !mPreference.getStringValue("current_balance").isEmpty()) {
            currentBal = Float.parseFloat(mPreference.getStringValue("current_balance"));
        } else {
            currentBal = 0;
        }
        totalval = registrationBal + currentBal;
        mUserBalance.setText(totalval + " " + getResources().getString(R.string.currency_sign));
    }

    private TransferMoneyBean getParam(String txnPassword) {
        TransferMoneyBean bean = new TransferMoneyBean();
        bean.setAmount(CondorUtility.getAESEncodedString(mUserAmount.getText().toString().trim()));
        bean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        // Any "@" marks the recipient as an e-mail; otherwise the phone sent is the code field
        // plus the digits, "+33" and "612345678" giving "+33612345678".
        if (mUserPhone.getText().toString().trim().contains("@")) {
            bean.setEmail(CondorUtility.getAESEncodedString(mUserPhone.getText().toString().trim()));
        } else {
            bean.setPhone(CondorUtility.getAESEncodedString(mContryCode.getText().toString().trim() + mUserPhone.getText().toString().trim()));
        }
        // The password is set as received from the dialog, while the other fields are passed
        // through getAESEncodedString here.
        bean.setTxn_password(txnPassword);
        bean.setLanguage(CondorUtility.getAESEncodedString(Utility.getUserLanguage(mPreference, this)));
        // Notes are always sent, as an encoded empty string when the details field is blank.
        bean.setNotes(CondorUtility.getAESEncodedString(mUserDetails.getText().toString().trim()));
        return bean;
    }
}
