/*
 * Connects ChangeTransactionPwdActivity's fields to views found by id under a root view, and sends
 * save-button clicks to submit through a debouncing listener. unbind reverses every step.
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

public class ChangeTransactionPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChangeTransactionPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View saveTransactionBtnView;

  public ChangeTransactionPwdActivity_ViewBinding(ChangeTransactionPwdActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeTransactionPwdActivity_ViewBinding(final ChangeTransactionPwdActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mOld_Password = Utils.findRequiredViewAsType(source, R.id.edt_transaction_old_password, "field 'mOld_Password'", EditText.class);
    target.mNew_Password = Utils.findRequiredViewAsType(source, R.id.edt_transaction_new_password1, "field 'mNew_Password'", EditText.class);
    target.mConfirm_Password = Utils.findRequiredViewAsType(source, R.id.edt_transaction_confirm_new_pwd, "field 'mConfirm_Password'", EditText.class);
    // The save button is both a field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.save_transaction_btn, "field 'mSaveTransactionBtn' and method 'submit'");
    target.mSaveTransactionBtn = Utils.castView(view, R.id.save_transaction_btn, "field 'mSaveTransactionBtn'", Button.class);
    saveTransactionBtnView = view;
    // The debouncing listener drops repeat taps that arrive before the current click is done, so
    // submit is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeTransactionPwdActivity target = this.target;
    // Calling unbind twice throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mOld_Password = null;
    target.mNew_Password = null;
    target.mConfirm_Password = null;
    target.mSaveTransactionBtn = null;
    target.coordinatorLayout = null;

    // Removing the listener keeps the detached button from calling submit on the unbound activity.
    saveTransactionBtnView.setOnClickListener(null);
    saveTransactionBtnView = null;
  }
}
