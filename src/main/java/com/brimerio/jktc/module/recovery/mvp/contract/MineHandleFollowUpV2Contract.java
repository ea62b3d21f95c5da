/*
 * Same shape as the first follow-up contract, but built on FollowBaseBean for submission and
 * FollowBaseResponseBean for loaded details; the submit result still reaches the view as a
 * Boolean.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.FollowBaseBean;
import com.brimerio.jktc.bean.FollowBaseResponseBean;

public interface MineHandleFollowUpV2Contract {
    interface Presenter{
        public void submitHandleFollowUp(FollowBaseBean handleFollowUpBean);
        public void getFollowUpInfo(String followId);
    }

    interface View extends BaseMvpView {
        public void getFollowUpInfoSuccess(FollowBaseResponseBean res);
        public void submitHandleFollowUpSuccess(Boolean res);
    }
}
