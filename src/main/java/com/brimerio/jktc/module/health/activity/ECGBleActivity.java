/*
 * Base for activities that talk to an ECG device over Bluetooth LE. prepare() builds the BLE
 * helpers, and initView() wires a loading dialog and a notify listener. Once a subclass calls
 * openBleCallBack(), the activity reacts to scan and connection events. When the device is ready,
 * it subscribes to a notify characteristic under service fff0, then gather() waits one second on
 * mHandler before asking BleManager for device status. Incoming notifications are copied, moved to
 * the UI thread and handed to BleManager as real-time frames or command replies, and onDestroy()
 * unhooks the listener, tears down both helpers and drops tagged handler posts.
 */
package com.brimerio.jktc.module.health.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.core.os.HandlerCompat;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleHandler;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.mvp.model.BaseBle;
import com.brimerio.jktc.module.health.mvp.model.BleManager;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.UUID;

/**
 * ECG设备相关方法
 */
public abstract class ECGBleActivity<T extends BasePresenter> extends BaseDeviceTestActivity<T> {

    // Handle 标识符
    public static final String TAG_HANDLER_SCAN = "scan";
    /**
     * Tokens for posts on mHandler: gather() posts with the query-status one, and onDestroy()
     * removes pending posts carrying any of the three.
     */
    public static final String TAG_HANDLER_WRITE = "write";
    public static final String TAG_HANDLER_QUERY_STATUS = "sendQueryStatusCommand";

    /**
     * Becomes true inside gather()'s delayed runnable, right before the status query goes out.
     */
    boolean isEnableStartTimer = false;

    // 设备类型（类型 8 使用 fff2 特征值接收通知）
    public abstract int getDeviceType();

    BaseBle mBaseBle;
    Handler mHandler;
    Ble<BleDevice> mBle;
    BleManager mBleManager;
    /**
     * Created in initBle(), registered on the characteristic in onReady() and cancelled in
     * onDestroy().
     */
    BleNotifyCallback mBleNotiftCallback;

    @Override
    protected void prepare() {
        super.prepare();
        mBaseBle = new BaseBle();
        mBle = Ble.getInstance();
        mBleManager = BleManager.getInstance();
        mHandler = BleHandler.of();
    }

