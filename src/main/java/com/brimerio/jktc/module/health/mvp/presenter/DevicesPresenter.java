/*
 * Fetches the complete device list from HealthModel with no type filter and passes it to the view
 * followed by showSuccessView; failures go to handleError with code 2.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.module.health.mvp.contract.DevicesContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.List;

public class DevicesPresenter extends BasePresenter<DevicesContract.View>
        implements DevicesContract.Presenter {
    @Override
    public void getDevices() {
        // Tied to the view's lifecycle owner; the null check in onSuccess drops a response that
        // arrives after the view has detached, and the list is forwarded unchecked, null or empty
        // included.
        ModelFactory.getModel(HealthModel.class).getDevices(getView().getLifecycleOwner(), new ModelCallback<List<DevicesItemBean>>() {
            @Override
            public void onSuccess(List<DevicesItemBean> bean) {
                if (getView() != null) {
                    getView().getDevicesSuccess(bean);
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
