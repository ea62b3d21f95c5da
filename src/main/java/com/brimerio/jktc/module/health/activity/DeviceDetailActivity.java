/*
 * Shows the details of one bound device and lets the user unbind it. Callers launch it through
 * start or startForResult, which pack the id, name, testing flag and type into an Intent; prepare
 * reads them back. initView sets the title and places a settings fragment chosen by type into
 * fl_content, and initData asks the presenter for details. The result arrives in
 * getDeviceDetailSuccess, which fills the rows and keeps the bean that the help click reads.
 * Unbinding is refused while a test is running; otherwise it asks for confirmation, and on success
 * it returns RESULT_OK and finishes.
 */
package com.brimerio.jktc.module.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DeviceDetaiBean;
import com.brimerio.jktc.module.health.fragment.ECGDeviceSettingsFragment;
import com.brimerio.jktc.module.health.fragment.TempDeviceSettingsFragment;
import com.brimerio.jktc.module.health.mvp.contract.DeviceDetailContract;
import com.brimerio.jktc.module.health.mvp.presenter.DeviceDetailPresenter;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.widget.WidgetHelper;

public class DeviceDetailActivity extends BaseMvpActivity<DeviceDetailPresenter> implements DeviceDetailContract.View {

  @BindView(R.id.titlebar) TitleBar mTitlebar;
  @BindView(R.id.iv_logo) ImageView mIvLogo;
  @BindView(R.id.ly_content) LinearLayout mLyContent;
  @BindView(R.id.settingBar_help) SettingBar mSettingBarHelp;
  @BindView(R.id.settingBar_device_version) SettingBar mSettingBarDeviceVersion;
  @BindView(R.id.settingBar_device_id) SettingBar mSettingBarDeviceId;
  @BindView(R.id.settingBar_device_mac) SettingBar mSettingBarDeviceMac;
  @BindView(R.id.fl_content) FrameLayout mFlContent;

  /**
   * These keys name both the intent extras and the fragment bundle entries, so the two stay in
   * step.
   */
  public static final String KEY_IS_TESTING = "isTesting";
  public static final String KEY_DEVICE_TYPE = "deviceType";
  /**
   * Fragment tags passed to FragmentUtils.replace, one for each kind of settings fragment.
   */
  public static final String TAG_TEMP = "temp";
  public static final String TAG_ECG = "ecg";

  /**
   * Filled from the intent in prepare and read by initView, onReloadApi and the click handler.
   */
  long deviceId;
  String deviceName;
  boolean isTesting;
  int deviceType;
  /**
   * Null until getDeviceDetailSuccess stores the presenter's result; the help click reads its URL.
   */
  DeviceDetaiBean mDeviceDetaiBean;

  @Override protected DeviceDetailPresenter getPresenter() {
    return new DeviceDetailPresenter();
  }

  @Override protected View getLoadView() {
    return mLyContent;
  }

  public static void start(long deviceId, String deviceName, boolean isTesting, int deviceType) {
    ActivityUtils.startActivity(getDeviceIntent(deviceId, deviceName, isTesting, deviceType));
  }

