/*
 * Binds the views of HealthFragment's layout to its fields and connects seven clickable views to
 * its single onViewClicked handler; unbind undoes all of it. The constructor looks up each id in
 * the inflated source view, stores the typed view in the fragment and keeps a private reference to
 * every clickable view. unbind must run at most once after construction: it clears the fragment
 * fields, detaches each listener and drops the private references, and a second call throws
 * IllegalStateException.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  /**
   * These private copies of the clickable views exist so unbind can detach their listeners;
   * checkReportClick is the only reference to its view, because the fragment has no field for it.
   */
  private View stepClick;

  private View sleepClick;

  private View oxygenClick;

  private View pressClick;

  private View hrClick;

  private View tempClick;

  private View checkReportClick;

  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is fetched untyped first because the same instance is cast into mFlStep and also
    // given a click listener; the description string only feeds the error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.fl_step, "field 'mFlStep' and method 'onViewClicked'");
    target.mFlStep = Utils.castView(view, R.id.fl_step, "field 'mFlStep'", FrameLayout.class);
    stepClick = view;
    // All seven listeners forward to the same onViewClicked, so the fragment must tell the views
    // apart from the clicked view it receives; each anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sleep, "field 'mFlSleep' and method 'onViewClicked'");
    target.mFlSleep = Utils.castView(view, R.id.fl_sleep, "field 'mFlSleep'", FrameLayout.class);
    sleepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_oxygen, "field 'mFlOxygen' and method 'onViewClicked'");
    target.mFlOxygen = Utils.castView(view, R.id.fl_oxygen, "field 'mFlOxygen'", FrameLayout.class);
    oxygenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_press, "field 'mFlPress' and method 'onViewClicked'");
    target.mFlPress = Utils.castView(view, R.id.fl_press, "field 'mFlPress'", FrameLayout.class);
    pressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hr, "field 'mFlHr' and method 'onViewClicked'");
    target.mFlHr = Utils.castView(view, R.id.fl_hr, "field 'mFlHr'", FrameLayout.class);
    hrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_temp, "field 'mFlTemp' and method 'onViewClicked'");
    target.mFlTemp = Utils.castView(view, R.id.fl_temp, "field 'mFlTemp'", FrameLayout.class);
    tempClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mLyContent is bound as a field only, so it gets no listener and no private copy.
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    // This view is bound for its click alone, so nothing is written into the fragment for it.
    view = Utils.findRequiredView(source, R.id.iv_check_report, "method 'onViewClicked'");
    checkReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call fail here
    // instead of writing into an unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mFlStep = null;
    target.mFlSleep = null;
    target.mFlOxygen = null;
    target.mFlPress = null;
    target.mFlHr = null;
    target.mFlTemp = null;
    target.mLyContent = null;

    // Removing each listener drops the anonymous listener objects that hold the fragment, so the
    // views no longer keep it reachable after unbinding.
    stepClick.setOnClickListener(null);
    stepClick = null;
    sleepClick.setOnClickListener(null);
    sleepClick = null;
    oxygenClick.setOnClickListener(null);
    oxygenClick = null;
    pressClick.setOnClickListener(null);
    pressClick = null;
    hrClick.setOnClickListener(null);
    hrClick = null;
    tempClick.setOnClickListener(null);
    tempClick = null;
    checkReportClick.setOnClickListener(null);
    checkReportClick = null;
  }
}
