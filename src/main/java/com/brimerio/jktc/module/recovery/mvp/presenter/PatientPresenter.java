/*
 * Fetches the patient list for a customer id through the RecoveryView model, bound to the view's
 * lifecycle owner. It logs how many entries came back and passes the list to the view only when it
 * has entries. Errors go to handleError and produce no view callback.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.module.recovery.mvp.contract.PatientContract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

import java.util.List;

public class PatientPresenter extends BasePresenter<PatientContract.PatientView> implements PatientContract.PatientPresenter {

    @Override
    public void getPatient(int customerId) {
        ModelFactory.getModel(RecoveryView.class).getPatient(customerId, getView().getLifecycleOwner(), new ModelCallback<List<DoctorBean>>() {
            @Override
            public void onSuccess(List<DoctorBean> patientList) {
                // A null list logs as 0, so size() is only called once the list is known to be
                // non-empty.
                LogUtil.d("数据集合:"+(ObjectUtils.isEmpty(patientList) ? 0 : patientList.size()));
                // As with the doctor and follow-up lists, a null or empty result is not forwarded
                // to the view.
                if(!ObjectUtils.isEmpty(patientList)&&patientList.size()>0){
                    getView().getPatientSuccess(patientList);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error,2);
            }
        });
    }
}
