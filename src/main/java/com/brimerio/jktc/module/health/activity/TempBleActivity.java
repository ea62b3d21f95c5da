/*
 * Base screen for thermometer tests over Bluetooth LE, leaving subclasses to react to readings, to
 * connection success and to whether a test is running. initEvent wires the loading dialog's back
 * key to exit and builds the notify callback, and openBleCallBack registers connection handling on
 * BaseBle. Once a device is ready, notifications from the fixed service and characteristic are
 * decoded into temperature and voltage and handed to reciveRealTimeData on the UI thread. When a
 * link drops, reconnect rescans or asks to turn Bluetooth on, guarded by isReconnect, which
 * onActivityResult and the callbacks reset. Callbacks are detached in onStop, but only when the
 * activity is finishing.
 */
package com.brimerio.jktc.module.health.activity;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.utils.BigDecimalUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.mvp.model.BaseBle;
import com.brimerio.jktc.widget.WidgetHelper;

import java.math.BigInteger;
import java.util.UUID;

/**
 * 体温仪检测页面
 */
public abstract class TempBleActivity<T extends BasePresenter> extends BaseDeviceTestActivity<T> {


    final String serviceUUID = "9AC71523-E48C-4ED1-A9FD-35EADC77231A";
    final String notifyUUID = "9AC71526-E48C-4ED1-A9FD-35EADC77231A";
    /**
     * True while a reconnect attempt is under way. It is read and written both from BLE callbacks
     * and from activity methods.
     */
    protected volatile boolean isReconnect = false;
    BaseBle mBaseBle;
    Ble<BleDevice> mBle;
    BleNotifyCallback mBleNotiftCallback;

    /**
     * Remembers whether the last reported state was 0, so repeated 0 reports trigger only one
     * interrupt and reconnect.
     */
    private volatile boolean isDisconnected;

