/*
 * One page of history results with a pageIndex, a hasNext flag and a list of HistoryResultListBean
 * entries, each holding a resultResource, a long resultId and a createdTime String. hasNext is
 * stored as given, not derived from the list, and unset fields are 0, false or null.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class PageBeanQuestionnairRecord {
    private int pageIndex;
    private boolean hasNext;
    private List<HistoryResultListBean> historyResultList;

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

    public List<HistoryResultListBean> getHistoryResultList() {
        return historyResultList;
    }

    public void setHistoryResultList(List<HistoryResultListBean> historyResultList) {
        this.historyResultList = historyResultList;
    }

    /**
     * Fields are declared between the accessors, which does not change behaviour.
     */
    public static class HistoryResultListBean {
        private String resultResource;

        public String getResultResource() {
            return resultResource;
        }

        public void setResultResource(String resultResource) {
            this.resultResource = resultResource;
        }

        private long resultId;

        public long getResultId() {
            return resultId;
        }

        public void setResultId(long resultId) {
            this.resultId = resultId;
        }

        /**
         * Kept as a raw String and never parsed, so ordering entries by it compares text, not
         * dates.
         */
        private String createdTime;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
