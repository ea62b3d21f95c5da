/*
 * Reads and writes the health archive's sociology answers through the user center model, with both
 * requests bound to the view's lifecycle owner. The load hands the bean straight to the view, and
 * the save only reports completion. Neither calls showSuccessView, and both send failures to
 * handleError with the same value, 2.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.ArchivesSociologyBean;
import com.brimerio.jktc.module.user.mvp.contract.ArchivesSociologyContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

/**
 * 文件：ArchivesSociologyPresenter.java
 * 描述：健康档案社会学问
 */

public class ArchivesSociologyPresenter extends BasePresenter<ArchivesSociologyContract.View> implements ArchivesSociologyContract.Presenter{
    @Override
    public void getSociology() {
        ModelFactory.getModel(UserCenterModel.class).getSociology(getView().getLifecycleOwner(), new ModelCallback<ArchivesSociologyBean>() {
            @Override
            public void onSuccess(ArchivesSociologyBean result) {
                // A detached view makes ObjectUtils.isEmpty return true, so the loaded bean is
                // discarded.
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                getView().getSociologySuccess(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }

    @Override
    public void saveSociology(ArchivesSociologyBean body) {
        ModelFactory.getModel(UserCenterModel.class).saveSociology(body, getView().getLifecycleOwner(), new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                // The save's result string is ignored; the view is only told, with true, that the
                // save finished.
                getView().saveSocilogy(true);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }
}
