/*
 * Loads the intelligent test list through HealthModel, tied to the view's lifecycle owner, and
 * hands the list to the view once it arrives.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.IntelligentTestsItemBean;
import com.brimerio.jktc.module.health.mvp.contract.IntelligentTestsContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.List;

public class IntelligentTestsPresenter extends BasePresenter<IntelligentTestsContract.View>
    implements IntelligentTestsContract.Presenter {

  @Override
  public void getIntelligentTests() {
    ModelFactory.getModel(HealthModel.class)
        .getIntelligentTests(
            getView().getLifecycleOwner(),
            new ModelCallback<List<IntelligentTestsItemBean>>() {
              @Override
              public void onSuccess(List<IntelligentTestsItemBean> result) {
                // The view may have detached before the response arrives. Only when it is present
                // is it switched to its success state, and then given the list, in that order.
                if (getView() != null) {
                  getView().showSuccessView();
                  getView().getIntelligentTestsSuccess(result);
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                // Errors go to the base handler with code 2.
                handleError(info, 2);
              }
            });
  }
}