  /**
   * Launches from the top activity with the given request code, so the caller receives the
   * RESULT_OK that unbindDeviceSuccess sets.
   */
  public static void startForResult(int requestCode, long deviceId, String deviceName,
      boolean isTesting, int deviceType) {
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(),
        getDeviceIntent(deviceId, deviceName, isTesting, deviceType), requestCode);
  }

  /**
   * The literal keys "deviceId" and "deviceName" must match the ones read in prepare.
   */
  public static Intent getDeviceIntent(long deviceId, String deviceName, boolean isTesting,
      int deviceType) {
    Intent intent = new Intent(ActivityUtils.getTopActivity(), DeviceDetailActivity.class);
    intent.putExtra("deviceId", deviceId);
    intent.putExtra("deviceName", deviceName);
    intent.putExtra(KEY_IS_TESTING, isTesting);
    intent.putExtra(KEY_DEVICE_TYPE, deviceType);
    return intent;
  }

  @Override protected void prepare() {
    super.prepare();
    // The defaults are id 0, not testing, type -1 and a null name. A type of -1 falls into
    // initView's default branch, which hides fl_content.
    deviceId = getIntent().getLongExtra("deviceId", 0);
    isTesting = getIntent().getBooleanExtra(KEY_IS_TESTING, false);
    deviceType = getIntent().getIntExtra(KEY_DEVICE_TYPE, -1);
    deviceName = getIntent().getStringExtra("deviceName");
  }

  @Override protected int getTitleBarId() {
    return R.id.titlebar;
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_device_detail;
  }

  @Override protected void initView() {
    super.initLoadService();
    mTitlebar.setTitle(deviceName);
    // The container is made visible first and hidden only in the default branch, so every known
    // type shows its fragment.
    mFlContent.setVisibility(View.VISIBLE);
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_DEVICE_TYPE, deviceType);
    bundle.putBoolean(KEY_IS_TESTING, isTesting);

    // 6: thermometer, 7 and 8: ECG devices
    switch (deviceType) {
      case 6:
        // The bundle built above is attached only in the ECG branch; this fragment is created
        // without arguments.
        TempDeviceSettingsFragment deviceSettingsFragment = new TempDeviceSettingsFragment();
        FragmentUtils.replace(getSupportFragmentManager(), deviceSettingsFragment,
            R.id.fl_content, TAG_TEMP);
        break;
      // Types 8 and 7 share one fragment, which reads the type and testing flag from its arguments
      // to tell them apart.
      case 8:
      case 7:
        ECGDeviceSettingsFragment ecgDeviceSettingsFragment = new ECGDeviceSettingsFragment();
        ecgDeviceSettingsFragment.setArguments(bundle);
        FragmentUtils.replace(getSupportFragmentManager(), ecgDeviceSettingsFragment,
            R.id.fl_content, TAG_ECG);
        break;
      // Any other type gets no settings fragment, so the empty container is removed from the
      // layout.
      default:
        mFlContent.setVisibility(View.GONE);
        break;
    }
  }

  @Override protected void initData() {
    super.initData();
    onReloadApi();
  }

  /**
   * initData calls this for the first load; it requests the details for the stored deviceId.
   */
  @Override protected void onReloadApi() {
    super.onReloadApi();
    mPresenter.getDeviceDetail(deviceId);
  }

  @OnClick({ R.id.tv_unBind, R.id.settingBar_help }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_unBind:
        // While a test runs, only a tip is shown. Type 6 gets the temperature wording and every
        // other type gets the ECG wording.
        if (isTesting) {
          String content;
          if (deviceType == 6) {
            content = "您正在进行体温检测,不能取消绑定,请稍后再试";
          } else {
            content = "您正在进行心电检测,不能取消绑定,请稍后再试";
          }
          WidgetHelper.showTipsDialog(this, content);
        } else {
          // On confirm, a loading dialog is shown before the presenter call; the outcome comes
          // back through unbindDeviceSuccess.
          WidgetHelper.showConfirmDialog(this, "取消绑定后，设备将不能工作，确定取消绑定吗？",
              new View.OnClickListener() {
                @Override public void onClick(View v) {
                  showLoadingDialog();
                  mPresenter.unbindDevice(deviceId);
                }
              });
        }
        break;
      case R.id.settingBar_help:
        // Opens the help URL from the stored bean in WebActivity.
        WebActivity.start(this, mDeviceDetaiBean.getHelpUrl());
        break;
    }
  }

  @Override public void getDeviceDetailSuccess(DeviceDetaiBean deviceDetaiBean) {
    mDeviceDetaiBean = deviceDetaiBean;
    GlideUtils.setImage(deviceDetaiBean.getDeviceLogo(), mIvLogo);
    mSettingBarDeviceVersion.setRightText(deviceDetaiBean.getFirmwareVersion());
    // The numeric device id is turned into text by concatenating it with an empty string.
    mSettingBarDeviceId.setRightText(deviceDetaiBean.getDeviceId() + "");
    mSettingBarDeviceMac.setRightText(deviceDetaiBean.getMac());
    // The help row is only ever made visible here, and only when the bean has a non-empty help
    // URL.
    if (!StringUtils.isEmpty(deviceDetaiBean.getHelpUrl())) {
      mSettingBarHelp.setVisibility(View.VISIBLE);
    }
  }

  @Override public void unbindDeviceSuccess() {
    ToastUtils.showShort("解绑成功");
    // The result is set before finish so that a caller of startForResult sees RESULT_OK.
    setResult(Activity.RESULT_OK);
    finish();
  }
}
