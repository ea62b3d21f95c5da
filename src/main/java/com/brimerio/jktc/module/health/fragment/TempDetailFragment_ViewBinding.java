/*
 * Attaches the four views used by TempDetailFragment: the constructor finds each one by id in the
 * given root, checks its type and stores it in the fragment's field. unbind() then nulls those
 * fields and the target so the views can be released.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brimerio.jktc.R;

public class TempDetailFragment_ViewBinding implements Unbinder {
  private TempDetailFragment target;

  public TempDetailFragment_ViewBinding(TempDetailFragment target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'mTvAverageValue'", TextView.class);
    target.mTvLowValue = Utils.findRequiredViewAsType(source, R.id.tv_low_value, "field 'mTvLowValue'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    TempDetailFragment target = this.target;
    // A second unbind fails fast here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
    target.mTvAverageValue = null;
    target.mTvLowValue = null;
    target.mLineChart = null;
  }
}
