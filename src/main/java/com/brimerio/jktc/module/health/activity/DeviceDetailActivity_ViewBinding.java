/*
 * Binds eight fields of DeviceDetailActivity from a source view and routes clicks on the help row
 * and on tv_unBind to the activity's onViewClicked. unbind clears the fields and detaches both
 * listeners. It may run only once, since a second call finds target null and throws.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  /**
   * Holds the settingBar_help view so unbind can remove its listener; the next field does the same
   * for tv_unBind.
   */
  private View view7f090337;

  private View view7f090474;

  /**
   * Uses the window's decor view as the source, so the content view must already be set.
   */
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    // The help row is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.settingBar_help, "field 'mSettingBarHelp' and method 'onViewClicked'");
    target.mSettingBarHelp = Utils.castView(view, R.id.settingBar_help, "field 'mSettingBarHelp'", SettingBar.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingBarDeviceVersion = Utils.findRequiredViewAsType(source, R.id.settingBar_device_version, "field 'mSettingBarDeviceVersion'", SettingBar.class);
    target.mSettingBarDeviceId = Utils.findRequiredViewAsType(source, R.id.settingBar_device_id, "field 'mSettingBarDeviceId'", SettingBar.class);
    target.mSettingBarDeviceMac = Utils.findRequiredViewAsType(source, R.id.settingBar_device_mac, "field 'mSettingBarDeviceMac'", SettingBar.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // tv_unBind is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_unBind, "method 'onViewClicked'");
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the guard above.
    this.target = null;

    target.mTitlebar = null;
    target.mIvLogo = null;
    target.mLyContent = null;
    target.mSettingBarHelp = null;
    target.mSettingBarDeviceVersion = null;
    target.mSettingBarDeviceId = null;
    target.mSettingBarDeviceMac = null;
    target.mFlContent = null;

    // The anonymous listeners captured the activity, so removing them drops the views' path back
    // to it.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
  }
}