    @Override
    protected void initView() {
        super.initView();
        createLoadingMessageDialog();
        // Only the key-up of Back triggers exit(), and returning true consumes it; other keys and
        // the key-down fall through to the dialog's own handling.
        mLoadingMessageDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    exit();
                    return true;
                }
                return false;
            }
        });
        initBle();
    }

    /**
     * Builds the listener that onReady() later registers, then initialises BaseBle; the listener
     * is inert until then.
     */
    private void initBle() {
        // 设置全局Notify监听
        mBleNotiftCallback = new BleNotifyCallback<BleDevice>() {
            @Override
            public void onChanged(BleDevice device, final BluetoothGattCharacteristic characteristic) {
                // Empty notifications, and any arriving while mBleManager is null, are logged and
                // dropped.
                if (characteristic.getValue() == null || mBleManager == null) {
                    LogUtils.e("接收到的字节是空");
                    return;
                }
                // Snapshots the bytes so the runnable parses this notification's payload even if
                // the characteristic's value changes before the UI thread runs it.
                final byte[] value = characteristic.getValue().clone();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        byte data[] = value;
                        String strHex = ByteUtils.bytes2HexStr(data);
                        // Normalises the hex text to uppercase with no spaces, whatever spacing or
                        // case the converter uses, so the prefix test below is reliable.
                        strHex = strHex.toUpperCase().replace(" ", "");
                        if (strHex != null && mBleManager != null) {
                            // Routing example: bytes FD FE 0A become "FDFE0A" and go to
                            // parseRealTimeData as raw bytes; a payload whose hex does not start
                            // with FDFE goes to parseCommand as the hex string.
                            if (strHex.startsWith("FDFE")) { //以FD FE开始的是实时数据
                                mBleManager.parseRealTimeData(data);
                            } else {
                                mBleManager.parseCommand(strHex);
                            }
                        } else {
                            LogUtils.e("接收并转换的16进制字符串为空");
                        }
                    }
                });
            }
        };
        mBaseBle.init();
    }

    /**
     * Installs the scan and connection handlers on BaseBle; before this call, or after
     * closeBleCallBack(), those events are not routed to this class.
     */
    public void openBleCallBack() {
        mBaseBle.setBleCallBack(new BaseBle.BleCallback() {
            @Override
            public void onScanFailed(int errorCode) {
                // 30000: 扫描超时
                if (errorCode == 30000) {
                    // Error codes other than this one are ignored here.
                    dismissLoadingDialog();
                    showTipsDialog("扫描超时");
                }

            }

            @Override
            public void onConnectionChanged(BleDevice device) {
                // State 1 shows the connecting dialog and state 0 ends with a disconnect tip; any
                // other value changes nothing.
                if (device.getConnectionState() == 1) {
                    showLoadingMessageDialog("连接中");
                } else if (device.getConnectionState() == 0) {
                    interruptGather(getString(R.string.bluetooth_disconnect));
                }
            }

            @Override
            public void onConnectException(BleDevice device, int errorCode) {
                interruptGather(getString(R.string.bluetooth_connect_fail));
            }


            @Override
            public void onReady(BleDevice device) {
                // Every device type other than 8 listens on fff1.
                UUID serviceUUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
                UUID characterUUID;
                if (getDeviceType() == 8) {
                    characterUUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
                } else {
                    characterUUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
                }

                mBle.enableNotifyByUuid(device,
                        true,
                        serviceUUID,
                        characterUUID,
                        mBleNotiftCallback);
                // Collection starts right after notifications are requested; the status query
                // itself goes out a second later from gather().
                gather();
            }
        });
    }

    public void closeBleCallBack() {
        mBaseBle.setBleCallBack(null);
    }


    protected void startScan() {
        this.showLoadingMessageDialog("扫描中");
        // Scan outcomes come back through the handlers set in openBleCallBack().
        mBaseBle.startScan();
    }

    // 中断采集
    protected void interruptGather(String msg) {
        dismissLoadingDialog();
        showTipsDialog(msg);
    }

    //开始采集
    protected void gather() {
        // 提示手动绑定用户
        showLoadingMessageDialog("绑定用户中");
        // 延迟一秒发送查询状态命令
        HandlerCompat.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                // Runs on mHandler one second after gather(); because the post carries the
                // query-status token, onDestroy() cancels it if the activity is destroyed first.
                ECGBleActivity.this.isEnableStartTimer = true;
                mBleManager.sendQueryStatusCommand();
            }
        }, TAG_HANDLER_QUERY_STATUS, 1000);
    }


    // 显示操作提示弹窗
    protected void showTipsDialog(String msg) {
        WidgetHelper.showTipsDialog(ECGBleActivity.this, msg);
    }


    //打开位置选项
    protected void startLocationSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // The notify listener is cancelled before BaseBle is torn down; mBle is assumed set
        // whenever mBaseBle is, since prepare() assigns both.
        if (mBaseBle != null) {
            mBle.cancelCallback(mBleNotiftCallback);
            mBaseBle.onDestroy();
        }

        if (mBleManager != null) {
            mBleManager.destroy();
        }

        if (mHandler != null) {
            // Removing by token clears only posts made with these tags, leaving any other work
            // queued on the same handler untouched.
            mHandler.removeCallbacksAndMessages(TAG_HANDLER_QUERY_STATUS);
            mHandler.removeCallbacksAndMessages(TAG_HANDLER_SCAN);
            mHandler.removeCallbacksAndMessages(TAG_HANDLER_WRITE);
        }
        super.onDestroy();
    }

    /**
     * Called when Back is released on the loading dialog; each subclass decides how to leave.
     */
    protected abstract void exit();

}
