/*
 * Pairs a main view, told whether unread messages exist and given a patient count, with a
 * presenter that requests both.
 */
package com.brimerio.jktc.module.main.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;

public interface MainContract {
    interface MainView extends BaseMvpView {
        void getUnreadMsgCountSuccess(boolean hasUnreadMsg);
        void getPatientCountSuccess(int number);

    }
    interface MainPresenter {
        void getUnreadMsgCount();
        void getPatientCount();
    }
}
