/*
 * MVP pair for a paged patient list, named PatientPresenter and PatientView; results arrive as
 * DoctorBean items, the same type the doctor list uses.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.DoctorBean;

import java.util.List;

public interface PatientContract {
    interface PatientPresenter{
        public void getPatient(int page);
    }

    interface PatientView extends BaseMvpView {
        public void getPatientSuccess(List<DoctorBean> res);
    }
}
