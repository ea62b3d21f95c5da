/*
 * Declares a presenter that requests self-test reports with no paging arguments and a view
 * receiving the whole list.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.SelfTestReportsItemBean;

import java.util.List;

public interface SelfTestReportsContract {
    interface Presenter{
        void getSelfTestReports();
    }
    interface View extends BaseMvpView{
        void getSelfTestReportsSuccess(List<SelfTestReportsItemBean> list);
    }
}
