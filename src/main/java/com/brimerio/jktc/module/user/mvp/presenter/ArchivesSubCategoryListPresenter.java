/*
 * Fetches the sub-categories of one health archive category through the user center model and
 * passes the list to the view. The request is bound to the view's lifecycle owner, and failures go
 * to handleError with 2.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.ArchivesSubCategoryListBean;
import com.brimerio.jktc.module.user.mvp.contract.ArchivesSubCategoryContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.List;

/**
 * 文件：ArchivesSubCategoryListPresenter.java
 * 描述：获取健康档案
 */

public class ArchivesSubCategoryListPresenter extends BasePresenter<ArchivesSubCategoryContract.View> implements ArchivesSubCategoryContract.Presenter{
    @Override
    public void getSubCategoryList(int categoryId) {
        // The category id is passed through without checks. The view must be attached when this
        // runs, because its lifecycle owner is read first.
        ModelFactory.getModel(UserCenterModel.class).getSubCategoryList(categoryId, getView().getLifecycleOwner(), new ModelCallback<List<ArchivesSubCategoryListBean>>() {
            @Override
            public void onSuccess(List<ArchivesSubCategoryListBean> result) {
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                // The list goes to the view exactly as received, and no showSuccessView call is
                // made here.
                getView().getSubCategoryListSuccess(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }
}
