/*
 * Balance screen that shows the user's total balance and toggles between a refill list and a spent
 * list. The total is the stored registration balance plus current balance, read from preferences
 * in setBalance on every onResume. A change saved while the screen was hidden therefore shows up
 * on return. The refill and spent buttons swap RefillFragment or SpentFragment into content_frame,
 * highlight the chosen button, and reset the total line. getTotalRefill and getTotalSpent then set
 * that line from the list data passed to them. Public accessors expose the API service,
 * preferences and progress dialog to other callers. Views and click handling are bound through
 * ButterKnife in onCreate.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.responseBean.RechargeListResponse;
import com.pelsatix.beans.responseBean.SpentListResponse;
import com.pelsatix.fragments.RefillFragment;
import com.pelsatix.fragments.SpentFragment;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class BalanceActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.user_current_balance)
    TextView mUserBalance;
    @BindView(R.id.refill)
    TextView mRefillTxtVw;
    @BindView(R.id.spent)
    TextView mSpentTxtVw;
    @BindView(R.id.view_all_transaction)
    TextView mViewAllTransaction;

    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.total_refill_spent_label)
    TextView mTotalRefillSpent;

    ApiServices mSecureApiServices;

    private String userId = "";
    private float registrationBal;
    private float currentBal;
    public Resources resources;
    private float totalval;

    private TabLayout mTabLayout;
    private ViewPager mPager;
    public PreferenceUtil preferenceUtil;
    private String[] TITLES;
    private FrameLayout frameLayout;
    private ProgressWheel mProgressWheel;
    private int languageId = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_new);
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbarTitle.setText(mResource.getString(R.string.balance));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefillTxtVw.setBackgroundResource(R.drawable.btn_background_submit);
        mSpentTxtVw.setBackgroundResource(R.drawable.btn_background_dselect);
        // The refill list is shown first, matching the refill button highlighted just above. It
        // takes the place of a list restored when the screen is built again (after a rotation).
        Fragment refillFragment = RefillFragment.newInstance(null, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, refillFragment).commit();

        preferenceUtil = mPreference;
        languageId = mPreference.getIntValue("appLanguage");
        resources = mResource;
        userId = mPreference.getStringValue("userId");
        // Copied from the base mApiServices. getApiService hands this reference out, so it is null
        // when the base had none.
        mSecureApiServices = mApiServices;
        // The balance request runs only with an API service, a stored user id and a network
        // connection.
        if (mSecureApiServices != null && !TextUtils.isEmpty(userId) && mSecureApiServices != null && Utility.isNetworkAvailable(this, mTotalAmount)) {
            callApiToGetUserBalance();
        }

    }

    /**
     * Only positions 0 and 1 do anything. Any other value returns null and leaves the screen
     * unchanged. Passing null to the total method shows a zero total with the matching label until
     * list data arrives.
     */
    public Fragment setCurrentFragment(int position) {
        Fragment f = null;

        switch (position) {
            case 0:
                f = RefillFragment.newInstance(null, null);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).commit();
                getTotalRefill(null);
                break;
            case 1:
                f = SpentFragment.newInstance(null, null);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).commit();
                getTotalSpent(null);
                break;
        }

        return f;
    }

    @OnClick({R.id.view_all_transaction, R.id.addmore, R.id.refill, R.id.spent})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.addmore:
                goToRechargeScreen();
                break;
            case R.id.refill:
                // The chosen button gets the submit background and the other gets the deselected
                // one, keeping the highlight in step with the fragment shown.
                mRefillTxtVw.setBackgroundResource(R.drawable.btn_background_submit);
                mSpentTxtVw.setBackgroundResource(R.drawable.btn_background_dselect);
                setCurrentFragment(0);
                break;
            case R.id.spent:
                mSpentTxtVw.setBackgroundResource(R.drawable.btn_background_submit);
                mRefillTxtVw.setBackgroundResource(R.drawable.btn_background_dselect);
                setCurrentFragment(1);
                break;
        }
    }

    public ApiServices getApiService() {
        return mSecureApiServices;
    }

    /**
     * Falls back to a new PreferenceUtil when the inherited one is null, so callers always receive
     * an instance.
     */
    public PreferenceUtil getPreferenceUtil() {

        if (mPreference != null) {
            return mPreference;
        } else {
            return new PreferenceUtil(this);
        }

    }

    public void showDialogue() {
        showProgressDialog();
    }

    public void hideProgressDialogue() {
        closeProgressDialog();
    }

    public void goToRechargeScreen() {
        Intent recharge = new Intent(this, RechargeOptions.class);
        startActivity(recharge);
    }

    public void setBalance() {
        // A missing or empty stored value counts as 0. With "5" and "12.5" stored, totalval is
        // 17.5 and the text reads "17.5 " followed by the currency sign.
        if (mPreference.getStringValue("registration_balance") != null && !mPreference.getStringValue("registration_balance").isEmpty()) {
            registrationBal = Float.parseFloat(mPreference.getStringValue("registration_balance"));
        } else {
            registrationBal = 0;
        }
        if (mPreference.getStringValue("current_balance") != null && !mPreference.getStringValue("current_balance").isEmpty()) {
            currentBal = Float.parseFloat(mPreference.getStringValue("current_balance"));
        } else {
            currentBal = 0;
        }
        totalval = registrationBal + currentBal;
        mUserBalance.setText(totalval + " " + getResources().getString(R.string.currency_sign));

    }

    @Override
    protected void onResume() {
        super.onResume();
        setBalance();
    }

    /**
     * Skipped once the activity is finishing. The amounts are summed as a double, so 10 and 2.5
     * give 12.5. Arabic places the amount before the Arabic currency sign with a space between
     * them. Other languages place the sign first with a space. A null or empty list shows 0.0.
     */
    public void getTotalRefill(List<RechargeListResponse.ResultBean> data) {
        if (!isFinishing()) {
            double total = 0.0;
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    total = total + data.get(i).getAmount();
                }
                if (Utility.isLangaugeArabic(this)) {
                    mTotalAmount.setText(total + " " + getResources().getString(R.string.currency_sign_arabic));
                } else {
                    mTotalAmount.setText(getResources().getString(R.string.currency_sign) + " " + total);
                }
                mTotalRefillSpent.setText(getResources().getString(R.string.total_refill));
            } else {
                if (Utility.isLangaugeArabic(this)) {
                    mTotalAmount.setText(0.0 + getResources().getString(R.string.currency_sign_arabic));
                } else {
                    mTotalAmount.setText(getResources().getString(R.string.currency_sign) + 0.0);
                }
                mTotalRefillSpent.setText(getResources().getString(R.string.total_refill));

            }
        }
    }

    /**
     * Same sum as getTotalRefill, but with no finishing check and no space between the amount and
     * the currency sign.
     */
    public void getTotalSpent(List<SpentListResponse.ResultBean> data) {
        double total = 0.0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                total = total + data.get(i).getAmount();
            }
            if (Utility.isLangaugeArabic(this)) {
                mTotalAmount.setText(total + getResources().getString(R.string.currency_sign_arabic));
            } else {
                mTotalAmount.setText(getResources().getString(R.string.currency_sign) + total);
            }
            mTotalRefillSpent.setText(getResources().getString(R.string.total_spent));
        } else {
            if (Utility.isLangaugeArabic(this)) {
                mTotalAmount.setText(0.0 + getResources().getString(R.string.currency_sign_arabic));
            } else {
                mTotalAmount.setText(getResources().getString(R.string.currency_sign) + 0.0);
            }

            mTotalRefillSpent.setText(getResources().getString(R.string.total_spent));
        }
    }
}
