/*
 * Contract for a device detail screen: the presenter loads or unbinds a device by its long id, and
 * the view gets the detail bean or a parameterless unbind confirmation.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DeviceDetaiBean;

/**
 *
 * 设备详情
 */
public interface DeviceDetailContract {
    interface Presenter{
        void getDeviceDetail(long deviceId);
        void unbindDevice(long deviceId);
    }

    public interface View extends BaseMvpView{
        void getDeviceDetailSuccess(DeviceDetaiBean bean);
        void unbindDeviceSuccess();
    }
}
