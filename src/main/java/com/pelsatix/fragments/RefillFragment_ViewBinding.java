/*
 * Binds RefillFragment.linearLayout to the fragment_refill view and fails if that view is missing
 * or is of another type. unbind clears the field and throws if it is called a second time.
 */
package com.pelsatix.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class RefillFragment_ViewBinding implements Unbinder {
  private RefillFragment target;

  public RefillFragment_ViewBinding(RefillFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_refill, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
