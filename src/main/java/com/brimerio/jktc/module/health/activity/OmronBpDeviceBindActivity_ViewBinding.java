/*
 * Connects the activity's annotated fields to views found under a given root and routes clicks on
 * the next button to onViewClicked. unbind reverses this and may run only once.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class OmronBpDeviceBindActivity_ViewBinding implements Unbinder {
  private OmronBpDeviceBindActivity target;

  private View tvNextView;

  public OmronBpDeviceBindActivity_ViewBinding(OmronBpDeviceBindActivity target) {
    // Without an explicit root, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OmronBpDeviceBindActivity_ViewBinding(final OmronBpDeviceBindActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", BLTextView.class);
    tvNextView = view;
    // Clicks pass through a debouncing listener, which filters rapid repeat taps, before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OmronBpDeviceBindActivity target = this.target;
    // Clearing target marks the binding as released, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mIvGuide = null;
    target.mTvNext = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // listener.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
