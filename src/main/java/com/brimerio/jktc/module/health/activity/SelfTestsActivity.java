/*
 * Lists the self-test questionnaires returned by the presenter and opens the tapped one through
 * WebActivity.startQuestionnaire. Loading starts in initData via onReloadApi, which asks the
 * presenter for the list. getSelfTestsSuccess then replaces the adapter's data in full, with no
 * paging.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.health.adapter.SelfTestsAdapter;
import com.brimerio.jktc.module.health.mvp.contract.SelfTestsContract;
import com.brimerio.jktc.module.health.mvp.presenter.SelfTestsPresenter;
import com.brimerio.jktc.module.main.activity.WebActivity;

import java.util.List;

public class SelfTestsActivity extends BaseMvpActivity<SelfTestsPresenter> implements SelfTestsContract.View {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    SelfTestsAdapter mAdapter;

    @Override
    protected SelfTestsPresenter getPresenter() {
        return new SelfTestsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets up the base class's load service before the list is created.
        super.initLoadService();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Routes the first load through onReloadApi, which calls super before asking the presenter
        // for the list.
        onReloadApi();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item itself, not a URL, to WebActivity.
                WebActivity.startQuestionnaire(mAdapter.getItem(position));
            }
        });
    }

    private void initRecyclerView() {
        // Created empty; the adapter must exist before initEvent adds its click listener.
        mAdapter = new SelfTestsAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getSelfTestsSuccess(List<IndexBean.SelfListBean> selfTestsBeanList) {
        // Each response replaces the whole list.
        mAdapter.setNewData(selfTestsBeanList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_self_tests;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        mPresenter.getSelfTests();
    }
}
