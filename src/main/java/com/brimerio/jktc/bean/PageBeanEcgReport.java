/*
 * One page of a paged list, with a pageIndex, a hasNext flag and EcgDetectListBean entries that
 * each hold only a date String. hasNext is stored as given and is not derived from the list size,
 * so paging code must rely on it to decide whether to fetch another page.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class PageBeanEcgReport {
    /**
     * Defaults to 0 when not set, so page 0 and a missing index look the same.
     */
    private int pageIndex;
    private boolean hasNext;
    private List<EcgDetectListBean> ecgDetectList;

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

    public List<EcgDetectListBean> getEcgDetectList() {
        return ecgDetectList;
    }

    public void setEcgDetectList(List<EcgDetectListBean> ecgDetectList) {
        this.ecgDetectList = ecgDetectList;
    }

    public static class EcgDetectListBean {
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
