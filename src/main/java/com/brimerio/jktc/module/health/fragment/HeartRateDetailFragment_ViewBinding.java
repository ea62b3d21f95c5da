/*
 * Looks up the four views HeartRateDetailFragment uses by id in the inflated layout and stores
 * them in its fields. unbind clears those fields and the stored fragment, and a second call throws
 * IllegalStateException. No click listeners are set here; the chart's selection listener is
 * attached by the fragment itself.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brimerio.jktc.R;

public class HeartRateDetailFragment_ViewBinding implements Unbinder {
  private HeartRateDetailFragment target;

  public HeartRateDetailFragment_ViewBinding(HeartRateDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type.
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mTvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'mTvAverageValue'", TextView.class);
    target.mTvMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_max_value, "field 'mTvMaxValue'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartRateDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
    target.mLineChart = null;
    target.mTvAverageValue = null;
    target.mTvMaxValue = null;
  }
}
