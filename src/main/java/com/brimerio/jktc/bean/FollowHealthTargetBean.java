/*
 * Serializable holder of five body measurements, with weight and waistline as doubles and pulse
 * and both pressures as ints. Values are stored as given, with no unit, range or sign check, and
 * all of them default to 0, so an unset reading cannot be told apart from a real 0.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

public class FollowHealthTargetBean implements Serializable {
    private double weight;
    private double waistline;
    /**
     * These are ints, so a fractional reading such as 72.6 must be turned into an int before
     * setPulse; a plain cast gives 72.
     */
    private int pulse;
    private int systolicPressure;
    private int diastolicPressure;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWaistline() {
        return waistline;
    }

    public void setWaistline(double waistline) {
        this.waistline = waistline;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }
}
