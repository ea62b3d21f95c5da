/*
 * MVP pair for a paged follow-up list: the presenter takes a page number and the view receives
 * FollowUpBean items.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.FollowUpBean;

import java.util.List;

public interface MineFollowUpContract {
    interface Presenter{
        public void getFollowUp(int page);
    }

    interface View extends BaseMvpView {
        public void getFollowUpSuccess(List<FollowUpBean> res);
    }
}
