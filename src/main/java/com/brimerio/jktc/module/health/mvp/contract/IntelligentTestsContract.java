/*
 * Contract for intelligent tests: one presenter request with no arguments, answered through the
 * view with a list of IntelligentTestsItemBean.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.IntelligentTestsItemBean;

import java.util.List;

/**
 * 智能检测
 */

public interface IntelligentTestsContract {
    interface Presenter{
        void getIntelligentTests();
    }

    public interface View extends BaseMvpView{
        void getIntelligentTestsSuccess(List<IntelligentTestsItemBean> data);
    }
}
