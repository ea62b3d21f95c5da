/*
 * Declares a presenter that logs in or registers with phone and SMS code and sends codes, with
 * success callbacks and a failure callback carrying a message.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.UserInfoBean;

public interface ReciveSmsCodeContract {
    interface Presenter{
        void loginRegist(String phone,String smsCode);
        void sendSmsCode(String phone,int type);
    }
    interface View extends BaseMvpView{
        void loginRegistSuccess(UserInfoBean user);
        void sendSmsCodeSuccess();
        void sendSmsCodeFail(String message);
    }
}
