package com.brimerio.jktc.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.brimerio.jktc.R;

/**
 * Chart marker that shows the selected entry's value. The layout must hold a TextView tvContent.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Whole values show without decimals (98.0 as "98"); others keep theirs (36.5).
        float y = e.getY();
        tvContent.setText(y == (int) y ? String.valueOf((int) y) : String.valueOf(y));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred over the point, with the marker's bottom edge on it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
