/*
 * Shows one web page in a WebView: a fixed social page by default, or a terms page when the
 * launching intent carries the forTermsAndConditions extra, which also changes the toolbar text.
 * initUI binds views and installs a WebViewClient that keeps navigation inside the WebView and
 * shows a loading dialog while a page loads. It then calls showWebViewData, which configures the
 * WebView and loads the chosen address only when the network is available.
 */
package com.pelsatix.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsatix.R;
import com.pelsatix.utils.Utility;

public class WebLoader extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    private String classId = "1";
    @BindView(R.id.about_us_webview)
    WebView mWebView;
    /**
     * Non-null only between a page start and its finish; onPageStarted creates it only when null,
     * so several starts before a finish share one dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Chooses the address showWebViewData loads; set to false in initUI when the terms extra is
     * present.
     */
    private boolean isForFacebook = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webloader);


        initUI();
    }

    /**
     * Method to init views
     */
    private void initUI() {


        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_arrow, true);
        setTitle(mResource.getString(R.string.label_fb));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        mToolbarTitle.setText(mResource.getString(R.string.label_fb));
        if (!isFinishing()) {
            // The isFinishing checks avoid showing dialogs or starting loads on an activity that
            // is closing, where showing a window can fail.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (!isFinishing()) {
                        super.onPageStarted(view, url, favicon);
                        if (progressDialog == null) {
                            if (!isFinishing()) {
                                try {
                                    progressDialog = new ProgressDialog(WebLoader.this);
                                    progressDialog.setMessage(getString(R.string.loading));
                                    progressDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the link here keeps navigation in this WebView
                    // instead of handing it to another app.
                    if (!isFinishing()) {
                        view.loadUrl(url);
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Reset to null so the next onPageStarted creates a fresh dialog.
                            progressDialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void onLoadResource(WebView view, String url) {

                }
            });
        }
        try {
            if (getIntent().hasExtra("forTermsAndConditions")) {
                isForFacebook = false;
                mToolbarTitle.setText(mResource.getString(R.string.terms_and_conditions));
            }
        } catch (Exception e) {
            // If reading the intent fails, the social page is used.
            isForFacebook = true;
        }
        if (!isFinishing()) {
            showWebViewData();
        }
    }


    public void showWebViewData() {

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // No chrome client opens new windows, so links that ask for one load in this WebView.
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        String url = "https://m.facebook.com/examplebrandpage";
        if (!isForFacebook) {
            url = "http://www.vendor.example/fr/privacy-policy";
        }
        // When offline, nothing is loaded.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            mWebView.loadUrl(url);
        }


    }


}
