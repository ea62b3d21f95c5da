/*
 * Lists the user's watch reports page by page in a pull-to-refresh list and opens each report as a
 * web page. The first load, a pull, a return to the screen and a reload all go through onRefresh,
 * which asks the presenter for page 1. Scrolling to the end asks for the next page.
 * getWatchReportsSuccess replaces the list for page 1, appends later pages and stops paging when
 * there is no next page. An empty list shows a placeholder whose bind link opens the
 * device-binding guide with the device returned alongside the reports.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.PageBeanWatchReport;
import com.brimerio.jktc.module.health.activity.BindDeviceGuideActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.adapter.WatchReportsAdapter;
import com.brimerio.jktc.module.user.mvp.contract.WatchReportsContract;
import com.brimerio.jktc.module.user.mvp.presenter.WatchReportsPresenter;

public class WatchReportsActivity extends BaseRefreshActivity<WatchReportsPresenter> implements WatchReportsContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts with no data. Items arrive only through getWatchReportsSuccess.
     */
    WatchReportsAdapter mAdapter;
    TextView mTvBind;
    /**
     * The device returned with the latest page, or null. It is passed unchanged to the binding
     * guide.
     */
    DevicesItemBean mDeviceInfoBean;

    @Override
    protected WatchReportsPresenter getPresenter() {
        return new WatchReportsPresenter();
    }


    @Override
    protected void initView() {
        super.initLoadService();
        initRecyclerView();
    }

    @Override
    protected View getLoadView() {
        return mSwipeRefreshLayout;
    }

    protected void initRecyclerView() {
        mAdapter = new WatchReportsAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent. The adapter shows it whenever it holds no items, and its bind
        // link is the only view routed to onClick.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview_watch_reports, null);
        mTvBind = (TextView) emptyView.findViewById(R.id.tv_bind);
        mTvBind.setOnClickListener(this);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is shared with onRefresh, which resets it to 1. For example, after page 1
                // has loaded, a scroll to the end asks for page 2.
                page++;
                mPresenter.getWatchReports(page);
            }
        }, mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The report id is appended as the resultId query parameter of a fixed report
                // address.
                String url = "https://reports.example/v2.0/evaluation.html?resultId=" + mAdapter.getItem(position).getReportId();
                WebActivity.start(WatchReportsActivity.this,url);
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
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_watch_reports;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    public void getWatchReportsSuccess(PageBeanWatchReport pageBeanWatchReport, DevicesItemBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
        // deviceInfoBean is null when the account has no device. It is kept for the bind link,
        // which is hidden then and once the device is bound.
        mTvBind.setVisibility(mDeviceInfoBean == null || mDeviceInfoBean.isBindByStatus()?View.GONE:View.VISIBLE);
        // Page 1 replaces the whole list, so a refresh drops earlier pages. Later pages are
        // appended.
        if (pageBeanWatchReport.getPageIndex() == 1) {
            mAdapter.setNewData(pageBeanWatchReport.getDevicereportlist());
        } else {
            mAdapter.addData(pageBeanWatchReport.getDevicereportlist());
        }
        // loadMoreEnd stops further load-more requests. loadMoreComplete lets the next scroll to
        // the end fire again.
        if (pageBeanWatchReport.isHasNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_bind:
                BindDeviceGuideActivity.start(this,mDeviceInfoBean);
                break;
        }
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets paging before the request so that a later load-more continues from page 2.
        page = 1;
        mPresenter.getWatchReports(page);
    }

    @Override
    protected void closePullToRefreshAnim() {
        // Stops the pull-to-refresh spinner, including the one started in onRestart.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void showLoadMoreError() {
        // Marks the load-more footer as failed.
        mAdapter.loadMoreFail();
    }
}
