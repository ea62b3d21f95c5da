/*
 * Finds the title bar, RecyclerView and SwipeRefreshLayout of MonthReportsActivity in a root view
 * (the decor view when only the activity is given) and stores them in its fields. unbind() sets
 * those fields back to null and throws if it is called a second time. No click listeners are
 * bound, so there is nothing to detach.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class MonthReportsActivity_ViewBinding implements Unbinder {
  private MonthReportsActivity target;

  public MonthReportsActivity_ViewBinding(MonthReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthReportsActivity_ViewBinding(MonthReportsActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MonthReportsActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
