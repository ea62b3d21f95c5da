/*
 * Binds the views of a ChartDetailActivity to its fields and sends clicks from seven views to the
 * activity's single onViewClicked method, then undoes all of it in unbind. The constructor looks
 * up each id in a source view, casts it and stores it in the activity. For each clickable view it
 * also keeps the view in a private field, so that unbind can detach the listener later. unbind may
 * run only once, because a second call finds target null and throws.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class ChartDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ChartDetailActivity target;

  /**
   * Holds the iv_last view only so that unbind can remove its click listener; each view field
   * below does the same for its own id.
   */
  private View view7f0901da;

  private View view7f0901e3;

  private View view7f0903e2;

  private View view7f0901cc;

  private View view7f0901e8;

  private View view7f0901d4;

  private View view7f0901ca;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public ChartDetailActivity_ViewBinding(ChartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartDetailActivity_ViewBinding(final ChartDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    // This view is both a field and a click target. The description string names both, and it is
    // used in the error message if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'mIvLast' and method 'onViewClicked'");
    target.mIvLast = Utils.castView(view, R.id.iv_last, "field 'mIvLast'", ImageView.class);
    view7f0901da = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDateChild = Utils.findRequiredViewAsType(source, R.id.tv_date_child, "field 'mTvDateChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", BLTextView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mTvTitleChild = Utils.findRequiredViewAsType(source, R.id.tv_title_child, "field 'mTvTitleChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bp_type, "field 'mIvBpType' and method 'onViewClicked'");
    target.mIvBpType = Utils.castView(view, R.id.iv_bp_type, "field 'mIvBpType'", ImageView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step, "field 'mIvStep' and method 'onViewClicked'");
    target.mIvStep = Utils.castView(view, R.id.iv_step, "field 'mIvStep'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'mIvDate' and method 'onViewClicked'");
    target.mIvDate = Utils.castView(view, R.id.iv_date, "field 'mIvDate'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back is bound only for its click; no activity field receives it, so unbind has no field
    // to null for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before doing any other work means a second unbind hits the guard above
    // instead of touching views that are already released.
    this.target = null;

    // Nulling the view fields leaves the activity with no references to the bound views after
    // teardown.
    target.mTvTitle = null;
    target.mRlTop = null;
    target.mIvLast = null;
    target.mTvDate = null;
    target.mIvNext = null;
    target.mTvDateChild = null;
    target.mTvBind = null;
    target.mLyContent = null;
    target.mTvTitleChild = null;
    target.mIvBpType = null;
    target.mIvStep = null;
    target.mIvDate = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners also
    // drops the views' path back to the activity.
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
