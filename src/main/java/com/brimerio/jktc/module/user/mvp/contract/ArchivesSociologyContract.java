/*
 * Declares a presenter that loads and saves an ArchivesSociologyBean, and a view receiving the
 * loaded bean and the save result.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.ArchivesSociologyBean;

public interface ArchivesSociologyContract {
    interface Presenter {
        void getSociology();

        void saveSociology(ArchivesSociologyBean bean);
    }

    interface View extends BaseMvpView {
        void getSociologySuccess(ArchivesSociologyBean bean);

        /**
         * Takes a boxed Boolean, so null can be passed as well as true or false.
         */
        void saveSocilogy(Boolean bsocilogy);
    }
}
