/*
 * Connects SendPointsActivity's fields to its layout views. Clicks from three of those views, the
 * transfer button, the contact icon and the country code label, all go to the same submit method,
 * so submit must tell them apart by the clicked view. Views are found by id from a given root or
 * from the window's decor view. unbind, allowed once, clears the fields and removes the three
 * listeners.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class SendPointsActivity_ViewBinding implements Unbinder {
  private SendPointsActivity target;

  /**
   * The three clickable views are held apart from the target's fields so that unbind can still
   * drop their listeners after nulling those fields.
   */
  private View transferButtonView;

  private View contactIconView;

  private View countryCodesView;

  public SendPointsActivity_ViewBinding(SendPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendPointsActivity_ViewBinding(final SendPointsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
    target.mUserAmount = Utils.findRequiredViewAsType(source, R.id.user_amount, "field 'mUserAmount'", EditText.class);
    // The error text names both the field and the method, because this view is both assigned to a
    // field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.transfer_button, "field 'mSendButton' and method 'submit'");
    target.mSendButton = Utils.castView(view, R.id.transfer_button, "field 'mSendButton'", Button.class);
    transferButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_icon, "field 'contactIcon' and method 'submit'");
    target.contactIcon = Utils.castView(view, R.id.contact_icon, "field 'contactIcon'", ImageView.class);
    contactIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The balance comes from the user_balance_send_points id, not the user_balance id that the
    // money screen uses.
    target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_balance_send_points, "field 'mUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_codes, "field 'mContryCode' and method 'submit'");
    target.mContryCode = Utils.castView(view, R.id.country_codes, "field 'mContryCode'", TextView.class);
    countryCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mUserDetails = Utils.findRequiredViewAsType(source, R.id.user_detials, "field 'mUserDetails'", EditText.class);
    // Here the coordinatorLayout id is expected to be a LinearLayout, unlike the CoordinatorLayout
    // bound on the money screen.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mUserPhone = null;
    target.mUserAmount = null;
    target.mSendButton = null;
    target.contactIcon = null;
    target.mUserBalance = null;
    target.mContryCode = null;
    target.mUserDetails = null;
    target.coordinatorLayout = null;

    // Removing each listener stops later taps from calling submit on a screen whose fields are now
    // null.
    transferButtonView.setOnClickListener(null);
    transferButtonView = null;
    contactIconView.setOnClickListener(null);
    contactIconView = null;
    countryCodesView.setOnClickListener(null);
    countryCodesView = null;
  }
}
