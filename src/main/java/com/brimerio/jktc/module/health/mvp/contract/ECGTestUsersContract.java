/*
 * Contract for the ECG test list: the presenter requests test users with no arguments and the view
 * receives them as a list of TestUsersItemBean.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.TestUsersItemBean;

import java.util.List;

/**
 * 心电测试列表
 */

public interface ECGTestUsersContract {
    interface Presenter{
        void getECGTestUsers();
    }

    public interface View extends BaseMvpView{
        void getECGTestUsersSuccess(List<TestUsersItemBean> data);
    }
}
