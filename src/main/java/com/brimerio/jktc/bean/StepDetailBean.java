/*
 * Holds a step chart's data: a list of points plus total minutes, steps, distance and calories,
 * all kept as strings that must be parsed before any arithmetic. Each StepListBean pairs an hours
 * position with a float value for that point. Because hours is a double, fractional positions such
 * as 7.5 are allowed.
 */
package com.brimerio.jktc.bean;

import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import java.io.Serializable;
import java.util.List;

public class StepDetailBean extends BaseChartDetailBean {
    /**
     * Null until set; the totals are stored as given and are not computed from these points, so
     * summing the values need not equal totalStep.
     */
    private List<StepListBean> stepList;
    private String totalMinutes;
    private String totalStep;
    private String totalKm;
    private String totalKal;

    public List<StepListBean> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepListBean> stepList) {
        this.stepList = stepList;
    }

    public String getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(String totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public String getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(String totalStep) {
        this.totalStep = totalStep;
    }

    public String getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(String totalKm) {
        this.totalKm = totalKm;
    }

    public String getTotalKal() {
        return totalKal;
    }

    public void setTotalKal(String totalKal) {
        this.totalKal = totalKal;
    }

    /**
     * Serializable so the point list can be written by Java serialization together with the bean
     * holding it.
     */
    public static class StepListBean implements Serializable {
        private double hours;
        private float value;

        public double getHours() {
            return hours;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
