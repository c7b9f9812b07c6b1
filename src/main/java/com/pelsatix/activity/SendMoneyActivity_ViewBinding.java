/*
 * Connects SendMoneyActivity's annotated fields to the views of its layout and routes transfer
 * button clicks to its submit method. The constructor looks up each required view by id from the
 * given root, and the one-argument form uses the window's decor view as that root. unbind later
 * releases every reference and may run only once.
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

public class SendMoneyActivity_ViewBinding implements Unbinder {
  private SendMoneyActivity target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  private View transferView;

  public SendMoneyActivity_ViewBinding(SendMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMoneyActivity_ViewBinding(final SendMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'mUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transfer, "field 'transferMoney' and method 'submit'");
    target.transferMoney = Utils.castView(view, R.id.transfer, "field 'transferMoney'", Button.class);
    transferView = view;
    // A DebouncingOnClickListener passes the clicked view on to submit, whose switch then matches
    // the transfer id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mAmountToBeTransferred = Utils.findRequiredViewAsType(source, R.id.amount_to_be_transferred, "field 'mAmountToBeTransferred'", EditText.class);
    target.mRecieverMobileOrEmailAddress = Utils.findRequiredViewAsType(source, R.id.mobile_email_address, "field 'mRecieverMobileOrEmailAddress'", EditText.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SendMoneyActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserBalance = null;
    target.transferMoney = null;
    target.coordinatorLayout = null;
    target.mAmountToBeTransferred = null;
    target.mRecieverMobileOrEmailAddress = null;
    target.mToolbarTitle = null;

    transferView.setOnClickListener(null);
    transferView = null;
  }
}
