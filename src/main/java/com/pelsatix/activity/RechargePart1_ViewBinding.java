/*
 * Binds RechargePart1's balance label, Next button and toolbar title to views under a root view,
 * and routes Next clicks through a debouncing listener to submit. The Next view is kept so unbind
 * can remove its listener; unbind nulls the three fields and throws if called a second time.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class RechargePart1_ViewBinding implements Unbinder {
  private RechargePart1 target;

  private View nextView;

  public RechargePart1_ViewBinding(RechargePart1 target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public RechargePart1_ViewBinding(final RechargePart1 target, View source) {
    this.target = target;

    target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'mUserBalance'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'submit'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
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
    RechargePart1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserBalance = null;
    target.next = null;
    target.mToolbarTitle = null;

    // Detaching the listener drops its captured reference to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
