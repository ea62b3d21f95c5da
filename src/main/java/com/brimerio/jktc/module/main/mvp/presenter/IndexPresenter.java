/*
 * Requests the home data through IndexModel, makes sure the ad list holds at least one entry, then
 * hands the bean to the view and shows its success state; errors go to handleError.
 */
package com.brimerio.jktc.module.main.mvp.presenter;

import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.main.mvp.contract.IndexContract;
import com.brimerio.jktc.module.main.mvp.model.IndexModel;

import java.util.ArrayList;
import java.util.List;

public class IndexPresenter extends BasePresenter<IndexContract.IndexnView> implements IndexContract.IndexPresenter{

    @Override
    public void getIndex() {
        // A view must be attached at call time, because its lifecycle owner is read before the
        // request starts.
        ModelFactory.getModel(IndexModel.class).getIndex(getView().getLifecycleOwner(), new ModelCallback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean bean) {
                if (getView() == null){
                    return;
                }

                //广告列表为null或为空时，补一个空的广告项
                if(bean.getAdList() == null || bean.getAdList().size() == 0){
                    List<IndexBean.AdListBean> list = new ArrayList<>();
                    list.add( new IndexBean.AdListBean());
                    bean.setAdList(list);
                }

                getView().getIndexSuccess(bean);
                getView().showSuccessView();
            }
            @Override
            public void onError(ErrorInfo error) {
                handleError(error, 2);
            }
        });
    }
}
