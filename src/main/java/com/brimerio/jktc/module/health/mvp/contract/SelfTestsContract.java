/*
 * Contract for the self-test list: the presenter requests it with no arguments and the view
 * receives a list of IndexBean.SelfListBean.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.IndexBean;

import java.util.List;

/**
 * 自检列表
 */

public interface SelfTestsContract {
    interface Presenter{
        void getSelfTests();
    }

    public interface View extends BaseMvpView{
        void getSelfTestsSuccess(List<IndexBean.SelfListBean> data);
    }
}
