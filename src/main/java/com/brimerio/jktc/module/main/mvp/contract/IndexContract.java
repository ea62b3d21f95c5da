/*
 * Pairs IndexnView, which receives the loaded IndexBean, with a presenter whose getIndex starts
 * the request.
 */
package com.brimerio.jktc.module.main.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.IndexBean;

public interface IndexContract {
    interface IndexnView extends BaseMvpView {
        void getIndexSuccess(IndexBean bean);
    }
    interface IndexPresenter {
        void getIndex();
    }
}
