/*
 * Runs a body-temperature measurement session with a bound Bluetooth thermometer: it loads the
 * device record through the presenter, checks Bluetooth, GPS and location permission, confirms the
 * measured user, then either starts the circular timer at once or scans and connects first.
 * Readings go into a warm-up buffer until consecutive samples settle. After that, readings from
 * 32.0 to 42.9 are shown, stored in two local tables, drawn on a chart fragment and uploaded, and
 * uploaded rows are deleted on success. Each displayed reading also recomputes an average over a
 * configurable recent window. A high average raises a warning dialog in the foreground or a
 * presenter alarm in the background, and can also send an SMS.
 */
package com.brimerio.jktc.module.health.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.Utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.utils.BigDecimalUtils;
import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.TempTestiItemBean;
import com.brimerio.jktc.bean.TempUploadDataItemBean;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.health.fragment.TempTestChartFragment;
import com.brimerio.jktc.module.health.mvp.contract.TempTestContract;
import com.brimerio.jktc.module.health.mvp.presenter.TempTestPresenter;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.utils.DeviceHelper;
import com.brimerio.jktc.utils.SoundManager;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.CircleTimeView;
import com.brimerio.jktc.widget.ConfirmUserDialog;
import com.brimerio.jktc.widget.WidgetHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TempTestActivity extends TempBleActivity<TempTestPresenter> implements TempTestContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_menu_setting)
    ImageView mIvMenuSetting;
    @BindView(R.id.iv_menu_report)
    ImageView mIvMenuReport;
    @BindView(R.id.circleTimeView)
    CircleTimeView mCircleTimeView;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.iv_cooling)
    ImageView mIvCooling;
    @BindView(R.id.tv_bottom_hint)
    TextView mTvBottomHint;
    @BindView(R.id.ly_top)
    LinearLayout mLyTop;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.tv_top_desc)
    TextView mTvTopDesc;
    @BindView(R.id.tv_temp)
    BLTextView mTvTemp;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.fl_temp)
    BLFrameLayout mFlTemp;

    /**
     * Filled only by getTempDeviceInfoSuccess; click handlers and reciveRealTimeData dereference
     * it, so they rely on that callback having run.
     */
    DevicesItemBean mDevicesItemBean;
    /**
     * Taken from the device record's bind status; it decides the device label, the settings icon,
     * and whether a test asks to bind first.
     */
    boolean isBind;
    TestUsersItemBean mTestUsersBean;
    List<TempUploadDataItemBean> mDatas;
    static final int REQUEST_CODE_SETTING = 2;
    private static final int REQUEST_CODE_TEST_USER = 3;
    @BindView(R.id.ly_bg)
    LinearLayout mLyBg;

    Handler mUploadHandler;
    final String TAG_UPLOAD_TEMP_DATA = "uploadTempData";
    final String TAG_FRAGMENT_CHART = "tempTestChart";
    final int STATUS_IDLE = 0;
    final int STATUS_PREPARE = 1;
    /**
     * Warm-up samples; cleared on each confirmed start and appended only while warm-up is
     * incomplete, so once settled the session stays settled until the next start.
     */
    List<TempUploadDataItemBean> mPrepareDatas;
    /**
     * Stays -1 until the first average is computed; onStart passes it to the warning dialog.
     */
    private double avergeTemp = -1;
    /**
     * Set in onStop and cleared in onStart; a high average uses it to pick the background alarm
     * over the dialog.
     */
    private boolean inBackground;

    @Override
    protected TempTestPresenter getPresenter() {
        return new TempTestPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The warning sound is loaded here and reloaded after the settings screen returns, so a
        // changed warn type takes effect.
        SoundManager.getInstance().init(getApplication());
        SoundManager.getInstance().load(mPresenter.getWarnType());
    }

    @Override
    protected void onStart() {
        super.onStart();
        inBackground = false;
        // A positive remaining ring duration means an alarm started while the screen was stopped;
        // the alarm is stopped and the dialog reopened with the remaining time, replacing any
        // dialog already in the stack.
        long ringDuration = mPresenter.getRestRingDuration();
        if (ringDuration > 0) {
            mPresenter.stopWarning();
            if (ActivityUtils.isActivityExistsInStack(TempWarnDialogActivity.class)) {
                ActivityUtils.finishActivity(TempWarnDialogActivity.class);
            }
            TempWarnDialogActivity.start(avergeTemp, ringDuration);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        inBackground = true;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Created before any upload; onDestroy clears its callbacks using TAG_UPLOAD_TEMP_DATA as
        // the token.
        mUploadHandler = new Handler();
        mPrepareDatas = new ArrayList<>();
        mDatas = new ArrayList<>();
        // Defaults the measured user to the logged-in account until another user comes back from
        // TestUsersActivity.
        setDefaultTestUser();
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    @Override
    protected void initView() {
        super.initView();
        super.initLoadService();
        setDeviceName();
        setUserName();
        // The warn highlight starts disabled; only updateWarnView enables it, once warm-up is done
        // and the value reaches the threshold.
        setWarnViewEanable(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mCircleTimeView.setCircleTimerListener(new CircleTimeView.CircleTimerListener() {
            @Override
            public void onTimerStart(long l) {

            }

            @Override
            public void onTimerFinished() {
                // When the timer ends, the BLE data callback is closed so later readings are not
                // handled, and the display resets to idle.
                closeBleCallBack();
                setViewStatus(STATUS_IDLE);
            }

            @Override
            public void onTimerTimeValueChanged(long l) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    private void getTempDeveiceInfo() {
        mPresenter.getTempDeviceInfo(6, 2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        updateWarnView();
        // After coming back from another screen, such as the bind guide, the device record is
        // fetched again if it was still unbound.
        if (!isBind) {
            showLoadingDialog();
            mPresenter.getTempDeviceInfo(6, 1);
        }
    }

    public void setWarnViewEanable(boolean isEnable) {
        mFlTemp.setEnabled(isEnable);
        mTvTemp.setEnabled(isEnable);
        mLyBg.setEnabled(isEnable);
    }

    /**
     * Enables the highlight when the shown value is at or above the warn temperature. "Lo" or "Hi"
     * fail to parse, and the caught exception leaves the state unchanged.
     */
    public void updateWarnView() {
        if (!isPrepareCompleted()) {
            return;
        }
        try {
            if (Double.parseDouble(mTvTemp.getText().toString()) >= DeviceHelper.getWarnTemp()) {
                setWarnViewEanable(true);
            } else {
                setWarnViewEanable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both statuses disable the highlight and show "Lo"; idle also clears the chart, and prepare
     * changes the caption to the warm-up text.
     */
    public void setViewStatus(int status) {
        if (status == STATUS_IDLE) {
            TempTestChartFragment fragment = (TempTestChartFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_CHART);
            if (fragment != null) fragment.clearAllData();
            mTvDesc.setVisibility(View.GONE);
            mTvTopDesc.setText("当前体温(℃)");
        } else if (status == STATUS_PREPARE) {
            mTvDesc.setVisibility(View.GONE);
            mTvTopDesc.setText("预热中");
        }
        setWarnViewEanable(false);
        mTvTemp.setText("Lo");
    }

    private void setDefaultTestUser() {
        mTestUsersBean = new TestUsersItemBean();
        UserInfoBean user = UserInfoHelper.getInstance().getUserInfo();
        mTestUsersBean.setAimUserId(user.getUserId());
        mTestUsersBean.setNameRemark(user.getUserName());
        mTestUsersBean.setPhone(user.getLoginAccount());
    }

    private void setUserName() {
        mTvUserName.setText(mTestUsersBean.getNameRemark());
    }

    private void setDeviceName() {
        if (isBind) {
            mTvDeviceName.setText(mDevicesItemBean.getDeviceName());
            mTvDeviceName.setTextColor(ContextCompat.getColor(this, R.color.color333333));
        } else {
            mTvDeviceName.setText("未绑定");
            mTvDeviceName.setTextColor(ContextCompat.getColor(this, R.color.color888888));
        }
    }

    public void changeDevice() {
        setDeviceName();
        // An unbound device passes type -1 and false to dealLight.
        dealLight(isBind ? mDevicesItemBean.getDeviceType() : -1, mIvLight, isBind);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu_setting, R.id.iv_menu_report, R.id.circleTimeView, R.id.iv_cooling, R.id.iv_light, R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exit();
                break;
            case R.id.iv_menu_setting:
                // Passes isTesting() so the settings screen knows a measurement is running; a
                // RESULT_OK reply is handled in onActivityResult as an unbind.
                DeviceDetailActivity.startForResult(REQUEST_CODE_SETTING, mDevicesItemBean.getDeviceId(), mDevicesItemBean.getDeviceName(), isTesting(), mDevicesItemBean.getDeviceType());
                break;
            case R.id.iv_menu_report:
                Intent intent = new Intent(this, ChartDetailActivity.class);
                intent.putExtra("type", "temp");
                intent.putExtra("title", "体温");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.circleTimeView:
                test();
                break;
            case R.id.iv_cooling:
                WebActivity.start(this, "https://health.example/2019-nCov/detail.html?detailId=103&plat=app");
                break;
            case R.id.iv_light:
                DeviceUseGuideActivity.start(mDevicesItemBean.getDeviceType());
                break;
            case R.id.tv_user_name:
                TestUsersActivity.startForResult(REQUEST_CODE_TEST_USER, isTesting(), "temp", mTestUsersBean);
                break;
        }
    }

    /**
     * Each missing prerequisite stops the attempt with a toast or an enable-Bluetooth request;
     * only a granted location permission goes on to checkUser.
     */
    public void test() {
        if (!mBle.isSupportBle(this)) {
            ToastUtils.showShort("不支持蓝牙");
        } else if (!mBle.isBleEnable()) {
            mBle.turnOnBlueTooth(this);
        } else if (!Utils.isGpsOpen(this)) {
            ToastUtils.showShort("扫描设备需要开启GPS");
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                checkUser();
                            }
                        }
                    });
        }
    }

    public void checkUser() {
        if (isBind) {
            showConfirmDialog();
        } else {
            // An unbound device gets a prompt that opens the bind guide; onRestart then reloads
            // the device record.
            WidgetHelper.showConfirmDialog(this, "请先绑定设备", "立即绑定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TempDeviceBindGuideActivity.start(TempTestActivity.this, mDevicesItemBean);
                }
            });
        }
    }

    public void showConfirmDialog() {
        // The label is the user's name plus "(我自己)" when the chosen user is the logged-in user, or
        // their phone number otherwise.
        String address = mTestUsersBean.getNameRemark();
        if (mTestUsersBean.getAimUserId() == UserInfoHelper.getInstance().getUserCode()) {
            address += "(我自己)";
        } else {
            address += "(" + mTestUsersBean.getPhone() + ")";
        }
        new ConfirmUserDialog("体温测量", address, null)
                .setOnListener(new ConfirmUserDialog.OnListener() {
                    @Override
                    public void onConfirm() {
                        // Clearing the buffer makes every confirmed start warm up again. An
                        // existing connection starts the timer at once; otherwise
                        // bleConnectSuccess starts it after the scan connects.
                        mPrepareDatas.clear();
                        openBleCallBack();
                        if (isConnceted()) {
                            mCircleTimeView.startNoTimer();
                        } else {
                            startScan();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    public boolean isConnceted() {
        boolean isConnceted = false;
        // A connection counts only if a connected device's BLE name equals the bound record's MAC
        // string.
        List<BleDevice> devices = mBle.getConnectedDevices();
        if (mBle == null || devices == null) {
            return isConnceted;
        }
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getBleName().equals(mDevicesItemBean.getMac())) {
                return true;
            }
        }
        return isConnceted;
    }

    /**
     * 预热完成：至少4次采样，且最近3次与前一次的温差均不超过0.5
     */
    private boolean isPrepareCompleted() {
        // Fewer than four samples cannot supply three differences, so warm-up is never complete
        // before the fourth reading.
        if (mPrepareDatas == null || mPrepareDatas.size() < 4) {
            return false;
        }
        boolean isPrepareComplted = true;

        int size = mPrepareDatas.size();
        // With six samples, i runs over indices 5, 4 and 3, comparing each with 4, 3 and 2; a gap
        // of more than 0.5 in any of these keeps warm-up going.
        for (int i = size - 1; i >= mPrepareDatas.size() - 3; i--) {
            if (Math.abs(mPrepareDatas.get(i).getTemperature() - mPrepareDatas.get(i - 1).getTemperature()) > 0.5) {
                isPrepareComplted = false;
            }
        }
        return isPrepareComplted;
    }

    private void realTimeUpdateView(TempUploadDataItemBean data) {
        mTvDesc.setVisibility(View.VISIBLE);
        // Formats the gather time as year-month-day hour:minute for the caption.
        mTvDesc.setText("更新于:" + TimeUtils.millis2String(TimeUtils.string2Millis(data.getGatherTime()), "yyyy年MM月dd日 HH:mm"));
        mTvTemp.setText(data.getTemperature() + "");
        mTvTopDesc.setText("当前体温(℃)");
        // Runs before the range checks in reciveRealTimeData, so an out-of-range reading is still
        // shown briefly and still triggers the average check, although it is never stored.
        updateWarnView();

        updateAvergeTempTemp();
    }

    private void updateAvergeTempTemp() {
        List<TempTestiItemBean> datas = getTestData();
        // No average is computed until the windowed readings reach
        // DeviceHelper.getLowestTempPoint().
        if (datas == null || datas.size() < DeviceHelper.getLowestTempPoint()) return;
        double sum = 0;
        for (int i = 0; i < datas.size(); i++) {
            sum += datas.get(i).getTemperature();
        }
        // Rounds half up to one decimal: readings 37.2, 37.3 and 37.35 sum to 111.85, average
        // 37.283, and 37.3 is stored.
        avergeTemp = BigDecimalUtils.roundHalfUp(sum / (datas.size()), 1);
        LogUtils.e("avergeTemp>>" + avergeTemp);
        if (avergeTemp >= DeviceHelper.getWarnTemp()) {
            if (inBackground) {
                mPresenter.startWarning();
            } else {

                if (ActivityUtils.isActivityExistsInStack(TempWarnDialogActivity.class)) {
                    LogUtils.e("在栈中，要关闭");
                    ActivityUtils.finishActivity(TempWarnDialogActivity.class);
                }
                TempWarnDialogActivity.start(avergeTemp, -1);
            }
            // Clears the averaging table once the warning is raised, so the next average is built
            // only from newer readings.
            LiteOrmDBUtil.deleteAll(TempTestiItemBean.class);
        }
        // With the flag set, an average at or above the warn threshold is also sent as an SMS.
        boolean isSmsSend = MMKV.defaultMMKV().decodeBool("isSendSMSWarn", false);
        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (isSmsSend && userInfo != null && avergeTemp >= DeviceHelper.getWarnTemp()) {
            mPresenter.sendSMSWarn(userInfo.getLoginAccount(), 1, avergeTemp);
        }
    }

    @Override
    public void testInterrupt(BleDevice data, String msg) {
        super.testInterrupt(data, msg);
        setViewStatus(STATUS_IDLE);
        mCircleTimeView.stopTimer();
    }

    @Override
    public void bleConnectSuccess(BleDevice device) {
        LogUtils.e("bleConnectSuccess");
        mCircleTimeView.startNoTimer();
    }

    @Override
    public void reciveRealTimeData(double temperature, double voltage) {
        // Readings are dropped unless the timer is running, which happens only after a confirmed
        // start.
        if (mCircleTimeView == null || !mCircleTimeView.isStarted()) {
            return;
        }
        // Warm-up status is judged before this reading is added, so the reading that completes
        // warm-up is buffered and only the next one is displayed.
        boolean isisPrepareCompleted = isPrepareCompleted();
        LogUtils.e("isisPrepareCompleted1>>" + isisPrepareCompleted);
        TempUploadDataItemBean data = new TempUploadDataItemBean();
        data.setTemperature(temperature);
        data.setVoltage(voltage);
        data.setGatherTime(TimeUtils.getNowString());
        data.setMac(mDevicesItemBean.getMac());
        data.setUserId(mTestUsersBean.getAimUserId());
        LogUtils.e("isisPrepareCompleted2>>" + isisPrepareCompleted);
        if (isisPrepareCompleted) {
            LogUtils.e("预热完成");
            realTimeUpdateView(data);

            // Readings below 32.0 or above 42.9 show "Lo" or "Hi" and return before storage, chart
            // and upload; a toast appears only when the app is in the foreground.
            if (temperature < 32.0) {
                if (AppUtils.isAppForeground()) {
                    ToastUtils.showLong("低于温度测量下限");
                }
                mTvTemp.setText("Lo");
                return;
            }
            if (temperature > 42.9) {
                mTvTemp.setText("Hi");
                if (AppUtils.isAppForeground()) {
                    ToastUtils.showLong("超过温度测量上限");
                }
                return;
            }
            // Low battery only warns; the reading is still stored.
            if (voltage < 2.5) {
                if (AppUtils.isAppForeground()) {
                    ToastUtils.showLong("体温设备电量低");
                }
            }

            LiteOrmDBUtil.insert(data);
            // The Gson round trip makes a separate TempTestiItemBean copy for the averaging table,
            // while the upload table keeps the original row.
            LiteOrmDBUtil.insert(GsonUtils.fromJson(GsonUtils.toJson(data), TempTestiItemBean.class));
            // The live chart takes each stored reading; the first one starts it under the temperature.
            TempTestChartFragment chart = (TempTestChartFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_CHART);
            if (chart != null) {
                chart.updateData(data);
            } else {
                Bundle args = new Bundle();
                args.putSerializable(TempTestChartFragment.KEY_TEMP_DATA, data);
                chart = new TempTestChartFragment();
                chart.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(R.id.ly_bg, chart, TAG_FRAGMENT_CHART).commitAllowingStateLoss();
            }

            // Uploads every pending upload row, not just this reading; uploadTempDataSuccess
            // deletes the rows that were sent.
            mPresenter.uploadTempData(LiteOrmDBUtil.getQueryAll(TempUploadDataItemBean.class));
        } else {
            LogUtils.e("预热中");
            mPrepareDatas.add(data);
            // Keeps "Lo" and the warm-up caption on screen while samples are collected.
            setViewStatus(STATUS_PREPARE);
        }
    }

    private List<TempTestiItemBean> getTestData() {
        // The setting is stored as text, for example "15分钟"; removing the unit gives 15, a window
        // of 900000 ms.
        String warnTempAvergeTime = MMKV.defaultMMKV().decodeString("warnTempAvergeTime", "15分钟");
        int avergeTime = Integer.parseInt(warnTempAvergeTime.replace("分钟", ""));
        List<TempTestiItemBean> datas = LiteOrmDBUtil.getQueryAll(TempTestiItemBean.class);
        if (datas == null || datas.size() == 0) return null;
        // SimpleDateFormat parses only the leading minute-precision part, so now and each gather
        // time are compared to the minute.
        long now = TimeUtils.string2Millis(TimeUtils.getNowString(), "yyyy-MM-dd HH:mm");
        for (int i = datas.size() - 1; i >= 0; i--) {
            long time = TimeUtils.string2Millis(datas.get(i).getGatherTime(), "yyyy-MM-dd HH:mm");
            // Readings older than 30 minutes are dropped from the list, and the remaining list is
            // written back through insertAll.
            if (now - time > 30 * 60 * 1000) {
                datas.remove(i);
            }
        }
        LiteOrmDBUtil.insertAll(datas);

        for (int i = datas.size() - 1; i >= 0; i--) {
            long time = TimeUtils.string2Millis(datas.get(i).getGatherTime(), "yyyy-MM-dd HH:mm");
            // Narrows the result to the averaging window; with 15 minutes and now at 10:20, a
            // reading gathered at 10:04 is excluded.
            if (now - time > avergeTime * 60 * 1000) {
                datas.remove(i);
            }
        }
        return datas;
    }

    @Override
    protected boolean isTesting() {
        // Reports not testing until both views exist; otherwise a running timer or a visible
        // loading dialog, such as during connection, counts as testing.
        if (mCircleTimeView == null || mLoadingMessageDialog == null) {
            return false;
        } else {
            return mCircleTimeView.isStarted() || mLoadingMessageDialog.isShowing();
        }
    }

    @Override
    public void uploadTempDataSuccess(List<TempUploadDataItemBean> mDatas) {
        // Deletes exactly the rows the presenter reports as uploaded, so rows stored during the
        // upload stay pending.
        LiteOrmDBUtil.delete(mDatas);
        LogUtils.e("删除上传成功的体温数据");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING && resultCode == Activity.RESULT_OK) {
            // RESULT_OK from the settings screen is treated as an unbind: status 0, isBind false,
            // the labels refresh, and the warning sound reloads in case its type changed.
            mDevicesItemBean.setStatus(0);
            isBind = false;
            changeDevice();
            SoundManager.getInstance().load(mPresenter.getWarnType());
        } else if (requestCode == REQUEST_CODE_TEST_USER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The chosen user becomes the target for later readings through setUserId in
                // reciveRealTimeData.
                mTestUsersBean = (TestUsersItemBean) data.getSerializableExtra("selectedUser");
                mTvUserName.setText(mTestUsersBean.getNameRemark());
            }
        }
    }

    @Override
    public void getTempDeviceInfoSuccess(DevicesItemBean data) {
        mDevicesItemBean = data;
        // Also points the BLE helper at this device's MAC and type, which the scan and connection
        // code use.
        isBind = data.isBindByStatus();
        mIvMenuSetting.setVisibility(isBind ? View.VISIBLE : View.GONE);
        changeDevice();

        mBaseBle.setMac(data.getMac());
        mBaseBle.setDeviceType(data.getDeviceType());
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        getTempDeveiceInfo();
    }

    @Override
    protected void onDestroy() {
        if (mUploadHandler != null) {
            // Clears pending upload callbacks and any ringing alarm before the activity is torn
            // down.
            mUploadHandler.removeCallbacksAndMessages(TAG_UPLOAD_TEMP_DATA);
        }
        mPresenter.stopWarning();
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_temp_test;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
