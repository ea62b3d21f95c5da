/*
 * Holds a temperature chart's data: a list of points plus the average and maximum readings, both
 * kept as strings. Each TempListBean carries a time string, a double hours position and a float
 * value. Nothing keeps the time string and the hours position for the same point in step.
 */
package com.brimerio.jktc.bean;

import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import java.io.Serializable;
import java.util.List;

public class TempDetailBean extends BaseChartDetailBean {
    private List<TempListBean> tempList;
    /**
     * avgTemp and maxTemp are stored as given, not derived from tempList, so they can disagree
     * with the points.
     */
    private String avgTemp;
    private String maxTemp;

    public List<TempListBean> getTempList() {
        return tempList;
    }

    public void setTempList(List<TempListBean> tempList) {
        this.tempList = tempList;
    }

    public String getAvgTemp() {
        return avgTemp;
    }

    public void setAvgTemp(String avgTemp) {
        this.avgTemp = avgTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public static class TempListBean implements Serializable {
        private String time;
        private float value;
        private double hours;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public double getHours() {
            return hours;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }
    }
}
