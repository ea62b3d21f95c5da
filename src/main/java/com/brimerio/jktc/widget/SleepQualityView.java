package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One night's sleep stages as a strip chart. Each entry of the data source is
 * {type 1-4, start fraction, width fraction} of the night; type n is drawn in the n-th colour of
 * setLineColor, in the n-th of four rows from the top.
 */
public class SleepQualityView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mColors = {0xFFFFA239, 0xFF8E7FC2, 0xFF544692, 0xFFBBB2DB};
    private final List<float[]> mData = new ArrayList<>();

    public SleepQualityView(Context context) {
        super(context);
    }

    public SleepQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineColor(int type1, int type2, int type3, int type4) {
        mColors[0] = type1;
        mColors[1] = type2;
        mColors[2] = type3;
        mColors[3] = type4;
        invalidate();
    }

    public void setDataSource(List<float[]> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f;
        for (float[] segment : mData) {
            if (segment == null || segment.length < 3) continue;
            int type = Math.max(1, Math.min(4, (int) segment[0]));
            float start = Math.max(0f, Math.min(1f, segment[1]));
            float end = Math.max(start, Math.min(1f, segment[1] + segment[2]));
            mPaint.setColor(mColors[type - 1]);
            float rowTop = top + rowHeight * (type - 1);
            canvas.drawRect(left + width * start, rowTop, left + width * end, rowTop + rowHeight, mPaint);
        }
    }
}
