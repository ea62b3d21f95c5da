/*
 * MVP contract for a chart detail screen. The presenter takes requests for a month's status, for
 * per-measurement detail on one date string, and for device info. The measurements are steps,
 * sleep, heart rate, temperature, blood pressure and blood oxygen. The view receives each result
 * through a Success callback whose parameter is the matching bean or list.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.BloodOxygenDetailBean;
import com.brimerio.jktc.bean.BloodPressureItemBean;
import com.brimerio.jktc.bean.ChartCalendarMonthItemBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.HeartRateDetailBean;
import com.brimerio.jktc.bean.SleepDetailBean;
import com.brimerio.jktc.bean.StepDetailBean;
import com.brimerio.jktc.bean.TempDetailBean;

import java.util.List;

public interface ChartDetailContract  {

    interface Presenter{
        /**
         * Year and month go as separate strings; the result comes back as a list of month item
         * beans through getMonthStatusSuccess.
         */
        void getMonthStatus(String year, String month);
        //步数
        void getStepDetail(String date);
        //睡眠
        void getSleepDetail(String date);
        //心率
        void getHeartRateDetail(String date);
        //体温
        void getTempDetail(String date);
        //血压
        void getBloodPressureDetail(String date);
        //血氧
        void getBloodOxygenDetail(String date);

        void getBpDevicesInfo(int deviceType);
        /**
         * Takes both an int id and an int type, unlike getBpDevicesInfo, which takes only a type.
         */
        void getSingleDeviceInfo(int deviceId,int deviceType);
    }

    interface View extends BaseMvpView{

        //步数
        void getStepDetailSuccess(StepDetailBean data);
        //睡眠
        void getSleepDetailSuccess(SleepDetailBean data);
        //心率
        void getHeartRateDetailSuccess(HeartRateDetailBean data);
        //体温
        void getTempDetailSuccess(TempDetailBean data);
        //血压
        void getBloodPressureDetailSuccess(List<BloodPressureItemBean> data);
        //血氧
        void getBloodOxygenDetailSuccess(BloodOxygenDetailBean data);

        void getMonthStatusSuccess(List<ChartCalendarMonthItemBean> data);
        /**
         * The view has two single-device callbacks, one named for watches and one for temperature
         * devices, each taking one DevicesItemBean.
         */
        void getWatchDeviceInfoSuccess(DevicesItemBean data);
        void getTempDeviceInfoSuccess(DevicesItemBean data);
        /**
         * Carries the current device separately from the full list.
         */
        void getBpDevicesInfoSuccess(DevicesItemBean currentDevice,List<DevicesItemBean> data);
        /**
         * The only view callback here with no parameters.
         */
        void showBindButton();
    }
}
