/*
 * Declares a presenter that changes the password given old and new values, and a success callback.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface UpdatePwdContract {
    interface Presenter{
        void updatePwd(String oldPwd,String newPwd);
    }
    interface View extends BaseMvpView{
        void updatePwdSuccess();
    }
}
