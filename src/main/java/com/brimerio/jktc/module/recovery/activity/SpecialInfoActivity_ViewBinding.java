/*
 * Fills SpecialInfoActivity's two @BindView fields by looking up their ids in a view tree, and
 * sets them back to null on unbind.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class SpecialInfoActivity_ViewBinding implements Unbinder {
  private SpecialInfoActivity target;

  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target) {
    // This form searches the activity's window decor view, so the content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialInfoActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
  }
}
