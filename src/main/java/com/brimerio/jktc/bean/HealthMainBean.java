/*
 * Serializable aggregate for one health overview: step info, sleep info, and lists of pressure,
 * oxygen, heart-rate and temperature readings plus a sort list, each as a nested static class.
 * Point readings pair a value with a fractional hour position, so a reading can sit between whole
 * hours. PressListBean is the only nested type with behaviour: it extends CheckedBean and
 * overrides getText so that its device name is used when no text was set. Lists are stored and
 * returned by reference and are null when never set, so callers must null-check them before
 * iterating.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;
import java.util.List;

public class HealthMainBean implements Serializable {
    private StepInfoBean stepInfo;
    private SleepInfoBean sleepInfo;
    private List<PressListBean> pressList;
    private List<OxygenListBean> oxygenList;
    /**
     * This is HealthMainBean.HrListBean, not HeartRateDetailBean.HrListBean: the two share a
     * simple name, but this one has no time field and uses float hours, so an import of the wrong
     * one fails to compile.
     */
    private List<HrListBean> hrList;
    private List<TempListBean> tempList;
    /**
     * Holds only a list of SortBean type strings; nothing in this class uses it to reorder the
     * other lists.
     */
    private List<SortBean> sort;

    public StepInfoBean getStepInfo() {
        return stepInfo;
    }

    public void setStepInfo(StepInfoBean stepInfo) {
        this.stepInfo = stepInfo;
    }

    public SleepInfoBean getSleepInfo() {
        return sleepInfo;
    }

    public void setSleepInfo(SleepInfoBean sleepInfo) {
        this.sleepInfo = sleepInfo;
    }

    public List<PressListBean> getPressList() {
        return pressList;
    }

    public void setPressList(List<PressListBean> pressList) {
        this.pressList = pressList;
    }

    public List<OxygenListBean> getOxygenList() {
        return oxygenList;
    }

    public void setOxygenList(List<OxygenListBean> oxygenList) {
        this.oxygenList = oxygenList;
    }

    public List<HrListBean> getHrList() {
        return hrList;
    }

    public void setHrList(List<HrListBean> hrList) {
        this.hrList = hrList;
    }

    public List<TempListBean> getTempList() {
        return tempList;
    }

    public void setTempList(List<TempListBean> tempList) {
        this.tempList = tempList;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    public static class StepInfoBean implements Serializable {
        /**
         * Stored separately from stepList and never summed from it, so the total and the list can
         * disagree if they are set from different sources.
         */
        private int totalStep;
        private List<StepListBean> stepList;

        public int getTotalStep() {
            return totalStep;
        }

        public void setTotalStep(int totalStep) {
            this.totalStep = totalStep;
        }

        public List<StepListBean> getStepList() {
            return stepList;
        }

        public void setStepList(List<StepListBean> stepList) {
            this.stepList = stepList;
        }

        public static class StepListBean implements Serializable {
            /**
             * Unlike the other nested readings, hours here is a double while value is a float; for
             * example, 13.5 places a value at half past 13.
             */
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

    public static class SleepInfoBean implements Serializable {
        /**
         * Set on its own and never computed from detailInfo, so it can differ from the sum of the
         * segment lengths.
         */
        private int sumSleep;
        /**
         * Kept as a raw String; it is not parsed or compared with endTime, so an end time before
         * the start time passes through unchanged.
         */
        private String startTime;
        private String endTime;
        private List<DetailInfoBean> detailInfo;

        public int getSumSleep() {
            return sumSleep;
        }

        public void setSumSleep(int sumSleep) {
            this.sumSleep = sumSleep;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<DetailInfoBean> getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(List<DetailInfoBean> detailInfo) {
            this.detailInfo = detailInfo;
        }

        /**
         * One sleep segment with start and end as Strings and an int sleepType; nothing checks the
         * order of segments, overlaps or the range of sleepType.
         */
        public static class DetailInfoBean implements Serializable {
            private String start;
            private String end;
            private int sleepType;

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public int getSleepType() {
                return sleepType;
            }

            public void setSleepType(int sleepType) {
                this.sleepType = sleepType;
            }
        }
    }

    /**
     * Groups pressure readings by device with an int deviceType and a deviceName, and inherits
     * text state from CheckedBean, which the getText override below reads.
     */
    public static class PressListBean extends CheckedBean {
        private int deviceType;
        private String deviceName;
        private List<PressBean> press;

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public List<PressBean> getPress() {
            return press;
        }

        public void setPress(List<PressBean> press) {
            this.press = press;
        }

        /** Radio popups show the device name when no text was set. */
        @Override
        public String getText() {
            // Example: if no text was set (super returns null) and deviceName is "A", this returns
            // "A". Once text is set to "B", it returns "B" even if deviceName changes later. If
            // both are null, it returns null.
            return super.getText() != null ? super.getText() : deviceName;
        }

        public static class PressBean implements Serializable {
            /**
             * Pressures here are floats, while FollowHealthTargetBean stores them as ints, so
             * moving values between the two needs a conversion. This class also names its time
             * field hour, not hours.
             */
            private float systolic;
            private float diastolic;
            private float hour;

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

            public float getHour() {
                return hour;
            }

            public void setHour(float hour) {
                this.hour = hour;
            }
        }
    }

    /**
     * OxygenListBean, HrListBean and TempListBean have the same shape (a float value and float
     * hours) but are separate types, so a list of one cannot be assigned to a field of another.
     */
    public static class OxygenListBean implements Serializable {
        private float value;
        private float hours;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getHours() {
            return hours;
        }

        public void setHours(float hours) {
            this.hours = hours;
        }
    }

    public static class HrListBean implements Serializable {
        private float value;
        private float hours;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getHours() {
            return hours;
        }

        public void setHours(float hours) {
            this.hours = hours;
        }
    }

    public static class TempListBean implements Serializable {
        private float value;
        private float hours;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getHours() {
            return hours;
        }

        public void setHours(float hours) {
            this.hours = hours;
        }
    }

    /**
     * Carries only a String type; nothing here restricts which strings are allowed or checks for
     * duplicates.
     */
    public static class SortBean implements Serializable {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
