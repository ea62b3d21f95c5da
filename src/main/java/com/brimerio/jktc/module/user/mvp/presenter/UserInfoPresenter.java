/*
 * Backs the user info screen with two requests through UserCenterModel: a field update and a head
 * image upload. Both hand their result to the view before showing the success state, and both
 * leave errors to handleError.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.UserInfoContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void updateUserInfo(String value, int type) {
        // The method takes value then type, but the model takes type then value, so the arguments
        // are swapped on this call. Keep the swap in step if either signature changes.
        ModelFactory.getModel(UserCenterModel.class).updateUserInfo(type, value, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() == null) return;
                getView().updateUserInfoSuccess(value, type);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo info) {
                handleError(info, 1);
            }
        });
    }

    @Override
    public void uploadHead(String compressedPath) {
        ModelFactory.getModel(UserCenterModel.class).uploadHead(compressedPath, getView().getLifecycleOwner(),
                new ModelCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (getView() == null) return;
                        // The String returned by the upload goes to uploadHeadSuccess as received.
                        getView().uploadHeadSuccess(bean);
                        getView().showSuccessView();
                    }

                    @Override
                    public void onError(ErrorInfo info) {
                        handleError(info, 1);
                    }
                });
    }
}
