/*
 * Scans a code with the camera, or decodes one from a picked image, and binds the device passed in
 * the intent using that code. Camera results arrive in onScanSuccess, and picked images come back
 * through onActivityResult to decodeImage. Presenter decode results arrive in
 * syncDecodeQRCodeSuccess. All of these end in a bindDevice call with the device's id and type.
 * The presenter then calls bindDeviceSuccess, which shows a success popup and unwinds to
 * BindDeviceGuideActivity, or bindDeviceFail, which shows the message and closes this screen. The
 * camera is opened and scanning started in onResume, and both are stopped in onPause.
 */
package com.brimerio.jktc.module.health.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DeviceInfoBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.module.health.mvp.contract.ScanCodeContract;
import com.brimerio.jktc.module.health.mvp.presenter.ScanCodePresenter;
import com.brimerio.jktc.widget.SuccessPopup;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.List;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.compat.ActivityCompat;
import me.devilsen.czxing.compat.ContextCompat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

public class ScanCodeActivity extends BaseMvpActivity<ScanCodePresenter> implements ScanCodeContract.View,
        ScanListener, ScanListener.AnalysisBrightnessListener {

    /**
     * Request code for the image picker; it is matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_IMG = 1;
    private SoundPoolUtil mSoundPoolUtil;
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;

    @BindView(R.id.svscan)
    ScanView mScanView;
    /**
     * Device being bound, read from the "deviceInfo" extra; it must be present, since every bind
     * request reads its id and type.
     */
    DevicesItemBean mDeviceInfoBean;

    @Override
    protected ScanCodePresenter getPresenter() {
        return new ScanCodePresenter();
    }

    @Override
    protected void prepare() {
        super.prepare();
        mDeviceInfoBean = (DevicesItemBean) getIntent().getSerializableExtra("deviceInfo");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    protected void initView() {
        ScanBoxView scanBox = mScanView.getScanBox();
        // Shifts the scan box up by 100dp and sizes it to 200 by 200dp.
        scanBox.setBoxTopOffset(-BarCodeUtil.dp2px(this, 100));
        scanBox.setBorderSize(BarCodeUtil.dp2px(this, 200), BarCodeUtil.dp2px(this, 200));
        scanBox.setMaskColor(Color.parseColor("#9C272626"));
        // The flashlight icon is hidden; brightness reports only reach the log in
        // onAnalysisBrightness.
        scanBox.invisibleFlashLightIcon();
        mScanView.setScanListener(this);
        mScanView.setAnalysisBrightnessListener(this);
        mSoundPoolUtil = new SoundPoolUtil();
        // Loads the default sound that is played on each camera scan success and released in
        // onDestroy.
        mSoundPoolUtil.loadDefault(this);
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action opens the picker for a single image, with no camera capture
        // and no cropping.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(false)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .isCrop(false)
                .forResult(REQUEST_CODE_CHOOSE_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CHOOSE_IMG) {
                // The capture result is tried first. When it is empty the first selected path is
                // used, and an empty path means nothing is decoded.
                String imgPath = Matisse.obtainCaptureImageResult(data);
                if (StringUtils.isEmpty(imgPath)) {
                    List<String> list = Matisse.obtainSelectPathResult(data);
                    LogUtils.e("list>" + list.size());
                    if (list != null && list.size() > 0) {
                        imgPath = list.get(0);
                    } else {
                        imgPath = "";
                    }
                }
                LogUtils.e("选择图片地址>" + imgPath);
                if (!StringUtils.isEmpty(imgPath)) {
                    // The path is wrapped in a Uri only to pass through decodeImage, which reads
                    // it back with getPath.
                    Uri uri = Uri.parse(imgPath);
                    Intent intent = new Intent();
                    intent.setData(uri);
                    decodeImage(intent);
                }
            }
        }
    }

    /**
     * 扫描亮度回调
     *
     * @param isDark 是否取景的环境是否过暗
     */
    @Override
    public void onAnalysisBrightness(boolean isDark) {
        if (isDark) {
            Log.d("analysisBrightness", "您处于黑暗的环境，建议打开手电筒");
        } else {
            Log.d("analysisBrightness", "正常环境，如果您打开了手电筒，可以关闭");
        }
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormat format) {
        // Plays the sound before starting the bind request.
        mSoundPoolUtil.play();
        showResult(result);
    }

    @Override
    public void onOpenCameraError() {
        Log.e("onOpenCameraError", "onOpenCameraError");
    }

    /**
     * Shows the loading dialog, which bindDeviceSuccess dismisses, and sends the scanned code as
     * the bind request's second argument.
     */
    public void showResult(String code) {
        showLoadingDialog();
        mPresenter.bindDevice(mDeviceInfoBean.getDeviceId(), code, mDeviceInfoBean.getDeviceType());
    }

    private void decodeImage(Intent data) {
        Uri uri = data.getData();
        // An image that cannot be turned into a bitmap ends here silently, while a bitmap with no
        // readable code shows a toast.
        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(uri.getPath());
        if (bitmap == null) {
            return;
        }
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        if (result == null) {
            ToastUtils.showShort("识别失败");
            Log.e("Scan >>> ", "no code");
            return;
        }
        Log.e("Scan >>> ", result.getText());
        showResult(result.getText());
    }


    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
        }
    }

    @Override
    public void syncDecodeQRCodeSuccess(String result) {

        showLoadingDialog();
        mPresenter.bindDevice(mDeviceInfoBean.getDeviceId(), result, mDeviceInfoBean.getDeviceType());
    }

    @Override
    public void bindDeviceSuccess(DeviceInfoBean deviceInfoBean) {
        dismissLoadingDialog();
        //弹出绑定成功窗口
        new XPopup.Builder(ScanCodeActivity.this).hasShadowBg(false).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Logs the class names of the open activities before unwinding.
                        List<Activity> activityList = ActivityUtils.getActivityList();
                        for (int i = 0; i < activityList.size(); i++) {
                            Log.e("tag",activityList.get(i).getClass().getSimpleName());
                        }
                        // Finishes every activity above BindDeviceGuideActivity and, because of
                        // the true flag, that activity too.
                        ActivityUtils.finishToActivity(BindDeviceGuideActivity.class,true);
                    }
                }).asCustom(new SuccessPopup(ScanCodeActivity.this)).show();
    }

    @Override
    public void bindDeviceFail(String msg) {
        WidgetHelper.showTipsDialog(this,msg ,new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping the dialog button finishes this screen.
                ScanCodeActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // openCamera must run before startScan; onPause undoes both in reverse order.
        mScanView.openCamera();//打开后才能预览
        mScanView.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanView.stopScan();
        mScanView.closeCamera();
    }

    @Override
    protected void onDestroy() {
        // The presenter's cancel and the scan view's teardown run only when the view is bound. The
        // sound pool is released either way, before super.onDestroy.
        if (mScanView != null) {
            mPresenter.cancel();
            mScanView.onDestroy();
        }
        mSoundPoolUtil.release();
        super.onDestroy();
    }
}
