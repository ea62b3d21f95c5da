/*
 * Declares a presenter that requests a page of watch reports by index and a view receiving that
 * page together with a DevicesItemBean.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.PageBeanWatchReport;

public interface WatchReportsContract {
    interface Presenter{
        void getWatchReports(int pageIndex);
    }
    interface View extends BaseMvpView{
        void getWatchReportsSuccess(PageBeanWatchReport pageBean, DevicesItemBean device);
    }
}
