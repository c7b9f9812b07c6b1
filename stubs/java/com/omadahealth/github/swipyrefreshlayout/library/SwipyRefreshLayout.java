// Stand-in for the SwipyRefreshLayout widget library (com.omadahealth.github:swipy, not served by
// any registry): com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout, a small
// working replacement.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds one scrolling child. Pulling the child down past its top, or up past its bottom, by more
 * than TRIGGER_DP and letting go starts a refresh: a small spinner shows at that edge and the
 * listener gets onRefresh with the edge. setRefreshing(false) hides the spinner again.
 */
public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    /**
     * A fixed trigger distance, and no setDirection: pulls at both edges always count, where the
     * library lets the app pick TOP, BOTTOM or BOTH.
     */
    private static final float TRIGGER_DP = 64f;
    private static final float SPINNER_DP = 40f;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private final ProgressBar mSpinner;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;
    /** Edge being pulled from, or null while no pull is under way. */
    private SwipyRefreshLayoutDirection mPullDirection;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * density;
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        // The spinner stays hidden during the drag and appears only on release, whereas the
        // library's indicator follows the finger.
        mSpinner.setVisibility(GONE);
        // Raised so that it is drawn over the list added after it.
        mSpinner.setElevation(4 * density);
        int size = (int) (SPINNER_DP * density);
        addView(mSpinner, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Shows or hides the spinner; it does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        trackPull(event);
        return mPullDirection != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mPullDirection != null
                && Math.abs(event.getY() - mDownY) > mTriggerDistance) {
            SwipyRefreshLayoutDirection direction = mPullDirection;
            mPullDirection = null;
            LayoutParams params = (LayoutParams) mSpinner.getLayoutParams();
            params.gravity = (direction == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM)
                    | Gravity.CENTER_HORIZONTAL;
            mSpinner.setLayoutParams(params);
            setRefreshing(true);
            if (mListener != null) {
                mListener.onRefresh(direction);
            }
            return true;
        }
        trackPull(event);
        return true;
    }

    /**
     * Notes where a touch went down and, once it has moved past the touch slop towards an edge
     * the child cannot scroll beyond, which edge is being pulled.
     */
    private void trackPull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPullDirection = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == null) {
                    float dy = event.getY() - mDownY;
                    View target = getTarget();
                    if (dy > mTouchSlop && !target.canScrollVertically(-1)) {
                        mPullDirection = SwipyRefreshLayoutDirection.TOP;
                    } else if (dy < -mTouchSlop && !target.canScrollVertically(1)) {
                        mPullDirection = SwipyRefreshLayoutDirection.BOTTOM;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPullDirection = null;
                break;
        }
    }

    /**
     * The child that is pulled: the first one that is not the spinner.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSpinner) {
                return child;
            }
        }
        return null;
    }
}
