/*
 * Loads the home page data through the index model, bound to the view's lifecycle owner, and
 * passes the bean to the view only while one is attached. Unlike most presenters here, it never
 * calls showSuccessView, and failures go to handleError with 2.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.main.mvp.contract.IndexContract;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;

/**
 * 文件：IndexPresenter.java
 * 描述：首页
 */

public class IndexPresenter extends BasePresenter<IndexContract.IndexnView> implements IndexContract.IndexPresenter{
    @Override
    public void getIndex() {
        ModelFactory.getModel(IndexModel.class).getIndex(getView().getLifecycleOwner(), new ModelCallback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean result) {
                if (getView() != null){
                    getView().getIndexSuccess(result);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }
}
