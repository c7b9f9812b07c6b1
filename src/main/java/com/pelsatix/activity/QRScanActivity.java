/*
 * Scans a code with the camera and passes the decoded text to SendPointsActivity; a button opens
 * the same screen without a scan. Camera permission is checked in onCreate and requested if
 * missing. The granted flag decides whether onResume starts the scanner, and onPause always stops
 * it. Both routes start SendPointsActivity with request code 101, and a RESULT_OK reply closes
 * this screen too.
 */
package com.pelsatix.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsatix.R;
import com.pelsatix.utils.Utility;

import de.evtevio.scanner.OnDecodedCallback;
import de.evtevio.scanner.ScannerView;

public class QRScanActivity extends BaseActivity implements OnDecodedCallback {


    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera request.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 2748;

    /**
     * Set from the current permission state in onCreate, updated from the dialog result, and read
     * by onResume.
     */
    private boolean mPermissionGranted;

    private ScannerView mScanner;
    @BindView(R.id.user_phone_btn)
    Button mUserPhnBtn;
    @BindView(R.id.title_name)
    TextView mToolbarTitle;
    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        mScanner = (ScannerView) findViewById(R.id.scanner);
        mScanner.setOnDecodedCallback(this);

        mPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;

        if (!mPermissionGranted) {
            // The permission request is made only when the network check passes; otherwise the
            // flag stays false and the scanner does not start on this launch.
            if (Utility.isNetworkAvailable(QRScanActivity.this, coordinatorLayout)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            }

        }
        initUI();
    }

    /**
     * For binding view and initializing view attributes
     */
    private void initUI() {
        ButterKnife.bind(this);
        setupToolbar(R.drawable.back_icon, true);
        // The toolbar navigation button closes the screen directly.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
    @OnClick(R.id.user_phone_btn)
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.user_phone_btn:
                // Opens SendPointsActivity without an email extra, under the same request code 101
                // that a scan uses.
                startActivityForResult(new Intent(QRScanActivity.this, SendPointsActivity.class), 101);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, leaves the flag unchanged.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0) {
            mPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPermissionGranted) {
            // Scanning restarts on every resume, including a return from SendPointsActivity
            // without an OK result.
            mScanner.startScanning();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanner.stopScanning();
    }

    @Override
    public void onDecoded(String data) {
        Intent intent = new Intent(QRScanActivity.this, SendPointsActivity.class);
        // The decoded text is passed unchanged under the email key, with no format check.
        intent.putExtra("email", data);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from SendPointsActivity closes this screen; any other result returns
        // to scanning.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
