/*
 * Fetches the recommendation list through UserCenterModel and hands it to the view as
 * IndexBean.SelfListBean items. The success state is shown before the list is delivered, and
 * errors go only to handleError.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.user.mvp.contract.RecommendContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {
    @Override
    public void getRecommend() {
        ModelFactory.getModel(UserCenterModel.class).getRecommends(getView().getLifecycleOwner(),
                new ModelCallback<List<IndexBean.SelfListBean>>() {
                    @Override
                    public void onSuccess(List<IndexBean.SelfListBean> bean) {
                        if (getView() == null) return;
                        getView().showSuccessView();
                        // The list is passed on as received. A null or empty result is not
                        // filtered or replaced here.
                        getView().getRecommendSuccess(bean);
                    }

                    @Override
                    public void onError(ErrorInfo info) {
                        handleError(info, 2);
                    }
                });
    }
}
