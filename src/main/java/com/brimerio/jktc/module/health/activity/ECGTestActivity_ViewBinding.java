/*
 * Connects an ECGTestActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it into the activity's fields and routes clicks on seven of them to
 * the activity's onViewClicked(View). The view references kept in this binder exist so unbind()
 * can detach those click listeners later. unbind() nulls the activity fields and listeners and may
 * run once; a second call throws.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seeker.luckychart.charts.ECGChartView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.CircleTimeView;

public class ECGTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() clears it, which is how a repeated unbind is detected.
   */
  private ECGTestActivity target;

  /**
   * Clickable views are held here because unbind() nulls the matching activity fields first and
   * still needs these to remove the listeners.
   */
  private View ivBackView;
  private View ivMenuUserView;
  private View ivMenuSettingView;
  private View tvUserNameView;
  private View tvDeviceNameView;
  private View circleTimeClickView;
  private View ivLightView;

  /**
   * Binds against the window's decor view, so the content layout must already be set, or the
   * required lookups fail.
   */
  public ECGTestActivity_ViewBinding(ECGTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException if the id is absent from source or the
   * view has the wrong type; the quoted string only feeds that message.
   */
  public ECGTestActivity_ViewBinding(final ECGTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses a click that follows another within the same
    // main-thread turn, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, and the activity tells them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only and gets no click listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu_user, "field 'mIvMenuUser' and method 'onViewClicked'");
    target.mIvMenuUser = Utils.castView(view, R.id.iv_menu_user, "field 'mIvMenuUser'", ImageView.class);
    ivMenuUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_setting, "field 'mIvMenuSetting' and method 'onViewClicked'");
    target.mIvMenuSetting = Utils.castView(view, R.id.iv_menu_setting, "field 'mIvMenuSetting'", ImageView.class);
    ivMenuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'mTvDeviceName' and method 'onViewClicked'");
    target.mTvDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    tvDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Chart, heart rate and battery views are display-only fields with no listener.
    target.mEcgChartView = Utils.findRequiredViewAsType(source, R.id.ecgChart, "field 'mEcgChartView'", ECGChartView.class);
    target.mTvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'mTvHeartRate'", TextView.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circleTimeView, "field 'mCircleTimeView' and method 'onViewClicked'");
    // circleTimeClickView keeps the same object as mCircleTimeView so its listener can still be
    // removed after the field is nulled.
    target.mCircleTimeView = Utils.castView(view, R.id.circleTimeView, "field 'mCircleTimeView'", CircleTimeView.class);
    circleTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'mTvBottomHint'", TextView.class);
    target.mLyBattery = Utils.findRequiredViewAsType(source, R.id.ly_battery, "field 'mLyBattery'", LinearLayout.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ECGTestActivity target = this.target;
    // target is copied to a local first, so this.target can be cleared before the fields are
    // nulled through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvMenuUser = null;
    target.mIvMenuSetting = null;
    target.mTvUserName = null;
    target.mTvDeviceName = null;
    target.mEcgChartView = null;
    target.mTvHeartRate = null;
    target.mTvBattery = null;
    target.mCircleTimeView = null;
    target.mTvBottomHint = null;
    target.mLyBattery = null;
    target.mLyContent = null;
    target.mIvLight = null;

    // Dropping the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuUserView.setOnClickListener(null);
    ivMenuUserView = null;
    ivMenuSettingView.setOnClickListener(null);
    ivMenuSettingView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvDeviceNameView.setOnClickListener(null);
    tvDeviceNameView = null;
    circleTimeClickView.setOnClickListener(null);
    circleTimeClickView = null;
    ivLightView.setOnClickListener(null);
    ivLightView = null;
  }
}
