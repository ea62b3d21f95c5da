/*
 * Backs the "mine" screen. getMineBindDevices, logOut and getCompanySpace each send one request
 * through a model from ModelFactory, scoped to the view's lifecycle owner, and pass the callback
 * result to the matching view method. Each callback checks getView() first, because the view may
 * be gone when it runs. Bound-device results always pass through addDefaultItemBean, so the view
 * gets a list ending in a bind-device entry whether the request worked or failed.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.CompanySpaceBean;
import com.brimerio.jktc.bean.MineBindDevicesItemBean;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.module.user.mvp.contract.MineContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    @Override
    public void getMineBindDevices() {
        ModelFactory.getModel(UserCenterModel.class).getMineBindDevices(getView().getLifecycleOwner(), new ModelCallback<List<MineBindDevicesItemBean>>() {
            @Override
            public void onSuccess(List<MineBindDevicesItemBean> bean) {
                if (getView() == null) return;
                // On success, the devices plus the trailing entry reach the view before the
                // success state is shown.
                getView().getMineBindDevicesSuccess(addDefaultItemBean(bean));
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo info) {
                // A failed load still gives the view a list holding only the bind-device entry.
                // handleError then runs even when the view is gone.
                if (getView() != null) {
                    getView().getMineBindDevicesSuccess(addDefaultItemBean(null));
                }
                handleError(info, 1);
            }
        });
    }

    @Override
    public void logOut() {
        ModelFactory.getModel(AccountModel.class).logout(getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().logOutSuccess();
            }

            @Override
            public void onError(ErrorInfo info) {
                // On a logout error only handleError runs, and logOutSuccess is not called.
                handleError(info, 1);
            }
        });
    }

    @Override
    public void getCompanySpace() {
        ModelFactory.getModel(UserCenterModel.class).getCompanySpace(getView().getLifecycleOwner(), new ModelCallback<CompanySpaceBean>() {
            @Override
            public void onSuccess(CompanySpaceBean bean) {
                if (getView() == null) return;
                getView().showSuccessView();
                getView().getCompanySpaceSuccess(bean);
            }

            @Override
            public void onError(ErrorInfo info) {
                // A company-space failure goes only to getCompanySpaceFail and not through
                // handleError, unlike the other two requests here.
                if (getView() == null) return;
                getView().getCompanySpaceFail();
            }
        });
    }

    /**
     * Builds a new ShareInfoBean on each call from fixed title, logo, description and download
     * address strings. Nothing is fetched.
     */
    public ShareInfoBean getShareAPPInfo() {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setSharedTitle("知行-我的健康管理专家");
        shareInfoBean.setSharedLogo("https://file.healthapp.example/staticfiles/images/logo.png");
        shareInfoBean.setSharedText("获取和记录健康数据并生成健康报告，科学引导用户改善生活习惯，完成自我健康管理");
        shareInfoBean.setSharedUrl("https://download.healthapp.example");
        return shareInfoBean;
    }

    /**
     * Copies the bound devices and appends a trailing "bind device" entry.
     */
    private List<MineBindDevicesItemBean> addDefaultItemBean(List<MineBindDevicesItemBean> bean) {
        // The input is copied, not changed, and null counts as empty. For example, two devices in
        // gives three items out, and the last item has only its device name set.
        List<MineBindDevicesItemBean> newItem = new ArrayList<>();
        if (bean != null) {
            newItem.addAll(bean);
        }
        MineBindDevicesItemBean offerItem = new MineBindDevicesItemBean();
        offerItem.setDeviceName("绑定设备");
        newItem.add(offerItem);
        return newItem;
    }
}
