/*
 * Wraps the Ble library singleton to find one device by scanning and connect to it, forwarding
 * events to one BleCallback. Callers set mac, device type and callback, call init, then startScan.
 * A scan result whose identifier equals mac stops the scan and connects. A timer tagged "scan"
 * reports failure if nothing matches in time. onDestroy cancels the timer and callbacks,
 * disconnects and clears state.
 */
package com.brimerio.jktc.module.health.mvp.model;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import androidx.core.os.HandlerCompat;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleHandler;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class BaseBle {
    private BleScanCallback<BleDevice> mScanCallback;
    private BleConnectCallback<BleDevice> mConnectCallback;
    private Ble<BleDevice> mBle;

    /**
     * When this is 6, matching uses the advertised name instead of the address, both in scanning
     * and in disconnect.
     */
    int deviceType;
    /**
     * Holds a Bluetooth address, or for device type 6 the device name.
     */
    private String mac;



    //设备连接回掉
    public static interface BleCallback{
        void  onReady(BleDevice bleDevice);
        void  onConnectException(BleDevice bleDevice, int errorCode);
        void  onConnectionChanged(BleDevice device);
        void  onScanFailed( int errorCode);
    }

    /**
     * May be null; each forwarder then skips it, and onLeScan ignores every result.
     */
    BleCallback mBleCallback;

    public void setBleCallBack(BleCallback bleCallBack){
        mBleCallback=bleCallBack;
    }


    /**
     * Must run first: until then startScan does nothing, and onDestroy and disconnect return
     * early.
     */
    public void init(){
        mBle =Ble.getInstance();
        mScanCallback=new BleScanCallback<BleDevice>() {
            @Override
            public void onLeScan(final BleDevice device, int RSSI, byte[] scanRecord) {
                Log.e("tag","==address==="+device.getBleAddress()+"=deviceType=="+deviceType+"=mac=="+mac);
                String address;
                synchronized (mBle.getLocker()) {
                    if (mBleCallback == null) return;
                    if(deviceType==6){
                        address=device.getBleName();
                    }else {
                        address=device.getBleAddress();
                    }
                    // A null or empty identifier never matches; on a match the "scan" timeout is
                    // removed so it cannot report failure after connecting begins.
                    if (!StringUtils.isEmpty(address) && address.equals(mac)) {
                        if(mBle!=null){
                            mBle.stopScan();
                            BleHandler.of().removeCallbacksAndMessages("scan");
                            LogUtils.e("tag","====在连接设备====="+mac);
                            mBle.connect(device, mConnectCallback);
                        }
                    }
                }
            }


            @Override
            public void onScanFailed(int errorCode) {
                if(mBleCallback!=null){
                    mBleCallback.onScanFailed(errorCode);
                }
                LogUtils.e("=onScanFailed==errorCode==="+errorCode);

            }
        };

        // Connect events are forwarded only when a callback is set; failures arrive as
        // onConnectException.
        mConnectCallback =new BleConnectCallback<BleDevice>() {
            @Override
            public void onConnectionChanged(BleDevice device) {
                if (mBleCallback != null) {
                    mBleCallback.onConnectionChanged(device);
                }
            }

            @Override
            public void onConnectFailed(BleDevice device, int errorCode) {
                super.onConnectFailed(device, errorCode);
                if(mBleCallback!=null){
                    mBleCallback.onConnectException(device,errorCode);
                }
            }

            @Override
            public void onReady(BleDevice device) {
                super.onReady(device);
                if(mBleCallback!=null){
                    mBleCallback.onReady(device);
                }
            }
        };
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void startScan(){
        if(mScanCallback!=null){
            // The timeout fires one second past the configured scan period, for example after
            // 11000 ms for a 10000 ms period, and reports failure code 30000.
            HandlerCompat.postDelayed(BleHandler.of(), new Runnable() {
                @Override
                public void run() {
                    mBle.stopScan();
                    if(mScanCallback!=null){
                        mScanCallback.onScanFailed(30000);
                    }
                }
            }, "scan", Ble.options().getScanPeriod()+1000L);

            LogUtils.e("tag","======mBle.startScan(mScanCallback)"+mac);
            mBle.startScan(mScanCallback);

        }

    }

    /**
     * mac is cleared only after disconnect has used it to find the device; afterwards startScan
     * does nothing until init runs again.
     */
    public void onDestroy(){
        LogUtils.e("tag","======onDestroy=="+"mac=="+mac);
        if (mBle == null) return;
        BleHandler.of().removeCallbacksAndMessages("scan");
        mBle.cancelCallback(mConnectCallback);
        mBle.cancelCallback(mScanCallback);
        if (mBle.isScanning()) mBle.stopScan();
        disconnect();
        mac = null;
        mConnectCallback = null;
        mScanCallback = null;
    }

    /**
     * For type 6 the device is found among connected ones by name; otherwise only if mac is a
     * valid Bluetooth address. A pending connection is cancelled and a live one is disconnected.
     */
    public void disconnect(){
        if(mBle==null) return;
        if(mBle.isScanning()){
            mBle.stopScan();
        }
        BleDevice device=null;
        if(deviceType==6){
            device= getConnectedDevice();
        }else if(BluetoothAdapter.checkBluetoothAddress(mac)){
            device=mBle.getBleDevice(mac);
        }
        if(device!=null){
            if(device.isConnecting()){
                mBle.cancelConnecting(device);
            }else if(device.isConnected()){
                mBle.disconnect(device);
            }
        }

    }

    /**
     * Returns the first connected device whose name equals mac, or null; it compares names
     * whatever deviceType is.
     */
    public BleDevice getConnectedDevice() {
        if (mBle == null) return null;
        List<BleDevice> bleDevices=mBle.getConnectedDevices();
        if (bleDevices != null) {
            for (int i=0;i<bleDevices.size();i++){
                if(bleDevices.get(i).getBleName()!=null && bleDevices.get(i).getBleName().equals(mac)){
                    return bleDevices.get(i);
                }

            }
        }
        return null;
    }

}
