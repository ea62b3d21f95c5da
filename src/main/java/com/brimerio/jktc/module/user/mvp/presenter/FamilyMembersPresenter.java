/*
 * Lists the user's family members and deletes one of them, both through the user center model with
 * the view's lifecycle owner. Each success callback reports to the view only while it is attached,
 * then shows the success state. The list load sends failures to handleError with 2, and the delete
 * sends them with 1.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.FamilyMembersItemBean;
import com.brimerio.jktc.module.user.mvp.contract.FamilyMembersContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.List;

/**
 * 文件：FamilyMembersPresenter.java
 */

public class FamilyMembersPresenter extends BasePresenter<FamilyMembersContract.View> implements FamilyMembersContract.Presenter{
    @Override
    public void getFamilyMembers() {
        ModelFactory.getModel(UserCenterModel.class).getFamilyMembers(getView().getLifecycleOwner(), new ModelCallback<List<FamilyMembersItemBean>>() {
            @Override
            public void onSuccess(List<FamilyMembersItemBean> result) {
                if (getView() != null){
                    getView().getFamilyMembersSuccess(result);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }

    @Override
    public void deleteFamilyMember(String memberId, final int position) {
        ModelFactory.getModel(UserCenterModel.class).deleteFamilyMember(memberId, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (getView() != null){
                    getView().deleteFamilyMemberSuccess(position);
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
