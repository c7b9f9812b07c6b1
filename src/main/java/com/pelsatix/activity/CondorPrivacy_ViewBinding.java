/*
 * Looks up CondorPrivacy's text view, toolbar title and toggle under a root view and assigns them
 * to its fields. unbind() resets those fields to null and drops the stored target. Nothing else is
 * set up here, so the activity's own code must not read these fields before binding or after
 * unbind().
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

/**
 * Binds CondorPrivacy's three fields to views in activity_condor_privacy. The screen sets its own
 * listeners, so no click handler is attached here.
 */
public class CondorPrivacy_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as spent.
   */
  private CondorPrivacy target;

  public CondorPrivacy_ViewBinding(CondorPrivacy target) {
    // The decor view is used as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CondorPrivacy_ViewBinding(CondorPrivacy target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.txtViewCondorPrivacy = Utils.findRequiredViewAsType(source, R.id.txtViewCondorPrivacy, "field 'txtViewCondorPrivacy'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    CondorPrivacy target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the check above.
    this.target = null;

    // Only fields are reset, because no listener was attached that would need removing.
    target.txtViewCondorPrivacy = null;
    target.mToolbarTitle = null;
    target.toggle = null;
  }
}
