/*
 * Holds one blood-pressure measurement: a long time, systolic, diastolic and pulse as ints, an int
 * assess code and three int flags (armBeltLoose, arrhythmia, bodyMovement). All values are stored
 * as given; nothing checks that systolic exceeds diastolic, and no meaning is given here to
 * particular codes.
 */
package com.brimerio.jktc.bean;

/** time is in seconds. */
public class OmronBpTestItemBean {
    /**
     * A long, which is stored and returned unchanged; no conversion between time units happens in
     * this class.
     */
    private long time;
    private int systolic;
    private int diastolic;
    private int pulse;
    private int assess;
    /**
     * These flags are ints rather than booleans, and this class gives no meaning to particular
     * values, so the 0 default cannot be told from an explicit 0.
     */
    private int armBeltLoose;
    private int arrhythmia;
    private int bodyMovement;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getAssess() {
        return assess;
    }

    public void setAssess(int assess) {
        this.assess = assess;
    }

    public int getArmBeltLoose() {
        return armBeltLoose;
    }

    public void setArmBeltLoose(int armBeltLoose) {
        this.armBeltLoose = armBeltLoose;
    }

    public int getArrhythmia() {
        return arrhythmia;
    }

    public void setArrhythmia(int arrhythmia) {
        this.arrhythmia = arrhythmia;
    }

    public int getBodyMovement() {
        return bodyMovement;
    }

    public void setBodyMovement(int bodyMovement) {
        this.bodyMovement = bodyMovement;
    }
}
