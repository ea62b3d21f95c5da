/*
 * Binds FollowMultipleChoicePopup to its layout by filling four view fields through required,
 * type-checked lookups. unbind nulls those fields again. This binder attaches no click handling;
 * the popup looks up the same views and sets its own listeners in onViewCreated.
 */
package com.brimerio.jktc.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.biz.common.widget.flowlayout.TagFlowLayout;
import com.brimerio.jktc.R;

public class FollowMultipleChoicePopup_ViewBinding implements Unbinder {
  private FollowMultipleChoicePopup target;

  public FollowMultipleChoicePopup_ViewBinding(FollowMultipleChoicePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    FollowMultipleChoicePopup target = this.target;
    // A repeated unbind throws, since the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mFlType = null;
  }
}
