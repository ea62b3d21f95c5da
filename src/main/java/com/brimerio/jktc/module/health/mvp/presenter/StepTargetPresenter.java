/*
 * Saves a new daily step target through the user-center model and confirms it to the view.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.health.mvp.contract.StepTargetContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class StepTargetPresenter extends BasePresenter<StepTargetContract.View>
    implements StepTargetContract.Presenter {

  @Override
  public void updateStepTarget(String count) {
    ModelFactory.getModel(UserCenterModel.class)
        .updateUserInfo(
            5,
            count,
            getView().getLifecycleOwner(),
            new ModelCallback<Object>() {
              @Override
              public void onSuccess(Object result) {
                if (getView() != null) {
                  // The server's result is ignored. The view is told the same count string that
                  // was sent, so it shows the new target only after the request succeeds.
                  getView().updateStepTargetSuccess(count);
                  getView().showSuccessView();
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                // Errors use base code 1.
                handleError(info, 1);
              }
            });
  }
}
