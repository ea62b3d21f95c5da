/*
 * Pairs a view that receives one page of questionnaire records with a presenter that requests a
 * page by number and patient id.
 */
package com.brimerio.jktc.module.main.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.PageBeanQuestionnairRecord;

public interface QuestionnaireRecordsContract {

    interface View extends BaseMvpView {
        void getQuestionnaireRecordsSuccess(PageBeanQuestionnairRecord pageBean);
    }

    interface Presenter {
        void getQuestionnaireRecords(int pageNum, String patientId);
    }
}
