/*
 * Sends one profile change, a type code and its new value, through UserCenterModel. On success it
 * echoes both back to the view.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.UpdateUserInfoContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class UpdateUserInfoPresenter extends BasePresenter<UpdateUserInfoContract.View> implements UpdateUserInfoContract.Presenter {
    @Override
    public void updateUserInfo(int type, String value) {
        ModelFactory.getModel(UserCenterModel.class).updateUserInfo(type, value, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                // The view gets the value it sent, not data from the ignored response. The
                // callback takes value before type, the reverse of this method's own parameters.
                getView().updateUserInfoSuccess(value, type);
            }

            @Override
            public void onError(ErrorInfo info) {
                handleError(info, 1);
            }
        });
    }
}
