/*
 * Fetches the unread-message count and the patient count from UserCenterModel and passes each to
 * the main view. Failures of either request are dropped without any view call, and neither success
 * path calls showSuccessView.
 */
package com.brimerio.jktc.module.main.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.UnReadMsgCountBean;
import com.brimerio.jktc.module.main.mvp.contract.MainContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    @Override
    public void getUnreadMsgCount() {
        // The view must be attached when this is called, since its lifecycle owner is read up
        // front; the null check in onSuccess covers a view that detaches before the response
        // arrives.
        ModelFactory.getModel(UserCenterModel.class).getUnreadMsgNum(getView().getLifecycleOwner(), new ModelCallback<UnReadMsgCountBean>() {
            @Override
            public void onSuccess(UnReadMsgCountBean bean) {
                if (getView() == null){
                    return;
                }
                // Reduces the count to a flag: 3 gives true, 0 gives false, and a negative count
                // also gives false.
                getView().getUnreadMsgCountSuccess(bean.getUnreadCount()>0);
            }
            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }

    @Override
    public void getPatientCount() {
        // As with the unread request, the view must be attached when this is called because its
        // lifecycle owner is read up front.
        ModelFactory.getModel(UserCenterModel.class).getPatientCount(getView().getLifecycleOwner(), new ModelCallback<Integer>() {
            @Override
            public void onSuccess(Integer number) {
                if (getView() == null){
                    return;
                }
                getView().getPatientCountSuccess(number);
            }
            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }
}
