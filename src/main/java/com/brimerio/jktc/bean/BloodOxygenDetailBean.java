/*
 * Extends BaseChartDetailBean with blood oxygen data: a list of readings, plus average and minimum
 * values kept as strings.
 */
package com.brimerio.jktc.bean;

import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import java.io.Serializable;
import java.util.List;

public class BloodOxygenDetailBean extends BaseChartDetailBean {
    private List<OxygenListBean> oxygenList;
    private String avgOxygen;
    /**
     * The summary values are strings, while each reading's value is an int.
     */
    private String minOxygen;

    public List<OxygenListBean> getOxygenList() {
        return oxygenList;
    }

    public void setOxygenList(List<OxygenListBean> oxygenList) {
        this.oxygenList = oxygenList;
    }

    public String getAvgOxygen() {
        return avgOxygen;
    }

    public void setAvgOxygen(String avgOxygen) {
        this.avgOxygen = avgOxygen;
    }

    public String getMinOxygen() {
        return minOxygen;
    }

    public void setMinOxygen(String minOxygen) {
        this.minOxygen = minOxygen;
    }

    /**
     * One reading: a time string, an integer value, and an hours float that can hold fractions
     * such as 1.5. It is Serializable on its own, so readings can be written through Java
     * serialization.
     */
    public static class OxygenListBean implements Serializable {
        private String time;
        private int value;
        private float hours;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public float getHours() {
            return hours;
        }

        public void setHours(float hours) {
            this.hours = hours;
        }
    }
}
