/*
 * Binds a HealthRecordsActivity's title bar, list, content layout, refresh layout, add button and
 * calendar to its fields by id, throwing if any is missing or of the wrong type. Only the add
 * button gets a debounced click listener that calls onViewClicked(View); the binder keeps that
 * view so unbind() can detach it. unbind() nulls all six fields and may run only once.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.CalendarLinearLayout;

public class HealthRecordsActivity_ViewBinding implements Unbinder {
  private HealthRecordsActivity target;

  private View ivAddView;

  public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target) {
    // Uses the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordsActivity_ViewBinding(final HealthRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The add button is looked up once and serves both as the mIvAdd field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarly = Utils.findRequiredViewAsType(source, R.id.calendarly, "field 'mCalendarly'", CalendarLinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthRecordsActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mLyContent = null;
    target.mSwipeRefreshLayout = null;
    target.mIvAdd = null;
    target.mCalendarly = null;

    // ivAddView is the same object as mIvAdd and is kept here because that field has just been
    // nulled.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
