/*
 * Looks up the five views HeartRateFragment uses, including the content and empty-state containers
 * it switches between, and stores them in its fields. unbind clears them and throws
 * IllegalStateException if called again. No listeners are set here.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.jktc.R;

public class HeartRateFragment_ViewBinding implements Unbinder {
  private HeartRateFragment target;

  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    target.mTvHeartRateValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_value, "field 'mTvHeartRateValue'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", BLLinearLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundedImageView.class);
    target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", BLLinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartRateFragment target = this.target;
    // Nulling this.target before clearing the fields makes any repeated unbind fail here rather
    // than touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeartRateValue = null;
    target.mLineChart = null;
    target.mLyContent = null;
    target.mIvImg = null;
    target.mLyEmpty = null;
  }
}
