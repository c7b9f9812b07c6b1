/*
 * Wires an edit-profile screen's layout to its activity. The constructor looks up each required
 * view by id, stores typed references in the activity's fields, and attaches debounced click
 * listeners that all forward to the activity's single submit method with the clicked view. unbind
 * reverses this once, clearing the activity's fields and detaching every listener. The
 * one-argument constructor searches from the window's decor view, so the activity's content must
 * already be set before binding.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class EditProfileActivityPart1_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses a null value here to tell
   * that the bindings were already cleared.
   */
  private EditProfileActivityPart1 target;

  /**
   * Each view that gets a listener is also kept in a field like this so unbind can remove it; the
   * listener captures the activity, so a listener left attached would keep the activity reachable
   * from the view.
   */
  private View nextView;

  private View userDobView;

  private View takePhotoView;

  private View openGalleryView;

  private View dialogueView;

  public EditProfileActivityPart1_ViewBinding(EditProfileActivityPart1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, with the description
   * string, when an id is absent from source, and castView throws when the view has another type,
   * so a layout missing any of these ids fails at bind time.
   */
  public EditProfileActivityPart1_ViewBinding(final EditProfileActivityPart1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'submit'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // The debouncing listener ignores further clicks until its reset runs as a later main-thread
    // message, so a fast double tap on next reaches submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mUserFirstName = Utils.findRequiredViewAsType(source, R.id.user_first_name, "field 'mUserFirstName'", EditText.class);
    target.mUserLastName = Utils.findRequiredViewAsType(source, R.id.user_last_name, "field 'mUserLastName'", EditText.class);
    target.mUserEmailAddress = Utils.findRequiredViewAsType(source, R.id.user_email_address, "field 'mUserEmailAddress'", TextView.class);
    target.mUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhoneNumber'", TextView.class);
    // The date-of-birth text view is both stored in the activity and clickable, so taps on it also
    // go to submit.
    view = Utils.findRequiredView(source, R.id.user_dob, "field 'mUserDob' and method 'submit'");
    target.mUserDob = Utils.castView(view, R.id.user_dob, "field 'mUserDob'", TextView.class);
    userDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'editIcon'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // takePhoto, openGallery and dialogue have no activity field; only a listener is attached, and
    // the view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'submit'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openGallery, "method 'submit'");
    openGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogue, "method 'submit'");
    dialogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivityPart1 target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.mUserFirstName = null;
    target.mUserLastName = null;
    target.mUserEmailAddress = null;
    target.mUserPhoneNumber = null;
    target.mUserDob = null;
    target.mToolbar = null;
    target.editIcon = null;
    target.coordinatorLayout = null;

    // Listeners are removed through the views held by this binding rather than through activity
    // fields, because three of these views have no field in the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    userDobView.setOnClickListener(null);
    userDobView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    openGalleryView.setOnClickListener(null);
    openGalleryView = null;
    dialogueView.setOnClickListener(null);
    dialogueView = null;
  }
}
