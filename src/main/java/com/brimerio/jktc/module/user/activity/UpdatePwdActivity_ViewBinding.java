/*
 * Connects UpdatePwdActivity's three password fields and its complete button to the views with
 * matching ids, and forwards taps on the button to onViewClicked; unbind clears all four fields
 * and the listener. Each lookup throws when the id is absent or the view is of another type.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.EyeEditText;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View tvCompleteView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPwdOld = Utils.findRequiredViewAsType(source, R.id.edt_pwd_old, "field 'mEdtPwdOld'", EyeEditText.class);
    target.mEdtPwdNew = Utils.findRequiredViewAsType(source, R.id.edt_pwd_new, "field 'mEdtPwdNew'", EyeEditText.class);
    target.mEdtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'mEdtPwdAgain'", EyeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", BLTextView.class);
    tvCompleteView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so one burst of taps does
    // not start two password updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPwdOld = null;
    target.mEdtPwdNew = null;
    target.mEdtPwdAgain = null;
    target.mTvComplete = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
