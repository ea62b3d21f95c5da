/*
 * Stores the fragment's swipe refresh layout and browser view, found by id in the given source
 * view, and nulls them on unbind. There is no single-argument constructor, so the caller must pass
 * the fragment's inflated root view.
 */
package com.brimerio.jktc.module.main.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youzan.androidsdkx5.YouzanBrowser;
import com.brimerio.jktc.R;

public class BaseYouzanFragment_ViewBinding implements Unbinder {
  private BaseYouzanFragment target;

  public BaseYouzanFragment_ViewBinding(BaseYouzanFragment target, View source) {
    this.target = target;

    // Either lookup throws when its id is missing from the source view or the view is not of the
    // expected class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mYouzanBrowser = Utils.findRequiredViewAsType(source, R.id.youzanBrowser, "field 'mYouzanBrowser'", YouzanBrowser.class);
  }

  @Override
  public void unbind() {
    BaseYouzanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mYouzanBrowser = null;
  }
}
