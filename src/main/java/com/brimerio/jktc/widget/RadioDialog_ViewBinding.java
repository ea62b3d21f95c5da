/*
 * Binds RadioDialog's mRecyclerView to the view with id recyclerView under source, failing if it
 * is missing or of another type; unbind nulls the field and the target, so a second unbind throws.
 */
package com.brimerio.jktc.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class RadioDialog_ViewBinding implements Unbinder {
  private RadioDialog target;

  public RadioDialog_ViewBinding(RadioDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RadioDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
