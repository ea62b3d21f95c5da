/*
 * Drives the add-family-member screen with two independent requests. One sends a verification code
 * to the member's mobile number through the account model. The other submits the member's details,
 * together with that code, through the user center model. Each request is bound to the view's
 * lifecycle owner, and its callback reports to the view only while one is still attached.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.user.mvp.contract.AddFamilyMemberContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

/**
 * 文件：AddFamilyMemberPresenter.java
 */

public class AddFamilyMemberPresenter extends BasePresenter<AddFamilyMemberContract.View> implements AddFamilyMemberContract.Presenter{
    @Override
    public void addFamilyMember(String contactor, String mobile, int gender, int relationship, String idCardNo, String birthday, String smsCode) {
        // All seven form values are passed to the model unchanged. The view must be attached when
        // this is called, because its lifecycle owner is read before the request goes out.
        ModelFactory.getModel(UserCenterModel.class).addFamilyMember(contactor, mobile, gender, relationship, idCardNo, birthday, smsCode,
                getView().getLifecycleOwner(), new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null){
                    getView().addFamilyMemberSuccess();
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Failures from both requests in this presenter go to the inherited handleError
                // with the same value, 1.
                handleError(errorInfo, 1);
            }
        });
    }

    @Override
    public void sendSmsCode(String bindMobile) {
        ModelFactory.getModel(AccountModel.class).sendFamilySmsCode(bindMobile, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (getView() != null){
                    // The view is told the code was sent before it is switched to its success
                    // state.
                    getView().sendSmsCodeSuccess();
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 1);
            }
        });
    }
}
