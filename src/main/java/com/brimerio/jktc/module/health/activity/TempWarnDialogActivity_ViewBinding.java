/*
 * Connects TempWarnDialogActivity's five views to its fields and sends clicks on the close and
 * disable-ring views to its onViewClicked. Required lookups throw if an id is missing or the type
 * is wrong. unbind nulls the fields and removes both listeners, and may run only once.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class TempWarnDialogActivity_ViewBinding implements Unbinder {
  private TempWarnDialogActivity target;

  private View view2131297263;

  private View view2131297397;

  /**
   * Uses the decor view as root, so the content view must already be set.
   */
  public TempWarnDialogActivity_ViewBinding(TempWarnDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempWarnDialogActivity_ViewBinding(final TempWarnDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Found as a plain View first, then cast, so the same instance can be both stored in the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", BLTextView.class);
    view2131297263 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unenable_ring, "field 'mTvUnenableRing' and method 'onViewClicked'");
    target.mTvUnenableRing = Utils.castView(view, R.id.tv_unenable_ring, "field 'mTvUnenableRing'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_time needs no listener; the activity only writes the countdown text into it.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TempWarnDialogActivity target = this.target;
    // A null target means this binding was already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTemp = null;
    target.mTvDesc = null;
    target.mTvClose = null;
    target.mTvUnenableRing = null;
    target.mTvTime = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
