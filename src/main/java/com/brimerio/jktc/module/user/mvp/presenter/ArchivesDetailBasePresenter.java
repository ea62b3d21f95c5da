/*
 * Loads and saves the answers to a single health archive question in two variants: one keyed by a
 * numeric question id and one by a guide question id string, each with its own save call. All four
 * requests go through the user center model with the view's lifecycle owner. Every success
 * callback first drops the result when no view is attached, then marks the view's success state
 * before delivering. Loads report failures to handleError with 2 and saves with 1.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.ArchivesAnswerBean;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;
import com.brimerio.jktc.module.user.mvp.contract.ArchivesDetailBaseContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.List;

/**
 * 文件：ArchivesDetailBasePresenter.java
 * 描述：健康档案单个基础数据填写
 */

public class ArchivesDetailBasePresenter extends BasePresenter<ArchivesDetailBaseContract.View> implements ArchivesDetailBaseContract.Presenter{
    @Override
    public void getArchivesAnswer(int questionId) {
        // Both load methods deliver to the same view callback, getArchivesAnswerSuccess, so the
        // callback alone does not tell the view which variant produced the bean.
        ModelFactory.getModel(UserCenterModel.class).getArchivesDetailBase(questionId, getView().getLifecycleOwner(), new ModelCallback<ArchivesDetailBaseBean>() {
            @Override
            public void onSuccess(ArchivesDetailBaseBean result) {
                // ObjectUtils.isEmpty is true for a null reference, so this returns early once the
                // view has detached.
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                // The success view is shown before the data is handed over, the reverse of the
                // order used by the about-us and family member presenters.
                getView().showSuccessView();
                getView().getArchivesAnswerSuccess(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }

    @Override
    public void getGuideArchivesAnswer(String questionId) {
        ModelFactory.getModel(UserCenterModel.class).getGuideArchivesAnswer(questionId, getView().getLifecycleOwner(), new ModelCallback<ArchivesDetailBaseBean>() {
            @Override
            public void onSuccess(ArchivesDetailBaseBean result) {
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                getView().showSuccessView();
                getView().getArchivesAnswerSuccess(result);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 2);
            }
        });
    }

    @Override
    public void saveArchivesAns(ArchivesAnswerBean body) {
        // Sends the whole answer bean. The returned string is ignored, and only completion is
        // reported.
        ModelFactory.getModel(UserCenterModel.class).saveArchivesAnswer(body, getView().getLifecycleOwner(), new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                getView().showSuccessView();
                getView().saveArchivesAnsSuccess();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 1);
            }
        });
    }

    @Override
    public void saveGuideArchivesAnswer(List<ArchivesAnswerBean.Archives> body) {
        // The guide variant saves a list of individual archive answers in one request rather than
        // a single bean.
        ModelFactory.getModel(UserCenterModel.class).saveGuideArchivesAnswer(body, getView().getLifecycleOwner(), new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ObjectUtils.isEmpty(getView())){
                    return;
                }
                getView().showSuccessView();
                getView().saveGuideArchivesAnswerSuccess();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 1);
            }
        });
    }
}
