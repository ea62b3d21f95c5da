/*
 * Groups blood pressure readings from one device and one user into a single object: mac and userId
 * appear once at the top level, and each DataBean in the data list is one reading. A field-name
 * based serializer such as Gson uses these names as JSON keys, so renaming a field changes what is
 * sent.
 */
package com.brimerio.jktc.bean;

import java.util.List;

/** Request body of POST omron/bloodPressure. */
public class UploadOmronBpDataParamsBean {
    private String mac;
    private long userId;
    /**
     * Null if never set; an empty list still produces a body that carries no readings.
     */
    private List<DataBean> data;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int pulse;
        private int diastolic;
        private int systolic;
        /**
         * armBeltLoose, bodyMovement and arrhythmia are ints rather than booleans, so any code
         * value can be carried, not just two states.
         */
        private int armBeltLoose;
        /**
         * A long, unlike the string times in other beans; this class does not fix its unit.
         */
        private long time;
        private int bodyMovement;
        private int arrhythmia;

        public int getPulse() {
            return pulse;
        }

        public void setPulse(int pulse) {
            this.pulse = pulse;
        }

        public int getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(int diastolic) {
            this.diastolic = diastolic;
        }

        public int getSystolic() {
            return systolic;
        }

        public void setSystolic(int systolic) {
            this.systolic = systolic;
        }

        public int getArmBeltLoose() {
            return armBeltLoose;
        }

        public void setArmBeltLoose(int armBeltLoose) {
            this.armBeltLoose = armBeltLoose;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getBodyMovement() {
            return bodyMovement;
        }

        public void setBodyMovement(int bodyMovement) {
            this.bodyMovement = bodyMovement;
        }

        public int getArrhythmia() {
            return arrhythmia;
        }

        public void setArrhythmia(int arrhythmia) {
            this.arrhythmia = arrhythmia;
        }
    }
}
