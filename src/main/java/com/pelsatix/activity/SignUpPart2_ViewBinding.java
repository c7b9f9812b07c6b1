/*
 * Connects the second sign-up screen's layout to its activity. The two-argument constructor finds
 * each view by id, stores it in the activity's fields and puts a debouncing click listener on
 * eight of them, all calling the activity's submit(View). Those eight views are also held here so
 * unbind() can strip the listeners after nulling the activity's fields. unbind() works once and
 * throws on a second call.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class SignUpPart2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  private SignUpPart2 target;

  /**
   * One field per view that has a listener, non-null until unbind() clears it.
   */
  private View signUpClickView;
  private View userDobClickView;
  private View maritalStatusClickView;
  private View userStateClickView;
  private View selectPhotoClickView;
  private View takePhotoClickView;
  private View skipThisStepClickView;
  private View openGalleryClickView;

  /**
   * Searches the activity's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  public SignUpPart2_ViewBinding(SignUpPart2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required. A missing id, or a view of another class than the field expects,
   * makes construction throw instead of leaving a field null.
   */
  public SignUpPart2_ViewBinding(final SignUpPart2 target, View source) {
    this.target = target;

    View view;
    // The sign-up view is found untyped first so the same view can be cast into signUpButton and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.signUp, "field 'signUpButton' and method 'submit'");
    target.signUpButton = Utils.castView(view, R.id.signUp, "field 'signUpButton'", Button.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_dob, "field 'mUserDob' and method 'submit'");
    target.mUserDob = Utils.castView(view, R.id.user_dob, "field 'mUserDob'", TextView.class);
    userDobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mUserCurrentAddress = Utils.findRequiredViewAsType(source, R.id.usr_address_edtTxt, "field 'mUserCurrentAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.marital_status_user, "field 'mUserMaritalStatus' and method 'submit'");
    target.mUserMaritalStatus = Utils.castView(view, R.id.marital_status_user, "field 'mUserMaritalStatus'", TextView.class);
    maritalStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mFirstNameET = Utils.findRequiredViewAsType(source, R.id.first_name_edtTxt, "field 'mFirstNameET'", EditText.class);
    // The state field is an EditText that also forwards clicks to submit, so a tap reaches submit
    // in addition to the EditText's own handling.
    view = Utils.findRequiredView(source, R.id.user_state, "field 'mUserState' and method 'submit'");
    target.mUserState = Utils.castView(view, R.id.user_state, "field 'mUserState'", EditText.class);
    userStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mLastNameET = Utils.findRequiredViewAsType(source, R.id.last_name_edtTxt, "field 'mLastNameET'", EditText.class);
    // Unlike on the first sign-up screen, the coordinator layout here is bound as a field only and
    // gets no click listener.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'mSelectPhoto' and method 'submit'");
    target.mSelectPhoto = Utils.castView(view, R.id.select_photo, "field 'mSelectPhoto'", FrameLayout.class);
    selectPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'mTakePhoto' and method 'submit'");
    target.mTakePhoto = Utils.castView(view, R.id.takePhoto, "field 'mTakePhoto'", TextView.class);
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_this_step, "field 'mSkipThisStep' and method 'submit'");
    target.mSkipThisStep = Utils.castView(view, R.id.skip_this_step, "field 'mSkipThisStep'", TextView.class);
    skipThisStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The dialogue layout gets no listener here, while takePhoto and openGallery each do.
    target.mDialogueLayout = Utils.findRequiredViewAsType(source, R.id.dialogue, "field 'mDialogueLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openGallery, "field 'mOpenGallery' and method 'submit'");
    target.mOpenGallery = Utils.castView(view, R.id.openGallery, "field 'mOpenGallery'", TextView.class);
    openGalleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and nulling it first
    // makes any second call throw.
    SignUpPart2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpButton = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mUserDob = null;
    target.mUserCurrentAddress = null;
    target.mUserMaritalStatus = null;
    target.mFirstNameET = null;
    target.mUserState = null;
    target.mLastNameET = null;
    target.coordinatorLayout = null;
    target.mSelectPhoto = null;
    target.mTakePhoto = null;
    target.mSkipThisStep = null;
    target.mDialogueLayout = null;
    target.mOpenGallery = null;

    // Detaching listeners drops the references the anonymous listeners hold to the activity.
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    userDobClickView.setOnClickListener(null);
    userDobClickView = null;
    maritalStatusClickView.setOnClickListener(null);
    maritalStatusClickView = null;
    userStateClickView.setOnClickListener(null);
    userStateClickView = null;
    selectPhotoClickView.setOnClickListener(null);
    selectPhotoClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    skipThisStepClickView.setOnClickListener(null);
    skipThisStepClickView = null;
    openGalleryClickView.setOnClickListener(null);
    openGalleryClickView = null;
  }
}
