/*
 * Contact screen that turns its displayed text into intents. initUi sends taps on the dialer icon,
 * the phone text, the website text and the brand-page row to onClick. onClick builds a dial intent
 * from the shown number, a view intent from the shown website, or starts WebLoader. openIfPossible
 * starts an intent only when some app can handle it and otherwise shows a toast.
 */
package com.pelsatix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsatix.R;
import com.pelsatix.utils.Utility;

/**
 * The drawer's "about" entry: the support phone line, the website and the brand page. Its layout
 * is inflated into the base activity's content_frame, so the drawer stays available.
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mToolbarTitle;
    private TextView mPhoneNumber;
    private TextView mWebsite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the base activity's frame, so findViewById below sees both the base
        // views and these.
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_contact_us, frameLayout);
        initUi();
    }

    private void initUi() {
        setupToolbar(R.drawable.menu_icon);
        mToolbarTitle = findViewById(R.id.title_name);
        mToolbarTitle.setText(mResource.getString(R.string.contacts_us));
        mPhoneNumber = findViewById(R.id.tvmobile);
        mWebsite = findViewById(R.id.contact_us_url_txtvw);
        ImageView dialer = findViewById(R.id.contact_us_dialer_img_vw);
        dialer.setOnClickListener(this);
        mPhoneNumber.setOnClickListener(this);
        mWebsite.setOnClickListener(this);
        findViewById(R.id.like_us_on_facebook).setOnClickListener(this);
    }

    /**
     * The drawer rows of the base layout reach this method too, so unknown ids go to the base
     * class.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_us_dialer_img_vw:
            case R.id.tvmobile:
                // The dialer only gets the number; the user places the call.
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber.getText().toString().trim()));
                openIfPossible(dial);
                break;
            case R.id.contact_us_url_txtvw:
                // The address comes from the text the view shows, so changing that text in the
                // layout changes where the tap goes.
                String url = mWebsite.getText().toString().trim();
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                openIfPossible(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            case R.id.like_us_on_facebook:
                // The brand page opens in WebLoader, as the drawer's page icon does.
                startActivity(new Intent(this, WebLoader.class));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void openIfPossible(Intent intent) {
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // app can take the intent.
        if (Utility.canTheIntentBeHandledByTheDevice(intent, this)) {
            startActivity(intent);
        } else {
            // The same no-browser message is also shown when no dialer app exists.
            Toast.makeText(this, mResource.getString(R.string.no_browser_available), Toast.LENGTH_SHORT).show();
        }
    }
}
