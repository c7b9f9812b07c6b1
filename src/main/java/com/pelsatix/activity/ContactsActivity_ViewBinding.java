package com.pelsatix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Uses the window's decor view as the source, so views inflated into content_frame are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'frameLayout'", FrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'search'", SearchView.class);
    target.progressContact = Utils.findRequiredViewAsType(source, R.id.progress_contact, "field 'progressContact'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlBack'", RelativeLayout.class);
    target.backArrowImageView = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrowImageView'", ImageView.class);
    target.tvContactsMessage = Utils.findRequiredViewAsType(source, R.id.tv_contacts_message, "field 'tvContactsMessage'", TextView.class);
    target.HeaderText = Utils.findRequiredViewAsType(source, R.id.srchHint, "field 'HeaderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // Unbinding is allowed once; a second call throws. The fields are nulled so the activity stops
    // holding these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.search = null;
    target.progressContact = null;
    target.rlRefresh = null;
    target.rlBack = null;
    target.backArrowImageView = null;
    target.tvContactsMessage = null;
    target.HeaderText = null;
  }
}
