/*
 * One page of month report entries using a hasMore flag and a records list, while the other page
 * beans use hasNext. Each entry holds a long reportId and month and target Strings, all stored
 * unparsed.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class PageBeanMonthReport {
    /**
     * The isHasMore and setHasMore accessors define the property name hasMore, so renaming it to
     * hasNext for consistency changes that name.
     */
    private boolean hasMore;
    private List<MonthReportListBean> records;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<MonthReportListBean> getRecords() {
        return records;
    }

    public void setRecords(List<MonthReportListBean> records) {
        this.records = records;
    }

    /**
     * Fields and accessors are interleaved, which does not affect behaviour; reportId defaults to
     * 0 when unset.
     */
    public static class MonthReportListBean {
        private long reportId;

        public long getReportId() {
            return reportId;
        }

        public void setReportId(long reportId) {
            this.reportId = reportId;
        }

        private String month;
        private String target;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
