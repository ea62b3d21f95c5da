/*
 * MVP pair for a paged doctor list: the presenter is asked for a page number and the view receives
 * DoctorBean items.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DoctorBean;

import java.util.List;

public interface MineDoctorContract {
    interface Presenter{
        public void getDoctor(int page);
    }

    interface View extends BaseMvpView {
        public void getDoctorSuccess(List<DoctorBean> res);
    }
}
