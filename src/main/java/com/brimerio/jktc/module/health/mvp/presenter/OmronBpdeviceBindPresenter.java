/*
 * Binds a device for a user through HealthModel, using the device number and type, and reports the
 * returned device info to the view.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DeviceInfoBean;
import com.brimerio.jktc.module.health.mvp.contract.OmronBpDeviceBindContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

public class OmronBpdeviceBindPresenter extends BasePresenter<OmronBpDeviceBindContract.View>
    implements OmronBpDeviceBindContract.Presenter {

  @Override
  public void bindOmronBpDevice(long userId, String deviceNo, int deviceType) {
    // No device code is sent for this bind, unlike the bind in TempDeviceBindPresenter, which
    // passes one. The request is scoped to the view's lifecycle owner.
    ModelFactory.getModel(HealthModel.class)
        .bindDevice(
            userId,
            deviceNo,
            null,
            deviceType,
            getView().getLifecycleOwner(),
            new ModelCallback<DeviceInfoBean>() {
              @Override
              public void onSuccess(DeviceInfoBean result) {
                // There is no switch to the success state here. The view only receives the result,
                // and only if it is still attached.
                if (getView() != null) {
                  getView().bindOmronBpDeviceSuccess(result);
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                // Failures use base error code 1.
                handleError(info, 1);
              }
            });
  }
}
