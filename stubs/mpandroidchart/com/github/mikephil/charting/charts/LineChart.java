// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() { return mData; }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet iset : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iset;
            int n = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (n == 0) continue;
            Path line = new Path();
            Entry prev = null;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (prev == null) {
                    line.moveTo(px(e.getX()), py(e.getY()));
                } else if (set.getMode() == LineDataSet.Mode.LINEAR || set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(px(e.getX()), py(e.getY()));
                } else {
                    // Every other mode, cubic included, gets one bezier with both control points
                    // at the midpoint x; MPAndroidChart does this only for horizontal bezier and
                    // shapes cubic curves from the neighbouring points and the cubic intensity.
                    float cx = px(prev.getX()) + (px(e.getX()) - px(prev.getX())) / 2f;
                    line.cubicTo(cx, py(prev.getY()), cx, py(e.getY()), px(e.getX()), py(e.getY()));
                }
                prev = e;
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this)
                        : (mYMax > 0 && mYMin < 0 ? 0f : mYMin);
                Path fill = new Path(line);
                fill.lineTo(px(prev.getX()), py(fillY));
                fill.lineTo(px(set.getEntryForIndex(0).getX()), py(fillY));
                fill.close();
                Drawable d = set.getFillDrawable();
                if (d != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    d.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    d.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius()), hole = dp(set.getCircleHoleRadius());
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, r, mPaint);
                    if (set.isDrawCircleHoleEnabled() && r > hole) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, hole, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), x, y - r - dp(2), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, DataSet<?> set, Entry e) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(0.5f));
        float x = px(e.getX()), y = py(e.getY());
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
    }
}
