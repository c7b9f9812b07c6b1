/*
 * Looks up the six views of the QR-code screen under a root view, casts each to its field's type
 * and stores it in ShowQrCodeActivity. unbind() nulls those fields again and may run only once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ShowQrCodeActivity_ViewBinding implements Unbinder {
  private ShowQrCodeActivity target;

  public ShowQrCodeActivity_ViewBinding(ShowQrCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShowQrCodeActivity_ViewBinding(ShowQrCodeActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileID, "field 'mMobileNumber'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.usernametv, "field 'mUserName'", TextView.class);
    target.mQrcodeImage = Utils.findRequiredViewAsType(source, R.id.imv_qrcode, "field 'mQrcodeImage'", ImageView.class);
    target.mQrcodeImageBackground = Utils.findRequiredViewAsType(source, R.id.imv_qrcode_background, "field 'mQrcodeImageBackground'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowQrCodeActivity target = this.target;
    // A cleared target means unbind() already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mMobileNumber = null;
    target.mUserName = null;
    target.mQrcodeImage = null;
    target.mQrcodeImageBackground = null;
    target.coordinatorLayout = null;
  }
}
