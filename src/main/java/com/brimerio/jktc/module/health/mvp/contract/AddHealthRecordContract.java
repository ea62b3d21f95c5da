/*
 * MVP contract pairing a presenter request that adds a health record from name, id and phone with
 * a parameterless view success callback.
 */
package com.brimerio.jktc.module.health.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

/**
 * 继续添加健康档案
 */

public interface AddHealthRecordContract {

    interface Presenter {
        void addHealthRecord(String name, String id, String phone);
    }

    public interface View extends BaseMvpView {
        void addHealthRecordSuccess();
    }

}
