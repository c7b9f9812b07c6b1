/*
 * Wires ForgotVerifyOtpActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also sends clicks on the verify
 * and resend texts to the activity's submit method, and unbind reverses all of this. The two
 * clickable views are also kept here so their listeners can be removed later.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ForgotVerifyOtpActivity_ViewBinding implements Unbinder {
  private ForgotVerifyOtpActivity target;

  private View verifyOTPBtnView;

  private View resendTxtView;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   * A missing id makes findRequiredView throw, and the message names the quoted field.
   */
  public ForgotVerifyOtpActivity_ViewBinding(ForgotVerifyOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotVerifyOtpActivity_ViewBinding(final ForgotVerifyOtpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acti_verify_otp_verify_txt, "field 'mVerifyOTPBtn' and method 'submit'");
    target.mVerifyOTPBtn = Utils.castView(view, R.id.acti_verify_otp_verify_txt, "field 'mVerifyOTPBtn'", TextView.class);
    verifyOTPBtnView = view;
    // Debounced listener. This listener and the resend listener both call the same submit, which
    // has to tell them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mOTPEdtxt = Utils.findRequiredViewAsType(source, R.id.acti_verify_otp_edtxt, "field 'mOTPEdtxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acti_verify_otp_resend_txt, "field 'mResendTxt' and method 'submit'");
    target.mResendTxt = Utils.castView(view, R.id.acti_verify_otp_resend_txt, "field 'mResendTxt'", TextView.class);
    resendTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mEmailTxVw = Utils.findRequiredViewAsType(source, R.id.user_email_txtVw, "field 'mEmailTxVw'", TextView.class);
    target.mPhoneTxVw = Utils.findRequiredViewAsType(source, R.id.usr_phn_txtVw, "field 'mPhoneTxVw'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ForgotVerifyOtpActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyOTPBtn = null;
    target.mOTPEdtxt = null;
    target.mResendTxt = null;
    target.mEmailTxVw = null;
    target.mPhoneTxVw = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.coordinatorLayout = null;

    // The listeners are detached so these views no longer hold references back to the activity.
    verifyOTPBtnView.setOnClickListener(null);
    verifyOTPBtnView = null;
    resendTxtView.setOnClickListener(null);
    resendTxtView = null;
  }
}
