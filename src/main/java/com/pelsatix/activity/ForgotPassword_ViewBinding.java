/*
 * Connects ForgotPassword's annotated fields to views in its layout and sends clicks on the forgot
 * button to submit. unbind later sets those fields to null and removes the click listener.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ForgotPassword target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View forgotBtnView;

  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Uses the window's decor view as the root, so setContentView has to be called first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.forgot_btn, "field 'forgot_btn' and method 'submit'");
    target.forgot_btn = Utils.castView(view, R.id.forgot_btn, "field 'forgot_btn'", Button.class);
    forgotBtnView = view;
    // DebouncingOnClickListener drops quick repeat taps, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    target.mUserEmailAddress = Utils.findRequiredViewAsType(source, R.id.email, "field 'mUserEmailAddress'", EditText.class);
    target.send_area = Utils.findRequiredViewAsType(source, R.id.send_area, "field 'send_area'", LinearLayout.class);
    target.email_area = Utils.findRequiredViewAsType(source, R.id.mail_area, "field 'email_area'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    // A second call to unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgot_btn = null;
    target.mUserEmailAddress = null;
    target.send_area = null;
    target.email_area = null;
    target.coordinatorLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    forgotBtnView.setOnClickListener(null);
    forgotBtnView = null;
  }
}
