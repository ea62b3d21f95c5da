/*
 * Loads the health home data for one date from HealthModel and passes it to the view followed by
 * showSuccessView; failures go to handleError with code 2.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.HealthMainBean;
import com.brimerio.jktc.module.health.mvp.contract.HealthMainContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

public class HealthMainPresenter extends BasePresenter<HealthMainContract.View>
        implements HealthMainContract.Presenter {

    @Override
    public void getHealthMain(String date) {
        // The request is tied to the view's lifecycle owner, so the view must be attached when
        // this is called; the bean is forwarded without a null check.
        ModelFactory.getModel(HealthModel.class).getHealthMain(date, getView().getLifecycleOwner(), new ModelCallback<HealthMainBean>() {
            @Override
            public void onSuccess(HealthMainBean bean) {
                if (getView() != null) {
                    getView().getHealthMainSuccess(bean);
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
