/*
 * Wires the annotated fields and click handlers of CloudStorage to views found by id, and undoes
 * that wiring on unbind. Each required lookup is given text naming the field and method it serves,
 * which ButterKnife uses in its error when the view is missing or has the wrong type. Both
 * clickable views send clicks to submit through a debouncing listener. Unbinding clears the fields
 * and detaches the listeners, and a second unbind throws.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class CloudStorage_ViewBinding implements Unbinder {
  private CloudStorage target;

  private View downloadContactsView;

  private View resetDefaultAppView;

  public CloudStorage_ViewBinding(CloudStorage target) {
    // Without a given source view, lookups run over the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CloudStorage_ViewBinding(final CloudStorage target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mDataUSed = Utils.findRequiredViewAsType(source, R.id.data_Used, "field 'mDataUSed'", TextView.class);
    target.mContactsSize = Utils.findRequiredViewAsType(source, R.id.size_contacts, "field 'mContactsSize'", TextView.class);
    target.mMessagesSize = Utils.findRequiredViewAsType(source, R.id.size_messages, "field 'mMessagesSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_contacts, "field 'mDownloadContactsImg' and method 'submit'");
    target.mDownloadContactsImg = Utils.castView(view, R.id.download_contacts, "field 'mDownloadContactsImg'", ImageView.class);
    // The raw view is kept so unbind can later remove its click listener.
    downloadContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_default_app, "field 'resetDefaultMessageApp' and method 'submit'");
    target.resetDefaultMessageApp = Utils.castView(view, R.id.reset_default_app, "field 'resetDefaultMessageApp'", Button.class);
    resetDefaultAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CloudStorage target = this.target;
    // target is set to null first, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.progressBar = null;
    target.mDataUSed = null;
    target.mContactsSize = null;
    target.mMessagesSize = null;
    target.mDownloadContactsImg = null;
    target.resetDefaultMessageApp = null;
    target.parentLayout = null;

    downloadContactsView.setOnClickListener(null);
    downloadContactsView = null;
    resetDefaultAppView.setOnClickListener(null);
    resetDefaultAppView = null;
  }
}
