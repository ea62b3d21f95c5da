/*
 * Contract for the health home page: the presenter requests data for a date string and the view
 * receives one HealthMainBean.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.HealthMainBean;

/**
 * 健康主页
 */

public interface HealthMainContract {
    interface Presenter{
        void getHealthMain(String date);
    }

    public interface View extends BaseMvpView{
        void getHealthMainSuccess(HealthMainBean data);
    }
}
