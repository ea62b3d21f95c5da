/*
 * Lists health records for a chosen day and marks which days of a month have records, using a
 * calendar, a pull-to-refresh list and an add button. Two dates drive the presenter: dateYMD
 * selects the day's records and dateYM the month's marked days; both start at today and follow the
 * calendar listener. A pull-to-refresh, a return to the activity or a reload requests both, while
 * picking a day or a month requests only the matching one. The presenter answers through the two
 * Success callbacks, which fill the adapter and the calendar marks.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthRecordItemBean;
import com.brimerio.jktc.module.health.adapter.HealthRecordsAdapter;
import com.brimerio.jktc.module.health.mvp.contract.HealthRecordsContract;
import com.brimerio.jktc.module.health.mvp.presenter.HealthRecordsPresenter;
import com.brimerio.jktc.widget.CalendarLinearLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public class HealthRecordsActivity extends BaseRefreshActivity<HealthRecordsPresenter> implements HealthRecordsContract.View, SwipeRefreshLayout.OnRefreshListener {

    HealthRecordsAdapter mAdapter;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.calendarly)
    CalendarLinearLayout mCalendarly;

    /**
     * Formatted yyyy-MM-dd and yyyy-MM, the shapes initData() produces and the calendar listener
     * is expected to pass.
     */
    String dateYMD, dateYM;

    @Override
    protected HealthRecordsPresenter getPresenter() {
        return new HealthRecordsPresenter();
    }

    @Override
    protected View getLoadView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both dates come from the device clock and must be set before onReloadApi(), because
        // onRefresh() sends them straight to the presenter.
        dateYMD = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        dateYM = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        onReloadApi();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example after adding a record, shows the spinner and
        // reloads both the month marks and the selected day.
        mSwipeRefreshLayout.setRefreshing(true);onRefresh();
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mCalendarly.setOnCalendarListener(new CalendarLinearLayout.CalendarListener() {
            @Override
            public void onMonthChange(String dateYM) {
                // The month is stored before the request so a later refresh reuses the month the
                // user moved to.
                HealthRecordsActivity.this.dateYM = dateYM;
                showLoadingDialog();
                mPresenter.getHealthRecordsMonth(dateYM);
            }

            @Override
            public void onCalendarSelect(String dateYMD) {
                // Storing the day lets a later refresh or restart reload this same day, not today.
                HealthRecordsActivity.this.dateYMD = dateYMD;
                showLoadingDialog();
                getHealthRecords();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts with no data, so the empty view shows until getHealthRecordsSuccess
        // supplies a list.
        mAdapter = new HealthRecordsAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_simple, null);
        mAdapter.setEmptyView(emptyView);

    }

    private void getHealthRecords() {
        mPresenter.getHealthRecords(dateYMD);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_add) {
            ActivityUtils.startActivity(AddHealthRecordActivity.class);
        }
    }

    @Override
    public void getHealthRecordsSuccess(List<HealthRecordItemBean> list) {
        // Replaces the whole list with the records for dateYMD.
        mAdapter.setNewData(list);
    }

    @Override
    public void getHealthRecordsMonthSuccess(List<String> list) {
        // Marks on the calendar the days of dateYM that the presenter reported.
        mCalendarly.setSchemeDate(list);
    }

    @Override
    public void onRefresh() {
        // Sends both requests with the stored dates, so a refresh keeps the user's chosen day and
        // month.
        mPresenter.getHealthRecordsMonth(dateYM);
        getHealthRecords();
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        onRefresh();
    }

    @Override
    protected void closePullToRefreshAnim() {
        // Stops the swipe spinner started by a pull gesture or by onRestart().
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_records;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
