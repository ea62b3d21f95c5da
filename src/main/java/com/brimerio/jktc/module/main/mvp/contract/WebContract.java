/*
 * Pairs a view that receives a news detail bean with a presenter that loads it by id and updates a
 * message's status.
 */
package com.brimerio.jktc.module.main.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DiscoverDetailBean;

public interface WebContract {
    interface View extends BaseMvpView {
        void getDiscoverDetailSuccess(DiscoverDetailBean bean);
    }
    interface Presenter {
        void getDiscoverDetail(String newsId);
        void updateMsgStatus(long msgId);
    }
}
