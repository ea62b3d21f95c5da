/*
 * Presenter for the newer follow-up screen. It follows the same pattern as
 * MineHandleFollowPresenter but uses the V2 model calls, with FollowBaseBean for submission and
 * FollowBaseResponseBean for the loaded info. Submission passes the server's Boolean to the view
 * as is. Loading forwards only a non-null response. Errors in either call go to handleError with
 * no view callback.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.FollowBaseBean;
import com.brimerio.jktc.bean.FollowBaseResponseBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineHandleFollowUpV2Contract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

/**
 * <p>文件描述：新版本随访信息presenter <p>
 */
public class MineHandleFollowV2Presenter extends BasePresenter<MineHandleFollowUpV2Contract.View>
        implements MineHandleFollowUpV2Contract.Presenter {
    @Override
    public void submitHandleFollowUp(FollowBaseBean followBaseBean) {
        // The request is tied to the view's lifecycle owner, read when the call starts.
        ModelFactory.getModel(RecoveryView.class).submitMineHandleFollowUpV2(followBaseBean, getView().getLifecycleOwner(), new ModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean submitStatus) {
                // A false status is delivered through this success callback too, so the view
                // decides what an unsuccessful submission means.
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
        ModelFactory.getModel(RecoveryView.class).getFollowUpInfoV2(followUpId, getView().getLifecycleOwner(), new ModelCallback<FollowBaseResponseBean>() {
            @Override
            public void onSuccess(FollowBaseResponseBean followBaseResponseBean) {
                // A null response counts as empty here, so nothing reaches the view in that case.
                if (!ObjectUtils.isEmpty(followBaseResponseBean)) {
                    getView().getFollowUpInfoSuccess(followBaseResponseBean);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }
}
