/*
 * Declares a presenter that sends an SMS code to a phone and adds a family member, and a view told
 * when each succeeds.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface AddFamilyMemberContract {
    interface Presenter {

        void sendSmsCode(String phone);

        void addFamilyMember(String address, String age, int gender, int isSubscribeSms, String name, String idCard, String validateCode);

    }

    interface View extends BaseMvpView {
        void sendSmsCodeSuccess();

        void addFamilyMemberSuccess();
    }
}
