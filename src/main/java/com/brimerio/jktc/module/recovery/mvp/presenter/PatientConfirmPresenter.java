/*
 * Drives a patient confirmation form with four independent requests. They fetch dictionary values
 * by dictId, load the stored patient record through getStroke, compress and upload images through
 * IndexModel, and submit a PatientConfirmBean. Each success is passed to its own view callback.
 * Every error goes to handleError, with a second argument of 2 for the dictionary and submit calls
 * and 1 for upload and getStroke.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.PatientConfirmBean;
import com.brimerio.jktc.bean.PatientTypeBean;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;
import com.brimerio.jktc.module.recovery.mvp.contract.PatientConfirmContract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

import java.util.List;

public class PatientConfirmPresenter extends BasePresenter<PatientConfirmContract.View> implements PatientConfirmContract.Presenter {

    @Override
    public void getTypeValues(int dictId) {
        ModelFactory.getModel(RecoveryView.class).getPatientType(dictId, getView().getLifecycleOwner(), new ModelCallback<List<PatientTypeBean>>() {
            @Override
            public void onSuccess(List<PatientTypeBean> typeList) {
                // A null or empty type list leaves the view uncalled.
                if(!ObjectUtils.isEmpty(typeList)){
                    getView().getTypeSuccess(typeList);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error,2);
            }
        });
    }

    @Override
    public void submit(PatientConfirmBean patientConfirmBean) {
        ModelFactory.getModel(RecoveryView.class).submitPatient(patientConfirmBean, getView().getLifecycleOwner(), new ModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean loginSign) {
                // The server's Boolean is forwarded unchanged, so a false result still reaches
                // submitSuccess and the view must read its value.
                getView().submitSuccess(loginSign);
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error,2);
            }
        });
    }

    @Override
    public void compressAndUploadFiles(List<String> imagePathList) {
        // Files go through IndexModel from the main module rather than RecoveryView, and the
        // callback receives the resulting URLs as a list of strings.
        ModelFactory.getModel(IndexModel.class).compressAndUoloadFiles(imagePathList,getView().getLifecycleOwner(),new ModelCallback<List<String>>(){

            @Override
            public void onSuccess(List<String> imageUrlList) {
                // This callback checks the view for null before making two calls in order: first
                // the URL list, then showSuccessView.
                if (getView() != null) {
                    getView().uploadFilesSuccess(imageUrlList);
                    getView().showSuccessView();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 1);
            }
        });
    }

    @Override
    public void getStroke() {
        ModelFactory.getModel(RecoveryView.class).getStroke(getView().getLifecycleOwner(), new ModelCallback<PatientConfirmBean>() {
            @Override
            public void onSuccess(PatientConfirmBean patientInfo) {
                // The patient record is forwarded with no emptiness check, so a null result
                // reaches the view as is.
                getView().getStrokeSuccess(patientInfo);
            }

            @Override
            public void onError(ErrorInfo error) {
                handleError(error,1);
            }
        });
    }

}
