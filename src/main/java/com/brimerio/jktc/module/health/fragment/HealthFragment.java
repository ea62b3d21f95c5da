/*
 * Builds the health home screen: a vertical list of cards for steps, sleep, blood pressure, blood
 * oxygen, heart rate and temperature, each holding its own child fragment. Every resume asks the
 * presenter for today's summary. The result arrives in getHealthMainSuccess, which stores it and
 * lays out the cards in the order of the response's sort list. The first result creates one child
 * fragment per card, tagged with its type, and later results find those fragments by tag and pass
 * them the new data. Tapping a card opens a chart detail screen for that type, and pulling to
 * refresh repeats the request.
 */
package com.brimerio.jktc.module.health.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brimerio.biz.common.base.BaseRefreshFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HealthMainBean;
import com.brimerio.jktc.module.health.activity.ChartDetailActivity;
import com.brimerio.jktc.module.health.mvp.contract.HealthMainContract;
import com.brimerio.jktc.module.health.mvp.presenter.HealthMainPresenter;
import com.brimerio.jktc.module.main.activity.TestReportsActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class HealthFragment extends BaseRefreshFragment<HealthMainPresenter> implements HealthMainContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fl_step)
    FrameLayout mFlStep;
    @BindView(R.id.fl_sleep)
    FrameLayout mFlSleep;
    @BindView(R.id.fl_press)
    FrameLayout mFlPress;
    @BindView(R.id.fl_oxygen)
    FrameLayout mFlOxygen;
    @BindView(R.id.fl_hr)
    FrameLayout mFlHr;
    @BindView(R.id.fl_temp)
    FrameLayout mFlTemp;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_health;
    }

    @Override
    protected HealthMainPresenter getPresenter() {
        return new HealthMainPresenter();
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    /**
     * False until the first resume; it picks the full loading view for the first request and the
     * pull spinner for later ones.
     */
    boolean isLoaded;


    @Override
    protected View getLoadView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // Starts with no cards attached, so nothing shows until a response decides which cards
        // appear and in what order.
        mLyContent.removeAllViews();
    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded)
            showLoadingView();
        else
            mSwipeRefreshLayout.setRefreshing(true);
        // Data is requested on every resume, not just once, so returning to the screen shows
        // today's figures again.
        onRefresh();
        isLoaded = true;
    }

    @OnClick({R.id.fl_hr, R.id.fl_oxygen, R.id.fl_press, R.id.fl_sleep, R.id.fl_step, R.id.fl_temp, R.id.iv_check_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_hr:
                startChartDetailActivity("心率", "hr");
                break;
            case R.id.fl_oxygen:
                startChartDetailActivity("血氧", "oxygen");
                break;
            case R.id.fl_press:
                startChartDetailActivity("血压", "press");
                break;
            case R.id.fl_sleep:
                startChartDetailActivity("睡眠", "sleep");
                break;
            case R.id.fl_step:
                startChartDetailActivity("运动", "step");
                break;
            case R.id.fl_temp:
                startChartDetailActivity("体温", "temp");
                break;
            case R.id.iv_check_report:
                ActivityUtils.startActivity(TestReportsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 记录选择的设备,用来看详情时确定血压波动数据是哪个设备的
     */
    int selectDeviceType;

    /**
     * For blood pressure the type depends on the device: a selectDeviceType of 1 sends watchPress,
     * and any other value sends the other pressure type.
     */
    private void startChartDetailActivity(String title, String type) {
        Intent intent = new Intent(getContext(), ChartDetailActivity.class);
        intent.putExtra("title", title);
        if (type.equals("press")) {
            intent.putExtra("type", selectDeviceType == 1 ? "watchPress" : "omronPress");
        } else
            intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 通过当前显示的item，获取要显示的Fragment
     */
    private Fragment getFragmentByType(String type) {
        // Only called for types that have a container, which are the same six names handled here;
        // "data" gets the matching part of the latest response.
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        if (type.equals("step")) {
            fragment = new StepFragment();
            bundle.putSerializable("data", mHealthMainBean.getStepInfo());
        } else if (type.equals("sleep")) {
            fragment = new SleepFragment();
            bundle.putSerializable("data", mHealthMainBean.getSleepInfo());
        } else if (type.equals("press")) {
            fragment = new BloodPressureFragment();
            bundle.putSerializable("data", (Serializable) mHealthMainBean.getPressList());
        } else if (type.equals("oxygen")) {
            fragment = new BloodOxygenFragment();
            bundle.putSerializable("data", (Serializable) mHealthMainBean.getOxygenList());
        } else if (type.equals("hr")) {
            fragment = new HeartRateFragment();
            bundle.putSerializable("data", (Serializable) mHealthMainBean.getHrList());
        } else if (type.equals("temp")) {
            fragment = new TempFragment();
            bundle.putSerializable("data", (Serializable) mHealthMainBean.getTempList());
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 通过当前显示的item，更新已添加的Fragment的数据
     */
    private Fragment updateFragmentByType(String type) {
        // The tag is the type string given when setFragments added the fragment, so this lookup
        // finds only fragments created there.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(type);
        if (fragment instanceof StepFragment) {
            ((StepFragment) fragment).setNewData(mHealthMainBean.getStepInfo());
        } else if (fragment instanceof SleepFragment) {
            ((SleepFragment) fragment).setNewData(mHealthMainBean.getSleepInfo());
        } else if (fragment instanceof BloodPressureFragment) {
            ((BloodPressureFragment) fragment).setNewData(mHealthMainBean.getPressList());
        } else if (fragment instanceof BloodOxygenFragment) {
            ((BloodOxygenFragment) fragment).setNewData(mHealthMainBean.getOxygenList());
        } else if (fragment instanceof TempFragment) {
            ((TempFragment) fragment).setNewData(mHealthMainBean.getTempList());
        } else if (fragment instanceof HeartRateFragment) {
            ((HeartRateFragment) fragment).setNewData(mHealthMainBean.getHrList());
        }

        return null;
    }

    private FrameLayout getContainrView(String type) {
        if (type.equals("step")) {
            return mFlStep;
        } else if (type.equals("sleep")) {
            return mFlSleep;
        } else if (type.equals("press")) {
            return mFlPress;
        } else if (type.equals("oxygen")) {
            return mFlOxygen;
        } else if (type.equals("hr")) {
            return mFlHr;
        } else if (type.equals("temp")) {
            return mFlTemp;
        }
        return null;
    }


    private void setFragments() {
        List<HealthMainBean.SortBean> list = mHealthMainBean.getSort();
        // Decided before anything is added: an empty child fragment manager means this is the
        // first layout, so fragments must be created.
        boolean addNew = false;
        if (getChildFragmentManager().getFragments().size() == 0)
            addNew = true;
        // An empty or missing sort list returns early and leaves the current cards as they are.
        if (list == null || list.size() == 0) {
            return;
        }
        // Containers are detached and re-added in list order, so the response sets the card order
        // on each refresh, and types missing from the list stay detached.
        mLyContent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            HealthMainBean.SortBean sortBean = list.get(i);
            String type = sortBean.getType();
            FrameLayout frameLayout = getContainrView(type);
            // A type this screen has no card for is left out.
            if (frameLayout == null)
                continue;
            if (addNew) {
                Fragment fragment = getFragmentByType(type);
                // The container is attached before the fragment is placed into its id.
                mLyContent.addView(frameLayout);// 先把FrameLayout顺序加上
                if (fragment != null)
                    FragmentUtils.replace(getChildFragmentManager(), fragment, frameLayout.getId(), type);
            } else {
                mLyContent.addView(frameLayout);
                // Reuses the fragment tagged with this type and passes it the new data instead of
                // replacing it.
                updateFragmentByType(type);
            }
        }
    }

    /**
     * Set from outside so that a later tap on the blood-pressure card opens the chart for the
     * selected device.
     */
    public void setSelectDeviceType(int selectDeviceType) {
        this.selectDeviceType = selectDeviceType;
    }

    HealthMainBean mHealthMainBean;

    @Override
    public void getHealthMainSuccess(HealthMainBean healthMainBean) {
        // Stored before setFragments runs because the fragment builders and updaters read their
        // data from this field.
        this.mHealthMainBean = healthMainBean;
        setFragments();
    }

    @Override
    protected void closePullToRefreshAnim() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The only request parameter is today's date, written as year, month and day joined by
        // dashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = TimeUtils.getNowString(format);
        mPresenter.getHealthMain(date);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        // A reload from the base class repeats the same request for today.
        onRefresh();
    }


}
