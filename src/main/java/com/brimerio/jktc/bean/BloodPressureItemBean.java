/*
 * Extends BaseChartDetailBean with blood pressure data: a device type, a list of systolic and
 * diastolic readings, and average and maximum values of each kept as strings.
 */
package com.brimerio.jktc.bean;

import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import java.io.Serializable;
import java.util.List;

public class BloodPressureItemBean extends BaseChartDetailBean {
    /**
     * deviceType is a bare int; no values for it are defined in this class.
     */
    private int deviceType;
    private List<PressListBean> pressList;
    private String avgDiastolic;
    private String avgSystolic;
    private String maxDiastolic;
    /**
     * Averages and maxima are strings, while each reading holds its pressures as float.
     */
    private String maxSystolic;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public List<PressListBean> getPressList() {
        return pressList;
    }

    public void setPressList(List<PressListBean> pressList) {
        this.pressList = pressList;
    }

    public String getAvgDiastolic() {
        return avgDiastolic;
    }

    public void setAvgDiastolic(String avgDiastolic) {
        this.avgDiastolic = avgDiastolic;
    }

    public String getAvgSystolic() {
        return avgSystolic;
    }

    public void setAvgSystolic(String avgSystolic) {
        this.avgSystolic = avgSystolic;
    }

    public String getMaxDiastolic() {
        return maxDiastolic;
    }

    public void setMaxDiastolic(String maxDiastolic) {
        this.maxDiastolic = maxDiastolic;
    }

    public String getMaxSystolic() {
        return maxSystolic;
    }

    public void setMaxSystolic(String maxSystolic) {
        this.maxSystolic = maxSystolic;
    }

    /**
     * One reading with a time string, systolic and diastolic as float, and hour as double. It is
     * Serializable, so readings can pass through Java serialization.
     */
    public static class PressListBean implements Serializable {
        private String time;
        private float systolic;
        private float diastolic;
        /**
         * hour is a double, unlike the float hours of BloodOxygenDetailBean.OxygenListBean, and
         * its name is singular, so code shared between the two charts cannot read both the same
         * way.
         */
        private double hour;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public float getSystolic() {
            return systolic;
        }

        public void setSystolic(float systolic) {
            this.systolic = systolic;
        }

        public float getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(float diastolic) {
            this.diastolic = diastolic;
        }

        public double getHour() {
            return hour;
        }

        public void setHour(double hour) {
            this.hour = hour;
        }
    }
}
