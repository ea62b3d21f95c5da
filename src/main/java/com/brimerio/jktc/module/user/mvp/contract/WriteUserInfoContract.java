/*
 * Declares submission of gender as an int and height, weight and birthday as strings, with a
 * success callback.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface WriteUserInfoContract {
    interface Presenter{
        void submitInfo(int gender,String height,String weight,String birthday);
    }
    interface View extends BaseMvpView{
        void submitInfoSuccess();
    }
}
