/*
 * Draws a ring button whose arc and centre text follow the mode, and drives its timer with one
 * Runnable reposted on a main-thread Handler every second. Every start method goes through start,
 * which cancels any pending tick, resets the count and reports onTimerStart. Each tick advances
 * mElapsed, redraws and reports a value. finish and stopTimer both return to idle through
 * stopTimer, but only finish calls onTimerFinished.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Round start button that becomes a timer. startTiming counts up from 0, startCountDown counts
 * down to 0 and then finishes, startNoTimer only marks a running test. The listener gets seconds:
 * elapsed when counting up, left when counting down. While started, taps are ignored; a long
 * press finishes the test (with a timer only after MIN_STOP_SECONDS have passed). stopTimer ends
 * it without onTimerFinished.
 */
public class CircleTimeView extends View {

    /** Shortest run, in seconds, that a long press may stop. */
    public static final int MIN_STOP_SECONDS = 5 * 60;

    private static final int MODE_IDLE = 0;
    private static final int MODE_UP = 1;
    private static final int MODE_DOWN = 2;
    private static final int MODE_NO_TIMER = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mMode = MODE_IDLE;
    /**
     * Ticks since the last start, so whole seconds; stays 0 in MODE_NO_TIMER because no tick is
     * posted.
     */
    private long mElapsed;
    private long mTotal;
    private CircleTimerListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mElapsed++;
            invalidate();
            if (mMode == MODE_DOWN) {
                // Example: startCountDown(3) reports 2, 1 and 0 on its first three ticks and
                // finishes on the third without reposting; with 0 seconds the first tick reports
                // -1 and finishes.
                long left = mTotal - mElapsed;
                if (mListener != null) mListener.onTimerTimeValueChanged(left);
                if (left <= 0) {
                    finish();
                    return;
                }
            } else if (mListener != null) {
                mListener.onTimerTimeValueChanged(mElapsed);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * density);
        mRingPaint.setColor(0xFFD3F5EF);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(6 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFF21CEAE);
        mTextPaint.setColor(0xFF21CEAE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24 * density);
        setClickable(true);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isStarted()) return false;
                // Returning true consumes a too-early long press without stopping; in
                // MODE_NO_TIMER mElapsed stays 0, so the minimum is skipped there.
                if (mMode != MODE_NO_TIMER && mElapsed < MIN_STOP_SECONDS) return true;
                finish();
                return true;
            }
        });
    }

    public void setCircleTimerListener(CircleTimerListener listener) {
        mListener = listener;
    }

    public void startTiming() {
        start(MODE_UP, 0);
    }

    public void startCountDown(int seconds) {
        start(MODE_DOWN, seconds);
    }

    public void startNoTimer() {
        start(MODE_NO_TIMER, 0);
    }

    public void stopTimer() {
        // Cancelling first keeps a queued tick from running after the reset; mTotal is left as it
        // was.
        mHandler.removeCallbacks(mTick);
        mMode = MODE_IDLE;
        mElapsed = 0;
        invalidate();
    }

    public boolean isStarted() {
        return mMode != MODE_IDLE;
    }

    private void start(int mode, long total) {
        // Removing the pending tick keeps a restart from running two tick chains, which would
        // advance the count twice a second.
        mHandler.removeCallbacks(mTick);
        mMode = mode;
        mTotal = total;
        mElapsed = 0;
        invalidate();
        // onTimerStart gets the full countdown in MODE_DOWN and 0 otherwise.
        if (mListener != null) mListener.onTimerStart(mode == MODE_DOWN ? total : 0);
        if (mode != MODE_NO_TIMER) mHandler.postDelayed(mTick, 1000);
    }

    private void finish() {
        stopTimer();
        if (mListener != null) mListener.onTimerFinished();
    }

    @Override
    public boolean performClick() {
        // A running test ignores taps, so the start flow is not entered twice.
        if (isStarted()) return false;
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window; mode and count are kept, and ticking
        // does not resume by itself.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's stroke inside the centred square of the
        // shorter side.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half, top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(mRect, mRingPaint);
        float sweep;
        String text;
        if (mMode == MODE_UP) {
            // The arc fills once a minute: at 90 s it covers 30 of 60 seconds, a 180° sweep.
            sweep = 360f * (mElapsed % 60) / 60f;
            text = format(mElapsed);
        } else if (mMode == MODE_DOWN) {
            // Share of the countdown used: 75 of 300 seconds gives 90°; the guard avoids dividing
            // by zero.
            sweep = mTotal > 0 ? 360f * mElapsed / mTotal : 0;
            text = format(Math.max(0, mTotal - mElapsed));
        } else if (mMode == MODE_NO_TIMER) {
            sweep = 360f;
            text = "测量中";
        } else {
            sweep = 0;
            text = "开始";
        }
        // Arcs start at -90°, the top of the ring, and run clockwise.
        if (sweep > 0) canvas.drawArc(mRect, -90, sweep, false, mArcPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent puts the text's middle on
        // the ring's centre.
        canvas.drawText(text, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    private static String format(long seconds) {
        // 125 gives "02:05"; minutes are not wrapped into hours, so 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface CircleTimerListener {
        void onTimerStart(long time);

        void onTimerTimeValueChanged(long time);

        void onTimerFinished();
    }
}
