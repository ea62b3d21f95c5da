/*
 * Declares a presenter that requests a message page by page index and a view receiving the
 * PageBeanMessage.
 */
package com.brimerio.jktc.module.user.mvp.contract;

import com.brimerio.biz.common.base.BaseMvpView;
import com.brimerio.jktc.bean.PageBeanMessage;

public interface MessageListContract {
    interface Presenter{
        void getMessageList(int pageIndex);
    }
    interface View extends BaseMvpView{
        void getMessageListSuccess(PageBeanMessage pageBean);
    }
}
