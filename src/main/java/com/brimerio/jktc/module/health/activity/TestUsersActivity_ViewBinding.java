/*
 * Connects TestUsersActivity's list, swipe layout and content container to its fields, and sends
 * clicks on tv_add to onViewClicked. tv_add has no field of its own; only this class's
 * view2131297231 keeps it, so unbind can detach its listener. Missing ids throw during
 * construction.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class TestUsersActivity_ViewBinding implements Unbinder {
  private TestUsersActivity target;

  private View view2131297231;

  public TestUsersActivity_ViewBinding(TestUsersActivity target) {
    // Looks views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TestUsersActivity_ViewBinding(final TestUsersActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131297231 = view;
    // Debounced, so a fast double tap opens AddFamilyMemberActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestUsersActivity target = this.target;
    // Throws on a second unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLyContent = null;

    // Removes the listener so the add view stops referencing the activity.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
