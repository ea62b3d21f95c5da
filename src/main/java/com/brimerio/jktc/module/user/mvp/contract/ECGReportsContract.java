/*
 * Declares a presenter that requests one page of ECG reports for a device id, and a view receiving
 * the PageBeanEcgReport.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.PageBeanEcgReport;

public interface ECGReportsContract {
    interface Presenter{
        void getECGReports(int deviceId, int page);
    }
    interface View extends BaseMvpView{
        void getECGReportsSuccess(PageBeanEcgReport pageBean);
    }
}
