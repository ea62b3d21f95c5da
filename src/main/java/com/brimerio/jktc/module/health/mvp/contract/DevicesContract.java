/*
 * Contract for a device list: one presenter request with no arguments and one view callback that
 * receives the list of device item beans.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DevicesItemBean;

import java.util.List;

/**
 * 设备列表
 */

public interface DevicesContract {
    interface Presenter{
        void getDevices();
    }

    public interface View extends BaseMvpView{
        void getDevicesSuccess(List<DevicesItemBean> data);
    }
}
