/*
 * Sends the phone number and security code through AccountModel.updatePwd. On success it shows the
 * success state and then calls updatePwdSuccess. The response object is not used; only whether the
 * call succeeded matters.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.UpdatePwdContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdContract.View> implements UpdatePwdContract.Presenter {
    @Override
    public void updatePwd(String phone, String securityCode) {
        ModelFactory.getModel(AccountModel.class).updatePwd(phone, securityCode, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().updatePwdSuccess();
            }

            @Override
            public void onError(ErrorInfo info) {
                // Failures report only through handleError, with no update-specific fail callback
                // on the view.
                handleError(info, 1);
            }
        });
    }
}
