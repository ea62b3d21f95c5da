/*
 * Binds ScanCodeActivity's scan view field to the view with id svscan and nulls it on unbind.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

import me.devilsen.czxing.view.ScanView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Looks the scan view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    target.mScanView = Utils.findRequiredViewAsType(source, R.id.svscan, "field 'mScanView'", ScanView.class);
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanView = null;
  }
}
