// Stand-in for the evtevio QR scanner library (not served by any registry):
// de.evtevio.scanner.ScannerView. There is no camera: the view shows a dark preview with the
// reticle, and decoded(text) plays the part of the camera and decoder reading a code.
package de.evtevio.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScannerView extends View {

    /** Share of the view's longer side that the reticle square takes up. */
    private static final float RETICLE_FRACTION = 0.5f;

    private final Paint mReticlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDecodedCallback mOnDecodedCallback;
    private boolean mScanning;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReticlePaint.setColor(Color.WHITE);
        mReticlePaint.setStyle(Paint.Style.STROKE);
        mReticlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnDecodedCallback(OnDecodedCallback callback) {
        mOnDecodedCallback = callback;
    }

    public void startScanning() {
        mScanning = true;
        invalidate();
    }

    public void stopScanning() {
        mScanning = false;
        invalidate();
    }

    /**
     * A code read by the camera: while scanning, its text goes to the callback. Call it on the
     * main thread.
     */
    public void decoded(String text) {
        if (mScanning && mOnDecodedCallback != null) {
            mOnDecodedCallback.onDecoded(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (mScanning) {
            float side = Math.min(Math.max(getWidth(), getHeight()) * RETICLE_FRACTION, Math.min(getWidth(), getHeight()));
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, mReticlePaint);
        }
    }
}
