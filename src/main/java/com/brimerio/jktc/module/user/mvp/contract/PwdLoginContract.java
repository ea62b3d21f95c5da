/*
 * Declares a presenter for phone-and-password login and auth-token login, each with its own view
 * callback returning a UserInfoBean.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.UserInfoBean;

public interface PwdLoginContract {
    interface Presenter{
        void pwdLogin(String phone, String pwd);
        void aliyunLogin(String authToken);
    }
    interface View extends BaseMvpView{
        void loginSuccess(UserInfoBean user);
        void aliyunLoginSuccess(UserInfoBean user);
    }
}
