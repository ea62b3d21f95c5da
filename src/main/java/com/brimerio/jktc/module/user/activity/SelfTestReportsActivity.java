/*
 * Shows the user's past self-test reports in a divided vertical list, and lets the user open one
 * or start a new screening. Loading starts in initData, which goes through onReloadApi and
 * onRefresh to the presenter. Its success callback, getSelfTestReportsSuccess, replaces the
 * adapter's data. Tapping a row opens QuestionnaireRecordsActivity with that row's questionnaire
 * code. When the list is empty, the adapter shows an empty view whose button is handled in onClick
 * and sends the user to MainActivity.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.SelfTestReportsItemBean;
import com.brimerio.jktc.module.health.activity.QuestionnaireRecordsActivity;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.adapter.SelfTestReportsAdapter;
import com.brimerio.jktc.module.user.mvp.contract.SelfTestReportsContract;
import com.brimerio.jktc.module.user.mvp.presenter.SelfTestReportsPresenter;

import java.util.List;

public class SelfTestReportsActivity extends BaseMvpActivity<SelfTestReportsPresenter> implements SelfTestReportsContract.View, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    SelfTestReportsAdapter mAdapter;

    @Override
    protected SelfTestReportsPresenter getPresenter() {
        return new SelfTestReportsPresenter();
    }

    @Override
    protected void initView() {
        // The default layouts wrap the view that getLoadView returns, which here is the report
        // list.
        super.initLoadService();//初始化缺省布局：加载、网络连接异常失败、没数据...
        initRecyclerView();
    }

    @Override
    protected View getLoadView() {
        return mRecyclerView;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // This relies on mAdapter, which initRecyclerView creates; if mAdapter were still null,
        // this call would throw a NullPointerException.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //健康筛查历史记录详情
                Intent intent = new Intent(SelfTestReportsActivity.this, QuestionnaireRecordsActivity.class);
                // The row's questionnaire code is passed under the key "quesId".
                intent.putExtra("quesId", mAdapter.getItem(position).getQuesCode());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    protected void initRecyclerView() {
        // Starting with null data gives an empty list, so the empty view set below shows until the
        // first response fills the list.
        mAdapter = new SelfTestReportsAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        // The empty view is inflated without a parent, and its tv_test button is routed to this
        // activity's onClick.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview_self_test_reports, null);
        View tvTest = emptyView.findViewById(R.id.tv_test);
        tvTest.setOnClickListener(this);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void getSelfTestReportsSuccess(List<SelfTestReportsItemBean> data) {
        // This replaces the whole list, and an empty result brings the empty view back.
        mAdapter.setNewData(data);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        // Reloads go through onRefresh, so the first load and any later reload send the same
        // request.
        onRefresh();
    }

    public void onRefresh() {
        mPresenter.getSelfTestReports();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_test) {
            //开始健康筛查
            Intent intent = new Intent(this, MainActivity.class);
            // The boolean extra "isScrollToQuestionnair" is set to true for MainActivity to read.
            intent.putExtra("isScrollToQuestionnair", true);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_self_test_reports;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
