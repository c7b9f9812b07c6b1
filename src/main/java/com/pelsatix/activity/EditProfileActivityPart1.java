/*
 * Shows the signed-in user's profile in read-only form, lets the user switch into edit mode to
 * change the names, date of birth and photo, and then passes the edited data on to
 * EditProfilePart2. initUi binds the views, starts the profile request and locks the fields. When
 * the response arrives, setProfileDataOnUI fills the screen and then saveUserProfileDataLocally
 * stores the result in preferences. IS_EDITABLE, serverDob, imagePath and profileData are the
 * shared state: the date picker, the photo pickers and the Next button all read or write them.
 * getProfileData folds them back into profileData before the next screen is started.
 */
package com.pelsatix.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.GetProfileRequestBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.GetProfileResponse;
import com.pelsatix.mSupport.MSupport;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.DialogueUtils;
import com.pelsatix.utils.Lg;
import com.pelsatix.utils.RoundedImageView;
import com.pelsatix.utils.Utility;
import com.pelsatix.utils.ValidationHelper;
import com.google.gson.Gson;
import com.luminous.pick.controller.MediaFactory;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own view click listener for the photo button and as the date picker's callback, so
 * both results land in this instance's shared fields.
 */
public class EditProfileActivityPart1 extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
    private static Uri tmpUri = Uri.parse(IMAGE_FILE_LOCATION);
    private RoundedImageView mUserProfilePicture;
    private Bitmap bitmap;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.user_first_name)
    EditText mUserFirstName;
    @BindView(R.id.user_last_name)
    EditText mUserLastName;
    @BindView(R.id.user_email_address)
    TextView mUserEmailAddress;
    @BindView(R.id.user_phone)
    TextView mUserPhoneNumber;
    @BindView(R.id.user_dob)
    TextView mUserDob;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.home_toolbar)
    Toolbar mToolbar;
    private ImageView editProfile;
    private MenuItem item;

    ApiServices mSecureApiServices;
    @BindView(R.id.edit_profile)
    ImageView editIcon;
    /**
     * Set only by enableFields and disableFields; it decides whether the photo button reacts and
     * is sent to EditProfilePart2 as "isEditable".
     */
    private boolean IS_EDITABLE;

    private MediaFactory mediaFactory;
    private Uri picUri;

    GetProfileRequestBean bean = new GetProfileRequestBean();
    /**
     * Holds the server image key after a fetch, or a local file path after a camera, gallery or
     * media pick; getProfileData copies it into image_url whenever it is not empty.
     */
    private String imagePath = "";
    /**
     * The file handed to the camera; it becomes imagePath only once a photo is taken.
     */
    private String cameraImagePath = "";
    /**
     * Request codes that route results in onActivityResult; 20 is used for EditProfilePart2 and
     * 124 for the permission request.
     */
    private int REQUEST_CAMERA = 123;
    private int REQUEST_GALLERY = 1234;
    GetProfileResponse.ResultBean profileData = new GetProfileResponse.ResultBean();
    /**
     * Date in year-month-day form without zero padding, for example day 7 of month 3 becomes
     * "<year>-3-7"; written by formattedDob and onDateSet, then saved and sent.
     */
    private String serverDob = "";

    /**
     * All three permissions are requested together under code 124 before the photo chooser opens.
     */
    String[] Permission = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_activity_part1);
        initUi();

        // Returning false from onCreateActionMode stops the text selection action mode, so no copy
        // or paste menu appears on the email field.
        mUserEmailAddress.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // Same blocking of the selection action mode for the phone field.
        mUserPhoneNumber.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });


    }

    /**
     * Initialise UI Components
     */
    private void initUi() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Toggles edit mode the same way as the menu item, but passes the last stored MenuItem, so
        // the icon alpha stays in step with it.
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkAvailable(EditProfileActivityPart1.this, coordinatorLayout)) {
                    if (!IS_EDITABLE)
                        enableFields(item);
                    else
                        disableFields(item);
                }
            }
        });

        // editProfile must be found before disableFields runs below, because disableFields hides
        // it.
        editProfile = findViewById(R.id.change_profile_pic);
        editProfile.setOnClickListener(this);
        mUserProfilePicture = findViewById(R.id.user_profile_picture);

        Lg.i("pic", mPreference.getStringValue("image_url"));
        mSecureApiServices = mApiServices;
        // The request only starts here; the response arrives later, so the fields are locked right
        // away by disableFields and filled when the callback runs.
        callApiToGetProfileData();
        disableFields(null);
        // Both name fields reject the characters listed in blockCharacterSet as they are typed.
        mUserFirstName.setFilters(new InputFilter[]{filter});
        mUserLastName.setFilters(new InputFilter[]{filter});
    }

    /**
     * Api Call to fetch User Profile Data
     */
    private void callApiToGetProfileData() {
        mSecureApiServices = mApiServices;
        // The request body is built from getParam as JSON, Base64-encoded by CondorUtility and
        // wrapped in RootRequestModel.
        String parameters = new Gson().toJson(getParam());
        parameters = CondorUtility.getBase64(EditProfileActivityPart1.this, parameters);
        Call<GetProfileResponse> mCall = mSecureApiServices.getUserProfile(new RootRequestModel(parameters));
        showProgressDialog();
        ApiUtils.enqueueCall(mCall, new retrofit2.Callback<GetProfileResponse>() {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                // Skips all UI work once the activity is finishing, so a late response does not
                // touch views that are being torn down.
                if (!isFinishing()) {
                    closeProgressDialog();
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        if (response.body().isSuccess()) {
                            profileData = response.body().getResult();
                            if (profileData != null) {
                                // Must run before saveUserProfileDataLocally: formattedDob, called
                                // from here, sets serverDob, which the save step then stores as
                                // userDOB.
                                setProfileDataOnUI();
                                saveUserProfileDataLocally(profileData);
                                // Marks the stored profile as refreshed after a successful fetch.
                                mPreference.save("isUserProfileUpdated", true);
                            } else
                                Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), EditProfileActivityPart1.this);
                        } else {
                            Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), EditProfileActivityPart1.this);
                        }
                    } else
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), EditProfileActivityPart1.this);
                }
            }

            @Override
            public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                // A network or parsing failure only closes the progress dialog and shows a toast;
                // the fields keep whatever they held.
                closeProgressDialog();
                Utility.showToastMessage(EditProfileActivityPart1.this, mResource.getString(R.string.server_error));
            }
        });

    }


    /**
     * Method to save user Profile Data locally
     *
     * @param getProfileData GetProfileResponse.ResultBean
     */
    private void saveUserProfileDataLocally(GetProfileResponse.ResultBean getProfileData) {
        // Email, phone, gender and gps_country are trimmed without a null check, so the response
        // is expected to carry all four.
        mPreference.save("userEmail", getProfileData.getEmail().toString().trim());   //user Email

        // A missing or empty image URL stores an empty string, so an earlier picture key is
        // overwritten rather than left behind.
        if (getProfileData.getImage_url() != null && !getProfileData.getImage_url().toString().isEmpty())
            mPreference.save("image_url", getProfileData.getImage_url().toString().trim());   //user profile pic
        else
            mPreference.save("image_url", "");   //no profile pic

        if (getProfileData.getFirst_name() != null)
            mPreference.save("first_name", getProfileData.getFirst_name().toString().trim());     //user first name

        if (getProfileData.getLast_name() != null)
            mPreference.save("last_name", getProfileData.getLast_name().toString().trim());       //user last name


        // String concatenation turns the balance into text whatever its numeric type.
        mPreference.save("current_balance", "" + getProfileData.getCurrent_balance());     //user currentBalance
        mPreference.save("phoneNumber", getProfileData.getPhone().toString().trim());      //user phone
        mPreference.save("userDOB", serverDob);     //user D.O.B
        mPreference.save("userGender", getProfileData.getGender().toString().trim());      //user gender
        mPreference.save("userCountryId", getProfileData.getGps_country().toString().trim());

        // The same gps_city value is stored under both the city id key and the city name key.
        if (getProfileData.getGps_city() != null)
            mPreference.save("userCityId", getProfileData.getGps_city().trim());
        if (getProfileData.getGps_city() != null)
            mPreference.save("userCityName", getProfileData.getGps_city().trim());
        if (getProfileData.getMartial_status() != null)
            mPreference.save("maritalStatus", getProfileData.getMartial_status().trim());
        if (getProfileData.getCurrent_address() != null)
            mPreference.save("user_current_address", getProfileData.getCurrent_address().trim());
    }

    /**
     * Set profileData  object on UI Components
     */
    private void setProfileDataOnUI() {

        // Keeps the raw server value, which may be null; getProfileData tests it with
        // TextUtils.isEmpty, which treats null as empty.
        imagePath = profileData.getImage_url();
        if (profileData.getFirst_name() != null)
            mUserFirstName.setText(profileData.getFirst_name().trim());
        if (profileData.getLast_name() != null)
            mUserLastName.setText(profileData.getLast_name().trim());
        mUserEmailAddress.setText(profileData.getEmail().trim());
        mUserPhoneNumber.setText(profileData.getPhone().trim());
        if (profileData.getDob() != null) {
            mUserDob.setText(formattedDob(profileData.getDob().trim()));
        }

        if (profileData.getImage_url() != null && !profileData.getImage_url().isEmpty()) {
            // This local variable shadows the field; it holds the full URL built by
            // Utility.getImageUrlFromS3, while the field keeps the raw key.
            String imagePath = Utility.getImageUrlFromS3(this, profileData.getImage_url().trim(), "condordevelopment/profileimage");
            Picasso.with(this)
                    .load(imagePath)
                    .placeholder(R.drawable.profile_image_holder)
                    .error(R.drawable.profile_image_holder)
                    .into(mUserProfilePicture);
        } else
            mUserProfilePicture.setImageResource(R.drawable.profile_image_holder);
    }

    /**
     * @return GetProfileRequestBean
     */
    private GetProfileRequestBean getParam() {
        // The stored user id is AES-encoded through CondorUtility before it is sent; the same bean
        // instance is reused on every call.
        bean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return bean;
    }


    /**
     * Click Listener for Next Button and Select dob
     * @param view view
     */
    @OnClick({R.id.user_dob, R.id.next, R.id.takePhoto, R.id.openGallery, R.id.dialogue})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Because of &&, validation runs first and the network check only runs when it
                // passes; each failing check shows its own message.
                if (isDataValid() && Utility.isNetworkAvailable(this, coordinatorLayout)) {
                    Intent intent = new Intent(this, EditProfilePart2.class);
                    Bundle bundle = new Bundle();
                    // getProfileData overwrites profileData with the current field values before
                    // it is serialized into the bundle.
                    bundle.putSerializable("parcelableBean", getProfileData());
                    bundle.putBoolean("isEditable", IS_EDITABLE);
                    intent.putExtras(bundle);
                    // Code 20 is handled in onActivityResult and decides whether this screen comes
                    // back editable or locked.
                    startActivityForResult(intent, 20);
                }
                break;
            case R.id.user_dob:
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                // The picked date comes back through onDateSet.
                Utility.showDatePickerDialogue(this);
                break;
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_profile_pic:
                Utility.closeSoftInputKeyPad(this, coordinatorLayout);
                if (Utility.isNetworkAvailable(EditProfileActivityPart1.this, coordinatorLayout)) {
                    // Photo changes are only possible in edit mode and with a network connection.
                    if (IS_EDITABLE) {
                        // When this returns true the chooser opens now; otherwise it can open
                        // later from onRequestPermissionsResult under code 124.
                        if (MSupport.checkMultiplePermission(this, Permission, 124))
                            showImageChooseDialogue(this);
                    }
                }
                break;

        }
    }


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so month = 2 becomes month 3.
        int monthCurrentValue = month + 1;
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Today's date is formatted as yyyy/MM/dd and split on "/", which gives year, month and
        // day as three integers for the comparisons below.
        String todaysDate = dateFormat.format(date);
        try {
            String[] todayDateArray = todaysDate.split("/");
            int intTodaysYear = Integer.parseInt(todayDateArray[0]);
            int intTodaysMonth = Integer.parseInt(todayDateArray[1]);
            int intTodaysDay = Integer.parseInt(todayDateArray[2]);

            // The shown date and serverDob change only when the picked date is on or before today.
            // A later date leaves the previous text in the field and the previous serverDob.
            if (year < intTodaysYear) {
                // Shown as day-month-year and stored as year-month-day, both without zero padding:
                // day 7 of month index 2 shows "7-3-<year>" and stores "<year>-3-7".
                mUserDob.setText(dayOfMonth + "-" + (monthCurrentValue) + "-" + year);
                serverDob = (year + "-" + monthCurrentValue + "-" + dayOfMonth);
            }

            if (year == intTodaysYear) {
                if (monthCurrentValue < intTodaysMonth) {
                    mUserDob.setText(dayOfMonth + "-" + (monthCurrentValue) + "-" + year);
                    serverDob = (year + "-" + monthCurrentValue + "-" + dayOfMonth);

                } else if (monthCurrentValue == intTodaysMonth) {
                    if (dayOfMonth <= intTodaysDay) {
                        mUserDob.setText(dayOfMonth + "-" + (monthCurrentValue) + "-" + year);
                        serverDob = (year + "-" + monthCurrentValue + "-" + dayOfMonth);
                    }

                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Dialog To choose Image from Camera or Gallery
     *
     * @param activity EditProfileActivityPart1
     */
    private void showImageChooseDialogue(EditProfileActivityPart1 activity) {
        // Dialog that offers camera, gallery or cancel; each option closes the dialog before it
        // acts.
        final CharSequence[] items = {mResource.getString(R.string.take_photo), mResource.getString(R.string.gallery)};
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_show_image);

        final TextView titleTxt = (TextView) dialog.findViewById(R.id.txtviewTitle);
        titleTxt.setText(mResource.getString(R.string.add_photo));
        DialogueUtils.styleDialog(dialog);
        dialog.findViewById(R.id.txt_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file has to exist before the camera starts, because the camera writes into
                // the FileProvider content URI built from it.
                File file = createImageFile();
                Uri photoURI = FileProvider.getUriForFile(EditProfileActivityPart1.this,
                        getString(R.string.file_provider_authority), file);
                // Only the path is recorded here; imagePath changes only after onActivityResult
                // sees RESULT_OK for REQUEST_CAMERA.
                cameraImagePath = file.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });

        dialog.findViewById(R.id.txt_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The picked image comes back as a content URI in the result intent, which the
                // gallery branch of onActivityResult resolves into a file.
                Intent getIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getIntent.setType("image/*");
                startActivityForResult(getIntent, REQUEST_GALLERY);
            }
        });
        dialog.findViewById(R.id.txt_cancell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Method to get Image file
     *
     * @return The Required File, or null if it could not be created
     */
    File createImageFile() {
        // The timestamp makes the prefix change every second, and createTempFile adds further
        // characters so that names stay unique within the app's pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // On IOException the method returns null.
            image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 124:
                // Only the first result is checked; if it is denied, the whole screen closes
                // instead of returning to read-only mode.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    showImageChooseDialogue(this);
                else
                    finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            switch (requestCode) {
                // returned from EditProfilePart2
                case 20:
                    // Coming back from EditProfilePart2 with RESULT_OK keeps edit mode on and dims
                    // the menu icon to alpha 100 out of 255.
                    if (resultCode == Activity.RESULT_OK) {
                        enableFields(null);
                        if(menu!=null && menu.getItem(0)!=null && menu.getItem(0).getIcon()!=null){
                            menu.getItem(0).getIcon().setAlpha(100);
                        }
                    }else if(resultCode == Activity.RESULT_CANCELED){
                        // A cancelled return locks the fields again and restores full alpha 255.
                        disableFields(null);
                        if(menu!=null && menu.getItem(0)!=null && menu.getItem(0).getIcon()!=null){
                            menu.getItem(0).getIcon().setAlpha(255);
                        }
                    }
                    break;
            }

            // Every request code other than camera and gallery leaves the method inside this try,
            // either by the return below or through the catch, so only those two codes reach the
            // code after it.
            if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
                // Each returned path replaces imagePath, so if several come back the last one is
                // kept and shown.
                for (String imagePath : mediaFactory.onActivityResult(requestCode, resultCode, intent)) {
                    Lg.i("ImagePath", imagePath);
                    this.imagePath = imagePath;
                    Glide.with(this).asBitmap().load(imagePath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mUserProfilePicture);
                    Utility.reduceSizeofImageBeforeUpload(this.imagePath);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The camera writes into the file created before it was launched, so a taken photo is read
        // back from that path. A cancelled camera leaves imagePath as it was.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode != Activity.RESULT_OK)
                return;
            imagePath = cameraImagePath;
            try {
                File imgFile = new File(imagePath);
                mUserProfilePicture.setImageURI(Uri.fromFile(imgFile));
            } catch (Exception e) {
                // captured photo could not be shown
            }
        } else {
            try {
                // The URI is shown at once; imagePath changes only if CondorUtility.getFileFromUri
                // gives back a file, otherwise the catch keeps the previous path.
                Uri uri = intent.getData();
                mUserProfilePicture.setImageURI(uri);
                File galleryImage = CondorUtility.getFileFromUri(this, uri);
                imagePath = galleryImage.getPath();
            } catch (Exception e) {
                // picked image could not be resolved
            }
        }
    }


    final int PIC_CROP = 1;

    private void performCrop(Uri picUri) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*");
            // set crop properties here
            cropIntent.putExtra("crop", true);
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            // retrieve data on return
            startActivityForResult(cropIntent, PIC_CROP);
        }
        // respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private File onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destination;
    }

    /**
     * Method to pass data to next activity
     * @return profileData
     */
    private GetProfileResponse.ResultBean getProfileData() {
        // Merges the current screen state into the fetched bean; only the phone text is passed on
        // untrimmed.
        profileData.setFirst_name(mUserFirstName.getText().toString().trim());
        profileData.setLast_name(mUserLastName.getText().toString().trim());
        profileData.setEmail(mUserEmailAddress.getText().toString().trim());
        profileData.setPhone(mUserPhoneNumber.getText().toString());
        // An empty serverDob keeps the dob that came from the server.
        if (!TextUtils.isEmpty(serverDob))
            profileData.setDob(serverDob);

        // A URL containing "https" is blanked first, then a non-empty imagePath overwrites it, so
        // a locally picked photo or the key set at fetch time always takes precedence.
        if (profileData.getImage_url() != null && profileData.getImage_url().contains("https"))
            profileData.setImage_url("");
        if (!TextUtils.isEmpty(imagePath))
            profileData.setImage_url(imagePath);

        return profileData;
    }

    /**
     * Stored so onActivityResult can change the edit icon's alpha; null until onCreateOptionsMenu
     * has run.
     */
    private Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_profile_icon, menu);
        EditProfileActivityPart1.this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.edit_profile:
                // Same toggle as the toolbar edit icon, but here the selected item is passed so
                // its alpha can be changed.
                if (Utility.isNetworkAvailable(EditProfileActivityPart1.this, coordinatorLayout)) {
                    if (!IS_EDITABLE)
                        enableFields(item);
                    else
                        disableFields(item);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Method to disable Editable Fields
     * @param item MenuItem
     */
    private void disableFields(MenuItem item) {

        // Storing a null item makes the later alpha restore in setMenuIconColor do nothing.
        this.item = item;
        IS_EDITABLE = false;
        mUserFirstName.setFocusable(false);
        mUserLastName.setFocusable(false);
        mUserDob.setClickable(false);
        mUserDob.setFocusable(false);
        mUserDob.setFocusableInTouchMode(false);
        Utility.closeSoftInputKeyPad(EditProfileActivityPart1.this, coordinatorLayout);
        setMenuIconColor();  // edit icon for profile
        // Hides the photo button so the picture cannot be changed while the fields are locked.
        editProfile.setVisibility(View.GONE);
    }

    /**
     * Method to enable Editable Fields
     * @param item MenuItem
     */
    private void enableFields(MenuItem item) {
        this.item = item;
        IS_EDITABLE = true;
        // setFocusableInTouchMode(true) also makes the view focusable, which undoes the
        // setFocusable(false) from disableFields.
        mUserFirstName.setFocusableInTouchMode(true);
        mUserLastName.setFocusableInTouchMode(true);
        mUserDob.setClickable(true);
        mUserFirstName.requestFocus();
        mUserFirstName.setSelection(mUserFirstName.getText().toString().trim().length());  // editText cursor position will be at the end of string
        // Dims the icon to show that edit mode is on; the null case comes from code 20, where
        // onActivityResult sets the alpha on the menu itself.
        if (item != null)
            item.getIcon().setAlpha(100);
        editProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Method for validation
     * @return boolean result
     */
    private boolean isDataValid() {
        // The checks run in order: first name blank, first name with digit, last name blank, last
        // name with digit, then dob. The first failure shows its message and stops the rest.
        Utility.closeSoftInputKeyPad(this, coordinatorLayout);
        if (ValidationHelper.isBlank(mUserFirstName, coordinatorLayout, mResource.getString(R.string.empty_first_name), this)) {
            return false;
        } else if (ValidationHelper.isContainDigit(mUserFirstName, coordinatorLayout, mResource.getString(R.string.first_name_contains_digit_msg), true, this)) {
            return false;
        } else if (ValidationHelper.isBlank(mUserLastName, coordinatorLayout, mResource.getString(R.string.empty_last_name), this)) {
            return false;
        } else if (ValidationHelper.isContainDigit(mUserLastName, coordinatorLayout, mResource.getString(R.string.last_name_contains_digit_msg), true, this)) {
            return false;
        } else {
            return !ValidationHelper.isBlankDob(mUserDob, coordinatorLayout, mResource.getString(R.string.empty_dob), this);
        }
    }


    @Override
    public void onBackPressed() {
        // Restores the icon alpha and finishes directly without calling the superclass.
        setMenuIconColor();
        finish();
    }

    /**
     * Restores the full alpha of the edit menu icon
     */
    private void setMenuIconColor() {
        if (item != null)
            item.getIcon().setAlpha(255);
    }

    /**
     * Characters rejected in the name fields, including digits, the period and various symbols.
     */
    private String blockCharacterSet = "~#^|$%&*!@+?/_\'()-:;,=[]{}<>€¥£¢\\¡¿§«»©®ω⊙¤°℃℉.1234567890\"";

    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The whole inserted text is looked up as a substring of the set: typing "5" matches
            // and returning "" drops it, while returning null keeps the input as typed.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    /**
     * Method to format dob
     * @param dateF String
     * @return date string
     */
    public String formattedDob(String dateF) {
        // The 'Z' is matched as literal text, so the string is parsed in the device's default time
        // zone; for example "Y-03-07T10:00:00.000Z" shows "7-3-Y" and sets serverDob to "Y-3-7".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date;
        try {
            date = dateFormat.parse(dateF);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based
            serverDob = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            return calendar.get(Calendar.DATE) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A string that does not match the pattern gives an empty display and leaves serverDob
        // unchanged.
        return "";
    }

}
