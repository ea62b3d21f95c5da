/*
 * Contract where the presenter updates the step target as a string and the view gets a string
 * result back.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface StepTargetContract {

    interface Presenter{
        void updateStepTarget(String target);
    }

    public interface View extends BaseMvpView{
        void updateStepTargetSuccess(String data);
    }
}
