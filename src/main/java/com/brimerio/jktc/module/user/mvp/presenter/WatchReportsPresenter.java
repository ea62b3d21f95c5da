/*
 * Loads one page of watch reports through UserCenterModel. The response bundles the page list with
 * a device list, and the presenter splits them so the view gets the page and at most one device.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.WatchReportsZipBean;
import com.brimerio.jktc.module.user.mvp.contract.WatchReportsContract;
import com.brimerio.jktc.module.user.mvp.model.UserCenterModel;

public class WatchReportsPresenter extends BasePresenter<WatchReportsContract.View> implements WatchReportsContract.Presenter {
    @Override
    public void getWatchReports(int page) {
        // The page number is passed on unchanged. Which page comes next is left to the caller.
        ModelFactory.getModel(UserCenterModel.class).getWatchReports(page, getView().getLifecycleOwner(), new ModelCallback<WatchReportsZipBean>() {
            @Override
            public void onSuccess(WatchReportsZipBean bean) {
                if (getView() == null) return;
                // With a null or empty device list the report page is passed on with a null device.
                DevicesItemBean device = null;
                if (bean.getDevices() != null && bean.getDevices().size() > 0) {
                    // Only the first device is used. For example, with three devices the view gets
                    // the one at index 0 and the other two are dropped.
                    device = (DevicesItemBean) bean.getDevices().get(0);
                }
                getView().getWatchReportsSuccess(bean.getPageList(), device);
                getView().showSuccessView();
            }

            @Override
            public void onError(ErrorInfo info) {
                handleError(info, 2);
            }
        });
    }
}
