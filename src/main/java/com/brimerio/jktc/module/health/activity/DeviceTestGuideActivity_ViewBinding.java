/*
 * Binds the views of the DeviceTestGuideActivity layout into the activity's fields and routes
 * clicks on the tv_test view to its onViewClicked method, following ButterKnife's Unbinder
 * contract. The constructor looks up every view and installs the click listener. unbind reverses
 * both and can run only once, because a second call finds target null and throws.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class DeviceTestGuideActivity_ViewBinding implements Unbinder {
  private DeviceTestGuideActivity target;

  private View view7f090467;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public DeviceTestGuideActivity_ViewBinding(DeviceTestGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceTestGuideActivity_ViewBinding(final DeviceTestGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mLyArea = Utils.findRequiredViewAsType(source, R.id.ly_area, "field 'mLyArea'", LinearLayout.class);
    target.mLyPolicy = Utils.findRequiredViewAsType(source, R.id.ly_policy, "field 'mLyPolicy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    // The view is kept in a field so unbind can detach the listener later.
    view7f090467 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so quick
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceTestGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check instead of touching stale
    // fields.
    this.target = null;

    target.mTitlebar = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvContent = null;
    target.mTvArea = null;
    target.mTvPolicy = null;
    target.mIvBg = null;
    target.mFlContent = null;
    target.mLyContent = null;
    target.mLyArea = null;
    target.mLyPolicy = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
  }
}
