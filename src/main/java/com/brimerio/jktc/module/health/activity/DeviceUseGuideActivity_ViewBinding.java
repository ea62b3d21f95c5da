/*
 * Looks up the five views DeviceUseGuideActivity needs from its layout and stores them in the
 * activity's fields, then clears them on unbind under ButterKnife's Unbinder contract. No click
 * listeners are installed here, so unbind only nulls the fields.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;
import com.brimerio.jktc.R;

public class DeviceUseGuideActivity_ViewBinding implements Unbinder {
  private DeviceUseGuideActivity target;

  public DeviceUseGuideActivity_ViewBinding(DeviceUseGuideActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceUseGuideActivity_ViewBinding(DeviceUseGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'mLyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceUseGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.mTitlebar = null;
    target.mTvDesc = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mLyRoot = null;
  }
}
