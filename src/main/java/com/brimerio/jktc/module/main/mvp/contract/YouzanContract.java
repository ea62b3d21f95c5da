/*
 * Pairs a presenter that starts the login with a view that receives the resulting SDK token on
 * success.
 */
package com.brimerio.jktc.module.main.mvp.contract;

import com.youzan.androidsdk.YouzanToken;
import com.brimerio.biz.common.base.BaseMvpView;

public interface YouzanContract {

    public interface Presenter {

        void login();
    }

    public interface View extends BaseMvpView {

        void loginSuccess(YouzanToken youzanToken);
    }
}
