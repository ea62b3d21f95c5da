/*
 * Loads one page of monthly reports through UserCenterModel and hands the page bean to the view.
 * The success state is shown after the data is delivered, and failures go only to handleError.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.PageBeanMonthReport;
import com.brimerio.jktc.module.user.mvp.contract.MonthReportsContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class MonthReportsPresenter extends BasePresenter<MonthReportsContract.View> implements MonthReportsContract.Presenter {
    @Override
    public void getReports(int page) {
        // The page number is passed on unchanged. The presenter keeps no paging state, so the
        // caller tracks which page to ask for next.
        ModelFactory.getModel(UserCenterModel.class).getMonthReports(page, getView().getLifecycleOwner(), new ModelCallback<PageBeanMonthReport>() {
            @Override
            public void onSuccess(PageBeanMonthReport bean) {
                if (getView() == null) return;
                getView().getReportsSuccess(bean);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo info) {
                handleError(info, 2);
            }
        });
    }
}
