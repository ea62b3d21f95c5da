/*
 * ButterKnife binding that copies four required views, including the content and empty-state
 * layouts, into the fragment's fields and nulls them on unbind.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;
import com.brimerio.jktc.R;

public class BloodOxygenFragment_ViewBinding implements Unbinder {
  private BloodOxygenFragment target;

  public BloodOxygenFragment_ViewBinding(BloodOxygenFragment target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    // The two layouts must exist in the inflated view with these types, or findRequiredViewAsType
    // throws and names the field.
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", BLLinearLayout.class);
    target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", BLLinearLayout.class);
  }

  @Override
  public void unbind() {
    BloodOxygenFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValue = null;
    target.mLineChart = null;
    target.mLyContent = null;
    target.mLyEmpty = null;
  }
}
