/*
 * Wires ShareDialog's views to its fields and handlers. The constructor looks up the recycler view
 * and the cancel view in the source view, and Utils raises an error naming the field or method
 * when one is missing. A cancel click goes through a debouncing listener to onViewClicked, and
 * unbind clears both references.
 */
package com.brimerio.jktc.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View tvCancelView;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Clearing target marks the binding as used, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
