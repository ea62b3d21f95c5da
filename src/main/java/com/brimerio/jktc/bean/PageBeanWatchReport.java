/*
 * One page of device reports with a pageIndex, a hasNext flag and a devicereportlist of entries,
 * each holding a long reportId and a reportTime String. Values are stored as given, with no check
 * that pages arrive in order.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class PageBeanWatchReport {
    private int pageIndex;
    private boolean hasNext;
    /**
     * The all-lowercase name is part of the bean property name that getDevicereportlist defines,
     * so changing it to camelCase renames that property.
     */
    private List<DevicereportlistBean> devicereportlist;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<DevicereportlistBean> getDevicereportlist() {
        return devicereportlist;
    }

    public void setDevicereportlist(List<DevicereportlistBean> devicereportlist) {
        this.devicereportlist = devicereportlist;
    }

    public static class DevicereportlistBean {
        private long reportId;

        public long getReportId() {
            return reportId;
        }

        public void setReportId(long reportId) {
            this.reportId = reportId;
        }

        /**
         * Stored unparsed and defaults to null, so readers must check for null before formatting
         * it.
         */
        private String reportTime;

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }
    }
}
