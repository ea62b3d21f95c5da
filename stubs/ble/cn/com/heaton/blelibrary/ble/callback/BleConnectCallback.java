// Stand-in for Android-BLE 3.x BleConnectCallback (not served): only what this app calls.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleConnectCallback<T> {
    /** The device's getConnectionState() tells the new state. */
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    /** Services discovered: notifications and writes may start. */
    public void onReady(T device) {
    }
}
