/*
 * Declares a presenter that resets a password from an SMS code, phone and new password.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface ForgetPwdContract {
    interface Presenter{
        void forgetPwd(String smsCode,String phone,String newPwd);
    }
    interface View extends BaseMvpView{
        void forgetPwdSuccess();
    }
}
