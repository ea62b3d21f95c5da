/*
 * Declares a presenter that sends an SMS code of a given int type or logs in with an auth token,
 * plus matching view callbacks.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.UserInfoBean;

public interface InputPhoneContract {
    interface Presenter{
        void sendSmsCode(String phone,int type);
        void aliyunLogin(String authToken);
    }
    interface View extends BaseMvpView{
        void sendSmsCodeSuccess();
        void aliyunLoginSuccess(UserInfoBean user);
    }
}
