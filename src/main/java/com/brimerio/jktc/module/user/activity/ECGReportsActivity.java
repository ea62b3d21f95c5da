/*
 * Loads ECG reports page by page through ECGReportsPresenter. initData triggers a page-1 request,
 * pull-to-refresh repeats it, and reaching the list end requests the next page. Results come back
 * in getECGReportsSuccess, which fills the adapter and tells it whether more pages exist. page is
 * the shared counter that both request paths set before they call the presenter.
 */
package com.brimerio.jktc.module.user.activity;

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
import com.brimerio.jktc.bean.PageBeanEcgReport;
import com.brimerio.jktc.module.user.adapter.ECGReportsAdapter;
import com.brimerio.jktc.module.user.mvp.contract.ECGReportsContract;
import com.brimerio.jktc.module.user.mvp.presenter.ECGReportsPresenter;

import java.util.List;

/**
 * Paged list of ECG reports of one kind, chosen by the "ecgType" extra (the ECG test types): 1 heart
 * rhythm, 2 stress, 3 atrial fibrillation. Page 1 replaces the list and later pages append, until the
 * server reports no next page.
 */
public class ECGReportsActivity extends BaseRefreshActivity<ECGReportsPresenter> implements ECGReportsContract.View, SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_ECG_TYPE = "ecgType";

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    ECGReportsAdapter mAdapter;
    int ecgType;

    @Override
    protected ECGReportsPresenter getPresenter() {
        return new ECGReportsPresenter();
    }

    @Override
    protected void prepare() {
        super.prepare();
        // A missing extra falls back to type 1. Any value other than 2 or 3 gets the heart rhythm
        // title but is still sent to the server unchanged.
        ecgType = getIntent().getIntExtra(KEY_ECG_TYPE, 1);
    }

    @Override
    protected View getLoadView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // The adapter is created here, so mAdapter must exist before initEvent attaches the
        // load-more listener to it.
        initRecyclerView();
        mTitlebar.setTitle(ecgType == 2 ? "压力报告" : ecgType == 3 ? "房颤报告" : "心律报告");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request, so getECGReportsSuccess sees page 2, 3 and
                // so on and appends instead of replacing.
                page++;
                mPresenter.getECGReports(page, ecgType);
            }
        }, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    private void initRecyclerView() {
        mAdapter = new ECGReportsAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_simple, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list, which discards every page loaded
        // before the refresh.
        page = 1;
        mPresenter.getECGReports(page, ecgType);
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
    public void getECGReportsSuccess(PageBeanEcgReport pageBean) {
        List<PageBeanEcgReport.EcgDetectListBean> list = pageBean.getEcgDetectList();
        // setNewData treats a null list as empty, so a first page with no reports shows the empty
        // view. On later pages a null list adds nothing.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        // loadMoreComplete lets the next scroll to the end request again. loadMoreEnd stops
        // further requests, for example once page 3 arrives with hasNext false.
        if (pageBean.isHasNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ecg_report_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
