/*
 * Binds UserDevicesActivity's toolbar title, device list, no-data label and coordinator layout by
 * id, and nulls those fields again on unbind. No click listeners are attached, so unbind only
 * clears the four fields.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class UserDevicesActivity_ViewBinding implements Unbinder {
  private UserDevicesActivity target;

  public UserDevicesActivity_ViewBinding(UserDevicesActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UserDevicesActivity_ViewBinding(UserDevicesActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view found there is of a different type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodataFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'mNodataFoundTextView'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    UserDevicesActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mNodataFoundTextView = null;
    target.coordinatorLayout = null;
  }
}
