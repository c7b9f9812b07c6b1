/*
 * Connects a second edit-profile screen's views to its activity. The constructor finds each
 * required view in the source tree and casts it into the matching activity field; for seven of
 * them it also attaches a debounced click listener that hands the clicked view to the activity's
 * submit method. The address, coordinator layout and toolbar title are stored without listeners.
 * unbind may run only once: it nulls all ten activity fields and detaches the seven listeners
 * through views held in this binding.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class EditProfilePart2_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value here means the bindings are already gone.
   */
  private EditProfilePart2 target;

  /**
   * There is one field for each view that has a listener, so unbind can detach listeners that
   * capture the activity.
   */
  private View maritalStatusUserView;

  private View updateProfileView;

  private View genderMaleView;

  private View genderFemaleView;

  private View userCountryView;

  private View llUserCountryView;

  private View userCityView;

  public EditProfilePart2_ViewBinding(EditProfilePart2 target) {
    // The search root is the window's decor view, so the activity's layout must already be in
    // place when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils throws IllegalStateException, with the description string, for any id missing from
   * source or bound to a view of another type than the field, so the layout and the activity must
   * agree on all ten ids.
   */
  public EditProfilePart2_ViewBinding(final EditProfilePart2 target, View source) {
    this.target = target;

    View view;
    // Marital status is a TextView used as a tap target; its clicks go to submit just like the
    // button's.
    view = Utils.findRequiredView(source, R.id.marital_status_user, "field 'mUserMaritalStatus' and method 'submit'");
    target.mUserMaritalStatus = Utils.castView(view, R.id.marital_status_user, "field 'mUserMaritalStatus'", TextView.class);
    maritalStatusUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateProfile, "field 'mUpdateProfile' and method 'submit'");
    target.mUpdateProfile = Utils.castView(view, R.id.updateProfile, "field 'mUpdateProfile'", Button.class);
    updateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each gender radio button also sends its tap to submit; the debouncer drops a second tap that
    // arrives before its reset message runs.
    view = Utils.findRequiredView(source, R.id.user_gender_male, "field 'mGenderMaleButton' and method 'submit'");
    target.mGenderMaleButton = Utils.castView(view, R.id.user_gender_male, "field 'mGenderMaleButton'", RadioButton.class);
    genderMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_gender_female, "field 'mGenderFemaleButton' and method 'submit'");
    target.mGenderFemaleButton = Utils.castView(view, R.id.user_gender_female, "field 'mGenderFemaleButton'", RadioButton.class);
    genderFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Both the user_country text view and its llUserCountry container get a listener, so a tap on
    // either one reaches submit, which receives whichever view was clicked.
    view = Utils.findRequiredView(source, R.id.user_country, "field 'mUserCountry' and method 'submit'");
    target.mUserCountry = Utils.castView(view, R.id.user_country, "field 'mUserCountry'", TextView.class);
    userCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserCountry, "field 'llUserCountry' and method 'submit'");
    target.llUserCountry = Utils.castView(view, R.id.llUserCountry, "field 'llUserCountry'", LinearLayout.class);
    llUserCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The city field is an EditText that also forwards clicks to submit.
    view = Utils.findRequiredView(source, R.id.user_city, "field 'mUserCity' and method 'submit'");
    target.mUserCity = Utils.castView(view, R.id.user_city, "field 'mUserCity'", EditText.class);
    userCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // These three views get no listener, so unbind only nulls their fields.
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", EditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EditProfilePart2 target = this.target;
    // Calling unbind a second time throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserMaritalStatus = null;
    target.mUpdateProfile = null;
    target.mGenderMaleButton = null;
    target.mGenderFemaleButton = null;
    target.mUserCountry = null;
    target.llUserCountry = null;
    target.mUserCity = null;
    target.mUserAddress = null;
    target.coordinatorLayout = null;
    target.mToolbarTitle = null;

    // Listeners are removed through the views held here, in the same order they were attached.
    maritalStatusUserView.setOnClickListener(null);
    maritalStatusUserView = null;
    updateProfileView.setOnClickListener(null);
    updateProfileView = null;
    genderMaleView.setOnClickListener(null);
    genderMaleView = null;
    genderFemaleView.setOnClickListener(null);
    genderFemaleView = null;
    userCountryView.setOnClickListener(null);
    userCountryView = null;
    llUserCountryView.setOnClickListener(null);
    llUserCountryView = null;
    userCityView.setOnClickListener(null);
    userCityView = null;
  }
}
