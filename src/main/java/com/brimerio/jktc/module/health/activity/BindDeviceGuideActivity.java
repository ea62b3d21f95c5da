/*
 * Walks the user through guide images for the device passed in the "deviceInfo" extra, then asks
 * for camera permission and opens the code scanner with the same device. prepare picks the image
 * array from the device type, initView shows the first image by calling next, and each tap on the
 * button advances one step. The step counter starts at -1; once it passes the last image, next
 * starts binding instead of showing an image.
 */
package com.brimerio.jktc.module.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;

import io.reactivex.functions.Consumer;

/**
 * 设备绑定引导
 */
public class BindDeviceGuideActivity extends BaseActivity {
    private static final int CODE_SELECT_IMAGE = 0x28;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.tv_next)
    BLTextView mTvNext;
    /**
     * Read from the intent in prepare; start() puts it there as a Serializable extra.
     */
    DevicesItemBean mDeviceBean;

    /**
     * Image sequences per device: the watch has two steps, the other two kinds one each.
     */
    int[] arrayWatch = new int[]{
            R.mipmap.bg_bind_watch_step_one,
            R.mipmap.bg_bind_watch_step_two,
    };
    int[] arrayEcg01 =new int[]{ R.mipmap.bg_bind_ecg_01};
    int[] arrayEcgV20 =new int[]{ R.mipmap.bg_bind_ecg_v20};


    int[] imgArray;

    /**
     * -1 before the first call to next, which raises it to 0 for the first image.
     */
    int step = -1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_device_guide;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void prepare() {
        super.prepare();

        mDeviceBean = (DevicesItemBean) getIntent().getSerializableExtra("deviceInfo");
        // Only types 8, 7 and 2 choose an image array.
        switch (mDeviceBean.getDeviceType()) {
            case 8://01屏11代
                imgArray = arrayEcg01;
                break;
            case 7://v2
                imgArray = arrayEcgV20;
                break;
            case 2://能量手表 手表
                imgArray = arrayWatch;
                break;
        }

    }

    public static void start(Context context, DevicesItemBean devicesItemBean) {
        Intent intent = new Intent(context, BindDeviceGuideActivity.class);
        intent.putExtra("deviceInfo", devicesItemBean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setTitle(mDeviceBean.getDeviceName());
        next();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                next();
                break;
        }
    }

    public void next() {
        step += 1;
        // For the watch (length 2), the first call gives step 0 and shows image one with "下一步".
        // The next tap gives step 1, the last index, and shows "立即绑定". The tap after gives step 2
        // and starts binding. One-image devices reach the last index on the first call.
        if (step == imgArray.length - 1) {
            mTvNext.setText("立即绑定");
            mIvGuide.setImageResource(imgArray[step]);
        } else if (step < imgArray.length - 1) {
            mTvNext.setText("下一步");
            mIvGuide.setImageResource(imgArray[step]);
        } else {
            // step keeps growing on later taps, so each further tap requests the permission again.
            startBind();
        }
    }

    public void startBind() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when camera access is granted; otherwise a toast points
        // the user to the phone settings.
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(BindDeviceGuideActivity.this, ScanCodeActivity.class);
                            // The scanner receives the same device bean under the same key.
                            intent.putExtra("deviceInfo", mDeviceBean);
                            ActivityUtils.startActivity(intent);
                        } else {
                            ToastUtils.showShort("去手机设置开启手机权限");
                        }
                    }
                });
    }
}
