/*
 * Shows the user's balance screen with refill and spent tabs. onCreate shows the cached balance at
 * once and opens the refill list in the content frame. When a user id and API services exist, it
 * also fetches the current balance from the server and saves it back to preferences. The refill
 * and spent texts swap fragments through setCurrentFragment, which resets the total to zero.
 * getTotalRefill and getTotalSpent take a list, sum its amounts and show the total. Public methods
 * give other classes the API services, preferences and progress dialog.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.beans.requestBeans.CheckBalanceBean;
import com.pelsatix.beans.requestBeans.RootRequestModel;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.beans.responseBean.RechargeListResponse;
import com.pelsatix.beans.responseBean.SpentListResponse;
import com.pelsatix.fragments.RefillFragment;
import com.pelsatix.fragments.SpentFragment;
import com.pelsatix.retrofit.ApiServices;
import com.pelsatix.retrofit.ApiUtils;
import com.pelsatix.retrofit.AppRetrofit;
import com.pelsatix.ui.ProgressWheel;
import com.pelsatix.utils.CondorUtility;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallApplicationsActivity extends BaseActivity {

    private String[] TITLES;

    @BindView(R.id.title_name)
    TextView mToolbarTitle;

    @BindView(R.id.user_current_balance)
    TextView mUserBalance;

    @BindView(R.id.view_all_transaction)
    TextView mViewAllTransaction;

    @BindView(R.id.refill)
    TextView mRefillTxtVw;

    @BindView(R.id.spent)
    TextView mSpentTxtVw;

    @BindView(R.id.total_amount)
    TextView mTotalAmount;

    @BindView(R.id.total_refill_spent_label)
    TextView mTotalRefillSpent;

    private FrameLayout frameLayout;

    public PreferenceUtil preferenceUtil;
    public Resources resources;
    /**
     * Read from the "appLanguage" preference in onCreate.
     */
    private int languageId = 0;

    private String userId = "";

    private ViewPager mPager;

    private ProgressWheel mProgressWheel;

    private TabLayout mTabLayout;

    ApiServices mSecureApiServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_new);
        ButterKnife.bind(this);
        setupToolbar(R.drawable.menu_icon);
        mToolbarTitle.setText(mResource.getString(R.string.balance));
        getActionBar().setDisplayShowTitleEnabled(false);
        // Refill starts highlighted to match the refill fragment added just below.
        mRefillTxtVw.setBackgroundResource(R.drawable.btn_background_done);
        mSpentTxtVw.setBackgroundResource(R.drawable.btn_background_deselect);
        RefillFragment refillFragment = RefillFragment.newInstance(null, null);
        // Uses add because the frame is empty at start; later tab switches use replace.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, refillFragment).commit();

        // Shows the cached balance first; a successful network refresh below may overwrite it.
        setUserBalance();

        preferenceUtil = mPreference;
        languageId = preferenceUtil.getIntValue("appLanguage");
        resources = mResource;
        userId = mPreference.getStringValue("userId");

        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        // The fetch is skipped when no user id is stored, which leaves the cached value on screen.
        if (mSecureApiServices != null && !TextUtils.isEmpty(userId))
            callApiToGetUserBalance();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled, yet true is returned for every item, so no item reaches
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                Drawerstatus();
                break;
        }
        return true;
    }

    /**
     * Replaces the frame's fragment for position 0 (refill) or 1 (spent). It also resets the total
     * label with a null list, which shows zero. Any other position changes nothing and returns
     * null.
     */
    public Fragment setCurrentFragment(int position) {

        Fragment mFragment = null;
        switch (position) {
            case 0:
                mFragment = RefillFragment.newInstance(null, null);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mFragment).commit();
                getTotalRefill(null);
                break;
            case 1:
                mFragment = SpentFragment.newInstance(null, null);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, mFragment).commit();
                getTotalSpent(null);
                break;
        }
        return mFragment;
    }

    /**
     * addmore opens the recharge options. refill and spent swap their highlighted backgrounds
     * before switching the fragment.
     */
    @OnClick({R.id.addmore, R.id.refill, R.id.spent})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.addmore:
                goToRechargeScreen();
                break;
            case R.id.refill:
                mRefillTxtVw.setBackgroundResource(R.drawable.btn_background_done);
                mSpentTxtVw.setBackgroundResource(R.drawable.btn_background_deselect);
                setCurrentFragment(0);
                break;
            case R.id.spent:
                mSpentTxtVw.setBackgroundResource(R.drawable.btn_background_done);
                mRefillTxtVw.setBackgroundResource(R.drawable.btn_background_deselect);
                setCurrentFragment(1);
                break;
        }
    }

    public ApiServices getApiService() {
        return mSecureApiServices;
    }

    /**
     * Falls back to a new PreferenceUtil when the inherited field is not set, so callers never get
     * null.
     */
    public PreferenceUtil getPreferenceUtil() {
        if (mPreference != null)
            return mPreference;
        else
            return new PreferenceUtil(this);
    }

    public void showDialogue() {
        showProgressDialog();
    }

    public void hideProgressDialogue() {
        closeProgressDialog();
    }

    public void goToRechargeScreen() {
        Intent intent = new Intent(this, RechargeOptions.class);
        startActivity(intent);
    }

    /**
     * Reads the balance saved under "current_balance"; an empty value shows as "0" followed by the
     * currency sign.
     */
    public void setUserBalance() {
        String amount = mPreference.getStringValue("current_balance");

        if (TextUtils.isEmpty(amount)) {
            mUserBalance.setText("0" + " " + mResource.getString(R.string.currency_sign));
        } else {
            mUserBalance.setText(amount + " " + mResource.getString(R.string.currency_sign));
        }
    }

    @Override
    public void callApiToGetUserBalance() {
        mSecureApiServices = CondorUtility.getApiServices(this, mPreference);
        // The request is the CheckBalanceBean serialised to JSON, passed through
        // CondorUtility.getBase64 and wrapped in a RootRequestModel.
        String params = new Gson().toJson(getParam());
        String encodedRequest = CondorUtility.getBase64(this, params);

        AppRetrofit retrofit = new AppRetrofit(1);
        ProgressDialog progressDialog = new ProgressDialog(this);
        // The call goes through a service from a new AppRetrofit built with a fresh
        // ProgressDialog, not through mSecureApiServices.
        ApiServices apiServices = retrofit.getApiServices(this, progressDialog);
        Call<CheckBalanceResponseBean> userBalance = apiServices.getUserBalance(new RootRequestModel(encodedRequest));
        showProgressDialog();

        ApiUtils.enqueueCall(userBalance, new Callback<CheckBalanceResponseBean>() {
            @Override
            public void onResponse(Call<CheckBalanceResponseBean> call, Response<CheckBalanceResponseBean> response) {
                closeProgressDialog();
                // The progress dialog is closed in every case, but views are touched only while
                // the activity is not finishing.
                if (!isFinishing()) {
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        // A response with isSuccess false is dropped with no message, while a
                        // missing body or result shows a snackbar.
                        if (response.body().isSuccess()) {
                            // The balance becomes a string by concatenation, so a value of 12.5 is
                            // shown and saved as "12.5".
                            String balance = response.body().getResult().getCurrent_balance() + "";
                            if (!TextUtils.isEmpty(balance)) {
                                mUserBalance.setText(balance + " " + mResource.getString(R.string.currency_sign));
                                //Update Share Prefrence
                                mPreference.save("current_balance", balance);
                                // Saving both values lets setUserBalance show the new balance on
                                // the next visit without waiting for the network.
                                mPreference.save("registration_balance", response.body().getResult().getRegistration_amount() + "");

                            }
                        }
                    } else
                        Utility.showSnackBar(coordinatorLayout, mResource.getString(R.string.err_has_occured), InstallApplicationsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CheckBalanceResponseBean> call, Throwable t) {
                closeProgressDialog();
                Utility.showToastMessage(InstallApplicationsActivity.this,
                        mResource.getString(R.string.server_error));
            }
        });
    }

    private CheckBalanceBean getParam() {
        CheckBalanceBean checkBalanceBean = new CheckBalanceBean();
        // The stored user id goes through CondorUtility.getAESEncodedString before it is put into
        // the request.
        checkBalanceBean.setUser_id(CondorUtility.getAESEncodedString(mPreference.getStringValue("userId")));
        return checkBalanceBean;
    }

    /**
     * Sums every entry's amount; for amounts of 10.5 and 4.5 the label reads 15.0 with the
     * currency sign.
     */
    public void getTotalRefill(List<RechargeListResponse.ResultBean> result) {
        if (!isFinishing()) {

            if (result != null && result.size() > 0) {
                double amount = 0;
                for (int i = 0; i < result.size(); i++) {
                    amount = amount + result.get(i).getAmount();
                }
                // In Arabic the number comes before the Arabic currency sign; in other languages
                // the sign comes first. Both are separated by a space.
                if (Utility.isLangaugeArabic(this))
                    mTotalAmount.setText(amount + " " + getResources().getString(R.string.currency_sign_arabic));
                else
                    mTotalAmount.setText(getResources().getString(R.string.currency_sign) + " " + amount);

                mTotalRefillSpent.setText(getResources().getString(R.string.total_refill));

            } else {
                // A null or empty list shows 0.0, with the sign joined directly and without the
                // space used above.
                double amount = 0;
                if (Utility.isLangaugeArabic(this))
                    mTotalAmount.setText(amount + getResources().getString(R.string.currency_sign_arabic));
                else
                    mTotalAmount.setText(getResources().getString(R.string.currency_sign) + amount);
                mTotalRefillSpent.setText(getResources().getString(R.string.total_refill));
            }
        }
    }

    /**
     * Sums spent amounts the same way getTotalRefill sums refills. Here the amount and sign are
     * joined without a space in every branch, so 12.0 and the sign show as one word.
     */
    public void getTotalSpent(List<SpentListResponse.ResultBean> result) {

        if (result != null && result.size() > 0) {
            double amount = 0;
            for (int i = 0; i < result.size(); i++) {
                amount = amount + result.get(i).getAmount();
            }
            if (Utility.isLangaugeArabic(this))
                mTotalAmount.setText(amount + getResources().getString(R.string.currency_sign_arabic));
            else
                mTotalAmount.setText(getResources().getString(R.string.currency_sign) + amount);

            // Switches the shared label to the spent title, so the same total field now reads as
            // spent rather than refill.
            mTotalRefillSpent.setText(getResources().getString(R.string.total_spent));

        } else {
            double amount = 0;
            if (Utility.isLangaugeArabic(this))
                mTotalAmount.setText(amount + getResources().getString(R.string.currency_sign_arabic));
            else
                mTotalAmount.setText(getResources().getString(R.string.currency_sign) + amount);

            mTotalRefillSpent.setText(getResources().getString(R.string.total_spent));
        }
    }
}
