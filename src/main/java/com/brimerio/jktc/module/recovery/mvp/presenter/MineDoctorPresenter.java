/*
 * Loads the doctor list for a customer id through the RecoveryView model, bound to the view's
 * lifecycle owner. The list goes to the view only when it holds at least one entry. Errors go to
 * the base presenter's handleError, and in that case the view gets no doctor callback.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineDoctorContract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

import java.util.List;

public class MineDoctorPresenter extends BasePresenter<MineDoctorContract.View> implements MineDoctorContract.Presenter {

    @Override
    public void getDoctor(int customerId) {
        ModelFactory.getModel(RecoveryView.class).getMineDoctor(customerId, getView().getLifecycleOwner(), new ModelCallback<List<DoctorBean>>() {
            @Override
            public void onSuccess(List<DoctorBean> doctorList) {
                // ObjectUtils.isEmpty is true for a null or empty list, so neither case calls the
                // view and whatever it already shows is not touched by this presenter.
                if(!ObjectUtils.isEmpty(doctorList)&&doctorList.size()>0){
                    getView().getDoctorSuccess(doctorList);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error,2);
            }
        });
    }
}
