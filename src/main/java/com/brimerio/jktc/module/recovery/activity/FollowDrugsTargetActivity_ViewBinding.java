/*
 * Binds the activity's views and click handling for ButterKnife, and later undoes it. The
 * constructor finds each required view by id in the source view and casts it into the matching
 * activity field. For the five category fields and submit, it also installs a debounced listener
 * that forwards to onViewClicked and keeps that view here. unbind clears the activity's fields and
 * those listeners, and may run only once.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class FollowDrugsTargetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private FollowDrugsTargetActivity target;

  /**
   * Each View field keeps one clickable view so that unbind can detach its listener; this one
   * holds the submit view.
   */
  private View view7f090462;

  private View view7f090119;

  private View view7f090108;

  private View view7f090118;

  private View view7f09010b;

  private View view7f090109;

  public FollowDrugsTargetActivity_ViewBinding(FollowDrugsTargetActivity target) {
    // Using the window's decor view as the source lets ids be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FollowDrugsTargetActivity_ViewBinding(final FollowDrugsTargetActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw, with a message naming the field, when an id is missing, so
    // every bound id must exist in the content layout.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.et_hypotensor, "field 'mEtHypotensor' and method 'onViewClicked'");
    target.mEtHypotensor = Utils.castView(view, R.id.et_hypotensor, "field 'mEtHypotensor'", TextView.class);
    view7f090119 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHypotensor = Utils.findRequiredViewAsType(source, R.id.ll_hypotensor, "field 'mLlHypotensor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_hypoglycemic, "field 'mEtHypoglycemic' and method 'onViewClicked'");
    target.mEtHypoglycemic = Utils.castView(view, R.id.et_hypoglycemic, "field 'mEtHypoglycemic'", TextView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHypoglycemic = Utils.findRequiredViewAsType(source, R.id.ll_hypoglycemic, "field 'mLlHypoglycemic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_antiplatelet, "field 'mEtAntiplatelet' and method 'onViewClicked'");
    target.mEtAntiplatelet = Utils.castView(view, R.id.et_antiplatelet, "field 'mEtAntiplatelet'", TextView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAntiplatelet = Utils.findRequiredViewAsType(source, R.id.ll_antiplatelet, "field 'mLlAntiplatelet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_bloodlipids, "field 'mEtBloodlipids' and method 'onViewClicked'");
    target.mEtBloodlipids = Utils.castView(view, R.id.et_bloodlipids, "field 'mEtBloodlipids'", TextView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBloodlipids = Utils.findRequiredViewAsType(source, R.id.ll_bloodlipids, "field 'mLlBloodlipids'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_antifreezing, "field 'mEtAntifreezing' and method 'onViewClicked'");
    target.mEtAntifreezing = Utils.castView(view, R.id.et_antifreezing, "field 'mEtAntifreezing'", TextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAntifreezing = Utils.findRequiredViewAsType(source, R.id.ll_antifreezing, "field 'mLlAntifreezing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowDrugsTargetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mTitlebar = null;
    target.mEtHypotensor = null;
    target.mLlHypotensor = null;
    target.mEtHypoglycemic = null;
    target.mLlHypoglycemic = null;
    target.mEtAntiplatelet = null;
    target.mLlAntiplatelet = null;
    target.mEtBloodlipids = null;
    target.mLlBloodlipids = null;
    target.mEtAntifreezing = null;
    target.mLlAntifreezing = null;
    target.mTvSubmit = null;

    // Listeners are removed through the kept views rather than the activity fields, which are
    // already null at this point.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
  }
}
