/*
 * Pairs a Presenter request, getAboutWe, with a View callback that receives the resulting
 * AboutWeBean.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.AboutWeBean;

public interface AboutWeContract {
    interface Presenter{
        void getAboutWe();
    }
    interface View extends BaseMvpView {
        void getAboutWeSuccess(AboutWeBean bean);
    }
}
