/*
 * Asks the index model for login data and, when it arrives, copies it into an SDK token that is
 * handed to the view. Call login only while a view is attached, since it reads the view's
 * lifecycle owner right away.
 */
package com.brimerio.jktc.module.main.mvp.presenter;

import com.youzan.androidsdk.YouzanToken;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.main.mvp.contract.YouzanContract;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;

public class YouzanPresenter extends BasePresenter<YouzanContract.View> implements YouzanContract.Presenter {
    @Override
    public void login() {
        // The view's lifecycle owner goes to the model with the request, and the answer arrives
        // later through this callback.
        ModelFactory.getModel(IndexModel.class).youZanLogin(getView().getLifecycleOwner(), new ModelCallback<UserInfoBean.YouZanBean>() {
            @Override
            public void onSuccess(UserInfoBean.YouZanBean youZanBean) {
                // The view is checked again because the callback can run after the view is gone;
                // the token is then dropped.
                if (null != getView()) {
                    // The access token and the cookie key and value pass one to one into a new
                    // token.
                    YouzanToken youZanToken = new YouzanToken();
                    youZanToken.setAccessToken(youZanBean.getAccessToken());
                    youZanToken.setCookieKey(youZanBean.getCookieKey());
                    youZanToken.setCookieValue(youZanBean.getCookieValue());
                    getView().loginSuccess(youZanToken);
                }
            }

            @Override
            public void onError(ErrorInfo info) {

            }
        });
    }
}
