/*
 * Declares head-image upload by file path and single-field updates; updateUserInfo here takes
 * value before type, unlike UpdateUserInfoContract's presenter.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface UserInfoContract {
    interface Presenter{
        void uploadHead(String filePath);
        void updateUserInfo(String value,int type);
    }
    interface View extends BaseMvpView{
        void uploadHeadSuccess(String url);
        void updateUserInfoSuccess(String value,int type);
    }
}
