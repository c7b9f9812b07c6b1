/*
 * Binds FullScreenAddView's ad image and progress bar by id through ButterKnife and clears both
 * fields on unbind.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class FullScreenAddView_ViewBinding implements Unbinder {
  private FullScreenAddView target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set first.
   */
  public FullScreenAddView_ViewBinding(FullScreenAddView target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenAddView_ViewBinding(FullScreenAddView target, View source) {
    this.target = target;

    target.mAddImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'mAddImage'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenAddView target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddImage = null;
    target.progress = null;
  }
}
