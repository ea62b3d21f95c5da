/*
 * Binds StepFragment's four annotated fields to views in the inflated layout by id and type,
 * throwing when a required view is missing or of another type. unbind nulls those fields so the
 * fragment stops holding the views. It works only once: the target is cleared first, so a second
 * call throws.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.noober.background.view.BLLinearLayout;
import com.brimerio.jktc.R;

public class StepFragment_ViewBinding implements Unbinder {
  private StepFragment target;

  public StepFragment_ViewBinding(StepFragment target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", BLLinearLayout.class);
    target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", BLLinearLayout.class);
  }

  @Override
  public void unbind() {
    StepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
    target.mBarChart = null;
    target.mLyContent = null;
    target.mLyEmpty = null;
  }
}
