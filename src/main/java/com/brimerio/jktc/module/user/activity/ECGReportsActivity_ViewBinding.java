/*
 * Connects ECGReportsActivity's title bar, report list and pull-to-refresh layout to their fields.
 * A missing or mistyped view throws IllegalStateException naming the field.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class ECGReportsActivity_ViewBinding implements Unbinder {
  private ECGReportsActivity target;

  /**
   * Searches the decor view, so the activity's content view must be set first.
   */
  public ECGReportsActivity_ViewBinding(ECGReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECGReportsActivity_ViewBinding(ECGReportsActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ECGReportsActivity target = this.target;
    // unbind works once; target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
