/*
 * Runs the two login requests of this screen through AccountModel, one with phone and password and
 * one with a token. Each passes the returned UserInfoBean to its own success method. Both show the
 * success state before handing over the result, and both send errors to handleError.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.user.mvp.contract.PwdLoginContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;
import com.brimerio.jktc.utils.CommonUtils;

public class PwdLoginPresenter extends BasePresenter<PwdLoginContract.View> implements PwdLoginContract.Presenter {
    @Override
    public void pwdLogin(String phone, String pwd) {
        // The password goes through CommonUtils.dealPwd before it is sent, so the model gets the
        // processed value, not the raw input.
        ModelFactory.getModel(AccountModel.class).pwdLogin(phone, CommonUtils.dealPwd(pwd), getView().getLifecycleOwner(), new ModelCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().loginSuccess(bean);
            }

            @Override
            public void onError(ErrorInfo info) {
                handleError(info, 1);
            }
        });
    }

    @Override
    public void aliyunLogin(String token) {
        // The token is forwarded as given, with no processing.
        ModelFactory.getModel(AccountModel.class).aliyunLogin(token, getView().getLifecycleOwner(), new ModelCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().aliyunLoginSuccess(bean);
            }

            @Override
            public void onError(ErrorInfo info) {
                handleError(info, 1);
            }
        });
    }
}
