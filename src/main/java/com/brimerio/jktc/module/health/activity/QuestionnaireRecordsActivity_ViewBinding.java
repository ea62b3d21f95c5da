/*
 * Connects QuestionnaireRecordsActivity's title bar, record list and swipe layout fields to the
 * views with matching ids, and clears them again on unbind.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class QuestionnaireRecordsActivity_ViewBinding implements Unbinder {
  private QuestionnaireRecordsActivity target;

  public QuestionnaireRecordsActivity_ViewBinding(QuestionnaireRecordsActivity target) {
    // Uses the window's decor view as the root under which all three views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireRecordsActivity_ViewBinding(QuestionnaireRecordsActivity target,
      View source) {
    this.target = target;

    // Each lookup casts the view to the field's type and throws, naming the quoted field, if the
    // id is not found.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireRecordsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
