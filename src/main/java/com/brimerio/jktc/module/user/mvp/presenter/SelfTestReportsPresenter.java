/*
 * Loads the whole self-test report list in one request through UserCenterModel, with no page
 * number. It passes the list to the view before showing the success state.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.SelfTestReportsItemBean;
import com.brimerio.jktc.module.user.mvp.contract.SelfTestReportsContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.List;

public class SelfTestReportsPresenter extends BasePresenter<SelfTestReportsContract.View> implements SelfTestReportsContract.Presenter {
    @Override
    public void getSelfTestReports() {
        ModelFactory.getModel(UserCenterModel.class).getSelfTestReports(getView().getLifecycleOwner(), new ModelCallback<List<SelfTestReportsItemBean>>() {
            @Override
            public void onSuccess(List<SelfTestReportsItemBean> bean) {
                if (getView() == null) return;
                getView().getSelfTestReportsSuccess(bean);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo info) {
                // Errors go only to handleError. Here its second argument is 2, as in the other
                // report loaders in this package, while the login and account presenters pass 1.
                handleError(info, 2);
            }
        });
    }
}
