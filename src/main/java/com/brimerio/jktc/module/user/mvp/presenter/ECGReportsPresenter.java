/*
 * Requests one page of ECG reports through the user center model. If the view is still attached,
 * it delivers the page bean and then switches the view to its success state.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.PageBeanEcgReport;
import com.brimerio.jktc.module.user.mvp.contract.ECGReportsContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

/**
 * 文件：ECGReportsPresenter.java
 */

public class ECGReportsPresenter extends BasePresenter<ECGReportsContract.View> implements ECGReportsContract.Presenter{
    @Override
    public void getECGReports(int page, int pageSize) {
        // The page number and page size go to the model unchanged and are not stored here, so the
        // view has to track which page it asked for.
        ModelFactory.getModel(UserCenterModel.class).getECGReports(page, pageSize, getView().getLifecycleOwner(),
                new ModelCallback<PageBeanEcgReport>() {
                    @Override
                    public void onSuccess(PageBeanEcgReport result) {
                        if (getView() != null){
                            getView().getECGReportsSuccess(result);
                            getView().showSuccessView();
                        }
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        handleError(errorInfo, 2);
                    }
                });
    }
}
