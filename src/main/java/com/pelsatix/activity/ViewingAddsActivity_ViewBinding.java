/*
 * Looks up the views that ViewingAddsActivity declares with @BindView and assigns them to its
 * fields. It also sends clicks on the four action buttons to its submit method.
 * ButterKnife.bind(this) in initUi reaches this class. unbind undoes all of it.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class ViewingAddsActivity_ViewBinding implements Unbinder {
  private ViewingAddsActivity target;

  /**
   * Kept so unbind can detach each listener; the activity fields alone would not allow that after
   * they are cleared.
   */
  private View watchVideoView;

  private View seeAddsView;

  private View socialShareView;

  private View downloadAppView;

  public ViewingAddsActivity_ViewBinding(ViewingAddsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated. initUi
    // inflates it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ViewingAddsActivity_ViewBinding(final ViewingAddsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type. The quoted description is used in that
    // error message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watch_video, "field 'mWatchVideo' and method 'submit'");
    target.mWatchVideo = Utils.castView(view, R.id.watch_video, "field 'mWatchVideo'", LinearLayout.class);
    watchVideoView = view;
    // The debouncing listener suppresses rapid repeat clicks before submit runs. submit's own
    // isServiceRunning check guards longer requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_adds, "field 'mWatchAdds' and method 'submit'");
    target.mWatchAdds = Utils.castView(view, R.id.see_adds, "field 'mWatchAdds'", LinearLayout.class);
    seeAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_share, "field 'mSocialSharing' and method 'submit'");
    target.mSocialSharing = Utils.castView(view, R.id.social_share, "field 'mSocialSharing'", LinearLayout.class);
    socialShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_app, "field 'mDownloadApp' and method 'submit'");
    target.mDownloadApp = Utils.castView(view, R.id.download_app, "field 'mDownloadApp'", LinearLayout.class);
    downloadAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // The snackbars in the activity are attached to this layout.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout, "field 'parentLayout'", LinearLayout.class);
    target.mRelativeLayoutbanner = Utils.findRequiredViewAsType(source, R.id.banner_relative_layout, "field 'mRelativeLayoutbanner'", RelativeLayout.class);
    target.mBannerImageView = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewingAddsActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mWatchVideo = null;
    target.mWatchAdds = null;
    target.mSocialSharing = null;
    target.mDownloadApp = null;
    target.parentLayout = null;
    target.mRelativeLayoutbanner = null;
    target.mBannerImageView = null;

    // Each click view has its listener removed, so a late click cannot reach the unbound activity.
    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
    seeAddsView.setOnClickListener(null);
    seeAddsView = null;
    socialShareView.setOnClickListener(null);
    socialShareView = null;
    downloadAppView.setOnClickListener(null);
    downloadAppView = null;
  }
}
