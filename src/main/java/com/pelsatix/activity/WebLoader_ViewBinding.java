/*
 * Fills WebLoader's three view fields by id from a root view, the window's decor view by default,
 * and clears them in unbind, which throws if called a second time.
 */
package com.pelsatix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class WebLoader_ViewBinding implements Unbinder {
  private WebLoader target;

  public WebLoader_ViewBinding(WebLoader target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebLoader_ViewBinding(WebLoader target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so WebLoader's layout must be set before binding, as its onCreate does.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_us_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebLoader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mToolbarTitle = null;
    target.mWebView = null;
  }
}
