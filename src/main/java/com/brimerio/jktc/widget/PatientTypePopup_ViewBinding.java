/*
 * Binds the four @BindView fields of PatientTypePopup, the flow layout and three text views, to
 * views found by id under the given root. Lookup throws if a view is missing or has the wrong
 * type. unbind nulls all four and throws on a second call, because the target reference is cleared
 * before the fields.
 */
package com.brimerio.jktc.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.biz.common.widget.flowlayout.TagFlowLayout;
import com.brimerio.jktc.R;

public class PatientTypePopup_ViewBinding implements Unbinder {
  private PatientTypePopup target;

  public PatientTypePopup_ViewBinding(PatientTypePopup target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The view is cast to the flow layout type, so a plain view under fl_type fails here.
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    PatientTypePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mFlType = null;
  }
}
