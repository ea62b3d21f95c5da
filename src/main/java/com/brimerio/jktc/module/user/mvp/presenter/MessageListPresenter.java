/*
 * Fetches one page of messages by page number through the user center model, bound to the view's
 * lifecycle owner. An attached view receives the page bean and is then switched to its success
 * state. Failures go to handleError with 2.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.PageBeanMessage;
import com.brimerio.jktc.module.user.mvp.contract.MessageListContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

/**
 * 文件：MessageListPresenter.java
 */

public class MessageListPresenter extends BasePresenter<MessageListContract.View> implements MessageListContract.Presenter{
    @Override
    public void getMessageList(int pageNum) {
        // Only the page number is sent; unlike the ECG report request, no page size is passed from
        // here.
        ModelFactory.getModel(UserCenterModel.class).getMessageList(pageNum, getView().getLifecycleOwner(), new ModelCallback<PageBeanMessage>() {
            @Override
            public void onSuccess(PageBeanMessage result) {
                if (getView() != null){
                    getView().getMessageListSuccess(result);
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
