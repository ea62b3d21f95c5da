/*
 * Declares presenter calls that load and save archive answers, either by an int archive id or by a
 * String guide id, and view callbacks for the load and both saves.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.ArchivesAnswerBean;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;

import java.util.List;

public interface ArchivesDetailBaseContract {
    interface Presenter {
        void getArchivesAnswer(int archivesId);

        void saveArchivesAns(ArchivesAnswerBean bean);

        void getGuideArchivesAnswer(String guideId);

        /**
         * The guide variant saves a bare list of answer entries rather than a whole
         * ArchivesAnswerBean.
         */
        void saveGuideArchivesAnswer(List<ArchivesAnswerBean.Archives> arr);
    }

    interface View extends BaseMvpView {
        /**
         * This is the only load callback, and its ArchivesDetailBaseBean type differs from the
         * ArchivesAnswerBean sent when saving.
         */
        void getArchivesAnswerSuccess(ArchivesDetailBaseBean detailBaseBean);
        void saveArchivesAnsSuccess();

        void saveGuideArchivesAnswerSuccess();
    }
}
