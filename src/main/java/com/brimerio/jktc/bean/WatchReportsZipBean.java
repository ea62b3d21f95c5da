/*
 * Pairs a watch report page with the list of watch devices so both results can be handled as one
 * value; the constructor sets both fields and no setters change them afterwards.
 */
package com.brimerio.jktc.bean;

import java.util.List;

/** Watch report page and the watch devices, combined by Observable.zip. */
public class WatchReportsZipBean {

    private PageBeanWatchReport pageList;
    private List<DevicesItemBean> devices;

    public WatchReportsZipBean(PageBeanWatchReport pageList, List<DevicesItemBean> devices) {
        this.pageList = pageList;
        this.devices = devices;
    }

    public PageBeanWatchReport getPageList() {
        return pageList;
    }

    public List<DevicesItemBean> getDevices() {
        return devices;
    }
}
