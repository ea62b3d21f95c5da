/*
 * Sends an SMS code and runs the login-or-register request that uses a code. Both go through an
 * AccountModel created with new on each call rather than taken from ModelFactory. On success the
 * view is put in its success state first and then gets sendSmsCodeSuccess or loginRegistSuccess.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.user.mvp.contract.ReciveSmsCodeContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;

public class ReciveSmsCodePresenter extends BasePresenter<ReciveSmsCodeContract.View> implements ReciveSmsCodeContract.Presenter {
    @Override
    public void sendSmsCode(String phone, int type) {
        new AccountModel().sendSmsCode(phone, type, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().sendSmsCodeSuccess();
            }

            @Override
            public void onError(ErrorInfo info) {
                // handleError runs first, before the view check. The view then also gets the error
                // message, so the send screen learns of the failure directly.
                handleError(info, 1);
                if (getView() == null) return;
                getView().sendSmsCodeFail(info.getErrorMsg());
            }
        });
    }

    @Override
    public void loginRegist(String phone, String code) {
        new AccountModel().loginRegist(phone, code, getView().getLifecycleOwner(), new ModelCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().loginRegistSuccess(bean);
            }

            @Override
            public void onError(ErrorInfo info) {
                // A failed login-or-register reports only through handleError, with no separate
                // fail callback as the send step has.
                handleError(info, 1);
            }
        });
    }
}
