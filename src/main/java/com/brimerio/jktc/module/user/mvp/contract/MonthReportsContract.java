/*
 * Declares a presenter that requests a page of month reports by index and a view receiving the
 * PageBeanMonthReport.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.PageBeanMonthReport;

public interface MonthReportsContract {
    interface Presenter{
        void getReports(int pageIndex);
    }
    interface View extends BaseMvpView{
        void getReportsSuccess(PageBeanMonthReport pageBean);
    }
}
