/*
 * Fetches the about-us content through the user center model and hands it to the attached view.
 * The request is bound to the view's lifecycle owner. The success callback checks that a view is
 * still attached before touching it.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.AboutWeBean;
import com.brimerio.jktc.module.user.mvp.contract.AboutWeContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

/**
 * 文件：AboutWePresenter.java
 * 描述：关于我们
 */

public class AboutWePresenter extends BasePresenter<AboutWeContract.View> implements AboutWeContract.Presenter{
    @Override
    public void getAboutWe() {
        ModelFactory.getModel(UserCenterModel.class).getAboutWe(getView().getLifecycleOwner(), new ModelCallback<AboutWeBean>() {
            @Override
            public void onSuccess(AboutWeBean result) {
                // A view that detached while the request was in flight is skipped, so the result
                // is dropped rather than delivered.
                if (getView() == null){
                    return;
                }
                getView().getAboutWeSuccess(result);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }
}
