// Stand-in for LuckyChart (com.seeker.luckychart, not served): only what this app calls.
package com.seeker.luckychart.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chart View that asks its FrameRenderCallback for data once per display frame while it is
 * attached and resumed, then redraws.
 */
public abstract class AbstractChartView extends View {

    public interface FrameRenderCallback {
        /** timeOffset: milliseconds since the previous frame (0 for the first). */
        void onPrepareNextFrame(long timeOffset);
    }

    private FrameRenderCallback mCallback;
    private boolean mResumed = true, mAttached, mPosted;
    private long mLastFrameMs = -1;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            mPosted = false;
            if (!mResumed || !mAttached) return;
            long now = android.os.SystemClock.uptimeMillis();
            long offset = mLastFrameMs < 0 ? 0 : now - mLastFrameMs;
            mLastFrameMs = now;
            if (mCallback != null) mCallback.onPrepareNextFrame(offset);
            invalidate();
            schedule();
        }
    };

    public AbstractChartView(Context context) {
        super(context);
    }

    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFrameRenderCallback(FrameRenderCallback callback) {
        mCallback = callback;
    }

    private void schedule() {
        if (!mPosted && mResumed && mAttached) {
            mPosted = true;
            postOnAnimation(mFrame);
        }
    }

    public void onResume() {
        mResumed = true;
        mLastFrameMs = -1;
        schedule();
    }

    public void onPause() {
        mResumed = false;
        removeCallbacks(mFrame);
        mPosted = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mFrame);
        mPosted = false;
        super.onDetachedFromWindow();
    }
}
