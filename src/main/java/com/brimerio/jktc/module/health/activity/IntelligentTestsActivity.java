/*
 * Shows a vertical list of intelligent tests fetched through the presenter. initView sets up the
 * shared page-state handling and an adapter with no data, initData starts the first request
 * through onReloadApi, and getIntelligentTestsSuccess replaces the adapter's contents with the
 * returned list. The adapter must therefore exist before any result arrives.
 */
package com.brimerio.jktc.module.health.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IntelligentTestsItemBean;
import com.brimerio.jktc.module.health.adapter.IntelligentTestsAdapter;
import com.brimerio.jktc.module.health.mvp.contract.IntelligentTestsContract;
import com.brimerio.jktc.module.health.mvp.presenter.IntelligentTestsPresenter;

import java.util.List;

public class IntelligentTestsActivity extends BaseMvpActivity<IntelligentTestsPresenter> implements IntelligentTestsContract.View {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    IntelligentTestsAdapter mAdapter;

    @Override
    protected IntelligentTestsPresenter getPresenter() {
        return new IntelligentTestsPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_intelligent_tests;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        super.initLoadService();//添加页面统一状态控制

        initRecyclerView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initData() {
        super.initData();

        onReloadApi();
    }

    private void initRecyclerView() {
        // Starts with no data; rows appear only after getIntelligentTestsSuccess hands a list to
        // setNewData.
        mAdapter = new IntelligentTestsAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getIntelligentTestsSuccess(List<IntelligentTestsItemBean> list) {
        // Replaces, rather than appends, the displayed rows with the full list from the presenter.
        mAdapter.setNewData(list);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        // Every data load, first or repeated, goes through this request, and the screen refreshes
        // only through the success callback above.
        mPresenter.getIntelligentTests();
    }
}
