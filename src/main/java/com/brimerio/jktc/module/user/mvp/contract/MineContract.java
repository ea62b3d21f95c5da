/*
 * Declares presenter calls to load bound devices, log out and fetch company space, with a view
 * callback for each success.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.CompanySpaceBean;
import com.brimerio.jktc.bean.MineBindDevicesItemBean;

import java.util.List;

public interface MineContract {
    interface Presenter{
        void getMineBindDevices();
        void logOut();
        void getCompanySpace();
    }
    interface View extends BaseMvpView{
        void getMineBindDevicesSuccess(List<MineBindDevicesItemBean> list);
        void logOutSuccess();
        void getCompanySpaceSuccess(CompanySpaceBean baseSpaceBase);
        /**
         * Company space is the only request in this contract with a failure callback of its own.
         */
        void getCompanySpaceFail();
    }
}
