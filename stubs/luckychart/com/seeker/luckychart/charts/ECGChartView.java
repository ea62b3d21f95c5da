// Stand-in for LuckyChart (com.seeker.luckychart, not served): only what this app calls.
package com.seeker.luckychart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.seeker.luckychart.model.ECGPointValue;

/**
 * ECG trace on ECG paper: 1 mm cells, a bold line every 5 cells. Points handed in by
 * updatePointsToRender are appended to the trace; the newest point is at the right edge and
 * older ones scroll left. The trace is scaled to fit the values in view.
 */
public class ECGChartView extends AbstractChartView {
    private static final int POINTS_PER_CELL = 5;

    private final Paint mGridPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCellPixel;
    private float[] mBuffer = new float[4096];
    private int mCount, mHead;

    public ECGChartView(Context context) {
        this(context, null);
    }

    public ECGChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECGChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setColor(Color.rgb(0x21, 0xCE, 0xAE));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mCellPixel = getResources().getDisplayMetrics().density * 160f / 25.4f;
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.2f);
    }

    /** Clears the trace. The two flags of the original library are kept but change nothing here. */
    public void initDefaultChartData(boolean flagA, boolean flagB) {
        reset();
    }

    /** Sizes a grid cell to 1 mm of the screen. */
    public void setCellPixel() {
        float xdpi = getResources().getDisplayMetrics().xdpi;
        if (xdpi > 0) mCellPixel = xdpi / 25.4f;
        invalidate();
    }

    /** Appends the points (null array or null entries are skipped). */
    public void updatePointsToRender(ECGPointValue[] points) {
        if (points == null) return;
        for (ECGPointValue p : points) {
            if (p == null) continue;
            mBuffer[(mHead + mCount) % mBuffer.length] = p.getCoorY();
            if (mCount < mBuffer.length) mCount++;
            else mHead = (mHead + 1) % mBuffer.length;
        }
        invalidate();
    }

    public void reset() {
        mCount = 0;
        mHead = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float cell = Math.max(2f, mCellPixel);
        for (int i = 0; i * cell <= Math.max(w, h); i++) {
            boolean bold = i % 5 == 0;
            mGridPaint.setColor(bold ? Color.argb(90, 240, 120, 120) : Color.argb(40, 240, 120, 120));
            mGridPaint.setStrokeWidth(bold ? 2f : 1f);
            if (i * cell <= w) canvas.drawLine(i * cell, 0, i * cell, h, mGridPaint);
            if (i * cell <= h) canvas.drawLine(0, i * cell, w, i * cell, mGridPaint);
        }
        if (mCount < 2) return;
        float step = cell / POINTS_PER_CELL;
        int shown = Math.min(mCount, (int) (w / step) + 1);
        int first = mCount - shown;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = first; i < mCount; i++) {
            float v = mBuffer[(mHead + i) % mBuffer.length];
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float range = max - min == 0 ? 1f : max - min;
        Path path = new Path();
        for (int i = first; i < mCount; i++) {
            float v = mBuffer[(mHead + i) % mBuffer.length];
            float x = w - (mCount - 1 - i) * step;
            float y = h * 0.9f - (v - min) / range * h * 0.8f;
            if (i == first) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, mLinePaint);
    }
}
