/*
 * Shows a guide page for one kind of test, loaded by an integer type, and opens the matching test
 * screen when tv_test is tapped. The type comes from the launching intent in prepare, or from a
 * later intent in onNewIntent. The presenter's result fills the texts in
 * getDeviceTestGuideSuccess, which hides each section whose text is empty. The static getTitle
 * maps a type to a display title on its own, without the activity.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DeviceTestGuideBean;
import com.brimerio.jktc.module.health.mvp.contract.DeviceTestGuideContract;
import com.brimerio.jktc.module.health.mvp.presenter.DeviceTestGuidePresenter;

public class DeviceTestGuideActivity extends BaseMvpActivity<DeviceTestGuidePresenter>
    implements DeviceTestGuideContract.View {

  @BindView(R.id.iv_bg) ImageView mIvBg;
  @BindView(R.id.titlebar) TitleBar mTitlebar;
  @BindView(R.id.tv_name) TextView mTvName;
  @BindView(R.id.tv_desc) TextView mTvDesc;
  @BindView(R.id.tv_content) TextView mTvContent;
  @BindView(R.id.tv_area) TextView mTvArea;
  @BindView(R.id.tv_policy) TextView mTvPolicy;
  @BindView(R.id.ly_content) LinearLayout mLyContent;
  @BindView(R.id.ly_area) LinearLayout mLyArea;
  @BindView(R.id.ly_policy) LinearLayout mLyPolicy;
  @BindView(R.id.fl_content) FrameLayout mFlContent;
  public static final String KEY_TYPE = "type";
  /**
   * Read from the intent by prepare and onNewIntent; used both for the presenter request and for
   * choosing the screen in start().
   */
  int type;

  @Override protected DeviceTestGuidePresenter getPresenter() {
    return new DeviceTestGuidePresenter();
  }

  @Override protected View getLoadView() {
    return mFlContent;
  }

  public static void start(int type) {
    Intent intent =
        new Intent(ActivityUtils.getTopActivity(), DeviceTestGuideActivity.class);
    intent.putExtra(KEY_TYPE, type);
    ActivityUtils.startActivity(intent);
  }

  @Override protected void prepare() {
    super.prepare();
    // The default is 0, which no case in start() handles, so in that case tv_test does nothing.
    type = getIntent().getIntExtra(KEY_TYPE, 0);
  }

  @Override protected int getTitleBarId() {
    return R.id.titlebar;
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_device_test_guide;
  }

  @Override protected void initView() {
    super.initView();
    super.initLoadService();
  }

  @Override protected void initData() {
    super.initData();
    onReloadApi();
  }

  @Override protected void onReloadApi() {
    super.onReloadApi();
    mPresenter.getDeviceTestGuide(type);
  }

  @OnClick(R.id.tv_test) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_test:
        start();
        break;
    }
  }

  /**
   * Replaces the type when a new intent reaches this activity. A missing extra gives -1, and the
   * reload is skipped, so the old page stays on screen. type still holds -1 afterwards, so start()
   * then matches no case.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    type = intent.getIntExtra(KEY_TYPE, -1);
    if (type != -1) {
      onReloadApi();
    }
  }

  /**
   * Maps the type to a screen: 1, 2 and 7 open ECGTestActivity with modes 1, 2 and 3, 5 opens
   * TempTestActivity and 3 opens FunctionTestActivity. For example, type 7 calls
   * ECGTestActivity.start(this, 3). Any other type does nothing.
   */
  public void start() {
    switch (type) {
      case 1:
        ECGTestActivity.start(this, 1);
        break;
      case 5:
        ActivityUtils.startActivity(TempTestActivity.class);
        break;
      case 3:
        ActivityUtils.startActivity(FunctionTestActivity.class);
        break;
      case 2:
        ECGTestActivity.start(this, 2);
        break;
      case 7:
        ECGTestActivity.start(this, 3);
        break;
    }
  }

  @Override public void getDeviceTestGuideSuccess(DeviceTestGuideBean deviceTestGuideBean) {
    mTitlebar.setTitle(deviceTestGuideBean.getName());
    mTvName.setText(deviceTestGuideBean.getName());
    mTvDesc.setText(deviceTestGuideBean.getSummary());
    // Each section is set explicitly to visible or gone, so a reload through onNewIntent can bring
    // back a section that an earlier result hid.
    if (StringUtils.isEmpty(deviceTestGuideBean.getContext())) {
      mLyContent.setVisibility(View.GONE);
    } else {
      mLyContent.setVisibility(View.VISIBLE);
      mTvContent.setText(deviceTestGuideBean.getContext());
    }
    if (StringUtils.isEmpty(deviceTestGuideBean.getScope())) {
      mLyArea.setVisibility(View.GONE);
    } else {
      mLyArea.setVisibility(View.VISIBLE);
      mTvArea.setText(deviceTestGuideBean.getScope());
    }
    if (StringUtils.isEmpty(deviceTestGuideBean.getPrivacy())) {
      mLyPolicy.setVisibility(View.GONE);
    } else {
      mLyPolicy.setVisibility(View.VISIBLE);
      mTvPolicy.setText(deviceTestGuideBean.getPrivacy());
    }
    GlideUtils.setImage(deviceTestGuideBean.getBackground(), mIvBg);
  }

  /**
   * Returns the title for a type: 1 is the heart-rate assessment, 2 the stress assessment, and 3
   * to 5 share the functional-state title. Any other type returns an empty string.
   */
  public static String getTitle(int type) {
    String deviceTestTitle = "";
    switch (type) {
      case 1:
        deviceTestTitle = "心率评测";
        break;
      case 2:
        deviceTestTitle = "压力评测";
        break;
      case 3:
      case 4:
      case 5:
        deviceTestTitle = "功能态评测";
        break;
    }
    return deviceTestTitle;
  }
}
