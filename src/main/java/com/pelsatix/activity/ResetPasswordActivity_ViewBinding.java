/*
 * Connects ResetPasswordActivity's annotated fields and its submit() handler to the activity's
 * layout. The root coordinator layout and the change-password button both forward clicks to
 * submit(). unbind() clears every field and detaches both listeners so the activity can be
 * released.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View coordinatorLayoutView;
  private View changePasswordView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The root layout gets a click listener too, which is why it is fetched as a plain view first
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout' and method 'submit'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Kept so unbind() can remove the listener from this exact view.
    coordinatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    // The current-password field is bound even though submit() never reads it; its view id must
    // still exist, or binding throws.
    target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.current_user_password, "field 'mCurrentPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_user_password, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_user_password, "field 'mConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'mChangePassword' and method 'submit'");
    target.mChangePassword = Utils.castView(view, R.id.change_password_btn, "field 'mChangePassword'", Button.class);
    changePasswordView = view;
    // Debounced like the root listener, so rapid repeated taps on the button do not start several
    // password change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Calling unbind() twice throws rather than failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mToolbarTitle = null;
    target.mCurrentPassword = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mChangePassword = null;

    // Both click listeners are removed so neither view keeps a reference to the activity after
    // unbinding.
    coordinatorLayoutView.setOnClickListener(null);
    coordinatorLayoutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
