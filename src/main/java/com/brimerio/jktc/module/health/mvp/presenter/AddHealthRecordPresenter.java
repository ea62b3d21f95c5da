/*
 * Sends a new health record (id, value and date) to HealthModel and, on success, tells the view
 * the record was added and switches it to its success state; failures go to the base presenter's
 * handleError with code 1.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.health.mvp.contract.AddHealthRecordContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

public class AddHealthRecordPresenter extends BasePresenter<AddHealthRecordContract.View>
        implements AddHealthRecordContract.Presenter {

    @Override
    public void addHealthRecord(String id, String value,String date) {
        // The request is bound to the view's lifecycle owner, so the view must be attached when
        // this method is called; the null check below drops a reply that arrives after it has
        // detached.
        ModelFactory.getModel(HealthModel.class).addHealthRecord(id, value,date, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() != null) {
                    getView().addHealthRecordSuccess();
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 1);
            }
        });
    }
}
