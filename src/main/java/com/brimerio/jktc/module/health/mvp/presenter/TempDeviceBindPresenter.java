/*
 * Binds a device for a user through HealthModel, sending its number, code and type, and tells the
 * view when the bind succeeds.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DeviceInfoBean;
import com.brimerio.jktc.module.health.mvp.contract.TempDeviceBindContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

public class TempDeviceBindPresenter extends BasePresenter<TempDeviceBindContract.View>
    implements TempDeviceBindContract.Presenter {

  @Override
  public void bindTempDevice(
      long userId, String deviceNo, String deviceCode, int deviceType) {
    // This request includes the device code, whereas the bind in OmronBpdeviceBindPresenter sends
    // null in that position.
    ModelFactory.getModel(HealthModel.class)
        .bindDevice(
            userId,
            deviceNo,
            deviceCode,
            deviceType,
            getView().getLifecycleOwner(),
            new ModelCallback<DeviceInfoBean>() {
              @Override
              public void onSuccess(DeviceInfoBean result) {
                if (getView() != null) {
                  // The returned device info is discarded. The view only learns that the bind
                  // succeeded, then shows its success state.
                  getView().bindTempDeviceSuccess();
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                handleError(info, 1);
              }
            });
  }
}
