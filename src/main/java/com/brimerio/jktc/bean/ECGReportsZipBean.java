/*
 * Pairs one page of report results with one device record, both set once in the constructor and
 * exposed through getters only.
 */
package com.brimerio.jktc.bean;

public class ECGReportsZipBean {
    private PageBeanEcgReport pageList;
    private DevicesItemBean deviceInfoBean;

    public PageBeanEcgReport getPageList() {
        return pageList;
    }

    public DevicesItemBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public ECGReportsZipBean(PageBeanEcgReport pageList, DevicesItemBean deviceInfoBean) {
        this.pageList = pageList;
        this.deviceInfoBean = deviceInfoBean;
    }
}
