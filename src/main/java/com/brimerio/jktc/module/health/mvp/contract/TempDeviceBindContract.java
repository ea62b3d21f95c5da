/*
 * Contract for binding a temperature device by id, MAC address, device name and device type,
 * confirmed by a parameterless view callback.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

/**
 * 体温绑定
 */

public interface TempDeviceBindContract {
    interface Presenter{
        void bindTempDevice(long id, String macAddress, String deviceName, int somDeviceType);
    }

    public interface View extends BaseMvpView{
        void bindTempDeviceSuccess();
    }
}
