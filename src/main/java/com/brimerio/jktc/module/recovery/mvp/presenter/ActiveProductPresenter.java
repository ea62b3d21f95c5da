/*
 * Sends two requests through the RecoveryView model, one keyed by a device number and one by a
 * card code. Each request is bound to the view's lifecycle owner. Both requests report back
 * through one view callback each, whether they work or fail. A server result is passed on as is.
 * Any error runs handleError and then becomes a fresh bean with status false, so the view learns
 * the outcome only from isStatus on the bean it receives.
 */
package com.brimerio.jktc.module.recovery.mvp.presenter;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.HHActiveProductBean;
import com.brimerio.jktc.module.recovery.mvp.contract.ActiveProductContract;
import com.brimerio.jktc.module.recovery.mvp.model.RecoveryView;

/**
 * <p>description：激活产品
 */
public class ActiveProductPresenter extends BasePresenter<ActiveProductContract.View> implements ActiveProductContract.Presenter {

    @Override
    public void activeProduct(String deviceNo) {
        // The view's lifecycle owner is read when the call starts and is passed along with the
        // device number, tying the request to that owner.
        ModelFactory.getModel(RecoveryView.class).getActiveProduct(deviceNo, getView().getLifecycleOwner(), new ModelCallback<HHActiveProductBean>() {
            @Override
            public void onSuccess(HHActiveProductBean activeProductBean) {
                LogUtil.d("激活和缓视频医生:"+activeProductBean.isStatus());
                getView().getActiveProductSuccess(activeProductBean);
            }

            @Override
            public void onError(ErrorInfo error) {
                // handleError runs first, and the view still gets the same callback it gets on
                // success, so a failed activation never leaves it without an answer.
                handleError(error, 2);
                // report a failed activation to the view
                HHActiveProductBean activeProductBean = new HHActiveProductBean();
                activeProductBean.setStatus(false);
                getView().getActiveProductSuccess(activeProductBean);
            }
        });
    }

    @Override
    public void uploadHealthData(String cardCode) {
        ModelFactory.getModel(RecoveryView.class).getUploadHealthData(cardCode, getView().getLifecycleOwner(), new ModelCallback<HHActiveProductBean>() {
            @Override
            public void onSuccess(HHActiveProductBean activeProductBean) {
                LogUtil.d("上传健康数据状态:"+activeProductBean.isStatus());
                getView().getUploadHealthDataSuccess(activeProductBean);
            }

            @Override
            public void onError(ErrorInfo error) {
                // Same error path as activeProduct: handleError runs, then the upload callback
                // fires with a status-false bean instead of no callback at all.
                handleError(error, 2);
                // report a failed upload to the view
                HHActiveProductBean activeProductBean = new HHActiveProductBean();
                activeProductBean.setStatus(false);
                getView().getUploadHealthDataSuccess(activeProductBean);
            }
        });
    }
}
