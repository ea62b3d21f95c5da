/*
 * Backs a web page view. getDiscoverDetail loads one news item through IndexModel and shows it on
 * success, sending errors to handleError, while updateMsgStatus sends a status update for a
 * message id to UserCenterModel and ignores the outcome.
 */
package com.brimerio.jktc.module.main.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DiscoverDetailBean;
import com.brimerio.jktc.module.main.mvp.contract.WebContract;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

    @Override
    public void getDiscoverDetail(String newsId) {
        // onSuccess checks the view again because it may have detached while the request ran; the
        // first getView() call needs a view attached.
        ModelFactory.getModel(IndexModel.class).getDiscoverDetail(newsId, getView().getLifecycleOwner(), new ModelCallback<DiscoverDetailBean>() {
            @Override
            public void onSuccess(DiscoverDetailBean bean) {
                if(getView() != null){
                    getView().getDiscoverDetailSuccess(bean);
                    getView().showSuccessView();
                }
            }
            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void updateMsgStatus(long msgId) {
        // Fire-and-forget: both callbacks are empty, so neither success nor failure reaches the
        // view or handleError.
        ModelFactory.getModel(UserCenterModel.class).updateMsgStatus(msgId, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }
}
