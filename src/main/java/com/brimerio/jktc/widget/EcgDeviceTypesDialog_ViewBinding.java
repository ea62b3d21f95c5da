/*
 * Binds EcgDeviceTypesDialog to its layout. The constructor finds three required views and gives
 * each a debouncing listener. All three listeners call target.onViewClicked with the clicked view,
 * so the dialog branches on its id. The stored views exist so unbind can detach the listeners, and
 * unbind clears the target first so that a repeated call is caught.
 */
package com.brimerio.jktc.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class EcgDeviceTypesDialog_ViewBinding implements Unbinder {
  private EcgDeviceTypesDialog target;

  private View simpleView;
  private View standardView;
  private View questionView;

  public EcgDeviceTypesDialog_ViewBinding(EcgDeviceTypesDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.tv_simple, "method 'onViewClicked'");
    simpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard, "method 'onViewClicked'");
    standardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that capture the target.
    simpleView.setOnClickListener(null);
    simpleView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
