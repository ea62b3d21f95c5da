/*
 * Holds seven numeric test values as doubles, serializable as one unit and filled through setters;
 * unset values read back as 0.0, so a zero can't be told apart from a value that was never set.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

public class FollowOrdinaryBloodTestBean implements Serializable {

    private double bloodGlucose;
    private double glycosylatedHemoglobin;
    /**
     * Field names are kept as they stand; the getters below follow a different order than the
     * fields, which has no effect on behaviour.
     */
    private double hdl;
    private double inr;
    private double ldl;
    private double tc;
    private double tg;

    public double getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(double bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public double getGlycosylatedHemoglobin() {
        return glycosylatedHemoglobin;
    }

    public void setGlycosylatedHemoglobin(double glycosylatedHemoglobin) {
        this.glycosylatedHemoglobin = glycosylatedHemoglobin;
    }

    public double getLdl() {
        return ldl;
    }

    public void setLdl(double ldl) {
        this.ldl = ldl;
    }

    public double getHdl() {
        return hdl;
    }

    public void setHdl(double hdl) {
        this.hdl = hdl;
    }

    public double getTg() {
        return tg;
    }

    public void setTg(double tg) {
        this.tg = tg;
    }

    public double getTc() {
        return tc;
    }

    public void setTc(double tc) {
        this.tc = tc;
    }

    public double getInr() {
        return inr;
    }

    public void setInr(double inr) {
        this.inr = inr;
    }
}
