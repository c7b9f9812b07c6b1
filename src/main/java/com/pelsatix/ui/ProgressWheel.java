/*
 * A custom View that draws one round-capped arc with a stroked Paint. onMeasure asks for a default
 * size, onSizeChanged fits a square circle into the padded area, and onDraw derives the arc's
 * angle and length from elapsed uptime and then schedules the next frame. The only animation state
 * is the first-draw time, so the motion depends on elapsed time and not on frame rate.
 */
package com.pelsatix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress wheel: an arc, as large as the view allows, that turns round the centre
 * while growing and shrinking.
 * It spins whenever it is shown; callers show and hide it with setVisibility, and a hidden view
 * is not drawn, which stops the animation.
 */
public class ProgressWheel extends View {

    private static final int BAR_COLOR = 0xAA000000;
    private static final float BAR_WIDTH_DP = 3f;
    /** Radius used when the layout leaves the size to the view (wrap_content). */
    private static final float CIRCLE_RADIUS_DP = 14f;
    /** Degrees per second the arc turns. */
    private static final float SPIN_SPEED = 230f;
    /** Milliseconds for the arc to grow from its shortest to its longest and back. */
    private static final long BAR_CYCLE_MS = 1840;
    /**
     * These are the shortest and longest arc lengths in degrees; the sweep eases between them once
     * per BAR_CYCLE_MS.
     */
    private static final float MIN_SWEEP = 16f;
    private static final float MAX_SWEEP = 270f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();
    private final float mBarWidth;
    private final float mCircleRadius;
    /**
     * Uptime of the first drawn frame, or 0 until then; it is never reset, so a wheel shown again
     * continues from the total elapsed time.
     */
    private long mStartTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBarWidth = BAR_WIDTH_DP * density;
        mCircleRadius = CIRCLE_RADIUS_DP * density;
        mBarPaint.setColor(BAR_COLOR);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default edge is the diameter plus one stroke width, giving half a stroke of room on
        // each side; at density 2 that is 2*28+6 = 62 px before padding.
        int size = (int) (2 * mCircleRadius + mBarWidth);
        // resolveSize keeps the default under wrap_content, takes the exact size when one is
        // given, and caps the default under an at-most limit.
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        // The radius is reduced by half a stroke on each side so the stroke stays inside the view;
        // e.g. 100x80 content with a 6 px bar gives (80-6)/2 = 37.
        float radius = (Math.min(width, height) - mBarWidth) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        mCircleBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // The first frame anchors the clock, so at elapsed 0 the arc begins at the top with the
        // minimum sweep.
        if (mStartTime == 0) {
            mStartTime = now;
        }
        long elapsed = now - mStartTime;
        // The turn angle wraps at 360; e.g. after 1500 ms, 1500*230/1000 = 345 degrees.
        float start = (elapsed * SPIN_SPEED / 1000f) % 360f;
        double cycle = 2 * Math.PI * (elapsed % BAR_CYCLE_MS) / BAR_CYCLE_MS;
        // The sweep follows (1 - cos)/2, rising from 16 at the cycle start to 270 at half the
        // cycle (920 ms) and falling back to 16 at 1840 ms.
        float sweep = MIN_SWEEP + (MAX_SWEEP - MIN_SWEEP) * (float) (0.5 - 0.5 * Math.cos(cycle));
        // Subtracting 90 moves angle 0 from the 3 o'clock direction to the top.
        canvas.drawArc(mCircleBounds, start - 90f, sweep, false, mBarPaint);
        // Keeps drawing frame after frame for as long as the view is shown.
        postInvalidateOnAnimation();
    }
}
