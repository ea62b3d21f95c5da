/*
 * Links StepDetailFragment's annotated fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each id and casts the view; a missing view or one of
 * another type makes the lookup throw. unbind works only once: it drops the target first, so a
 * second call finds null and throws.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.brimerio.jktc.R;

public class StepDetailFragment_ViewBinding implements Unbinder {
  private StepDetailFragment target;

  public StepDetailFragment_ViewBinding(StepDetailFragment target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'mTvKcal'", TextView.class);
  }

  @Override
  public void unbind() {
    StepDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
    target.mBarChart = null;
    target.mTvDistance = null;
    target.mTvHour = null;
    target.mTvKcal = null;
  }
}
