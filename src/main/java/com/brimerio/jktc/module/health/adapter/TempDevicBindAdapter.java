/*
 * Lists scanned BLE devices by name and MAC address, and each row has a bind button.
 */
package com.brimerio.jktc.module.health.adapter;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;

import java.util.List;

public class TempDevicBindAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    public TempDevicBindAdapter(List<BleDevice> data) {
        super(R.layout.item_temp_bind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        // Registering tv_bind sends taps on the button to the adapter's child click listener. The
        // handler gets the row position, which it can use to look up the BleDevice.
        helper.addOnClickListener(R.id.tv_bind);
        helper.setText(R.id.tv_device_name, item.getBleName());
        helper.setText(R.id.tv_device_mac, item.getBleAddress());
    }
}
