/*
 * Information screen that, on creation, saves the "show_info_screen", "is_remember" and "gdpr"
 * flags as true. Its continue button opens SignInActivity once and closes this screen. When opened
 * with "isFromDrawyer" the button is hidden, so the screen is read-only. The language id read in
 * onCreate is compared again in onResume, and the screen rebuilds itself if the stored language
 * changed.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelsatix.R;
import com.pelsatix.utils.PreferenceUtil;

public class AppInfoActivity extends BaseActivity implements View.OnClickListener {
    private Button cont;
    private boolean isUserFromDrawyer;
    public PreferenceUtil mPreference;
    private int languageId = 0;
    boolean isClicked = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_info);
        // The flags below are written through this PreferenceUtil instance.
        mPreference = new PreferenceUtil(this);
        mPreference.save("show_info_screen", true);
        mPreference.save("is_remember", true);
        cont = (Button) findViewById(R.id.cont);
        cont.setOnClickListener(this);
        mPreference.save("gdpr", true);
        isUserFromDrawyer = getIntent().getBooleanExtra("isFromDrawyer", false);
        mTokenPreference.getTokenStringValue("defaultBalance");

        if (isUserFromDrawyer) {
            cont.setVisibility(View.GONE);
        }
        languageId = mPreference.getIntValue("appLanguage");
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cont:
                // The flag lets a fast double tap start only one sign-in screen before finish
                // takes effect.
                if (isClicked) {
                    isClicked = false;
                    Intent signInIntent = new Intent(this, SignInActivity.class);
                    startActivity(signInIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A different language id means the setting changed while this screen was away. recreate
        // rebuilds it so the new strings are loaded.
        if (languageId != mPreference.getIntValue("appLanguage")) {
            recreate();
        }
    }
}
