/*
 * Declares a presenter that requests recommendations and a view receiving them as
 * IndexBean.SelfListBean items.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.IndexBean;

import java.util.List;

public interface RecommendContract {
    interface Presenter{
        void getRecommend();
    }
    interface View extends BaseMvpView{
        void getRecommendSuccess(List<IndexBean.SelfListBean> list);
    }
}
