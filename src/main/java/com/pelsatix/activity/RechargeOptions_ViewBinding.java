/*
 * Connects RechargeOptions' ButterKnife fields and its submit handler to views found under a root
 * view. The constructor resolves each bound id and assigns the typed view to the activity's field.
 * It also gives each of the six option layouts a debouncing click listener that forwards the
 * clicked view to target.submit. Those six views are kept here so unbind can detach their
 * listeners; unbind then nulls every field it set and works only once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class RechargeOptions_ViewBinding implements Unbinder {
  private RechargeOptions target;

  private View condorCardView;
  private View viewingAdsView;
  private View viewingAdsVideoView;
  private View installAppView;
  private View mobileCreditView;
  private View bankCardView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be
   * inflated when this runs.
   */
  public RechargeOptions_ViewBinding(RechargeOptions target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeOptions_ViewBinding(final RechargeOptions target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    View view;
    // Each option view backs both a field and the submit handler. It is found once, cast for the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.condor_card, "field 'mCondorCardLayout' and method 'submit'");
    target.mCondorCardLayout = Utils.castView(view, R.id.condor_card, "field 'mCondorCardLayout'", LinearLayout.class);
    condorCardView = view;
    // The debouncing listener ignores a click that arrives right after another until the main
    // thread re-enables clicks; each accepted tap passes the clicked view to submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewing_ads, "field 'mViewingAds' and method 'submit'");
    target.mViewingAds = Utils.castView(view, R.id.viewing_ads, "field 'mViewingAds'", LinearLayout.class);
    viewingAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewing_ads_video, "field 'mVideoViewingAds' and method 'submit'");
    target.mVideoViewingAds = Utils.castView(view, R.id.viewing_ads_video, "field 'mVideoViewingAds'", LinearLayout.class);
    viewingAdsVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_app, "field 'mInstallApp' and method 'submit'");
    target.mInstallApp = Utils.castView(view, R.id.install_app, "field 'mInstallApp'", LinearLayout.class);
    installAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_credit, "field 'mMobileCredit' and method 'submit'");
    target.mMobileCredit = Utils.castView(view, R.id.mobile_credit, "field 'mMobileCredit'", LinearLayout.class);
    mobileCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card, "field 'mBankCard' and method 'submit'");
    target.mBankCard = Utils.castView(view, R.id.bank_card, "field 'mBankCard'", LinearLayout.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // parentLayout has no click handler, so no reference to it is kept for unbind.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeOptions target = this.target;
    // The first call nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mCondorCardLayout = null;
    target.mViewingAds = null;
    target.mVideoViewingAds = null;
    target.mInstallApp = null;
    target.mMobileCredit = null;
    target.mBankCard = null;
    target.parentLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    condorCardView.setOnClickListener(null);
    condorCardView = null;
    viewingAdsView.setOnClickListener(null);
    viewingAdsView = null;
    viewingAdsVideoView.setOnClickListener(null);
    viewingAdsVideoView = null;
    installAppView.setOnClickListener(null);
    installAppView = null;
    mobileCreditView.setOnClickListener(null);
    mobileCreditView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
