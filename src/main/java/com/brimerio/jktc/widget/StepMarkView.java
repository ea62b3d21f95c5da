/*
 * Chart marker that labels the highlighted entry with its hour and step count and positions itself
 * centred above the point.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.brimerio.jktc.R;

public class StepMarkView extends MarkerView {

    private final TextView tvContent;

    public StepMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Both values are truncated, not rounded: x=8.7 and y=1234.9 show as "8时, 1234步".
        tvContent.setText((int) e.getX() + "时, " + (int) e.getY() + "步");

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A 100×40 marker gets offset (-50, -40), which puts its bottom centre on the point; odd
        // widths lose half a pixel to integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
    }
}
