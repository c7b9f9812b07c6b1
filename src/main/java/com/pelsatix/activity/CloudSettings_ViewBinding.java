/*
 * Connects CloudSettings to its layout. The constructor looks up each required view by id and
 * casts it into the matching field. It also attaches debounced click listeners to the four
 * tappable views, and each of them forwards to submit. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may be called only once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class CloudSettings_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CloudSettings target;

  /**
   * Held apart from the target's fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View mAutoBackupView;
  private View mBackUpOverWifiView;
  private View mForceSyncView;
  private View mDeleteUserDataView;

  public CloudSettings_ViewBinding(CloudSettings target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CloudSettings_ViewBinding(final CloudSettings target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    // A missing id makes findRequiredView throw, and a wrong view type makes castView throw; the
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.auto_backup, "field 'mAutoBackup' and method 'submit'");
    target.mAutoBackup = Utils.castView(view, R.id.auto_backup, "field 'mAutoBackup'", LinearLayout.class);
    mAutoBackupView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_over_wifi, "field 'mBackUpOverWifi' and method 'submit'");
    target.mBackUpOverWifi = Utils.castView(view, R.id.backup_over_wifi, "field 'mBackUpOverWifi'", LinearLayout.class);
    mBackUpOverWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.force_sync, "field 'mForceSync' and method 'submit'");
    target.mForceSync = Utils.castView(view, R.id.force_sync, "field 'mForceSync'", Button.class);
    mForceSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mlinearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mlinearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_user_data, "field 'mDeleteUserData' and method 'submit'");
    target.mDeleteUserData = Utils.castView(view, R.id.delete_user_data, "field 'mDeleteUserData'", Button.class);
    mDeleteUserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mEnableBackupImage = Utils.findRequiredViewAsType(source, R.id.enable_autBackup, "field 'mEnableBackupImage'", ImageView.class);
    target.mEnableBackupOverWifiImage = Utils.findRequiredViewAsType(source, R.id.enable_backup_over_wifi, "field 'mEnableBackupOverWifiImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudSettings target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mAutoBackup = null;
    target.mBackUpOverWifi = null;
    target.mForceSync = null;
    target.mlinearlayout = null;
    target.mDeleteUserData = null;
    target.mEnableBackupImage = null;
    target.mEnableBackupOverWifiImage = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // submit.
    mAutoBackupView.setOnClickListener(null);
    mAutoBackupView = null;
    mBackUpOverWifiView.setOnClickListener(null);
    mBackUpOverWifiView = null;
    mForceSyncView.setOnClickListener(null);
    mForceSyncView = null;
    mDeleteUserDataView.setOnClickListener(null);
    mDeleteUserDataView = null;
  }
}
