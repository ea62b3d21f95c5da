/*
 * MVP pair for loading and submitting one follow-up: the presenter fetches details by follow id or
 * submits a HandleFollowUpBean, and the view receives a FollowUpInfoBean or a Boolean outcome.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.FollowUpInfoBean;
import com.brimerio.jktc.bean.HandleFollowUpBean;

public interface MineHandleFollowUpContract {
    interface Presenter{
        public void submitHandleFollowUp(HandleFollowUpBean handleFollowUpBean);
        public void getFollowUpInfo(String followId);
    }

    interface View extends BaseMvpView {
        public void getFollowUpInfoSuccess(FollowUpInfoBean res);
        public void submitHandleFollowUpSuccess(Boolean res);
    }
}
