/*
 * Contract for binding an Omron blood pressure device: the presenter sends a long id, a string
 * device type id and an int mode, and the view gets the bound DeviceInfoBean.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DeviceInfoBean;

/**
 * 欧姆龙血压设备绑定
 */

public interface OmronBpDeviceBindContract {
    interface Presenter{
        void bindOmronBpDevice(long id, String deviceTypeId, int deviceMode);
    }

    public interface View extends BaseMvpView{
        void bindOmronBpDeviceSuccess(DeviceInfoBean data);
    }
}
