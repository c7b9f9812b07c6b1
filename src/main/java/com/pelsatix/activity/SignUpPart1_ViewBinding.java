/*
 * Wires the first sign-up screen's layout to its activity. The two-argument constructor finds each
 * view by resource id under the given root and stores it in the activity's fields. It also
 * attaches a debouncing click listener to eleven views, all of which forward to the activity's
 * single submit(View), so submit has to tell clicks apart by the view it receives. Views with a
 * listener are also kept in this binding's own fields, because three of them (take photo, open
 * gallery, dialogue) have no activity field. unbind() reverses the work once: it nulls the
 * activity's view fields and detaches every listener.
 */
package com.pelsatix.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class SignUpPart1_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets this to null, which is how a second unbind()
   * call is detected and rejected.
   */
  private SignUpPart1 target;

  /**
   * Each of these holds a view that was given a click listener, so unbind() can detach it later.
   * They stay non-null from construction until unbind().
   */
  private View nextClickView;
  private View coordinatorLayoutClickView;
  private View selectPhotoClickView;
  private View alreadyMemberClickView;
  private View userCountryClickView;
  private View countryCodeClickView;
  private View privacyPolicyClickView;
  private View termsOfUseClickView;
  private View takePhotoClickView;
  private View openGalleryClickView;
  private View dialogueClickView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set; otherwise the required lookups throw.
   */
  public SignUpPart1_ViewBinding(SignUpPart1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent from source, with the
   * description string naming the field or method. The typed lookups and castView also throw when
   * the view is of another class. So a layout change that drops or retypes any of these ids breaks
   * construction instead of leaving a field null.
   */
  public SignUpPart1_ViewBinding(final SignUpPart1 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once untyped, cast
    // into the field, then given the listener.
    View view;
    target.mUserFirstName = Utils.findRequiredViewAsType(source, R.id.user_first_name, "field 'mUserFirstName'", EditText.class);
    target.mUserLastName = Utils.findRequiredViewAsType(source, R.id.user_last_name, "field 'mUserLastName'", EditText.class);
    target.mUserEmailAddress = Utils.findRequiredViewAsType(source, R.id.user_email_address, "field 'mUserEmailAddress'", EditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
    target.mUserConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_user_password, "field 'mUserConfirmPassword'", EditText.class);
    target.mUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'submit'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", Button.class);
    nextClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap on Next reaches submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The root coordinator layout also routes its clicks to submit, so submit receives taps on the
    // background as well as on the controls.
    view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout' and method 'submit'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    coordinatorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.imagePlaceHolderLayout = Utils.findRequiredViewAsType(source, R.id.image_placeHolder, "field 'imagePlaceHolderLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'mSelectPhoto' and method 'submit'");
    target.mSelectPhoto = Utils.castView(view, R.id.select_photo, "field 'mSelectPhoto'", FrameLayout.class);
    selectPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.already_member, "field 'mGoToSignIn' and method 'submit'");
    target.mGoToSignIn = Utils.castView(view, R.id.already_member, "field 'mGoToSignIn'", TextView.class);
    alreadyMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_country, "field 'mUserCountry' and method 'submit'");
    target.mUserCountry = Utils.castView(view, R.id.user_country, "field 'mUserCountry'", TextView.class);
    userCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_code, "field 'mCountryCodeTextView' and method 'submit'");
    target.mCountryCodeTextView = Utils.castView(view, R.id.country_code, "field 'mCountryCodeTextView'", TextView.class);
    countryCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mPrivacyPolicyLink' and method 'submit'");
    target.mPrivacyPolicyLink = Utils.castView(view, R.id.tv_privacy_policy, "field 'mPrivacyPolicyLink'", TextView.class);
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_of_use, "field 'mTermOfUseLink' and method 'submit'");
    target.mTermOfUseLink = Utils.castView(view, R.id.tv_terms_of_use, "field 'mTermOfUseLink'", TextView.class);
    termsOfUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.male_radio_btn, "field 'mMaleRadioButton'", RadioButton.class);
    target.mPrivacyPolicyCheckBx = Utils.findRequiredViewAsType(source, R.id.have_read_and_agree_cb, "field 'mPrivacyPolicyCheckBx'", CheckBox.class);
    // Take photo, open gallery and dialogue are bound only for clicks; their views are referenced
    // solely by this binding's fields.
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'submit'");
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openGallery, "method 'submit'");
    openGalleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogue, "method 'submit'");
    dialogueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpPart1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserFirstName = null;
    target.mUserLastName = null;
    target.mUserEmailAddress = null;
    target.mUserPassword = null;
    target.mUserConfirmPassword = null;
    target.mUserPhoneNumber = null;
    target.nextButton = null;
    target.coordinatorLayout = null;
    target.imagePlaceHolderLayout = null;
    target.mToolbar = null;
    target.mSelectPhoto = null;
    target.mToolbarTitle = null;
    target.mGoToSignIn = null;
    target.mUserCountry = null;
    target.mCountryCodeTextView = null;
    target.mPrivacyPolicyLink = null;
    target.mTermOfUseLink = null;
    target.mMaleRadioButton = null;
    target.mPrivacyPolicyCheckBx = null;

    // Each anonymous listener holds the activity, so listeners are removed here; if they stayed on
    // the views, a click could still call submit on an unbound activity.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    coordinatorLayoutClickView.setOnClickListener(null);
    coordinatorLayoutClickView = null;
    selectPhotoClickView.setOnClickListener(null);
    selectPhotoClickView = null;
    alreadyMemberClickView.setOnClickListener(null);
    alreadyMemberClickView = null;
    userCountryClickView.setOnClickListener(null);
    userCountryClickView = null;
    countryCodeClickView.setOnClickListener(null);
    countryCodeClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
    termsOfUseClickView.setOnClickListener(null);
    termsOfUseClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    openGalleryClickView.setOnClickListener(null);
    openGalleryClickView = null;
    dialogueClickView.setOnClickListener(null);
    dialogueClickView = null;
  }
}
