/*
 * Pairs a view that receives the discover ShareInfoBean with a presenter that starts loading it.
 */
package com.brimerio.jktc.module.main.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.ShareInfoBean;

public interface DiscoverContract {
    interface View extends BaseMvpView {
        void getDiscoverSuccess(ShareInfoBean bean);
    }
    interface Presenter {
        void getDiscover();
    }
}
