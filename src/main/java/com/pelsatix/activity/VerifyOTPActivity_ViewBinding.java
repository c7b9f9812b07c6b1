/*
 * Connects VerifyOTPActivity's fields to views in its layout by id and wires the verify and resend
 * texts to the activity's submit method. The constructor looks up every view at once and keeps the
 * two clickable views so unbind can detach their listeners. unbind clears all eight fields and
 * both listeners, and it can run only once before it throws.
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

public class VerifyOTPActivity_ViewBinding implements Unbinder {
  private VerifyOTPActivity target;

  private View verifyOTPBtnView;

  private View resendTxtView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public VerifyOTPActivity_ViewBinding(VerifyOTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOTPActivity_ViewBinding(final VerifyOTPActivity target, View source) {
    this.target = target;

    View view;
    // The verify control is cast to TextView, not Button, and a view of an unrelated type at this
    // id makes the cast throw.
    view = Utils.findRequiredView(source, R.id.acti_verify_otp_verify_txt, "field 'mVerifyOTPBtn' and method 'submit'");
    target.mVerifyOTPBtn = Utils.castView(view, R.id.acti_verify_otp_verify_txt, "field 'mVerifyOTPBtn'", TextView.class);
    verifyOTPBtnView = view;
    // The debounced listener suppresses a rapid repeat tap, so a quick double tap reaches submit
    // once.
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
    // Resend goes to the same submit method as verify, with the tapped view passed as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mEmailTxVw = Utils.findRequiredViewAsType(source, R.id.user_email_txtVw, "field 'mEmailTxVw'", TextView.class);
    target.mPhoneTxVw = Utils.findRequiredViewAsType(source, R.id.usr_phn_txtVw, "field 'mPhoneTxVw'", TextView.class);
    // The toolbar is cast to the platform android.widget.Toolbar class, so the view at
    // home_toolbar must be that class or a subclass of it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    VerifyOTPActivity target = this.target;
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

    // Listeners are removed through the kept view references, because the matching fields on the
    // activity were already nulled above.
    verifyOTPBtnView.setOnClickListener(null);
    verifyOTPBtnView = null;
    resendTxtView.setOnClickListener(null);
    resendTxtView = null;
  }
}
