/*
 * Wires FeedbackActivity to its layout. The constructor looks up each required view under a root
 * view and stores the typed ones in the activity's fields. It also attaches click listeners that
 * all forward to the activity's single submit method, passing the clicked view. The click views
 * are also kept in this object's own fields so that unbind can detach them later. The layout must
 * be in place before construction, and unbind undoes both the field assignments and the listeners
 * once.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FeedbackActivity target;

  /**
   * Held only so unbind can remove its listener; the same view is also given to the activity as
   * mSendFeedback.
   */
  private View viewSendFeedback;

  /**
   * This and the following view references are click targets with no activity field; they live
   * only here so unbind can reach them.
   */
  private View viewSettings;

  private View viewFeedback;

  private View viewPromotions;

  private View viewAbout;

  private View viewDashboard;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the string
    // names the field in that error message.
    target.mUserFeedback = Utils.findRequiredViewAsType(source, R.id.user_feedback_edtText, "field 'mUserFeedback'", EditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // One lookup serves both the field and the listener, so the view is fetched untyped first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.send_feedback, "field 'mSendFeedback' and method 'submit'");
    target.mSendFeedback = Utils.castView(view, R.id.send_feedback, "field 'mSendFeedback'", ImageView.class);
    viewSendFeedback = view;
    // The debouncing listener ignores a click that comes before the previous click's re-enable has
    // run, so a quick double tap reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mNodataFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'mNodataFoundTextView'", TextView.class);
    // Settings, feedback, promotions, about and dashboard are bound only for clicks. They share
    // submit, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.settings, "method 'submit'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'submit'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions, "method 'submit'");
    viewPromotions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'submit'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard, "method 'submit'");
    viewDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mUserFeedback = null;
    target.coordinatorLayout = null;
    target.mSendFeedback = null;
    target.mRecyclerView = null;
    target.mToolbarTitle = null;
    target.mNodataFoundTextView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    viewSendFeedback.setOnClickListener(null);
    viewSendFeedback = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPromotions.setOnClickListener(null);
    viewPromotions = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewDashboard.setOnClickListener(null);
    viewDashboard = null;
  }
}
