/*
 * Connects RechargePart2's annotated fields and its submit() click handler to the views in the
 * activity's layout. Binding sets the fields and the click listener, and unbind() clears them
 * again.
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

public class RechargePart2_ViewBinding implements Unbinder {
  private RechargePart2 target;

  private View viewNext;

  public RechargePart2_ViewBinding(RechargePart2 target) {
    // With no root view given, lookups start from the window's decor view, so the layout must
    // already be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargePart2_ViewBinding(final RechargePart2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'mUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'submit'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, which keeps a
    // double tap from sending the recharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mCouponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'mCouponCode'", EditText.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargePart2 target = this.target;
    // Unbinding is one-time only: a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserBalance = null;
    target.next = null;
    target.coordinatorLayout = null;
    target.mCouponCode = null;
    target.mToolbarTitle = null;

    // The click listener is detached so the button no longer holds a reference back to the
    // activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
