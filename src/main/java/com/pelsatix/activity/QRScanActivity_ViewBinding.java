/*
 * Binds QRScanActivity's title, button and container views by id, routes button clicks to submit,
 * and undoes all of this in unbind.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class QRScanActivity_ViewBinding implements Unbinder {
  private QRScanActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View userPhnBtnView;

  public QRScanActivity_ViewBinding(QRScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_phone_btn, "field 'mUserPhnBtn' and method 'submit'");
    target.mUserPhnBtn = Utils.castView(view, R.id.user_phone_btn, "field 'mUserPhnBtn'", Button.class);
    userPhnBtnView = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession before
    // passing the click to submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRScanActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mUserPhnBtn = null;
    target.coordinatorLayout = null;

    // Removing the listener stops it from calling submit on the activity after unbinding.
    userPhnBtnView.setOnClickListener(null);
    userPhnBtnView = null;
  }
}
