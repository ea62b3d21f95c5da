/*
 * Loads the discover data through IndexModel and forwards a successful result to the attached
 * view, then switches the view to its success state; failures go to the base class's handleError.
 */
package com.brimerio.jktc.module.main.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.module.main.mvp.contract.DiscoverContract;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.View> implements DiscoverContract.Presenter {
    @Override
    public void getDiscover() {
        // getView() is dereferenced immediately, so a view must be attached when getDiscover is
        // called.
        ModelFactory.getModel(IndexModel.class).getDiscover(getView().getLifecycleOwner(), new ModelCallback<ShareInfoBean>() {
            @Override
            public void onSuccess(ShareInfoBean bean) {
                // The view may have detached while the request was in flight, so it is checked
                // again before use.
                if(getView() != null){
                    getView().getDiscoverSuccess(bean);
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
