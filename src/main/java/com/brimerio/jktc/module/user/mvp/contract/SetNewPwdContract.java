/*
 * Declares a presenter that sets a new password and a view told on success.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface SetNewPwdContract {
    interface Presenter{
        void setNewPwd(String password);
    }
    interface View extends BaseMvpView{
        void setNewPwdSuccess();
    }
}
