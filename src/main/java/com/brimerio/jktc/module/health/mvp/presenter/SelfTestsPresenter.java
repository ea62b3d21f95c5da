/*
 * Loads the self-test list through HealthModel, using the view's lifecycle owner, and delivers it
 * to the view.
 */
package com.brimerio.jktc.module.health.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.health.mvp.contract.SelfTestsContract;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;

import java.util.List;

public class SelfTestsPresenter extends BasePresenter<SelfTestsContract.View>
    implements SelfTestsContract.Presenter {

  @Override
  public void getSelfTests() {
    ModelFactory.getModel(HealthModel.class)
        .getSelfTests(
            getView().getLifecycleOwner(),
            new ModelCallback<List<IndexBean.SelfListBean>>() {
              @Override
              public void onSuccess(List<IndexBean.SelfListBean> result) {
                // Skipped if the view has detached. Otherwise the view enters its success state
                // before it receives the list.
                if (getView() != null) {
                  getView().showSuccessView();
                  getView().getSelfTestsSuccess(result);
                }
              }

              @Override
              public void onError(ErrorInfo info) {
                // Failures go to the base handler with code 2, the same code the other list
                // loaders here use.
                handleError(info, 2);
              }
            });
  }
}
