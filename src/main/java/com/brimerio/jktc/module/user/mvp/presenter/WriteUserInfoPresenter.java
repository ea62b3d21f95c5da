/*
 * Submits a real name, sex and birthday for the given user id through AccountModel.submitUserInfo.
 * Once the request succeeds it shows the success state and then calls submitInfoSuccess.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.WriteUserInfoContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;

public class WriteUserInfoPresenter extends BasePresenter<WriteUserInfoContract.View> implements WriteUserInfoContract.Presenter {
    @Override
    public void submitInfo(int userId, String realName, String sex, String birthday) {
        // The values are forwarded as strings without any check here, and the String returned on
        // success is not used.
        ModelFactory.getModel(AccountModel.class).submitUserInfo(userId, realName, sex, birthday, getView().getLifecycleOwner(), new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().submitInfoSuccess();
            }

            @Override
            public void onError(ErrorInfo info) {
                // A failure goes only to handleError.
                handleError(info, 1);
            }
        });
    }
}
