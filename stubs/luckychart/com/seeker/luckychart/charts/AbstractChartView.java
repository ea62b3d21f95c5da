// Stand-in for LuckyChart (com.seeker.luckychart, not served): only what this app calls.
package com.seeker.luckychart.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.os.SystemClock;
import android.view.View;

/**
 * A chart View that asks its FrameRenderCallback for data once per frame (every 16 ms) while it is
 * attached and resumed, then redraws.
 */
public abstract class AbstractChartView extends View {

    public interface FrameRenderCallback {
        /** timeOffset: milliseconds since the previous frame (0 for the first). */
        void onPrepareNextFrame(long timeOffset);
    }

    /**
     * Frame interval. A 16 ms message-queue tick is used instead of Choreographer frame callbacks:
     * a frame callback that re-posts itself forever never lets Robolectric's main looper go idle
     * (its Choreographer moves the clock to each vsync), so every test touching this view would hang.
     */
    private static final long FRAME_MS = 16;

    private FrameRenderCallback mCallback;
    private boolean mResumed = true, mAttached, mPosted;
    private long mLastFrameMs = -1;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            mPosted = false;
            if (!mResumed || !mAttached) return;
            long now = SystemClock.uptimeMillis();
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
            postDelayed(mFrame, FRAME_MS - SystemClock.uptimeMillis() % FRAME_MS);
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
