/*
 * Paged list of monthly reports, with MonthReportsPresenter supplying the pages. Page 1 is
 * requested on first load, on pull-to-refresh and whenever the screen restarts; scrolling to the
 * end requests page+1 through the shared page field. getReportsSuccess replaces or appends records
 * depending on page and ends load-more when hasMore is false. Tapping a report opens WebActivity
 * on a page whose query carries the item's reportId.
 */
package com.brimerio.jktc.module.user.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanMonthReport;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.adapter.MonthReportsAdapter;
import com.brimerio.jktc.module.user.mvp.contract.MonthReportsContract;
import com.brimerio.jktc.module.user.mvp.presenter.MonthReportsPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;

public class MonthReportsActivity extends BaseRefreshActivity<MonthReportsPresenter> implements MonthReportsContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    MonthReportsAdapter mAdapter;

    @Override
    protected MonthReportsPresenter getPresenter() {
        return new MonthReportsPresenter();
    }

    @Override
    protected View getLoadView() {
        // Returns the refresh layout, not the whole content, as the view handed to the base
        // class's load handling.
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        // mAdapter is created in initRecyclerView; initEvent dereferences it, so it relies on
        // initView having run first.
        super.initLoadService();
        initRecyclerView();
        mTitlebar.setTitle("月度报告");

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the call so the request asks for the next page; for example,
                // after page 1 this requests page 2.
                page++;
                mPresenter.getReports(page);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoHelper.getInstance().getUserInfo().getGender();
                // The report id is appended as the last query value; for example, an id of 42 ends
                // the URL with reportId=42.
                String url = "https://app.example/v2.0/ecg/index.html#/monthlyReportV2?reportId="
                        + mAdapter.getItem(position).getReportId();
                Log.d("TAG 月度报告",url);
                WebActivity.start(MonthReportsActivity.this,url);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the spinner by hand, since onRefresh is called directly here, then reloads from
        // page 1.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    protected void initRecyclerView() {
        mAdapter = new MonthReportsAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated without a parent; the adapter shows it whenever the record list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.emptyview_month_reports, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getReports(page);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        onRefresh();
    }

    @Override
    protected void closePullToRefreshAnim() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void getReportsSuccess(PageBeanMonthReport data) {
        // A page-1 result replaces the list and any later page appends, so after a refresh old
        // pages are dropped rather than duplicated.
        if (page == 1) {
            mAdapter.setNewData(data.getRecords());
        } else {
            mAdapter.addData(data.getRecords());
        }

        // With hasMore false, loadMoreEnd stops further requests; otherwise loadMoreComplete lets
        // the next scroll to the end fetch page+1.
        if (data.isHasMore()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ecg_reports;
    }

    @Override
    protected int getTitleBarId() {
        // Same id as the mTitlebar binding, so the base class and this screen work on one title
        // bar.
        return R.id.titlebar;
    }

    @Override
    public void onClick(View v) {

    }
}
