/*
 * Wires the dashboard. Each required view is looked up under the root, cast to its field type and
 * assigned to a Dashboard field. Every clickable view gets a debouncing listener that passes the
 * tapped view to target.submit, which must tell the views apart by id. Each clickable view is also
 * kept in its own field, so unbind() can remove exactly the listeners set here. A missing id or a
 * wrong view type throws during construction, so a layout change must keep these ids and types.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

/**
 * Binds Dashboard's fields to the views of activity_dashboard_new (inflated into content_frame)
 * and of the drawer, and sends every clickable view to target.submit(View). unbind() undoes both
 * steps.
 */
public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reset the fields it assigned; null once unbind() has run.
   */
  private Dashboard target;

  /**
   * One reference per view that got a listener; unbind() uses them to remove those listeners and
   * then drops them.
   */
  private View hideOverlayView;

  private View rechargeAreaView;

  private View checkBalanceView;

  private View cloudLayoutView;

  private View sendMoneyView;

  private View showQrView;

  private View settingsView;

  private View aboutView;

  private View feedbackView;

  private View lytPrivacyView;

  private View promotionsView;

  public Dashboard_ViewBinding(Dashboard target) {
    // The decor view is the search root, so this must run after the dashboard layout has been
    // inflated into content_frame.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root works as long as every id below sits inside it.
   */
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first failure, so if the constructor throws, the
    // fields after that point stay unassigned.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text_vw, "field 'mHeaderTextView'", TextView.class);
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the plain View for
    // the listener and for hideOverlayView.
    view = Utils.findRequiredView(source, R.id.hide_overlay, "field 'mContinue' and method 'submit'");
    // mContinue is a Button, and the cast throws if hide_overlay is some other type.
    target.mContinue = Utils.castView(view, R.id.hide_overlay, "field 'mContinue'", Button.class);
    hideOverlayView = view;
    // Debouncing drops a second tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mCondorMessage = Utils.findRequiredViewAsType(source, R.id.condor_points, "field 'mCondorMessage'", TextView.class);
    target.mUserNameTxtVw = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserNameTxtVw'", TextView.class);
    target.mLastLoginTime = Utils.findRequiredViewAsType(source, R.id.last_login, "field 'mLastLoginTime'", TextView.class);
    target.overlayLayout = Utils.findRequiredViewAsType(source, R.id.overlayLayout, "field 'overlayLayout'", RelativeLayout.class);
    // mToolbar has the framework android.widget.Toolbar type, so home_toolbar must be that class
    // and not an androidx toolbar, or the cast throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    // recharge, checkBalance and cloudLayout are TextViews that are also click targets, and they
    // are handled the same way as hide_overlay.
    view = Utils.findRequiredView(source, R.id.recharge_area, "field 'recharge' and method 'submit'");
    target.recharge = Utils.castView(view, R.id.recharge_area, "field 'recharge'", TextView.class);
    rechargeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBalance, "field 'checkBalance' and method 'submit'");
    target.checkBalance = Utils.castView(view, R.id.checkBalance, "field 'checkBalance'", TextView.class);
    checkBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloudLayout, "field 'cloudLayout' and method 'submit'");
    target.cloudLayout = Utils.castView(view, R.id.cloudLayout, "field 'cloudLayout'", TextView.class);
    cloudLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The six icon fields come in pairs, a plain one and an _arabic one, and none of them gets a
    // listener.
    target.cloud_icon = Utils.findRequiredViewAsType(source, R.id.cloud_icon, "field 'cloud_icon'", ImageView.class);
    target.recharge_icon = Utils.findRequiredViewAsType(source, R.id.recharge_icon, "field 'recharge_icon'", ImageView.class);
    target.cloud_icon_arabic = Utils.findRequiredViewAsType(source, R.id.cloud_icon_arabic, "field 'cloud_icon_arabic'", ImageView.class);
    target.balance_icon = Utils.findRequiredViewAsType(source, R.id.balance_icon, "field 'balance_icon'", ImageView.class);
    target.balance_icon_arabic = Utils.findRequiredViewAsType(source, R.id.balance_icon_arabic, "field 'balance_icon_arabic'", ImageView.class);
    target.recharge_icon_arabic = Utils.findRequiredViewAsType(source, R.id.recharge_icon_arabic, "field 'recharge_icon_arabic'", ImageView.class);
    // The views below get a click handler but no field. The drawer rows (send_money, settings,
    // about, feedback, lyt_privacy, promotions) live in activity_base, so their listeners replace
    // the ones BaseActivity set.
    view = Utils.findRequiredView(source, R.id.send_money, "method 'submit'");
    // sendMoneyView and the other field-less references exist only so that unbind() can reach
    // these views.
    sendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // show_qr is the one field-less view that is not in the drawer list named above.
    view = Utils.findRequiredView(source, R.id.show_qr, "method 'submit'");
    showQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'submit'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'submit'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'submit'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_privacy, "method 'submit'");
    lytPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions, "method 'submit'");
    promotionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dashboard target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above fires on any later call.
    this.target = null;

    // Every field assigned in the constructor is reset here, so a field added there must be added
    // here too.
    target.mHeaderTextView = null;
    target.mContinue = null;
    target.mCondorMessage = null;
    target.mUserNameTxtVw = null;
    target.mLastLoginTime = null;
    target.overlayLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.recharge = null;
    target.checkBalance = null;
    target.cloudLayout = null;
    target.cloud_icon = null;
    target.recharge_icon = null;
    target.cloud_icon_arabic = null;
    target.balance_icon = null;
    target.balance_icon_arabic = null;
    target.recharge_icon_arabic = null;

    // Each anonymous listener holds target; clearing it stops the views from keeping the activity
    // reachable.
    hideOverlayView.setOnClickListener(null);
    // Each view reference is dropped after its listener is removed, so the binding stops holding
    // the views as well.
    hideOverlayView = null;
    rechargeAreaView.setOnClickListener(null);
    rechargeAreaView = null;
    checkBalanceView.setOnClickListener(null);
    checkBalanceView = null;
    cloudLayoutView.setOnClickListener(null);
    cloudLayoutView = null;
    // The drawer rows are left with no listener at all; the handlers BaseActivity set earlier are
    // not restored.
    sendMoneyView.setOnClickListener(null);
    sendMoneyView = null;
    showQrView.setOnClickListener(null);
    showQrView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    lytPrivacyView.setOnClickListener(null);
    lytPrivacyView = null;
    promotionsView.setOnClickListener(null);
    promotionsView = null;
  }
}
