// Stand-in for the OMRON BLE SDK's BPData (vendor AAR, not served; not rebuilt): one blood pressure reading.
package com.omron.lib.model;

public class BPData {
    private final int systolic;
    private final int diastolic;
    private final int pulse;
    private final int cwsFlg;
    private final int bmFlg;
    private final int arrhythmiaFlg;
    private final long measureTime;

    public BPData(int systolic, int diastolic, int pulse, int cwsFlg, int bmFlg, int arrhythmiaFlg, long measureTime) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.cwsFlg = cwsFlg;
        this.bmFlg = bmFlg;
        this.arrhythmiaFlg = arrhythmiaFlg;
        this.measureTime = measureTime;
    }

    public int getSystolic() { return systolic; }

    public int getDiastolic() { return diastolic; }

    public int getPulse() { return pulse; }

    /** 1 when the cuff was wrapped too loosely. */
    public int getCwsFlg() { return cwsFlg; }

    /** 1 when the body moved during the measurement. */
    public int getBmFlg() { return bmFlg; }

    /** 1 when an irregular heartbeat was detected. */
    public int getArrhythmiaFlg() { return arrhythmiaFlg; }

    /** Milliseconds since the epoch. */
    public long getMeasureTime() { return measureTime; }
}
