/*
 * Assigns IntelligentTestsActivity's title bar and recycler view from views found by id, and
 * unbind sets them back to null. Binding through the decor view needs the activity's layout to be
 * inflated already.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class IntelligentTestsActivity_ViewBinding implements Unbinder {
  private IntelligentTestsActivity target;

  public IntelligentTestsActivity_ViewBinding(IntelligentTestsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentTestsActivity_ViewBinding(IntelligentTestsActivity target, View source) {
    this.target = target;

    // Both lookups throw if their id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntelligentTestsActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
  }
}
