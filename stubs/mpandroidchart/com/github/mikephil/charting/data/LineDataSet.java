// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f, mCircleHoleRadius = 4f;
    private int[] mCircleColors = {Color.rgb(140, 234, 255)};
    private boolean mDrawCircles = true, mDrawCircleHole = true, mDrawFilled;
    private Drawable mFillDrawable;
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) { mMode = mode; }

    public Mode getMode() { return mMode; }

    /**
     * The clamped width is kept as given, in dp; the library converts it to pixels before storing
     * it.
     */
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(10f, width)); }

    public float getLineWidth() { return mLineWidth; }

    /**
     * A radius below 1 is ignored, as in the library, but the library stores the radius converted
     * to pixels.
     */
    public void setCircleRadius(float radius) { if (radius >= 1f) mCircleRadius = radius; }

    public float getCircleRadius() { return mCircleRadius; }

    public float getCircleHoleRadius() { return mCircleHoleRadius; }

    public void setCircleColor(int color) { mCircleColors = new int[]{color}; }

    public void setCircleColors(int... colors) { mCircleColors = colors; }

    /**
     * The index wraps around the colour count here; the library looks it up directly in its colour
     * list.
     */
    public int getCircleColor(int index) { return mCircleColors[index % mCircleColors.length]; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }

    public Drawable getFillDrawable() { return mFillDrawable; }

    /**
     * A null formatter is stored as null here; the library falls back to its default fill
     * formatter, which it also starts with.
     */
    public void setFillFormatter(IFillFormatter formatter) { mFillFormatter = formatter; }

    public IFillFormatter getFillFormatter() { return mFillFormatter; }
}
