/*
 * ButterKnife binding that copies four required views from the inflated root into the fragment's
 * fields and nulls those fields again on unbind.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brimerio.jktc.R;

public class BloodOxygenDetailFragment_ViewBinding implements Unbinder {
    private BloodOxygenDetailFragment target;

    public BloodOxygenDetailFragment_ViewBinding(BloodOxygenDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or its view has a
        // different type; the quoted field name appears in that error.
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
        target.mTvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'mTvAverageValue'", TextView.class);
        target.mTvLowValue = Utils.findRequiredViewAsType(source, R.id.tv_low_value, "field 'mTvLowValue'", TextView.class);
    }

    @Override
    public void unbind() {
        BloodOxygenDetailFragment target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mLineChart = null;
        target.mTvAverageValue = null;
        target.mTvLowValue = null;
    }
}
