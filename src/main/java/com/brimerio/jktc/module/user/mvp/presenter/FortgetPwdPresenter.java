/*
 * Resets a forgotten password by sending the mobile number, SMS code and new password through the
 * account model, bound to the view's lifecycle owner. On success, an attached view is switched to
 * its success state before being told the reset finished. Failures go to handleError with 1.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.ForgetPwdContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;

/**
 * 文件：FortgetPwdPresenter.java
 */

public class FortgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter{
    @Override
    public void forgetPwd(String mobile, String smsCode, String newPwd) {
        ModelFactory.getModel(AccountModel.class).forgetPwd(mobile, smsCode, newPwd, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (getView() != null){
                    getView().showSuccessView();
                    getView().forgetPwdSuccess();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 1);
            }
        });
    }
}
