/*
 * Binds three text views of an inflated layout to fields of HHInviteCodeDialog, and clears them
 * again. The constructor looks up each view by id and casts it, throwing if a view is missing or
 * has the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.brimerio.jktc.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class HHInviteCodeDialog_ViewBinding implements Unbinder {
  private HHInviteCodeDialog target;

  public HHInviteCodeDialog_ViewBinding(HHInviteCodeDialog target, View source) {
    this.target = target;

    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    HHInviteCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the check above.
    this.target = null;

    target.mTvInviteCode = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
