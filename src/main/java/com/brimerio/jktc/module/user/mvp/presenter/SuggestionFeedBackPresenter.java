/*
 * Drives the feedback form with two separate requests. compressAndUploadFiles sends a list of
 * paths through IndexModel and gives the returned string list to uploadFilesSuccess.
 * submitSuggestion posts the text, type, mobile number and a list of file ids through
 * UserCenterModel. The presenter keeps nothing between the two calls, so any file ids the
 * submission needs must come from the caller.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;
import com.brimerio.jktc.module.user.mvp.contract.SuggestionFeedBackContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.List;

public class SuggestionFeedBackPresenter extends BasePresenter<SuggestionFeedBackContract.View> implements SuggestionFeedBackContract.Presenter {
    @Override
    public void submitSuggestion(String suggestionContent, int suggestionType, String userMobile, List<String> fileIds) {
        // The returned String is not used. Success only calls submitSuggestionSuccess and then
        // shows the success state.
        ModelFactory.getModel(UserCenterModel.class).submitSuggestion(suggestionContent, suggestionType, userMobile,
                fileIds, getView().getLifecycleOwner(), new ModelCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (getView() == null) return;
                        getView().submitSuggestionSuccess();
                        getView().showSuccessView();
                    }

                    @Override
                    public void onError(ErrorInfo info) {
                        handleError(info, 1);
                    }
                });
    }

    @Override
    public void compressAndUploadFiles(List<String> compressedList) {
        ModelFactory.getModel(IndexModel.class).compressAndUoloadFiles(compressedList, getView().getLifecycleOwner(), new ModelCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                if (getView() == null) return;
                // The model's list reaches uploadFilesSuccess as received, before the success
                // state is shown.
                getView().uploadFilesSuccess(bean);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo info) {
                // In both steps errors go only to handleError, so a failed upload gives the view
                // no signal of its own.
                handleError(info, 1);
            }
        });
    }
}
