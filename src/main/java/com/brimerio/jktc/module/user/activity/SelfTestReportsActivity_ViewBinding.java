/*
 * Connects SelfTestReportsActivity's one RecyclerView field to the view with that id, searched in
 * the decor view unless a root is passed. It throws IllegalStateException naming the field if that
 * view is missing or is not a RecyclerView. unbind nulls the field and throws when called again.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class SelfTestReportsActivity_ViewBinding implements Unbinder {
  private SelfTestReportsActivity target;

  public SelfTestReportsActivity_ViewBinding(SelfTestReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfTestReportsActivity_ViewBinding(SelfTestReportsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfTestReportsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
