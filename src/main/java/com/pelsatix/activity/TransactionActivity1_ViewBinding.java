/*
 * Binds the transaction password screen's views to the activity's fields and routes save-button
 * clicks through a debouncing listener to submit(View). unbind() clears those fields and that
 * listener once, and throws if called again.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class TransactionActivity1_ViewBinding implements Unbinder {
  private TransactionActivity1 target;

  /**
   * Kept so unbind() can remove the listener from the save button.
   */
  private View saveButtonClickView;

  public TransactionActivity1_ViewBinding(TransactionActivity1 target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the required lookups throw here rather than
   * leave a field null.
   */
  public TransactionActivity1_ViewBinding(final TransactionActivity1 target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_transaction_password, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_transaction_confirm_pwd, "field 'mConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSendButton' and method 'submit'");
    target.mSendButton = Utils.castView(view, R.id.save_button, "field 'mSendButton'", Button.class);
    saveButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    TransactionActivity1 target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mSendButton = null;
    target.coordinatorLayout = null;

    saveButtonClickView.setOnClickListener(null);
    saveButtonClickView = null;
  }
}
