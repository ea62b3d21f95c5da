/*
 * Declares a presenter that requests the sub-category list for an int archive id and a view that
 * receives it as a list.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.ArchivesSubCategoryListBean;

import java.util.List;

public interface ArchivesSubCategoryContract {
    interface Presenter{
        void getSubCategoryList(int archivesId);
    }
    interface View extends BaseMvpView{
        void getSubCategoryListSuccess(List<ArchivesSubCategoryListBean> list);
    }
}
