// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] getDataXRange() {
        // Always widens the x range by half a bar width at each end; MPAndroidChart does this only
        // after setFitBars(true) and otherwise starts and ends the axis at the first and last x.
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    private void drawBar(Canvas canvas, Entry e) {
        float half = mData.getBarWidth() / 2f;
        canvas.drawRect(px(e.getX() - half), py(Math.max(e.getY(), 0f)), px(e.getX() + half), py(Math.min(e.getY(), 0f)), mPaint);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            int n = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            DataSet<?> ds = (DataSet<?>) set;
            for (int i = 0; i < n; i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                drawBar(canvas, e);
                if (ds.isDrawValuesEnabled()) {
                    mPaint.setTextSize(dp(ds.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - dp(2), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, DataSet<?> set, Entry e) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setAlpha(120);
        drawBar(canvas, e);
        mPaint.setAlpha(255);
    }
}
