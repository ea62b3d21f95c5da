/*
 * Contract for an ECG test screen. The presenter loads ECG device info and uploads a recording in
 * two steps. The view receives the device list with the selected item and a previous position, the
 * upload result string, or an int error code on failure.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DevicesItemBean;

import java.util.List;

public interface ECGTestContract {

    interface Presenter{
        void getECGDeviceInfo(int deviceId);
        void uploadECGFileStepOne(int userId, long createTime, String gain, String simpling, String ecgdata, String testDuration, String userDiagnosis);
        /**
         * Both upload steps carry createTime and userDiagnosis; this second one adds a version,
         * diagnosis, an image URL and a link.
         */
        void uploadECGFileStepTwo(int version, long createTime, String diagnosis, String ecgImageUrl, String link, String userDiagnosis);
    }
    public interface View extends BaseMvpView {
        void getECGDeviceInfoSuccess(List<DevicesItemBean> data,DevicesItemBean selectPosition,int prePositiion);
        void uploadEcgFileSuccess(String result);
        void uploadEcgFileFail(int errorCode);
    }

}
