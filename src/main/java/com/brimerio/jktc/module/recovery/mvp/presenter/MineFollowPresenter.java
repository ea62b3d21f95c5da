/*
 * Loads the follow-up records for a customer id through the RecoveryView model, bound to the
 * view's lifecycle owner. The list reaches the view only when it has entries. Errors go to
 * handleError, and in that case the view gets no follow-up callback.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.FollowUpBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineFollowUpContract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

import java.util.List;

public class MineFollowPresenter extends BasePresenter<MineFollowUpContract.View> implements MineFollowUpContract.Presenter {

    @Override
    public void getFollowUp(int customerId) {
        ModelFactory.getModel(RecoveryView.class).getMineFollowUp(customerId, getView().getLifecycleOwner(), new ModelCallback<List<FollowUpBean>>() {
            @Override
            public void onSuccess(List<FollowUpBean> followUps) {
                // A null or empty list leaves the view uncalled, so an empty result and a failed
                // request look the same from the view's side.
                if(!ObjectUtils.isEmpty(followUps)&&followUps.size()>0){
                    getView().getFollowUpSuccess(followUps);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error,2);
            }
        });
    }
}
