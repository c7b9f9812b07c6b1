/*
 * Shows a toggle that mirrors the boolean preference "gdpr" and saves every change back to it,
 * plus a text view that opens CondorTermPrivacy. The toolbar is set up with the platform Toolbar
 * and action bar, and its title is set there.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsatix.R;
import com.pelsatix.utils.PreferenceUtil;

public class CondorPrivacy extends BaseActivity {
	@BindView(R.id.txtViewCondorPrivacy)	TextView  txtViewCondorPrivacy;
	@BindView(R.id.title_name)	TextView  mToolbarTitle;
	PreferenceUtil mPreference;
	@BindView(R.id.toggle)	ToggleButton toggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_condor_privacy);
		mPreference= new PreferenceUtil(this);
		ButterKnife.bind(this);
		// setupToolbar writes to mToolbarTitle, so ButterKnife binding has to come first.
		setupToolbar(R.drawable.back_arrow, true);
		mToolbar.setNavigationOnClickListener(view -> finish());
		// The saved state is applied before the listener is attached, so restoring it does not
		// cause a save.
		if(mPreference.getBooleanValue("gdpr"))
			toggle.setChecked(true);
		else
			toggle.setChecked(false);

		txtViewCondorPrivacy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(CondorPrivacy.this,CondorTermPrivacy.class);
				startActivity(intent);
			}
		});
		toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mPreference.save("gdpr", true);
				} else {
					mPreference.save("gdpr", false);
				}
			}
		});

	}
	@Override
	public void setupToolbar(int drawableResId, boolean setHomeAsUp) {
		// The platform android.widget.Toolbar is installed with setActionBar, so getActionBar
		// below returns the action bar configured here.
		mToolbar = (Toolbar) findViewById(R.id.home_toolbar);
		mToolbar.setNavigationIcon(drawableResId);
		setActionBar(mToolbar);
		getActionBar().setDisplayShowTitleEnabled(false);
		if (setHomeAsUp)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		mToolbarTitle.setText(getString(R.string.condor_privacy));
		mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));

	}
}
