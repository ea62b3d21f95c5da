/*
 * Connects IndexFragment to its inflated view. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the fragment. It also attaches debouncing click
 * listeners to tv_own_test, tv_health_record and tv_test, which all forward to onViewClicked.
 * Those three views are kept in fields so that unbind can detach their listeners. unbind nulls
 * every fragment field, and it throws if called a second time.
 */
package com.brimerio.jktc.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brimerio.jktc.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings have already been released.
   */
  private IndexFragment target;

  /**
   * Keeps the tv_own_test view so unbind can remove its click listener.
   */
  private View view7f090431;

  /**
   * Keeps the tv_health_record view for the same listener removal.
   */
  private View view7f090411;

  /**
   * Keeps the tv_test view for the same listener removal.
   */
  private View view7f090467;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    // This id is both a field and a click target, so it is looked up once, then cast and stored
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_own_test, "field 'mTvOwnTest' and method 'onViewClicked'");
    target.mTvOwnTest = Utils.castView(view, R.id.tv_own_test, "field 'mTvOwnTest'", TextView.class);
    view7f090431 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the event to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerViewTest = Utils.findRequiredViewAsType(source, R.id.recyclerView_test, "field 'mRecyclerViewTest'", RecyclerView.class);
    target.mRecyclerViewSelfTest = Utils.findRequiredViewAsType(source, R.id.recyclerView_self_test, "field 'mRecyclerViewSelfTest'", RecyclerView.class);
    target.mImgSpecialInfo = Utils.findRequiredViewAsType(source, R.id.img_special_info, "field 'mImgSpecialInfo'", ImageView.class);
    target.mImgHHInfo = Utils.findRequiredViewAsType(source, R.id.img_hh_info, "field 'mImgHHInfo'", ImageView.class);
    // tv_health_record and tv_test are click-only: they get a listener but are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_health_record, "method 'onViewClicked'");
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind throw instead
    // of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvOwnTest = null;
    target.mLyContent = null;
    target.mNestedScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerViewTest = null;
    target.mRecyclerViewSelfTest = null;
    target.mImgSpecialInfo = null;
    target.mImgHHInfo = null;

    // Detaching the listeners drops their captured reference to the fragment before the view
    // references are cleared.
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
  }
}
