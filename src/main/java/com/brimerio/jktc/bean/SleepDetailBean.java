/*
 * Holds one sleep record for a chart detail screen, extending BaseChartDetailBean with the night's
 * totals and a list of timed segments. Durations, begin and end times and the assessment all
 * arrive as strings, so any arithmetic or comparison must parse them first. Each DetailInfoBean
 * marks one segment by its start, its time range and an int sleepType, and the list keeps whatever
 * order it was given.
 */
package com.brimerio.jktc.bean;

import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import java.io.Serializable;
import java.util.List;

public class SleepDetailBean extends BaseChartDetailBean {
    private String sleepDuration;
    private String beginTime;
    private String endTime;
    private String sleepAssement;
    /**
     * The n2, n3, r and w phase durations are four separate strings; nothing here checks that they
     * add up to sleepDuration.
     */
    private String n2phaseDuration;
    private String n3phaseDuration;
    private String rphaseDuration;
    private String wphaseDuration;
    /**
     * Null until setDetailInfo is called, so callers should check before iterating.
     */
    private List<DetailInfoBean> detailInfo;

    public String getSleepDuration() {
        return sleepDuration;
    }

    public void setSleepDuration(String sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSleepAssement() {
        return sleepAssement;
    }

    public void setSleepAssement(String sleepAssement) {
        this.sleepAssement = sleepAssement;
    }

    public String getN2phaseDuration() {
        return n2phaseDuration;
    }

    public void setN2phaseDuration(String n2phaseDuration) {
        this.n2phaseDuration = n2phaseDuration;
    }

    public String getN3phaseDuration() {
        return n3phaseDuration;
    }

    public void setN3phaseDuration(String n3phaseDuration) {
        this.n3phaseDuration = n3phaseDuration;
    }

    public String getRphaseDuration() {
        return rphaseDuration;
    }

    public void setRphaseDuration(String rphaseDuration) {
        this.rphaseDuration = rphaseDuration;
    }

    public String getWphaseDuration() {
        return wphaseDuration;
    }

    public void setWphaseDuration(String wphaseDuration) {
        this.wphaseDuration = wphaseDuration;
    }

    public List<DetailInfoBean> getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(List<DetailInfoBean> detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Implements Serializable so a list of these can go through Java serialization with its
     * holder; an element that did not would throw NotSerializableException at that point.
     */
    public static class DetailInfoBean implements Serializable {
        private String start;
        private String timeRange;
        /**
         * The only int field in the record, unlike the string times beside it; no range of codes
         * is enforced.
         */
        private int sleepType;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(String timeRange) {
            this.timeRange = timeRange;
        }

        public int getSleepType() {
            return sleepType;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }
    }
}
