/*
 * Shows a month calendar with report days marked, above a pull-to-refresh list of the reports for
 * the selected day. The current selection is held in two date strings, dateYMD and dateYM.
 * initData sets both to today, the calendar callbacks update them, and onRefresh uses both to
 * request the day's reports and the month's marked days from TestReportsPresenter. The presenter
 * answers through getTestReportsSuccess, which fills the adapter, and getTestReportsMonthSuccess,
 * which marks the calendar. Tapping a report opens its URL in WebActivity; user details are
 * appended for some report types.
 */
package com.brimerio.jktc.module.main.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TestReportsItemBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.health.adapter.TestReportsAdapter;
import com.brimerio.jktc.module.health.mvp.contract.TestReportsContract;
import com.brimerio.jktc.module.health.mvp.presenter.TestReportsPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.CalendarLinearLayout;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 历史测试报告
 */
public class TestReportsActivity extends BaseRefreshActivity<TestReportsPresenter> implements TestReportsContract.View
        , SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.calendarly)
    CalendarLinearLayout mCalendarly;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_reports;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected TestReportsPresenter getPresenter() {
        return new TestReportsPresenter();
    }

    @Override
    protected View getLoadView() {
        // This view is handed to the base class as the target for load states, which initView
        // registers by calling initLoadService.
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        initRecyclerView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A month change reloads only the marked days, and a day selection reloads only that day's
        // reports. Each shows the loading dialog first.
        mCalendarly.setOnCalendarListener(new CalendarLinearLayout.CalendarListener() {
            @Override
            public void onMonthChange(String dateYM) {
                //日历月份改变
                TestReportsActivity.this.dateYM = dateYM;
                showLoadingDialog();
                mPresenter.getTestReportsMonth(dateYM);
            }

            @Override
            public void onCalendarSelect(String dateYMD) {
                //日历日期选中
                TestReportsActivity.this.dateYMD = dateYMD;
                showLoadingDialog();
                getTestReports();
            }
        });

        // Relies on mAdapter having already been created by initRecyclerView during initView.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestReportsItemBean item = mAdapter.getItem(position);
                UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
                String sex;
                String url;
                // Gender 1 maps to "man"; any other value maps to "woman".
                if (userInfo.getGender()==1){
                    sex = "man";
                }else {
                    sex = "woman";
                }
                // Types 1 and 3 get the user's profile as extra query parameters. For example, a
                // type 2 report with URL u and detection id 7 opens u?resultId=7, while a type 1
                // report adds &age=…&sex=…&height=…&weight=…&userid=… after that.
                if (item.getType() == 1 || item.getType() ==3){  //带上用户信息
                    url = mAdapter.getItem(position).getUrl() + "?resultId=" +mAdapter.getItem(position).getDetectionId()
                            + "&age="+ userInfo.getAge()
                            + "&sex="+ sex
                            + "&height=" + userInfo.getHeight()
                            + "&weight=" + userInfo.getWeight()
                            + "&userid=" + userInfo.getUserId();
                }else {
                    url = mAdapter.getItem(position).getUrl() + "?resultId=" +mAdapter.getItem(position).getDetectionId();
                }
                WebActivity.start(TestReportsActivity.this, url);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each call starts from today's date, formatted as yyyy-MM-dd for the day query and
        // yyyy-MM for the month query. onReloadApi then issues both requests.
        dateYMD = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        dateYM = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        onReloadApi();
    }

    /**
     * 回到界面时刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The indicator is switched on here because calling onRefresh directly, not through a
        // swipe, does not show it. closePullToRefreshAnim switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * The current selection, in the formats set by initData. onRefresh reads both, so a refresh
     * reloads the day and month chosen last.
     */
    String dateYMD, dateYM;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    TestReportsAdapter mAdapter;

    private void initRecyclerView() {
        // The adapter starts with no data, so the empty view shows until getTestReportsSuccess
        // supplies items.
        mAdapter = new TestReportsAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_simple, null);
        mAdapter.setEmptyView(emptyView);
    }

    private void getTestReports(){
        mPresenter.getTestReports(dateYMD);
    }

    @Override
    protected void closePullToRefreshAnim() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Both requests are started without waiting for each other, and each result arrives
        // separately through its own success callback.
        getTestReports();
        mPresenter.getTestReportsMonth(dateYM);
    }

    @Override
    public void getTestReportsSuccess(List<TestReportsItemBean> data) {
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(data);
    }

    /**
     * Receives day strings the presenter has already extracted; the list may be empty.
     */
    @Override
    public void getTestReportsMonthSuccess(List<String> data) {
        //设置日历数据
        mCalendarly.setSchemeDate(data);
    }

    @Override
    protected void onReloadApi() {
        // A reload, including the first load from initData, goes through onRefresh, so both the
        // day list and the month marks are fetched.
        super.onReloadApi();
        onRefresh();
    }

}
