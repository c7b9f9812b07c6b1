/*
 * Connects ChangePasswordActivity's fields to views by id. The coordinator layout and the
 * change-password button both send clicks to submit, and the toolbar title and three password
 * fields are only cast into their fields. The two clickable views are kept here so unbind can
 * detach their listeners. unbind clears every field and listener and can run only once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ChangePasswordActivity target;

  private View coordinatorLayoutView;

  private View changePasswordBtnView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that take a click listener are found with findRequiredView and then cast. The rest use
   * findRequiredViewAsType, which throws if the id is missing or the type does not match.
   */
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout' and method 'submit'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    coordinatorLayoutView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on the
    // button reaches submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.current_user_password, "field 'mCurrentPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_user_password, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_user_password, "field 'mConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'mChangePassword' and method 'submit'");
    target.mChangePassword = Utils.castView(view, R.id.change_password_btn, "field 'mChangePassword'", Button.class);
    changePasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  /**
   * Clears target first so a repeated call fails at the null check, then nulls the six fields and
   * removes both click listeners.
   */
  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mToolbarTitle = null;
    target.mCurrentPassword = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mChangePassword = null;

    coordinatorLayoutView.setOnClickListener(null);
    coordinatorLayoutView = null;
    changePasswordBtnView.setOnClickListener(null);
    changePasswordBtnView = null;
  }
}
