/*
 * Copies views from a layout root into SettingsActivity's fields and wires six of them to the
 * activity's single click(View) handler, then undoes all of it in unbind(). The constructor looks
 * up each id under the root, casts the view to the field's type and writes it straight into the
 * activity. For clickable views it also keeps the view here and attaches a debouncing listener
 * that forwards the tap to target.click. unbind() may run only once: it drops the target, nulls
 * every field the constructor set and removes the listeners.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It becomes null in unbind(), which is how a second unbind()
   * call is detected.
   */
  private SettingsActivity target;

  /**
   * Each xxxView field keeps a view that was given a click listener, so unbind() can detach that
   * listener after the target's fields are nulled.
   */
  private View changeLangView;

  private View recieveNotificationsView;

  private View userDevicesView;

  private View changePasswordView;

  private View logoutView;

  private View turnLocationImvView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. That captured reference is why
   * unbind() must also remove the listeners.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or the view has
    // the wrong type. It names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.change_lang, "field 'change_lang' and method 'click'");
    target.change_lang = Utils.castView(view, R.id.change_lang, "field 'change_lang'", LinearLayout.class);
    changeLangView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches click() once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same click(View), and the tapped view passed in is the
        // only thing that tells them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recieve_notifications, "field 'mRecieveNotifications' and method 'click'");
    target.mRecieveNotifications = Utils.castView(view, R.id.recieve_notifications, "field 'mRecieveNotifications'", LinearLayout.class);
    recieveNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_devices, "field 'mUserRegisteredDevices' and method 'click'");
    target.mUserRegisteredDevices = Utils.castView(view, R.id.user_devices, "field 'mUserRegisteredDevices'", LinearLayout.class);
    userDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'mChangePassword' and method 'click'");
    target.mChangePassword = Utils.castView(view, R.id.change_password, "field 'mChangePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no listener are looked up and cast in one call and are not kept in this class,
    // because unbind() only has to null the target's field for them.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.current_language, "field 'mCurrentLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'click'");
    target.mLogout = Utils.castView(view, R.id.logout, "field 'mLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mSideArrowChangeLanguage = Utils.findRequiredViewAsType(source, R.id.side_arrow_change_language, "field 'mSideArrowChangeLanguage'", ImageView.class);
    target.mBackArrowChangeLanguage = Utils.findRequiredViewAsType(source, R.id.back_arrow_change_language, "field 'mBackArrowChangeLanguage'", ImageView.class);
    target.mSideArrowChangePassword = Utils.findRequiredViewAsType(source, R.id.side_arrow_change_password, "field 'mSideArrowChangePassword'", ImageView.class);
    target.mSideArrowDevices = Utils.findRequiredViewAsType(source, R.id.side_arrow_devices, "field 'mSideArrowDevices'", ImageView.class);
    target.mBackArrowDevices = Utils.findRequiredViewAsType(source, R.id.back_arrow_devices, "field 'mBackArrowDevices'", ImageView.class);
    target.mBackArrowChangePassword = Utils.findRequiredViewAsType(source, R.id.back_arrow_change_password, "field 'mBackArrowChangePassword'", ImageView.class);
    target.mSwitchNotifications = Utils.findRequiredViewAsType(source, R.id.switch_language, "field 'mSwitchNotifications'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.turn_locationImv, "field 'mSwitchLocation' and method 'click'");
    target.mSwitchLocation = Utils.castView(view, R.id.turn_locationImv, "field 'mSwitchLocation'", ImageView.class);
    turnLocationImvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mSwitchLocationArabic = Utils.findRequiredViewAsType(source, R.id.switch_location_arabic, "field 'mSwitchLocationArabic'", ImageView.class);
    target.mSwitchNotificationsArabic = Utils.findRequiredViewAsType(source, R.id.switch_language_arabic, "field 'mSwitchNotificationsArabic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so a repeated
    // unbind() hits the exception rather than nulling the fields again.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 18 fields the constructor set. A view added to the constructor needs a
    // matching line here.
    target.change_lang = null;
    target.mRecieveNotifications = null;
    target.mUserRegisteredDevices = null;
    target.mChangePassword = null;
    target.coordinatorLayout = null;
    target.mToolbarTitle = null;
    target.mCurrentLanguage = null;
    target.mLogout = null;
    target.mSideArrowChangeLanguage = null;
    target.mBackArrowChangeLanguage = null;
    target.mSideArrowChangePassword = null;
    target.mSideArrowDevices = null;
    target.mBackArrowDevices = null;
    target.mBackArrowChangePassword = null;
    target.mSwitchNotifications = null;
    target.mSwitchLocation = null;
    target.mSwitchLocationArabic = null;
    target.mSwitchNotificationsArabic = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity. These fields cannot be null here, because the constructor throws before
    // returning if any lookup fails.
    changeLangView.setOnClickListener(null);
    changeLangView = null;
    recieveNotificationsView.setOnClickListener(null);
    recieveNotificationsView = null;
    userDevicesView.setOnClickListener(null);
    userDevicesView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    turnLocationImvView.setOnClickListener(null);
    turnLocationImvView = null;
  }
}
