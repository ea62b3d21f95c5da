// Stand-in for Android-BLE 3.x BleWriteCallback (not served): the type of writeByUuid's last argument.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {
    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);
}
