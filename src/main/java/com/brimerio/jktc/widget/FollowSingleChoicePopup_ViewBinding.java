/*
 * Binds FollowSingleChoicePopup to its layout by filling four view fields through required,
 * type-checked lookups, and unbind nulls them again. No click listeners are set here; the popup
 * wires cancel and submit itself.
 */
package com.brimerio.jktc.widget;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class FollowSingleChoicePopup_ViewBinding implements Unbinder {
  private FollowSingleChoicePopup target;

  public FollowSingleChoicePopup_ViewBinding(FollowSingleChoicePopup target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The radio group must already be a RadioGroup in the layout, or this lookup throws.
    target.mRgSingleChoice = Utils.findRequiredViewAsType(source, R.id.rg_single_choice, "field 'mRgSingleChoice'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FollowSingleChoicePopup target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mRgSingleChoice = null;
  }
}
