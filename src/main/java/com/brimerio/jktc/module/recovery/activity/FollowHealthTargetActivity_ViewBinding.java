/*
 * Connects FollowHealthTargetActivity's title bar, five input fields (weight, waistline, pulse,
 * systolic and diastolic pressure) and submit text to its fields, and sends submit taps to
 * onViewClicked. The constructor fills the fields once. unbind nulls them again and detaches the
 * click listener, and after that the object cannot be reused.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class FollowHealthTargetActivity_ViewBinding implements Unbinder {
  private FollowHealthTargetActivity target;

  private View submitView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public FollowHealthTargetActivity_ViewBinding(FollowHealthTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowHealthTargetActivity_ViewBinding(final FollowHealthTargetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mEtWaistline = Utils.findRequiredViewAsType(source, R.id.et_waistline, "field 'mEtWaistline'", EditText.class);
    target.mEtPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'mEtPulse'", EditText.class);
    target.mEtSystolicPressure = Utils.findRequiredViewAsType(source, R.id.et_systolicPressure, "field 'mEtSystolicPressure'", EditText.class);
    target.mEtDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.et_diastolicPressure, "field 'mEtDiastolicPressure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a repeat tap that lands before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowHealthTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtWeight = null;
    target.mEtWaistline = null;
    target.mEtPulse = null;
    target.mEtSystolicPressure = null;
    target.mEtDiastolicPressure = null;
    target.mTvSubmit = null;

    // submitView keeps the clicked view, so the listener can be removed even though the activity's
    // field is already null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
