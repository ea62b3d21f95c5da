/*
 * Looks up the four views TempFragment needs in the inflated layout, assigns them to its fields,
 * and clears them again in unbind. Each lookup throws IllegalStateException naming the field if
 * the id is missing or the view has the wrong type, so TempFragment can use these fields without
 * null checks once they are bound.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;
import com.brimerio.jktc.R;

public class TempFragment_ViewBinding implements Unbinder {
    private TempFragment target;

    public TempFragment_ViewBinding(TempFragment target, View source) {
        this.target = target;

        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
        target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", BLLinearLayout.class);
        target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", BLLinearLayout.class);
    }

    @Override
    public void unbind() {
        TempFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mLineChart = null;
        target.mLyContent = null;
        target.mLyEmpty = null;
    }
}
