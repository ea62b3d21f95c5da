/*
 * Lists devices in a pull-to-refresh RecyclerView and sends a tapped entry either to its detail
 * screen or to a bind flow chosen by device type. The presenter's getDevices call is the list's
 * one data source, and its result returns through getDevicesSuccess, which replaces the adapter
 * data. A refresh starts on the first load, on a pull gesture, when the activity restarts, and
 * when the detail screen returns RESULT_OK. closePullToRefreshAnim stops the spinner.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.biz.common.base.BaseRefreshActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.module.health.adapter.DevicesAdapter;
import com.brimerio.jktc.module.health.mvp.contract.DevicesContract;
import com.brimerio.jktc.module.health.mvp.presenter.DevicesPresenter;

import java.util.List;

public class DevicesActivity extends BaseRefreshActivity<DevicesPresenter> implements DevicesContract.View, SwipeRefreshLayout.OnRefreshListener {
    public static final String KEY_DEVICE_OPTIONS = "option";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_DEVICE_INFO = "deviceInfo";
    /**
     * Matched in onActivityResult to reload the list after the detail screen finishes with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_DEVICE_DETAIL = 1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //设备列表适配器
    DevicesAdapter mAdapter;

    @Override
    protected DevicesPresenter getPresenter() {
        return new DevicesPresenter();
    }

    @Override
    protected View getLoadView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // initEvent sets a listener on mAdapter, so initRecyclerView must have created the adapter
        // before that runs.
        initRecyclerView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DevicesItemBean itemBean = mAdapter.getItem(position);
                // Bound devices open the detail screen for a result. Unbound ones go to a bind
                // flow by type: 2, 7 and 8 share one, 4 and 5 share another, and 6 has its own.
                // Any other unbound type does nothing.
                if (itemBean.isBindByBindStatus()) {
                    DeviceDetailActivity.startForResult(REQUEST_CODE_DEVICE_DETAIL, itemBean.getDeviceId(), itemBean.getDeviceName(), false, itemBean.getDeviceType());
                }//还未绑定
                else if (itemBean.getDeviceType() == 8 || itemBean.getDeviceType() == 7 || itemBean.getDeviceType() == 2) {
                    BindDeviceGuideActivity.start(DevicesActivity.this, itemBean);
                }
                else if (itemBean.getDeviceType() == 4 || itemBean.getDeviceType() == 5) {
                    OmronBpDeviceBindActivity.start(DevicesActivity.this, itemBean);
                }
                else if (itemBean.getDeviceType() == 6) {
                    TempDeviceBindGuideActivity.start(DevicesActivity.this, itemBean);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void initRecyclerView() {
        // Starts with no data, so the empty view shows until getDevicesSuccess supplies a list.
        mAdapter = new DevicesAdapter(null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent, so layout params declared on the root of view_empty are not
        // applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through onReloadApi, which ends in onRefresh and so in the presenter
        // request.
        onReloadApi();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_devices;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // setRefreshing(true) does not call the refresh listener, so onRefresh is invoked
        // directly. onRestart runs each time the activity returns from the stopped state, so the
        // list reloads after any screen on top of it closes.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen triggers this reload. Other request codes and
        // results are passed to the superclass only.
        if (requestCode == REQUEST_CODE_DEVICE_DETAIL && resultCode == RESULT_OK) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void getDevicesSuccess(List<DevicesItemBean> result) {
        // Replaces the whole list with the presenter's result rather than appending to it.
        mAdapter.setNewData(result);
    }

    @Override
    public void onRefresh() {
        mPresenter.getDevices();
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        onRefresh();
    }

    @Override
    protected void closePullToRefreshAnim() {
        // Stops the spinner, whether a pull gesture or setRefreshing(true) started it.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
