// Stand-in for MPAndroidChart v3.1.0 (not served): only what this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of LineChart and BarChart: holds the data, the axes and the viewport, draws the axes,
 * grid, labels, no-data text and marker, and turns a tap into a highlight of the nearest entry.
 * Subclasses draw the data sets.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    public static final int PAINT_INFO = 7;

    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The legend and description are only held so callers can set them up; this stub never draws
     * either, while MPAndroidChart draws both unless they are disabled.
     */
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
    private boolean mDrawGridBackground, mDrawBorders;
    private float mVisibleXRangeMax = Float.MAX_VALUE;
    private float mViewX = Float.NaN;
    private Highlight[] mHighlights;
    private OnChartValueSelectedListener mListener;
    private MarkerView mMarker;
    protected float mPhaseX = 1f;
    protected final RectF mContent = new RectF();
    /** The x window shown (all of the x axis unless a visible range is set) and the y range. */
    protected float mWinMin, mWinMax, mYMin, mYMax;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mHighlights = null;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    /** The x range the data takes on the axis; bar charts add half a bar at each end. */
    protected float[] getDataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    // ---- components and look ----

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Legend getLegend() { return mLegend; }

    public Description getDescription() { return mDescription; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }

    /**
     * Any value but PAINT_INFO gives null here, while MPAndroidChart also returns its description
     * paint for PAINT_DESCRIPTION.
     */
    public Paint getPaint(int which) { return which == PAINT_INFO ? mInfoPaint : null; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    /**
     * This flag and the pinch-zoom flag below are kept but never read, since this stub has no zoom
     * at all; MPAndroidChart scales on pinch and double tap when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mListener = l; }

    // ---- viewport ----

    /** Only the maximum matters here: at most that many x units are shown, the rest is dragged to. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMax = maxXRange;
        invalidate();
    }

    /** Moves the left edge of the shown window to xValue (kept inside the axis). */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    public void animateX(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(an -> {
            mPhaseX = (float) an.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    private void calcRanges() {
        boolean empty = mData.getEntryCount() == 0;
        float[] x = empty ? new float[]{0f, 0f} : getDataXRange();
        mXAxis.calculate(x[0], x[1], 0f);
        float yMin = empty ? 0f : mData.getYMin(), yMax = empty ? 0f : mData.getYMax();
        // Both y axes get one range from all data sets, and py maps every set through the left
        // axis; MPAndroidChart gives each axis the range of the sets that depend on it and plots a
        // right-axis set against the right axis.
        mAxisLeft.calculate(yMin, yMax, 0.1f);
        mAxisRight.calculate(yMin, yMax, 0.1f);
        mYMin = mAxisLeft.getAxisMinimum();
        mYMax = mAxisLeft.getAxisMaximum();
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
        if (mVisibleXRangeMax > 0 && mVisibleXRangeMax < max - min) {
            float left = Float.isNaN(mViewX) ? min : mViewX;
            left = Math.max(min, Math.min(max - mVisibleXRangeMax, left));
            mViewX = left;
            mWinMin = left;
            mWinMax = left + mVisibleXRangeMax;
        } else {
            mWinMin = min;
            mWinMax = max;
        }
    }

    protected float px(float x) {
        return mContent.left + (x - mWinMin) / (mWinMax - mWinMin) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    // ---- drawing ----

    protected abstract void drawData(Canvas canvas);

    /** Draws the highlight of entry e (a pixel position px/py) of data set set. */
    protected abstract void drawHighlight(Canvas canvas, DataSet<?> set, Entry e);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        calcRanges();
        float pad = dp(10f), off = dp(5f);
        YAxis[] ys = {mAxisLeft, mAxisRight};
        float[][] yLabels = new float[2][];
        float[] yWidth = new float[2];
        for (int i = 0; i < 2; i++) {
            yLabels[i] = ys[i].isEnabled() ? ys[i].computeEntries(ys[i].getAxisMinimum(), ys[i].getAxisMaximum()) : new float[0];
            if (ys[i].isEnabled() && ys[i].isDrawLabelsEnabled()) {
                setTextPaint(ys[i]);
                for (float v : yLabels[i]) yWidth[i] = Math.max(yWidth[i], mPaint.measureText(ys[i].getFormattedLabel(v)) + off);
            }
        }
        float[] xLabels = mXAxis.isEnabled() ? mXAxis.computeEntries(mWinMin, mWinMax) : new float[0];
        setTextPaint(mXAxis);
        float xh = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mPaint.getTextSize() + off : 0;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(pad + yWidth[0], pad + (xTop ? xh : 0), getWidth() - pad - yWidth[1], getHeight() - pad - (xTop ? 0 : xh));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        mPaint.setStrokeWidth(dp(1f));
        for (int i = 0; i < 2; i++) {
            YAxis a = ys[i];
            if (!a.isEnabled()) continue;
            for (float v : yLabels[i]) {
                float y = py(v);
                if (a.isDrawGridLinesEnabled()) {
                    mPaint.setColor(a.getGridColor());
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                }
                if (a.isDrawLabelsEnabled()) {
                    setTextPaint(a);
                    mPaint.setTextAlign(i == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float lx = i == 0 ? mContent.left - off : mContent.right + off;
                    canvas.drawText(a.getFormattedLabel(v), lx, y + mPaint.getTextSize() / 3f, mPaint);
                }
            }
            if (a.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                float lx = i == 0 ? mContent.left : mContent.right;
                canvas.drawLine(lx, mContent.top, lx, mContent.bottom, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            float baseY = xTop ? mContent.top : mContent.bottom;
            for (float v : xLabels) {
                float x = px(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    setTextPaint(mXAxis);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mXAxis.getFormattedLabel(v), x, xTop ? baseY - off : baseY + off + mPaint.getTextSize(), mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mContent.left, baseY, mContent.right, baseY, mPaint);
            }
        }

        int save = canvas.save();
        canvas.clipRect(mContent.left - dp(4), mContent.top - dp(4), mContent.right + dp(4), mContent.bottom);
        drawData(canvas);
        Entry[] hl = highlightedEntries();
        for (int i = 0; i < hl.length; i++) {
            if (hl[i] != null) drawHighlight(canvas, (DataSet<?>) mData.getDataSetByIndex(mHighlights[i].getDataSetIndex()), hl[i]);
        }
        canvas.restoreToCount(save);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        if (mMarker != null) {
            for (int i = 0; i < hl.length; i++) {
                Entry e = hl[i];
                if (e == null || e.getX() < mWinMin || e.getX() > mWinMax) continue;
                mMarker.refreshContent(e, mHighlights[i]);
                mMarker.draw(canvas, px(e.getX()), py(e.getY()));
            }
        }
    }

    private void setTextPaint(AxisBase a) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(a.getTextColor());
        mPaint.setTextSize(dp(a.getTextSize()));
    }

    // ---- highlight ----

    private Entry entryFor(Highlight h) {
        if (mData == null || h == null) return null;
        IDataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (!(set instanceof DataSet)) return null;
        return ((DataSet<?>) set).getEntryForXValue(h.getX(), h.getY());
    }

    private Entry[] highlightedEntries() {
        if (mHighlights == null) return new Entry[0];
        Entry[] out = new Entry[mHighlights.length];
        for (int i = 0; i < out.length; i++) out[i] = entryFor(mHighlights[i]);
        return out;
    }

    public void highlightValues(Highlight[] highs) {
        mHighlights = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = entryFor(high);
        mHighlights = e == null ? null : new Highlight[]{high};
        if (callListener && mListener != null) {
            if (e == null) mListener.onNothingSelected();
            else mListener.onValueSelected(e, high);
        }
        invalidate();
    }

    /** The entry nearest to the touch point, by x first, then by y. */
    private Highlight highlightAt(float x, float y) {
        // Any tap picks the nearest shown entry, however far away it is; MPAndroidChart returns no
        // highlight when the nearest entry lies beyond its maximum highlight distance.
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < mWinMin || e.getX() > mWinMax) continue;
                float dx = Math.abs(px(e.getX()) - x), dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean canPan = mDragEnabled && mWinMax - mWinMin < mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
                if (!mDragging && canPan && Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging && mContent.width() > 0) {
                    mViewX = mWinMin - (ev.getX() - mLastX) / mContent.width() * (mWinMax - mWinMin);
                    invalidate();
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = highlightAt(mDownX, mDownY);
                    if (h == null || (mHighlights != null && h.equalTo(mHighlights[0]))) highlightValue(null, true);
                    else highlightValue(h, true);
                    performClick();
                }
                // A drag stops as soon as the finger lifts, with no fling; in MPAndroidChart, drag
                // deceleration is on by default and keeps the view moving.
                mDragging = false;
                return true;
            default:
                mDragging = false;
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
