package com.pelsatix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsatix.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    /**
     * Each clickable view is kept so unbind() can detach its listener.
     */
    private View view7f09022a;

    private View view7f090289;

    private View view7f090329;

    private View view7f090052;

    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // Binds against the window's decor view, so the ids may sit anywhere in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type. The quoted text names the
        // field in the error message.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mToolbarTitle'", TextView.class);
        target.mUserBalance = Utils.findRequiredViewAsType(source, R.id.user_current_balance, "field 'mUserBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refill, "field 'mRefillTxtVw' and method 'submit'");
        target.mRefillTxtVw = Utils.castView(view, R.id.refill, "field 'mRefillTxtVw'", TextView.class);
        view7f09022a = view;
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spent, "field 'mSpentTxtVw' and method 'submit'");
        target.mSpentTxtVw = Utils.castView(view, R.id.spent, "field 'mSpentTxtVw'", TextView.class);
        view7f090289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_all_transaction, "field 'mViewAllTransaction' and method 'submit'");
        target.mViewAllTransaction = Utils.castView(view, R.id.view_all_transaction, "field 'mViewAllTransaction'", TextView.class);
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mTotalRefillSpent = Utils.findRequiredViewAsType(source, R.id.total_refill_spent_label, "field 'mTotalRefillSpent'", TextView.class);
        // addmore has only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.addmore, "method 'submit'");
        view7f090052 = view;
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
        // A second unbind() call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mUserBalance = null;
        target.mRefillTxtVw = null;
        target.mSpentTxtVw = null;
        target.mViewAllTransaction = null;
        target.mTotalAmount = null;
        target.mTotalRefillSpent = null;

        // Listeners are removed so the views stop referencing the activity through the anonymous
        // handlers.
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f090052.setOnClickListener(null);
        view7f090052 = null;
    }
}
