/*
 * Fetches the test guide for a device type from HealthModel and delivers it to the view; failures
 * go to handleError with code 2.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DeviceTestGuideBean;
import com.brimerio.jktc.module.health.mvp.contract.DeviceTestGuideContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

public class DeviceTestGuidePresenter extends BasePresenter<DeviceTestGuideContract.View>
        implements DeviceTestGuideContract.Presenter {

    @Override
    public void getDeviceTestGuide(int type) {
        ModelFactory.getModel(HealthModel.class).getDeviceTestGuide(type, getView().getLifecycleOwner(), new ModelCallback<DeviceTestGuideBean>() {
            @Override
            public void onSuccess(DeviceTestGuideBean bean) {
                if (getView() != null) {
                    // Here the success view is shown before the guide is delivered, the reverse
                    // order of the other presenters, and the guide is passed on even when null.
                    getView().showSuccessView();
                    getView().getDeviceTestGuideSuccess(bean);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }
}
