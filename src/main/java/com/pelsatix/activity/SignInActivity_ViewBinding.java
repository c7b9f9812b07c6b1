/*
 * Connects SignInActivity's annotated fields and click method to the views of its layout. Each
 * required view is looked up by id and cast to its field type. The three clickable views forward
 * clicks to target.submit through debouncing listeners. unbind clears the fields and listeners and
 * can run only once. The one-argument constructor binds against the activity window's decor view.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SignInActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View signinView;

  private View signupView;

  private View forgotPwdView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.signin, "field 'mSignin' and method 'submit'");
    target.mSignin = Utils.castView(view, R.id.signin, "field 'mSignin'", Button.class);
    signinView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one is handled,
    // so a quick double tap on sign in calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "field 'mGoToSignUp' and method 'submit'");
    target.mGoToSignUp = Utils.castView(view, R.id.signup, "field 'mGoToSignUp'", TextView.class);
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pwd, "field 'mForgotPassword' and method 'submit'");
    target.mForgotPassword = Utils.castView(view, R.id.forgot_pwd, "field 'mForgotPassword'", TextView.class);
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mUserEmailAddress = Utils.findRequiredViewAsType(source, R.id.user_email_address, "field 'mUserEmailAddress'", EditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mRemember = Utils.findRequiredViewAsType(source, R.id.remember, "field 'mRemember'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignin = null;
    target.mGoToSignUp = null;
    target.mForgotPassword = null;
    target.mUserEmailAddress = null;
    target.mUserPassword = null;
    target.coordinatorLayout = null;
    target.mRemember = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    signinView.setOnClickListener(null);
    signinView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
  }
}
