/*
 * Sends a new password through AccountModel and tells the view once it succeeds. The String
 * returned on success is not used.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.SetNewPwdContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;

public class SetNewPwdPresenter extends BasePresenter<SetNewPwdContract.View> implements SetNewPwdContract.Presenter {
    @Override
    public void setNewPwd(String pwd) {
        ModelFactory.getModel(AccountModel.class).setNewPwd(pwd, getView().getLifecycleOwner(), new ModelCallback<String>() {
            @Override
            public void onSuccess(String resultInfo) {
                if (getView() == null) return;
                // setNewPwdSuccess comes before showSuccessView here, the reverse of the order in
                // the login presenters.
                getView().setNewPwdSuccess();
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // A failure reports only through handleError. The view gets no separate fail
                // callback.
                handleError(errorInfo, 1);
            }
        });
    }
}
