/*
 * Contract for test reports: reports are requested for a date string and returned as item beans,
 * while a month string request returns a plain list of strings.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.TestReportsItemBean;

import java.util.List;

public interface TestReportsContract {
    interface Presenter{
        void getTestReports(String date);

        void getTestReportsMonth(String month);
    }

    public interface View extends BaseMvpView{
        void getTestReportsSuccess(List<TestReportsItemBean> data);

        void getTestReportsMonthSuccess(List<String> data);
    }
}
