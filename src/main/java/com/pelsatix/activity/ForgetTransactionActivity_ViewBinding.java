/*
 * Binds ForgetTransactionActivity's fields to views in its layout and routes clicks on the save
 * button, the resend text and the root layout to the activity's submit method. The constructor
 * finds every view under a root view and throws if one is missing. It keeps the three clickable
 * views here so that unbind can detach their listeners and null the activity's fields, once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ForgetTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ForgetTransactionActivity target;

  /**
   * This and the next two references are kept so that unbind can clear their click listeners.
   */
  private View viewSaveForget;

  private View viewResend;

  private View viewCoordinatorLayout;

  public ForgetTransactionActivity_ViewBinding(ForgetTransactionActivity target) {
    // Searches from the decor view, which contains the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetTransactionActivity_ViewBinding(final ForgetTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mEditTextOtp = Utils.findRequiredViewAsType(source, R.id.edt_transaction_otp, "field 'mEditTextOtp'", EditText.class);
    target.mEdtTransactionNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_transaction_new_password, "field 'mEdtTransactionNewPassword'", EditText.class);
    target.mEdtTransactionConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_transaction_confirm_password, "field 'mEdtTransactionConfirmPwd'", EditText.class);
    // The save button is both a field and a click target, so it is found untyped once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.save_forgetbtn, "field 'mForgetSavebtn' and method 'submit'");
    target.mForgetSavebtn = Utils.castView(view, R.id.save_forgetbtn, "field 'mForgetSavebtn'", Button.class);
    viewSaveForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mLayOtpShared = Utils.findRequiredViewAsType(source, R.id.lay_otp_shared, "field 'mLayOtpShared'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resendtextview, "field 'mResendTextView' and method 'submit'");
    target.mResendTextView = Utils.castView(view, R.id.resendtextview, "field 'mResendTextView'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mResetView = Utils.findRequiredViewAsType(source, R.id.reset_view, "field 'mResetView'", LinearLayout.class);
    // The root layout is cast to LinearLayout to match the activity's field type; a root of
    // another class in the layout would throw here.
    view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout' and method 'submit'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
    viewCoordinatorLayout = view;
    // Clicks on the root also reach submit, where the case for that id does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetTransactionActivity target = this.target;
    // Unbinding twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mEditTextOtp = null;
    target.mEdtTransactionNewPassword = null;
    target.mEdtTransactionConfirmPwd = null;
    target.mForgetSavebtn = null;
    target.mLayOtpShared = null;
    target.mResendTextView = null;
    target.mResetView = null;
    target.coordinatorLayout = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds the final
    // target.
    viewSaveForget.setOnClickListener(null);
    viewSaveForget = null;
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewCoordinatorLayout.setOnClickListener(null);
    viewCoordinatorLayout = null;
  }
}
