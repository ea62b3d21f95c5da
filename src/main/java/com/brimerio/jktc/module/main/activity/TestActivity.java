/*
 * An empty BaseRefreshActivity subclass: it has no layout id (0), no title bar and a null
 * presenter, and its view setup and refresh-animation hooks do nothing.
 */
package com.brimerio.jktc.module.main.activity;

import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.module.main.mvp.presenter.IndexPresenter;

public class TestActivity extends BaseRefreshActivity<IndexPresenter>{

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected IndexPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void closePullToRefreshAnim() {
    }
}
