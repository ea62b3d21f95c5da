/*
 * Wires a ConfirmUserDialog to its inflated layout. The constructor looks up four required views
 * by id and stores them into the dialog's fields. It then attaches debouncing click listeners to
 * the cancel and confirm views, and both listeners route to the dialog's single onViewClicked
 * handler. unbind may run once after construction; it clears those fields and detaches both
 * listeners.
 */
package com.brimerio.jktc.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class ConfirmUserDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ConfirmUserDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  public ConfirmUserDialog_ViewBinding(ConfirmUserDialog target, View source) {
    this.target = target;

    target.mTvTestProjectName = Utils.findRequiredViewAsType(source, R.id.tv_check_project_name, "field 'mTvTestProjectName'", TextView.class);
    target.mTvTestUserName = Utils.findRequiredViewAsType(source, R.id.tv_check_user_name, "field 'mTvTestUserName'", TextView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mLyDeviceName = Utils.findRequiredViewAsType(source, R.id.ly_device_name, "field 'mLyDeviceName'", LinearLayout.class);
    View view;
    // Cancel and confirm share one handler, so the dialog must tell them apart from the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Kept only so unbind can reach this view again to detach its listener.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmUserDialog target = this.target;
    // A second unbind fails here, before anything is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestProjectName = null;
    target.mTvTestUserName = null;
    target.mTvDeviceName = null;
    target.mLyDeviceName = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
