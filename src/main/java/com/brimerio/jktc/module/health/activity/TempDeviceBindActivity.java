/*
 * Scans for nearby BLE thermometers and lets the user bind one to the device id passed in through
 * start. initData calls scan, which checks GPS and runtime permissions and then calls startScan.
 * Results arrive in mScanCallback, where matching names are added to the list once each. A delayed
 * task tagged TAG_SCAN ends the scan and reports it through onScanFailed, so the rescan button
 * returns. Tapping bind on a row sends the device name and address to the presenter. On success,
 * the screens back through TempDeviceBindGuideActivity are closed. onDestroy cancels the callback
 * and the pending task.
 */
package com.brimerio.jktc.module.health.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleHandler;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.Utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.adapter.TempDevicBindAdapter;
import com.brimerio.jktc.module.health.mvp.contract.TempDeviceBindContract;
import com.brimerio.jktc.module.health.mvp.presenter.TempDeviceBindPresenter;
import com.brimerio.jktc.widget.BluetoothDevicesEmptyCallback;
import com.brimerio.jktc.widget.WidgetHelper;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

public class TempDeviceBindActivity extends BaseMvpActivity<TempDeviceBindPresenter> implements TempDeviceBindContract.View {

    /**
     * Intent extra holding the id passed to start; prepare reads -1 when it is absent.
     */
    public final static String KEY_DEVICE_ID = "deviceId";
    /**
     * Token for the delayed scan-timeout task, so that onDestroy can remove that task alone from
     * BleHandler.
     */
    public final static String TAG_SCAN = "scan";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_rescan)
    ImageView mIvRescan;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    TempDevicBindAdapter mAdapter;
    Ble mBle;
    long deviceId;
    Set<BleDevice> mBleDeviceSet;
    BleScanCallback<BleDevice> mScanCallback;

    @Override
    protected TempDeviceBindPresenter getPresenter() {
        return new TempDeviceBindPresenter();
    }

    @Override
    protected View getLoadView() {
        // Given to the base class as the view whose area switches between the list and states such
        // as BluetoothDevicesEmptyCallback.
        return mRecyclerView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_temp_device_bind;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0; this layout uses its own iv_back and tv_title views.
        return 0;
    }

    public static void start(Context context, long deviceId) {
        Intent intent = new Intent(context, TempDeviceBindActivity.class);
        intent.putExtra(KEY_DEVICE_ID, deviceId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void prepare() {
        super.prepare();
        mBleDeviceSet = new HashSet<>();
        mBle = Ble.getInstance();
        deviceId = getIntent().getLongExtra(KEY_DEVICE_ID, -1);
    }

    @Override
    protected void initView() {
        super.initView();
        super.initLoadService();
        initRecyclerView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mScanCallback = new BleScanCallback<BleDevice>() {
            @Override
            public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
                // The check and the add below happen together under the Ble instance's lock, so
                // two results for the same device cannot both pass the contains test.
                synchronized (mBle.getLocker()) {
                    String name = device.getBleName();
                    // Devices with no name are skipped before the name test.
                    if (!StringUtils.isEmpty(name) && (name.contains("BWTP") || name.contains("QZTM"))) {
                        //只显示名称含BWTP或QZTM的体温仪
                        //避免设备重复显示
                        if (!mAdapter.getData().contains(device)) {
                            mAdapter.addData(device);
                        }
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                LogUtil.e("onScanFailed>>>errorCode>" + errorCode);
                // Called both by the library and by the timeout task in startScan. The empty view
                // appears only if no thermometer was found, and the rescan button comes back in
                // either case.
                if (mAdapter.getData().size() == 0) {
                    mLoadService.showCallback(BluetoothDevicesEmptyCallback.class);
                }
                mProgressBar.setVisibility(View.GONE);
                mIvRescan.setVisibility(View.VISIBLE);
            }
        };

        //绑定设备
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bind:
                        BleDevice device = mAdapter.getItem(position);
                        showLoadingDialog();
                        // deviceId is -1 if the screen was started without the extra; the name and
                        // address come from the scanned device.
                        mPresenter.bindTempDevice(deviceId, device.getBleName(), device.getBleAddress(), 6);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        scan();
    }

    /**
     * 初始化列表
     */
    protected void initRecyclerView() {
        mAdapter = new TempDevicBindAdapter(null);
        final LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        DividerItemDecoration divider = new DividerItemDecoration(this, OrientationHelper.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(linearLayout);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 开始扫描
     */
    @SuppressLint("MissingPermission")
    public void startScan() {
        // With Bluetooth off, the system prompt is shown and no scan starts from this call.
        if (!mBle.isBleEnable()) {
            mBle.turnOnBlueTooth(this);
            return;
        }
        // A call made while a scan is running does nothing, so repeated rescan taps do not stack
        // timeout tasks.
        if (!mBle.isScanning()) {
            mIvRescan.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            showSuccessView();
            // The list is cleared so that each scan shows only the devices found that time.
            mAdapter.setNewData(null);
            HandlerCompat.postDelayed(BleHandler.of(), new Runnable() {
                @Override
                public void run() {
                    if (mScanCallback != null) {
                        stopScan();
                        mScanCallback.onScanFailed(30000);
                    }
                }
            }, TAG_SCAN, Ble.options().getScanPeriod() + 1000);
            LogUtils.e("===Ble.options().getScanPeriod()====");
            mBle.startScan(mScanCallback);
        }
    }

    /**
     * 停止扫描
     */
    @SuppressLint("MissingPermission")
    public void stopScan() {
        // Guarded so that calling it while idle, as onDestroy may, does nothing.
        if (mBle.isScanning()) {
            mBle.stopScan();
        }
    }

    /**
     * 是否同意定位权限
     */
    public void scan() {
        // Without GPS, the scan is refused with a toast.
        if (!Utils.isGpsOpen(this)) {
            ToastUtils.showShort("扫描设备需要开启GPS");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // On API 31 and later, the Bluetooth scan and connect permissions are requested as well as
        // location. The Boolean is true only if every requested permission is granted.
        rxPermissions.request(
                Build.VERSION.SDK_INT >= 31 ? new String[]{
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION} : new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startScan();
                        } else {
                            showTipsDialog("请在手机系统设置打开定位权限");
                        }
                    }
                });
    }

    protected void showTipsDialog(String msg) {
        WidgetHelper.showTipsDialog(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.iv_rescan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rescan:
                scan();
                break;
        }
    }

    @Override
    public void bindTempDeviceSuccess() {
        // Closes every activity above TempDeviceBindGuideActivity and, because the flag is true,
        // that activity too.
        ActivityUtils.finishToActivity(TempDeviceBindGuideActivity.class, true);
    }

    @Override
    protected void onReloadApi() {

    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onDestroy() {
        // Cancelling the callback and removing the TAG_SCAN task first keeps the timeout from
        // calling onScanFailed against the views of a destroyed screen.
        if (mBle != null) {
            mBle.cancelCallback(mScanCallback);
            BleHandler.of().removeCallbacksAndMessages(TAG_SCAN);
            stopScan();
        }
        super.onDestroy();
    }
}
