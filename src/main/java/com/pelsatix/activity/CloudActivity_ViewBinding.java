/*
 * Connects CloudActivity's fields to views found by id under a root view. The messages, contacts
 * and storage rows are each bound as a field and given a debouncing listener that calls submit,
 * which tells them apart by view id; the other views are bound as plain fields. unbind clears all
 * fields and removes the three listeners.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class CloudActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind is caught.
   */
  private CloudActivity target;

  /**
   * The three clickable rows are kept so unbind can remove their listeners.
   */
  private View syncSmsView;

  private View syncContactsView;

  private View storageLayoutView;

  public CloudActivity_ViewBinding(CloudActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CloudActivity_ViewBinding(final CloudActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    // A clickable row is found once, cast into its field, stored for unbind, and then given its
    // listener. The same steps repeat for the contacts and storage rows.
    view = Utils.findRequiredView(source, R.id.sync_sms, "field 'mSyncSms' and method 'submit'");
    target.mSyncSms = Utils.castView(view, R.id.sync_sms, "field 'mSyncSms'", LinearLayout.class);
    syncSmsView = view;
    // Repeat taps that arrive before the current click is done are dropped, so one double tap
    // cannot open CloudStorage twice or run a sync call twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_contacts, "field 'mSyncContacts' and method 'submit'");
    target.mSyncContacts = Utils.castView(view, R.id.sync_contacts, "field 'mSyncContacts'", LinearLayout.class);
    syncContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Plain fields are bound with findRequiredViewAsType, which throws when the id is missing or
    // the type is wrong.
    target.mSyncSmsImg = Utils.findRequiredViewAsType(source, R.id.sync_sms_img, "field 'mSyncSmsImg'", ImageView.class);
    target.mSyncContactsImg = Utils.findRequiredViewAsType(source, R.id.sync_contacts_img, "field 'mSyncContactsImg'", ImageView.class);
    target.mDataUSed = Utils.findRequiredViewAsType(source, R.id.data_Used, "field 'mDataUSed'", TextView.class);
    target.mlinearLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout, "field 'mlinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.storage_layout, "field 'mCloudStorage' and method 'submit'");
    target.mCloudStorage = Utils.castView(view, R.id.storage_layout, "field 'mCloudStorage'", LinearLayout.class);
    storageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mCloudAccountTypeTxt = Utils.findRequiredViewAsType(source, R.id.cloud_account, "field 'mCloudAccountTypeTxt'", TextView.class);
    target.mCloudStorageTxt = Utils.findRequiredViewAsType(source, R.id.cloud_storage_txt, "field 'mCloudStorageTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CloudActivity target = this.target;
    // A second unbind throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mSyncSms = null;
    target.mSyncContacts = null;
    target.mSyncSmsImg = null;
    target.mSyncContactsImg = null;
    target.mDataUSed = null;
    target.mlinearLayout = null;
    target.mCloudStorage = null;
    target.mCloudAccountTypeTxt = null;
    target.mCloudStorageTxt = null;
    target.progressBar = null;

    // Removing the listeners keeps the detached rows from calling submit on the unbound activity.
    syncSmsView.setOnClickListener(null);
    syncSmsView = null;
    syncContactsView.setOnClickListener(null);
    syncContactsView = null;
    storageLayoutView.setOnClickListener(null);
    storageLayoutView = null;
  }
}
