/*
 * Connects ViewingVideoAddsActivity to its layout. Each bound field is filled by id from a root
 * view. The four action buttons get click listeners that forward the clicked view to submit, where
 * its id picks the task. unbind reverses this by clearing the fields and removing the listeners,
 * and may succeed only once.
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

public class ViewingVideoAddsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private ViewingVideoAddsActivity target;

    /**
     * Button views are kept only so unbind can remove their listeners.
     */
    private View watchVideoView;
    private View seeAddsView;
    private View socialShareView;
    private View downloadAppView;

    /**
     * Uses the window's decor view as the root, so the layout must already be in the window when
     * this runs.
     */
    public ViewingVideoAddsActivity_ViewBinding(ViewingVideoAddsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewingVideoAddsActivity_ViewBinding(final ViewingVideoAddsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, carrying the quoted description,
        // when the id is missing or the view has another type.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
        // Each button is found once, cast to its field type and given ButterKnife's debouncing
        // listener, which drops repeat clicks in quick succession before calling submit.
        view = Utils.findRequiredView(source, R.id.watch_video, "field 'mWatchVideo' and method 'submit'");
        target.mWatchVideo = Utils.castView(view, R.id.watch_video, "field 'mWatchVideo'", LinearLayout.class);
        watchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_adds, "field 'mWatchAdds' and method 'submit'");
        target.mWatchAdds = Utils.castView(view, R.id.see_adds, "field 'mWatchAdds'", LinearLayout.class);
        seeAddsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.social_share, "field 'mSocialSharing' and method 'submit'");
        target.mSocialSharing = Utils.castView(view, R.id.social_share, "field 'mSocialSharing'", LinearLayout.class);
        socialShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_app, "field 'mDownloadApp' and method 'submit'");
        target.mDownloadApp = Utils.castView(view, R.id.download_app, "field 'mDownloadApp'", LinearLayout.class);
        downloadAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout, "field 'parentLayout'", LinearLayout.class);
        target.mRelativeLayoutbanner = Utils.findRequiredViewAsType(source, R.id.banner_relative_layout, "field 'mRelativeLayoutbanner'", RelativeLayout.class);
        target.mBannerImageView = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewingVideoAddsActivity target = this.target;
        // A second call finds target already null and fails here rather than clearing fields
        // twice.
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

        // Listeners are removed so the retained views stop calling submit on the released
        // activity.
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
