/*
 * Declares an update of one user field chosen by an int type; the presenter takes type first but
 * the callback takes value first.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface UpdateUserInfoContract {
    interface Presenter{
        void updateUserInfo(int type,String value);
    }
    interface View extends BaseMvpView{
        void updateUserInfoSuccess(String value, int type);
    }
}
