/*
 * MVP pair for the patient confirmation form: the presenter compresses and uploads images, submits
 * a PatientConfirmBean, loads option lists by an int type and loads stroke data; the view has one
 * success callback for each, receiving a list of strings, a boolean, PatientTypeBean options or a
 * PatientConfirmBean.
 */
package com.brimerio.jktc.module.recovery.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.PatientConfirmBean;
import com.brimerio.jktc.bean.PatientTypeBean;

import java.util.List;

public interface PatientConfirmContract {
    interface Presenter{
        public void compressAndUploadFiles(List<String> imgPathList);
        public void submit(PatientConfirmBean patientConfirmBean);
        public void getTypeValues(int type);
        public void getStroke();
    }

    interface View extends BaseMvpView {
        public void uploadFilesSuccess(List<String> res);
        public void submitSuccess(boolean res);
        public void getTypeSuccess(List<PatientTypeBean> res);
        public void getStrokeSuccess(PatientConfirmBean res);
    }
}