    @Override
    protected void prepare() {
        super.prepare();
        mBaseBle = new BaseBle();
        mBle = Ble.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        createLoadingMessageDialog();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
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

    private void initBle() {
        mBleNotiftCallback = new BleNotifyCallback<BleDevice>() {
            @Override
            public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                if (characteristic.getValue() == null) {
                    LogUtils.e("接收到的字节是空");
                    return;
                }
                // Decoding and delivery run on the UI thread, so reciveRealTimeData is always
                // called there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String data = ByteUtils.bytes2HexStr(characteristic.getValue()).replace(" ", "");
                        LogUtils.e("onChanged>" + data);
                        // Needs at least 8 hex digits (4 bytes): the first two bytes carry
                        // temperature and the next two carry voltage. Anything after them is
                        // ignored.
                        if (StringUtils.isEmpty(data) || data.length() < 8)
                            return;
                        String temp = data.substring(0, 4);
                        String voltage = data.substring(4, 8);
                        // -1 marks a failed parse. getValue never returns a negative number, so a
                        // real reading cannot match it.
                        double tempDouble = -1;
                        double voltageDouble = -1;
                        try {
                            // For a temp of 7E0E, getValue gives 0x0E7E = 3710, and 3710 / 100 =
                            // 37.1 is passed to formatRoundUp with one decimal place.
                            tempDouble = BigDecimalUtils.formatRoundUp(getValue(temp) / 100, 1);
                            voltageDouble = BigDecimalUtils.formatRoundUp(getValue(voltage) / 100, 1);
                            LogUtils.e("onChanged>temp>>" + tempDouble);
                            LogUtils.e("onChanged>voltage>>" + voltageDouble);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A pair is delivered only when both values parsed.
                        if (tempDouble != -1.0 && voltageDouble != -1.0)
                            reciveRealTimeData(tempDouble, voltageDouble);
                    }
                });
            }
        };//end of notify
        mBaseBle.init();
    }

    public void openBleCallBack() {
        mBaseBle.setBleCallBack(new BaseBle.BleCallback() {
            @Override
            public void onScanFailed(int errorCode) {
                // Only error code 30000 is handled: it ends any reconnect attempt and shows a
                // scan-timeout tip. Other codes are ignored.
                if (errorCode == 30000) {
                    TempBleActivity.this.isReconnect = false;
                    dismissLoadingDialog();
                    showTipsDialog("扫描超时");
                }
            }

            @Override
            public void onConnectionChanged(BleDevice device) {
                LogUtils.e("onConnectionChanged>" + device.getConnectionState());
                if (device.getConnectionState() == 1) {
                    showLoadingMessageDialog("蓝牙连接中");
                } else if (device.getConnectionState() == 0) {
                    // Handled only on the first 0 after another state. testInterrupt runs before
                    // reconnect, so its tip appears only if a reconnect was already in progress
                    // when the link dropped again.
                    if (!isDisconnected) {
                        testInterrupt(device, getString(R.string.bluetooth_disconnect));
                        reconnect();
                    }
                } else if (device.getConnectionState() == 2) {
                    TempBleActivity.this.isReconnect = false;
                }
                // Updated after the checks above so that they compare against the previous state.
                isDisconnected = device.getConnectionState() == 0;
            }

            @Override
            public void onReady(BleDevice device) {
                LogUtils.e("onReady>");
                // Notifications are enabled only once the device reports ready. Dismissing the
                // loading dialog here ends the connecting message shown for state 1.
                mBle.enableNotifyByUuid(device, true, UUID.fromString(serviceUUID), UUID.fromString(notifyUUID), mBleNotiftCallback);
                dismissLoadingDialog();
                bleConnectSuccess(device);
            }

            @Override
            public void onConnectException(BleDevice device, int errorCode) {
                // A failed connect clears the flag so that a later drop can start a new reconnect.
                TempBleActivity.this.isReconnect = false;
            }
        });
    }

    protected void reconnect() {
        // Keeps only one reconnect going at a time. The flag is cleared on state 2, on a scan
        // timeout, on a connection failure or when the user refuses Bluetooth.
        if (isReconnect == true)
            return;
        isReconnect = true;
        // If Bluetooth is off, the scan waits for onActivityResult to report the user's answer.
        if (mBle.isBleEnable()) {
            ToastUtils.showLong("设备断开或连接失败，正在重新连接…");
            startScan();
        } else {
            mBle.turnOnBlueTooth(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 是打开蓝牙的请求码
        if (requestCode == 1 && isReconnect == true) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showLong("正在重新连接…");
                startScan();
            } else {
                ToastUtils.showShort("您已拒绝打开蓝牙");
                isReconnect = false;
            }
        }
    }

    public void closeBleCallBack() {
        mBaseBle.setBleCallBack(null);
    }

    /**
     * Reads a 4-digit hex string as a little-endian 16-bit value: 3412 becomes 1234, which is
     * 4660. Shorter input throws from substring, and the notify callback catches that.
     */
    public double getValue(String data) {
        String datahigh = data.substring(2, 4);
        String datalow = data.substring(0, 2);
        BigInteger bigInteger = new BigInteger(datahigh + datalow, 16);
        double degree = bigInteger.doubleValue();
        return degree;
    }

    public void testInterrupt(BleDevice device, String msg) {
        dismissLoadingDialog();
        // The tip is shown only during a reconnect; the loading dialog is dismissed either way.
        if (isReconnect) {
            showTipsDialog(msg);
        }
    }

    protected void showTipsDialog(String msg) {
        WidgetHelper.showTipsDialog(this, msg);
    }

    protected void startScan() {
        showLoadingMessageDialog("蓝牙扫描中");
        mBaseBle.startScan();
    }

    protected void exit() {
        // While a test runs, leaving needs confirmation in a dialog; otherwise the screen closes
        // at once.
        if (!isTesting()) {
            finish();
        } else {
            WidgetHelper.showConfirmDialog(this, "您正在进行体温测量，退出页面将自动关闭检测，确定退出页面吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup waits until the activity is finishing, so stopping for another screen keeps the
        // connection and callbacks alive.
        if (isFinishing()) {
            if (mBaseBle != null) {
                closeBleCallBack();
                mBaseBle.onDestroy();
            }
            if (mBle != null) {
                mBle.cancelCallback(mBleNotiftCallback);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives each decoded temperature and voltage pair on the UI thread.
     */
    public abstract void reciveRealTimeData(double temp, double voltage);

    public abstract void bleConnectSuccess(BleDevice device);

    protected abstract boolean isTesting();

}
