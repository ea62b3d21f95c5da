/*
 * Shows a binding guide for one device, titled with the device's name, and opens
 * TempDeviceBindActivity with that device's id when the bind button is pressed. Callers launch it
 * through start, which puts the DevicesItemBean into the intent as a serializable extra. prepare
 * reads the bean back into a field that initView and the click handler then use, so the bean must
 * be read before either of them runs.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;

public class TempDeviceBindGuideActivity extends BaseActivity {

    /**
     * Intent extra key written by start and read in prepare.
     */
    public static final String KEY_DEVICE_INFO = "deviceInfo";

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    DevicesItemBean mDevicesItemBean;

    @Override
    protected void prepare() {
        super.prepare();
        // Yields null if the intent carries no extra under this key.
        mDevicesItemBean = (DevicesItemBean) getIntent().getSerializableExtra(KEY_DEVICE_INFO);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setTitle(mDevicesItemBean.getDeviceName());
    }

    /**
     * The context only gives the intent its target class; ActivityUtils performs the actual
     * launch.
     */
    public static void start(Context context, DevicesItemBean bean) {
        Intent intent = new Intent(context, TempDeviceBindGuideActivity.class);
        intent.putExtra(KEY_DEVICE_INFO, bean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_temp_device_bind_guide;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @OnClick(R.id.tv_Bind)
    public void onViewClicked(View view) {
        // tv_Bind is the only view wired to this handler, so clicks routed here always match.
        if (view.getId() == R.id.tv_Bind) {
            TempDeviceBindActivity.start(this, mDevicesItemBean.getDeviceId());
        }
    }
}
