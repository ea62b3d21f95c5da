/*
 * Fetches health test reports through HealthModel: one request loads the reports for a single day,
 * and the other loads the days in a month that have reports. Both requests are tied to the view's
 * lifecycle owner. Each pushes its result to the view and then shows the success state. Failures
 * go to the base class handleError, with a different code for each request.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.TestReportsItemBean;
import com.brimerio.jktc.bean.TestReportsMonthItemBean;
import com.brimerio.jktc.module.health.mvp.contract.TestReportsContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.ArrayList;
import java.util.List;

public class TestReportsPresenter extends BasePresenter<TestReportsContract.View> implements TestReportsContract.Presenter{
    @Override
    public void getTestReports(String date) {
        // getView() is read here without a null check, so this request must be started while the
        // view is attached.
        ModelFactory.getModel(HealthModel.class).getTestReports(date, getView().getLifecycleOwner(), new ModelCallback<List<TestReportsItemBean>>() {
            @Override
            public void onSuccess(List<TestReportsItemBean> data) {
                // The view may have detached while the request ran, so the result is delivered
                // only if it is still attached.
                if (getView() != null){
                    getView().getTestReportsSuccess(data);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getTestReportsMonth(String date) {
        ModelFactory.getModel(HealthModel.class).getTestReportsMonth(date, getView().getLifecycleOwner(), new ModelCallback<List<TestReportsMonthItemBean>>() {
            @Override
            public void onSuccess(List<TestReportsMonthItemBean> data) {
                if (getView() == null)return;
                // Reduces each month item to its day string. A null response becomes an empty
                // list, which still reaches the view and then the success state.
                List<String> dataList = new ArrayList<>();
                if (data != null){
                    for (int i=0; i<data.size(); i++){
                        dataList.add(data.get(i).getDay());
                    }
                }
                getView().getTestReportsMonthSuccess(dataList);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 1);
            }
        });
    }
}
