/*
 * Shows a transaction-password screen with two tappable views, each of which opens another screen.
 * The forget label opens ForgetTransactionActivity and the change button opens
 * ChangeTransactionPwdActivity. onCreate inflates the layout, then initUi binds the views and sets
 * up the toolbar and its title. Clicks on either view reach submit, which picks the screen to open
 * by view id.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.retrofit.ApiServices;

public class TransactionActivity2 extends BaseActivity {

    @BindView(R.id.edt_transaction_password2)
    TextView mNewPassword;
    @BindView(R.id.forgettv)
    TextView mForgetTextview;
    @BindView(R.id.change_trans_password_btn)
    Button mChangeTranscBtn;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;

    private ApiServices mSecureApiServices;
    private View v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction2);
        initUi();
    }

    private void initUi() {
        // Binding must run before the toolbar title is touched, since mToolbarTitle stays null
        // until then.
        ButterKnife.bind(this);
        // toolbar
        setupToolbar(R.drawable.back_arrow,true);
        mToolbarTitle.setText(mResource.getString(R.string.transaction_password_label2));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
    }

    @OnClick({R.id.forgettv, R.id.change_trans_password_btn})
    public void submit(View view) {
        v=view;
        // Both bound views share this handler; an id other than the two listed falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.forgettv:
                callforgetTransaction();
                break;

            case R.id.change_trans_password_btn:
                callUpdateTransactionPassword();
                break;
        }
    }

    private void callforgetTransaction() {
        // Starts the next screen with no extras and does not finish this one, so pressing Back
        // returns here.
        startActivity(new Intent(TransactionActivity2.this, ForgetTransactionActivity.class));        

    }

    private void callUpdateTransactionPassword() {
        startActivity(new Intent(TransactionActivity2.this, ChangeTransactionPwdActivity.class));        
    }

}
