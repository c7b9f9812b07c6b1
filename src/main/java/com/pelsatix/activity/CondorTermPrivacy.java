/*
 * Shows the privacy policy page in a full-screen WebView under a back-arrow toolbar. onCreate sets
 * the layout, toolbar and title, then showPolicy configures the WebView. The client it installs
 * opens the base progress dialog while each page loads and closes it when loading ends. The policy
 * URL is loaded only when the network check passes.
 */
package com.pelsatix.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelsatix.R;
import com.pelsatix.constants.ApiConstantsV4;
import com.pelsatix.utils.Utility;

/**
 * The privacy policy page that CondorPrivacy links to, shown in a WebView the way WebLoader shows
 * its terms page.
 */
public class CondorTermPrivacy extends BaseActivity {

    private TextView mToolbarTitle;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condor_term_privacy);
        // The base layout was replaced, so the snackbar root is looked up again.
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        mToolbarTitle = findViewById(R.id.title_name);
        mWebView = findViewById(R.id.webView);
        setupToolbar(R.drawable.back_arrow, true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(mResource.getString(R.string.condor_term_and_privacy));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.color_001240));
        showPolicy();
    }

    private void showPolicy() {
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A page can start loading after the user has backed out, and no dialog is opened
                // on a finishing activity.
                if (!isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this WebView.
                view.loadUrl(url);
                // Returning true tells the WebView that this client handled the URL, so the
                // loadUrl above is the only load of it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for each finished page, matching each onPageStarted above.
                closeProgressDialog();
            }
        });
        // With no network nothing is loaded, the WebView stays empty and no progress dialog opens.
        if (Utility.isNetworkAvailable(this, coordinatorLayout)) {
            mWebView.loadUrl(ApiConstantsV4.PRIVACY_POLICY);
        }
    }
}
