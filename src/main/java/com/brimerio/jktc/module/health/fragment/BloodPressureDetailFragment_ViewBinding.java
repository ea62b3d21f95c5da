/*
 * Connects the detail fragment's annotated fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor resolves all five views, failing if any is missing
 * or has the wrong type; unbind nulls the fields and may run only once.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brimerio.jktc.R;

public class BloodPressureDetailFragment_ViewBinding implements Unbinder {
  private BloodPressureDetailFragment target;

  public BloodPressureDetailFragment_ViewBinding(BloodPressureDetailFragment target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    target.mTvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'mTvAverageValue'", TextView.class);
    target.mTvSysMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_sys_max_value, "field 'mTvSysMaxValue'", TextView.class);
    target.mTvDiaMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_dia_max_value, "field 'mTvDiaMaxValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressureDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
    target.mLineChart = null;
    target.mTvAverageValue = null;
    target.mTvSysMaxValue = null;
    target.mTvDiaMaxValue = null;
  }
}
