/*
 * Binds the twelve annotated views of PromotionsdescActivity to their fields and clears them
 * again. Each view is looked up by id in a source view and cast to the field's declared type.
 * unbind nulls the same fields and drops the target, so a binding can be cleared only once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class PromotionsdescActivity_ViewBinding implements Unbinder {
  private PromotionsdescActivity target;

  public PromotionsdescActivity_ViewBinding(PromotionsdescActivity target) {
    // With no source given, lookups search the whole window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionsdescActivity_ViewBinding(PromotionsdescActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.product_detail_title, "field 'mTitleTextView'", TextView.class);
    target.mTitleTextView2 = Utils.findRequiredViewAsType(source, R.id.product_detail_title2, "field 'mTitleTextView2'", TextView.class);
    target.mDescTextView = Utils.findRequiredViewAsType(source, R.id.product_detail_desc, "field 'mDescTextView'", TextView.class);
    target.mReferernceTextView = Utils.findRequiredViewAsType(source, R.id.product_detail_reference, "field 'mReferernceTextView'", TextView.class);
    target.mFamilyTextView = Utils.findRequiredViewAsType(source, R.id.product_detail_family, "field 'mFamilyTextView'", TextView.class);
    target.mReviewCountTextView = Utils.findRequiredViewAsType(source, R.id.reviews_count, "field 'mReviewCountTextView'", TextView.class);
    target.mOptionsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.options_header, "field 'mOptionsHeaderTextView'", TextView.class);
    target.mProductDetailImage = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'mProductDetailImage'", ImageView.class);
    target.mImageSeriesLinearLayout = Utils.findRequiredViewAsType(source, R.id.image_series_layout, "field 'mImageSeriesLinearLayout'", LinearLayout.class);
    target.mCharacterLinearLayout = Utils.findRequiredViewAsType(source, R.id.characteristic_layout, "field 'mCharacterLinearLayout'", LinearLayout.class);
    target.mCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'mCommentLinearLayout'", LinearLayout.class);
    target.mOptionsWebView = Utils.findRequiredViewAsType(source, R.id.options_layout, "field 'mOptionsWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PromotionsdescActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleTextView = null;
    target.mTitleTextView2 = null;
    target.mDescTextView = null;
    target.mReferernceTextView = null;
    target.mFamilyTextView = null;
    target.mReviewCountTextView = null;
    target.mOptionsHeaderTextView = null;
    target.mProductDetailImage = null;
    target.mImageSeriesLinearLayout = null;
    target.mCharacterLinearLayout = null;
    target.mCommentLinearLayout = null;
    target.mOptionsWebView = null;
  }
}
