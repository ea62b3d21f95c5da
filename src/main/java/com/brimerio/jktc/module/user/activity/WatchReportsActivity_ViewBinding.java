/*
 * Binds WatchReportsActivity's title bar, list and swipe layout to its fields by id, and
 * construction fails if any of them is missing. unbind clears these fields and may run only once.
 * No click listeners are attached here.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class WatchReportsActivity_ViewBinding implements Unbinder {
  private WatchReportsActivity target;

  /**
   * Uses the window's decor view, so the activity's content view must already be set.
   */
  public WatchReportsActivity_ViewBinding(WatchReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchReportsActivity_ViewBinding(WatchReportsActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WatchReportsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
