/*
 * Handles two follow-up requests through the RecoveryView model. One submits a filled
 * HandleFollowUpBean and the other loads a FollowUpInfoBean by follow-up id. The two calls share
 * no state and can run in any order. Each binds to the view's lifecycle owner and sends errors to
 * handleError without calling the view.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.FollowUpInfoBean;
import com.brimerio.jktc.bean.HandleFollowUpBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineHandleFollowUpContract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

public class MineHandleFollowPresenter extends BasePresenter<MineHandleFollowUpContract.View> implements MineHandleFollowUpContract.Presenter {

    @Override
    public void submitHandleFollowUp(HandleFollowUpBean handleFollowUpBean) {
        ModelFactory.getModel(RecoveryView.class).submitMineHandleFollowUp(handleFollowUpBean, getView().getLifecycleOwner(), new ModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean submitStatus) {
                // The server's Boolean goes to the view unchanged, so a false result still arrives
                // through this success callback and the view has to check its value.
                getView().submitHandleFollowUpSuccess(submitStatus);
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }

    @Override
    public void getFollowUpInfo(String followUpId) {
        ModelFactory.getModel(RecoveryView.class).getFollowUpInfo(followUpId, getView().getLifecycleOwner(), new ModelCallback<FollowUpInfoBean>() {
            @Override
            public void onSuccess(FollowUpInfoBean followUpInfoBean) {
                // For a plain bean, isEmpty is true only when it is null, so a null response is
                // dropped here rather than handed to the view.
                if (!ObjectUtils.isEmpty(followUpInfoBean)) {
                    getView().getFollowUpInfoSuccess(followUpInfoBean);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }
}
