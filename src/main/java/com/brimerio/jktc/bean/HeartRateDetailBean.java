/*
 * Heart-rate detail holder that extends BaseChartDetailBean with a list of timed readings and
 * average and maximum rates. avgHr and maxHr are Strings set separately, not computed from hrList,
 * so they can disagree with the list. Each nested reading carries a time string, a float value and
 * a double hours position.
 */
package com.brimerio.jktc.bean;

import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import java.io.Serializable;
import java.util.List;

public class HeartRateDetailBean extends BaseChartDetailBean {
    private List<HrListBean> hrList;
    /**
     * These are Strings, so numeric use needs parsing, for example Float.parseFloat("72") gives
     * 72.0. A null value (never set) throws when parsed, so check for null first.
     */
    private String avgHr;
    private String maxHr;

    public List<HrListBean> getHrList() {
        return hrList;
    }

    public void setHrList(List<HrListBean> hrList) {
        this.hrList = hrList;
    }

    public String getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(String avgHr) {
        this.avgHr = avgHr;
    }

    public String getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(String maxHr) {
        this.maxHr = maxHr;
    }

    /**
     * A different type from HealthMainBean.HrListBean despite the same simple name: this one adds
     * a time string and uses double hours.
     */
    public static class HrListBean implements Serializable {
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
