// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Holds the axis settings, like MPAndroidChart, but also works out the range itself and the label
 * values: calculate takes a fractional space argument, where the library's calculate(dataMin,
 * dataMax) has no such argument, and computeEntries does work that the library leaves to its axis
 * renderer. getFormattedLabel formats a value, not an entry index as the library's does.
 */
public abstract class AxisBase extends ComponentBase {
    private int mGridColor = Color.GRAY;
    private boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private ValueFormatter mFormatter;
    private boolean mCustomMin, mCustomMax;
    /** The custom limit when set, else the range the chart computed from its data at the last draw. */
    private float mAxisMinimum, mAxisMaximum;
    private int mDecimals;

    public void setGridColor(int color) { mGridColor = color; }

    public int getGridColor() { return mGridColor; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = false; }

    public void setLabelCount(int count, boolean force) { setLabelCount(count); mForceLabels = force; }

    public void setValueFormatter(ValueFormatter f) { mFormatter = f; }

    /**
     * Gives null until a formatter is set, unlike MPAndroidChart, which then builds a default axis
     * formatter for the current decimal count and never returns null.
     */
    public ValueFormatter getValueFormatter() { return mFormatter; }

    public void setAxisMinimum(float min) { mCustomMin = true; mAxisMinimum = min; }

    public void setAxisMaximum(float max) { mCustomMax = true; mAxisMaximum = max; }

    public void resetAxisMinimum() { mCustomMin = false; }

    public void resetAxisMaximum() { mCustomMax = false; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public float getAxisMaximum() { return mAxisMaximum; }

    /** Sets the range from data limits (custom limits win), as the chart does before each draw. */
    public void calculate(float dataMin, float dataMax, float space) {
        float min = mCustomMin ? mAxisMinimum : dataMin;
        float max = mCustomMax ? mAxisMaximum : dataMax;
        if (max == min) { max += 1f; min -= 1f; }
        float range = Math.abs(max - min);
        if (!mCustomMin) mAxisMinimum = min - range * space;
        if (!mCustomMax) mAxisMaximum = max + range * space;
    }

    /** The label values for the shown range [min, max]. */
    public float[] computeEntries(float min, float max) {
        double range = Math.abs(max - min);
        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) return new float[0];
        float[] out;
        double interval;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            out = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) out[i] = (float) (min + i * interval);
        } else {
            interval = roundToNextSignificant(range / mLabelCount);
            if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
            double mag = Math.pow(10, (int) Math.log10(interval));
            if ((int) (interval / mag) > 5) interval = Math.floor(10 * mag);
            double first = Math.ceil(min / interval) * interval;
            double last = Math.nextUp(Math.floor(max / interval) * interval);
            int n = interval == 0 ? 0 : (int) Math.floor((last - first) / interval) + 1;
            out = new float[Math.max(0, n)];
            for (int i = 0; i < out.length; i++) out[i] = (float) (first + i * interval);
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        return out;
    }

    public String getFormattedLabel(float value) {
        if (mFormatter != null) return mFormatter.getAxisLabel(value, this);
        StringBuilder p = new StringBuilder("###,###,###,##0");
        if (mDecimals > 0) p.append('.');
        for (int i = 0; i < mDecimals; i++) p.append('0');
        return new DecimalFormat(p.toString()).format(value);
    }

    private static double roundToNextSignificant(double d) {
        if (d == 0 || Double.isInfinite(d) || Double.isNaN(d)) return 0;
        int pw = 1 - (int) Math.ceil(Math.log10(Math.abs(d)));
        double magnitude = Math.pow(10, pw);
        return Math.round(d * magnitude) / magnitude;
    }
}
