/*
 * Binds BalanceActivity's annotated views and click handler using ButterKnife helpers. The
 * constructor looks up each view under the source root, casts it to TextView, and stores it in the
 * activity's field. The refill, spent, view_all_transaction and addmore views are wired to the
 * activity's submit method. unbind clears those fields and detaches the listeners, and can run
 * only once per binding.
 */
package com.pelsatix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    private View refillView;

    private View spentView;

    private View viewAllTransactionView;

    private View addmoreView;

    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // The window's decor view is used as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers fail with an error naming the field when the id is absent from
        // the layout or the view is not a TextView.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
        target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_current_balance, "field 'mUserBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refill, "field 'mRefillTxtVw' and method 'submit'");
        target.mRefillTxtVw = Utils.castView(view, R.id.refill, "field 'mRefillTxtVw'", TextView.class);
        refillView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, then forwards the view to submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spent, "field 'mSpentTxtVw' and method 'submit'");
        target.mSpentTxtVw = Utils.castView(view, R.id.spent, "field 'mSpentTxtVw'", TextView.class);
        spentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_all_transaction, "field 'mViewAllTransaction' and method 'submit'");
        target.mViewAllTransaction = Utils.castView(view, R.id.view_all_transaction, "field 'mViewAllTransaction'", TextView.class);
        viewAllTransactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mTotalRefillSpent = Utils.findRequiredViewAsType(source, R.id.total_refill_spent_label, "field 'mTotalRefillSpent'", TextView.class);
        // addmore has no field, only a click handler. Its view is kept in addmoreView so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.addmore, "method 'submit'");
        addmoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mUserBalance = null;
        target.mRefillTxtVw = null;
        target.mSpentTxtVw = null;
        target.mViewAllTransaction = null;
        target.mTotalAmount = null;
        target.mTotalRefillSpent = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // click handlers.
        refillView.setOnClickListener(null);
        refillView = null;
        spentView.setOnClickListener(null);
        spentView = null;
        viewAllTransactionView.setOnClickListener(null);
        viewAllTransactionView = null;
        addmoreView.setOnClickListener(null);
        addmoreView = null;
    }
}
