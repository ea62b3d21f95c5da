/*
 * Contract for a temperature test. Besides loading device info and uploading readings, the
 * presenter starts and stops a warning and sends SMS alerts. Unlike the other presenter methods
 * here, which return void, two of them return their values directly: the rest ring duration and
 * the warn type.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.TempUploadDataItemBean;

import java.util.List;

public interface TempTestContract {
    interface Presenter{
        void getTempDeviceInfo(int deviceId,int deviceType);
        void stopWarning();
        void startWarning();
        long getRestRingDuration();
        int getWarnType();
        /**
         * Takes a phone number, an int named high and the temperature reading.
         */
        void sendSMSWarn(String phone, int high, double temp);
        void uploadTempData(List<TempUploadDataItemBean> tempDatas);
    }

    public interface View extends BaseMvpView{
        void getTempDeviceInfoSuccess(DevicesItemBean data);
        void uploadTempDataSuccess(List<TempUploadDataItemBean> data);
    }
}
