package com.brimerio.jktc.widget;

import com.kingja.loadsir.callback.Callback;
import com.brimerio.jktc.R;

/**
 * LoadSir state view shown when a Bluetooth scan finds no device; it only supplies its layout.
 */
public class BluetoothDevicesEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.emptyview_bluetooth_devices;
    }
}
