/*
 * Hooks the tv_check view of a FunctionTestActivity to its onViewClicked(View) through a debounced
 * listener, without assigning any activity field; unbind() removes that listener.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class FunctionTestActivity_ViewBinding implements Unbinder {
  private FunctionTestActivity target;

  private View tvCheckView;

  public FunctionTestActivity_ViewBinding(FunctionTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionTestActivity_ViewBinding(final FunctionTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target reference doubles as the cleared flag, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // tvCheckView is the only reference kept, so it is what lets the listener be removed.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
