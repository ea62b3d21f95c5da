/*
 * Fetches the list of users available for an ECG test from HealthModel and hands it to the view,
 * then shows the success view; failures go to handleError with code 2.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.module.health.mvp.contract.ECGTestUsersContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.List;

public class ECGTestUsersPresenter extends BasePresenter<ECGTestUsersContract.View>
        implements ECGTestUsersContract.Presenter {

    @Override
    public void getECGTestUsers() {
        // Bound to the view's lifecycle owner at call time; a response after the view detaches is
        // dropped by the null check, and a null or empty list is passed through.
        ModelFactory.getModel(HealthModel.class).getECGTestUsers(getView().getLifecycleOwner(), new ModelCallback<List<TestUsersItemBean>>() {
            @Override
            public void onSuccess(List<TestUsersItemBean> bean) {
                if (getView() != null) {
                    getView().getECGTestUsersSuccess(bean);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }
}
