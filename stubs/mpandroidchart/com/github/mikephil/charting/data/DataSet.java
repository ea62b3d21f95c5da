// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Holds the entries and the common look of a data set; min/max are read live from the entries. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawValues = true;
    private float mValueTextSize = 17f;
    private boolean mDrawIcons = true;
    private float mFormLineWidth = Float.NaN, mFormSize = Float.NaN;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
    }

    public void setValues(List<T> values) { mValues = values == null ? new ArrayList<T>() : values; }

    public List<T> getValues() { return mValues; }

    public void notifyDataSetChanged() {
        // nothing cached: min/max are computed from the entries when asked
    }

    @Override public int getEntryCount() { return mValues.size(); }

    @Override public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override public String getLabel() { return mLabel; }

    @Override public float getXMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getX()); return m; }

    @Override public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getX()); return m; }

    @Override public float getYMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getY()); return m; }

    @Override public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getY()); return m; }

    public void setColor(int color) { mColor = color; }

    @Override public int getColor() { return mColor; }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    public int getHighLightColor() { return mHighLightColor; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setValueTextSize(float size) { mValueTextSize = size; }

    public float getValueTextSize() { return mValueTextSize; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    public void setFormLineWidth(float width) { mFormLineWidth = width; }

    public void setFormSize(float size) { mFormSize = size; }

    /** The entry at x (the one closest to y among equal x), else the one with the closest x. */
    public T getEntryForXValue(float x, float y) {
        T best = null;
        for (T e : mValues) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)
                    || (e.getX() == best.getX() && Math.abs(e.getY() - y) < Math.abs(best.getY() - y))) best = e;
        }
        return best;
    }
}
