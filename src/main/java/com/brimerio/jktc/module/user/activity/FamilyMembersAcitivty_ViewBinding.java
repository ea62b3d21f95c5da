/*
 * Connects FamilyMembersAcitivty's view fields to views looked up by id under a source view, and
 * sends clicks on tv_add to onViewClicked through a debouncing listener. The target and the tv_add
 * view are kept so that unbind can null the fields and detach the listener. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class FamilyMembersAcitivty_ViewBinding implements Unbinder {
  private FamilyMembersAcitivty target;

  private View viewTvAdd;

  public FamilyMembersAcitivty_ViewBinding(FamilyMembersAcitivty target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyMembersAcitivty_ViewBinding(final FamilyMembersAcitivty target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // tv_add is first found as a plain View because the same view serves as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", BLTextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyMembersAcitivty target = this.target;
    // A cleared target marks the binding as already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvAdd = null;
    target.mLyContent = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
