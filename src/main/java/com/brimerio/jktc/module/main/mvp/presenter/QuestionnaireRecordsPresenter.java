/*
 * Requests one page of questionnaire records from HealthModel and passes the page to the view;
 * errors go to handleError. Unlike the index and discover presenters, this one does not call
 * showSuccessView on success.
 */
package com.brimerio.jktc.module.main.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.PageBeanQuestionnairRecord;
import com.brimerio.jktc.module.health.mvp.model.HealthModel;
import com.brimerio.jktc.module.main.mvp.contract.QuestionnaireRecordsContract;

public class QuestionnaireRecordsPresenter extends BasePresenter<QuestionnaireRecordsContract.View> implements QuestionnaireRecordsContract.Presenter {


    @Override
    public void getQuestionnaireRecords(int pageNum, String keyword) {
        ModelFactory.getModel(HealthModel.class)
                .getQuestionnaireRecords(pageNum, keyword, getView().getLifecycleOwner(), new ModelCallback<PageBeanQuestionnairRecord>() {
                    @Override
                    public void onSuccess(PageBeanQuestionnairRecord pageBeanQuestionnairRecord) {
                        // Checked again because the view may have detached while the page was
                        // loading.
                        if(getView() != null){
                            getView().getQuestionnaireRecordsSuccess(pageBeanQuestionnairRecord);
                        }
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        handleError(errorInfo, 2);
                    }
                });
    }
}
