/*
 * Binds TempTestChartFragment's chart field to the lineChart view in the inflated layout and nulls
 * it on unbind; a missing or wrong-typed view makes the constructor throw IllegalStateException
 * naming the field.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brimerio.jktc.R;

public class TempTestChartFragment_ViewBinding implements Unbinder {
    private TempTestChartFragment target;

    public TempTestChartFragment_ViewBinding(TempTestChartFragment target, View source) {
        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        TempTestChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // lives on.
        target.mLineChart = null;
    }
}
