/*
 * Connects FollowBloodTestTargetActivity's annotated fields to the views with matching ids and
 * sends submit clicks to onViewClicked. unbind undoes all of this. The constructor sets every
 * field in one pass and fails if a required view is missing or has the wrong type.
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

public class FollowBloodTestTargetActivity_ViewBinding implements Unbinder {
  private FollowBloodTestTargetActivity target;

  private View submitView;

  public FollowBloodTestTargetActivity_ViewBinding(FollowBloodTestTargetActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FollowBloodTestTargetActivity_ViewBinding(final FollowBloodTestTargetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is not found or the view is not of
    // the given class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtBloodGlucose = Utils.findRequiredViewAsType(source, R.id.et_bloodGlucose, "field 'mEtBloodGlucose'", EditText.class);
    target.mEtGlycosylatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.et_glycosylatedHemoglobin, "field 'mEtGlycosylatedHemoglobin'", EditText.class);
    target.mEtLDL = Utils.findRequiredViewAsType(source, R.id.et_LDL, "field 'mEtLDL'", EditText.class);
    target.mEtHDL = Utils.findRequiredViewAsType(source, R.id.et_HDL, "field 'mEtHDL'", EditText.class);
    target.mEtTG = Utils.findRequiredViewAsType(source, R.id.et_TG, "field 'mEtTG'", EditText.class);
    target.mEtTC = Utils.findRequiredViewAsType(source, R.id.et_TC, "field 'mEtTC'", EditText.class);
    target.mEtINR = Utils.findRequiredViewAsType(source, R.id.et_INR, "field 'mEtINR'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Kept so unbind can detach the click listener later.
    submitView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowBloodTestTargetActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtBloodGlucose = null;
    target.mEtGlycosylatedHemoglobin = null;
    target.mEtLDL = null;
    target.mEtHDL = null;
    target.mEtTG = null;
    target.mEtTC = null;
    target.mEtINR = null;
    target.mTvSubmit = null;

    // Removing the listener drops its hold on the activity through the captured target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
