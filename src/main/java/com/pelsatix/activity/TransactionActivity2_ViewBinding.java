/*
 * Connects TransactionActivity2's four view fields to its layout by id and forwards taps on the
 * forget label and the change button to the activity's submit method. The constructor looks up
 * every view at once and keeps the two clickable views. unbind later uses those kept views to
 * remove their listeners after clearing the activity's fields. Calling unbind a second time
 * throws.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class TransactionActivity2_ViewBinding implements Unbinder {
  private TransactionActivity2 target;

  private View forgetTextviewView;

  private View changeTranscBtnView;

  public TransactionActivity2_ViewBinding(TransactionActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionActivity2_ViewBinding(final TransactionActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type at that id, throws at once with the field name in
    // the message.
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_transaction_password2, "field 'mNewPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgettv, "field 'mForgetTextview' and method 'submit'");
    target.mForgetTextview = Utils.castView(view, R.id.forgettv, "field 'mForgetTextview'", TextView.class);
    forgetTextviewView = view;
    // The debounced listener suppresses a rapid repeat tap, so a quick double tap calls submit
    // once and opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_trans_password_btn, "field 'mChangeTranscBtn' and method 'submit'");
    target.mChangeTranscBtn = Utils.castView(view, R.id.change_trans_password_btn, "field 'mChangeTranscBtn'", Button.class);
    changeTranscBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes a second unbind fail the check above instead
    // of running again.
    this.target = null;

    target.mNewPassword = null;
    target.mForgetTextview = null;
    target.mChangeTranscBtn = null;
    target.mToolbarTitle = null;

    forgetTextviewView.setOnClickListener(null);
    forgetTextviewView = null;
    changeTranscBtnView.setOnClickListener(null);
    changeTranscBtnView = null;
  }
}
