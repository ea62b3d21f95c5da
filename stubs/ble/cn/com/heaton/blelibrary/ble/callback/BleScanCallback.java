// Stand-in for Android-BLE 3.x BleScanCallback (not served): only what this app calls.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onScanFailed(int errorCode) {
    }
}
