// Stand-in for zhouyou SegmentedBarView (not served): draws each segment as a coloured block across the value range.
package com.zhouyou.view.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SegmentedBarView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Segment> segments = new ArrayList<>();

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments == null ? new ArrayList<Segment>() : segments;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segments.isEmpty()) return;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Segment s : segments) {
            min = Math.min(min, s.getMinValue());
            max = Math.max(max, s.getMaxValue());
        }
        float range = max - min;
        if (!(range > 0) || Float.isInfinite(range)) return; // also skips NaN
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        for (Segment s : segments) {
            float x0 = left + width * (s.getMinValue() - min) / range;
            float x1 = left + width * (s.getMaxValue() - min) / range;
            fillPaint.setColor(s.getColor());
            canvas.drawRect(x0, top, x1, bottom, fillPaint);
            String text = s.getDescriptionText();
            if (text != null && !text.isEmpty()) {
                float y = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(text, (x0 + x1) / 2, y, textPaint);
            }
        }
    }
}
