/*
 * Lets the user pick English, Arabic or French, and applies the choice only when they leave the
 * screen. Tapping a language label just records a pending choice in userSelectedLanguage and moves
 * the highlight. onBackPressed runs changeLanguage, which compares that choice with the language
 * read when the screen opened. When online it asks the server first and applies the change locally
 * only after a successful reply. When offline it applies the change at once and finishes. Applying
 * saves the index (0 English, 1 Arabic, 2 French) and the name to preferences, asks the
 * application object to switch language, posts a LanguageChangedEvent and reopens Dashboard.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.ChangeLanguageRequestBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.SwitchLanguageResponse;
import com.pelsatix.events.LanguageChangedEvent;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One bean is reused for every request, and getParam overwrites its fields on each call.
     */
    private ChangeLanguageRequestBean changeLanguageRequestBean = new ChangeLanguageRequestBean();
    public PreferenceUtil mPrefrences;
    /**
     * Stays empty until a label is tapped, and an empty value makes leaving the screen change
     * nothing.
     */
    public String userSelectedLanguage = "";
    /**
     * The language in effect when the screen opened, read in initUI; changeLanguage compares the
     * pending choice against it without regard to case.
     */
    public String UserSetLanguage;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.user_language_english)
    TextView mUserSelectedLanguageEnglish;
    @BindView(R.id.user_language_arabic)
    TextView mUserSelectedLanguageArabic;
    @BindView(R.id.user_language_french)
    TextView mUserSelectedLanguageFrench;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.user_language_english_layout)
    LinearLayout mLanguageEnglish;
    @BindView(R.id.user_language_arabic_layout)
    LinearLayout mLanguageArabic;
    @BindView(R.id.user_language_french_layout)
    LinearLayout mLanguageFrench;

    private ApplicationClass mInstance;

    /**
     * The highlight calls run after initUI, so the bound views exist. setLanguageIcons runs last,
     * so the highlight matches the saved appLanguage index. If that index is not 0, 1 or 2, the
     * English highlight from the call before it stays.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        initUI();
        setFrenchIcon();
        setFrenchIcon();
        setEnglishIcon();
        setLanguageIcons();
    }


    /**
     * ButterKnife.bind must run first because every later line uses bound views. The toolbar arrow
     * calls onBackPressed, so that exit also goes through changeLanguage. mPrefrences is a
     * PreferenceUtil created here, separate from the inherited mPreference that the rest of the
     * class reads.
     */
    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow,true);
        mToolbarTitle.setText(mResource.getString(R.string.change_language));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mInstance = ApplicationClass.getInstance();
        UserSetLanguage = Utility.getUserLanguage(mPreference, ChangeLanguageActivity.this);
        mPrefrences=new PreferenceUtil(this);
    }

    /**
     * A tap only records the pending language name and moves the highlight; nothing is sent or
     * applied until the user leaves the screen.
     */
    @OnClick({R.id.user_language_english,R.id.user_language_arabic,R.id.user_language_french})
    void click(View view) {
        switch (view.getId()) {
            case R.id.user_language_english:
                userSelectedLanguage = "english";
                setEnglishIcon();
                break;
            case R.id.user_language_arabic:
                userSelectedLanguage = "arabic";
                // Only the Arabic branch also stores the choice under the userSelectedLanguage key
                // in mPrefrences.
                mPrefrences.save("userSelectedLanguage", "arabic");
                setArabicIcon();
                break;
            case R.id.user_language_french:
                userSelectedLanguage = "french";
                setFrenchIcon();
                break;
        }
    }

    /**
     * Builds the request from getParam, turns it into JSON with Gson, passes the JSON through
     * getBase64 and wraps it in RootRequestModel. The progress dialog is shown before the call is
     * queued and closed first in both callbacks. The same index is passed on to
     * callApplicationClassToChangeLanguage on success.
     */
    private void apiCallToSwitchLanguage(int appLanguage) {

        String sSecretMessage = CondorUtility.getBase64(ChangeLanguageActivity.this, new Gson().toJson(getParam(appLanguage)));
        Call<SwitchLanguageResponse> call = mApiServices.callApiToSwitchLanguage(new RootRequestModel(sSecretMessage));
        showProgressDialog();
        ApiUtils.enqueueCall(call, new Callback<SwitchLanguageResponse>() {
            @Override
            public void onResponse(Call<SwitchLanguageResponse> call, Response<SwitchLanguageResponse> response) {
                closeProgressDialog();
                // If the activity is already finishing when the reply arrives, the rest of the
                // callback is skipped and its views are not touched.
                if (isFinishing())
                    return;
                // The body and its result must both be non-null. Success applies the language
                // locally, a failure shows the server's message, and a missing body shows a
                // generic error; in the last two cases the screen stays open.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    if (response.body().isSuccess()) {
                        callApplicationClassToChangeLanguage(appLanguage);
                    } else {
                        Utility.showSnackBar(coordinatorLayout, response.body().getMessage(), ChangeLanguageActivity.this);
                    }
                } else {
                    Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), ChangeLanguageActivity.this);
                }

            }

            @Override
            public void onFailure(Call<SwitchLanguageResponse> call, Throwable t) {
                closeProgressDialog();
                finish();
                Utility.showToastMessage(ChangeLanguageActivity.this, mResource.getString(R.string.server_error));

            }
        });
    }

    /**
     * Maps the index to a name, so 2 becomes "french". Any other index leaves whatever language an
     * earlier call put on the reused bean. The user id comes from the "userId" preference, and
     * each value passes through getAESEncodedString.
     */
    private ChangeLanguageRequestBean getParam(int appLanguage) {
        if (appLanguage == 0) {
            changeLanguageRequestBean.setLanguage(CondorUtility.getAESEncodedString("english"));
        } else if (appLanguage == 1) {
            changeLanguageRequestBean.setLanguage(CondorUtility.getAESEncodedString("arabic"));
        } else if (appLanguage == 2) {
            changeLanguageRequestBean.setLanguage(CondorUtility.getAESEncodedString("french"));
        }
        changeLanguageRequestBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));

        return changeLanguageRequestBean;
    }


    /**
     * Reads the saved int "appLanguage" and uses the same index mapping as getParam.
     */
    private void setLanguageIcons() {
        int appLanguage = mPreference.getIntValue("appLanguage");
        if (appLanguage == 0) {
            setEnglishIcon();
        } else if (appLanguage == 1) {
            setArabicIcon();
        } else if (appLanguage == 2) {
            setFrenchIcon();
        }
    }

    /**
     * For example, if UserSetLanguage is "English" and "english" was tapped, equalsIgnoreCase
     * matches and the screen just closes. The online branch checks both isConnectedToInternet and
     * isNetworkAvailable and does not finish here; the screen stays open until the server replies.
     * The offline branch applies the change and finishes right away. CloseDrawer runs whenever the
     * choice differs from the current language.
     */
    private void changeLanguage() {
        if (TextUtils.isEmpty(userSelectedLanguage)) {
            // super.onBackPressed is called instead of onBackPressed, because this class overrides
            // that method to call changeLanguage and would otherwise loop.
            super.onBackPressed();
        } else if (UserSetLanguage.equalsIgnoreCase(userSelectedLanguage)) {
            super.onBackPressed();
        } else {
            if (Utility.isConnectedToInternet(ChangeLanguageActivity.this)) {
                if (userSelectedLanguage.equalsIgnoreCase("arabic")) {
                    if (Utility.isNetworkAvailable(ChangeLanguageActivity.this, coordinatorLayout)) {
                        apiCallToSwitchLanguage(1);
                    }
                } else if (userSelectedLanguage.equalsIgnoreCase("english")) {
                    if (Utility.isNetworkAvailable(ChangeLanguageActivity.this, coordinatorLayout)) {
                        apiCallToSwitchLanguage(0);
                    }
                }else if (userSelectedLanguage.equalsIgnoreCase("french")) {
                    if (Utility.isNetworkAvailable(ChangeLanguageActivity.this, coordinatorLayout)) {
                        apiCallToSwitchLanguage(2);
                    }
                }
            } else {
                if (userSelectedLanguage.equalsIgnoreCase("arabic")) {
                    callApplicationClassToChangeLanguage(1);
                } else if (userSelectedLanguage.equalsIgnoreCase("english")) {
                    callApplicationClassToChangeLanguage(0);
                } else if (userSelectedLanguage.equalsIgnoreCase("french")) {
                    callApplicationClassToChangeLanguage(2);
                }
                finish();
            }
            CloseDrawer();
        }

    }

    /**
     * Every back press, including the toolbar arrow, goes through changeLanguage rather than
     * closing directly.
     */
    @Override
    public void onBackPressed() {
        changeLanguage();
    }

    /**
     * Gives the chosen language the language_btn_background with white text and the other two the
     * plain background with dark text. The three highlight methods mirror each other, so each one
     * fully replaces the last highlight.
     */
    private void setEnglishIcon() {
            mLanguageEnglish.setBackgroundResource(R.drawable.language_btn_background);
            mLanguageArabic.setBackgroundResource(R.drawable.rounded_corner_button_setting);
            mLanguageFrench.setBackgroundResource(R.drawable.rounded_corner_button_setting);

            mUserSelectedLanguageEnglish.setTextColor(getResources().getColor(R.color.white));
            mUserSelectedLanguageArabic.setTextColor(getResources().getColor(R.color.color_1a1a1a));
            mUserSelectedLanguageFrench.setTextColor(getResources().getColor(R.color.color_1a1a1a));

    }

    private void setFrenchIcon() {
        mLanguageFrench.setBackgroundResource(R.drawable.language_btn_background);
        mLanguageEnglish.setBackgroundResource(R.drawable.rounded_corner_button_setting);
        mLanguageArabic.setBackgroundResource(R.drawable.rounded_corner_button_setting);

        mUserSelectedLanguageFrench.setTextColor(getResources().getColor(R.color.white));
        mUserSelectedLanguageArabic.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        mUserSelectedLanguageEnglish.setTextColor(getResources().getColor(R.color.color_1a1a1a));
    }

    private void setArabicIcon() {
        mLanguageArabic.setBackgroundResource(R.drawable.language_btn_background);
        mLanguageFrench.setBackgroundResource(R.drawable.rounded_corner_button_setting);
        mLanguageEnglish.setBackgroundResource(R.drawable.rounded_corner_button_setting);

        mUserSelectedLanguageArabic.setTextColor(getResources().getColor(R.color.white));
        mUserSelectedLanguageFrench.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        mUserSelectedLanguageEnglish.setTextColor(getResources().getColor(R.color.color_1a1a1a));
    }


    private void callApplicationClassToChangeLanguage(int appLanguage) {
        if (appLanguage == 0) {
            mPreference.save("appLanguage", 0);
            mPreference.save("userLanguage", "english");
            mInstance.changeAppLanguage(ChangeLanguageActivity.this);
        } else if (appLanguage == 1) {
            mPreference.save("appLanguage", 1);
            mInstance.changeAppLanguage(ChangeLanguageActivity.this);
            mPreference.save("userLanguage", "arabic");
        }else if (appLanguage == 2) {
            mPreference.save("appLanguage", 2);
            mInstance.changeAppLanguage(ChangeLanguageActivity.this);
            mPreference.save("userLanguage", "french");
        }
        // The event is posted after the preferences are saved, so any subscriber that reads them
        // sees the new language.
        LanguageChangedEvent event = new LanguageChangedEvent();
        event.setLanguageChanged(true);
        EventBus.getDefault().post(event);

        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing Dashboard in the
        // task, including this screen, when one is present.
        Intent intent = new Intent(this, Dashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
