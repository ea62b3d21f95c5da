/*
 * Loads one device's details and unbinds a device, both by id through HealthModel and bound to the
 * view's lifecycle owner. A success result reaches the view only when the returned body is
 * non-null, followed by showSuccessView; failures go to handleError with 2 for the detail load and
 * 1 for the unbind.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DeviceDetaiBean;
import com.brimerio.jktc.module.health.mvp.contract.DeviceDetailContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.View>
        implements DeviceDetailContract.Presenter {

    @Override
    public void getDeviceDetail(long id) {
        ModelFactory.getModel(HealthModel.class).getDeviceDetail(id, getView().getLifecycleOwner(), new ModelCallback<DeviceDetaiBean>() {
            @Override
            public void onSuccess(DeviceDetaiBean bean) {
                // A null detail produces no view callback at all, not even showSuccessView.
                if (bean != null) {
                    getView().getDeviceDetailSuccess(bean);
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
    public void unbindDevice(long id) {
        ModelFactory.getModel(HealthModel.class).unbindDevice(id, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // Unbinding counts as done only when the response body is non-null; a null body
                // triggers neither unbindDeviceSuccess nor showSuccessView.
                if (bean!=null){
                    getView().unbindDeviceSuccess();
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
