/*
 * Declares the MVP pair for the hh product calls: the presenter takes an sn or a url, and the view
 * receives either result as an HHActiveProductBean.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.HHActiveProductBean;

public interface ActiveProductContract {
    interface Presenter{
        public void activeProduct(String sn);
        public void uploadHealthData(String url);
    }

    interface View extends BaseMvpView {
        public void getActiveProductSuccess(HHActiveProductBean res);
        public void getUploadHealthDataSuccess(HHActiveProductBean res);
    }
}
