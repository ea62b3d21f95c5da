/*
 * Contract in which the presenter fetches a test guide for an int device id and the view receives
 * it as a DeviceTestGuideBean.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DeviceTestGuideBean;

public interface DeviceTestGuideContract {
    interface Presenter{
        void getDeviceTestGuide(int deviceId);
    }

    public interface View extends BaseMvpView{
        void getDeviceTestGuideSuccess(DeviceTestGuideBean bean);
    }
}
