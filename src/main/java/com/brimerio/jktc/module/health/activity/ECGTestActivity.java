/*
 * Runs an ECG measurement screen, from choosing the device and the person being tested through to
 * opening the resulting report. prepare reads the test type and builds a default test person from
 * the logged-in user. initData asks the presenter for the device list, which comes back through
 * getECGDeviceInfoSuccess and sets the selected device, the bind state and the manual or timed
 * mode. Tapping the timer view runs the GPS check, the permission request, the bind check and a
 * confirm dialog, then startGather. Incoming BLE packets start the timer view; its finish writes
 * the samples to a file and uploads them. Upload success builds the report URL. Throughout,
 * isGathering reads the timer view's state and serves as the shared "measurement running" gate.
 */
package com.brimerio.jktc.module.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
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
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.mylhyl.circledialog.CircleDialog;
import com.seeker.luckychart.charts.AbstractChartView;
import com.seeker.luckychart.charts.ECGChartView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.health.mvp.contract.ECGTestContract;
import com.brimerio.jktc.module.health.mvp.model.BleManager;
import com.brimerio.jktc.module.health.mvp.presenter.ECGPresenter;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.activity.FamilyMembersAcitivty;
import com.brimerio.jktc.utils.DeviceHelper;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.CircleTimeView;
import com.brimerio.jktc.widget.ConfirmUserDialog;
import com.brimerio.jktc.widget.RadioAttatchPopup;
import com.brimerio.jktc.widget.RadioDialog;
import com.brimerio.jktc.widget.WidgetHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ECGTestActivity extends ECGBleActivity<ECGPresenter> implements ECGTestContract.View {

    public static final int TYPE_HR = 1;//普通测量
    public static final int TYPE_PRESS = 2; //压力测量
    public static final int TYPE_ATRIAL_FIBRILLATION = 3;//房颤测量
    public static final int TYPE_MONTH_REPORT = 4;//月报测量

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_battery)
    TextView mTvBattery;
    @BindView(R.id.ly_battery)
    LinearLayout mLyBattery;
    @BindView(R.id.iv_menu_setting)
    ImageView mIvMenuSetting;
    @BindView(R.id.iv_menu_user)
    ImageView mIvMenuUser;
    @BindView(R.id.circleTimeView)
    CircleTimeView mCircleTimeView;
    @BindView(R.id.ecgChart)
    ECGChartView mEcgChartView;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_heart_rate)
    TextView mTvHeartRate;
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.tv_bottom_hint)
    TextView mTvBottomHint;
    static final String KEY_TEST_TYPE = "testType";//检测类型参数键

    static final int REQUEST_CODE_SETTING = 2;//设备设置页面请求码
    static final int REQUEST_CODE_TEST_USER = 3;//选择检测人页面请求码

    boolean isBind;//当前用户是否已绑定设备
    TestUsersItemBean mTestUsersBean;//当前测试人
    DevicesItemBean mSelectedDeviceBean;//当前选择的设备
    List<DevicesItemBean> mDevices;
    String ecgReportUrl;
    int testType;//心电测试类型
    public static final int TEST_TIME_LIMIT = 5;//可停止采集的最短测量时长（分钟）
    boolean isManual;//设备是否手动检测模式

    int testMinute;
    int bindCount;//绑定的设备个数

    boolean isHintBatteryed;//是否提醒过电量
    String startTestTime;//开始检测时间
    String endTestTime;//结束检测时间
    boolean isRestoreECGReportH5;


    @Override
    protected ECGPresenter getPresenter() {
        return new ECGPresenter();
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    public static void start(Context context, int testType) {
        Intent intent = new Intent(context, ECGTestActivity.class);
        intent.putExtra(KEY_TEST_TYPE, testType);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Without the extra the screen behaves as an ordinary heart-rhythm test.
        testType = getIntent().getIntExtra(KEY_TEST_TYPE, TYPE_HR);
        setDefaultTestUser();
    }

    @Override
    protected void initView() {
        super.initView();
        super.initLoadService();
        setTitleByType();
        setUserName();
        initECGView();
    }

    private void setTitleByType() {
        // TYPE_MONTH_REPORT and any unlisted value fall through the switch and keep this default
        // heart-rhythm title.
        String title = "心律评测";
        switch (testType) {
            case TYPE_HR:
                title = "心律评测";
                break;
            case TYPE_PRESS:
                title = "压力评测";
                break;
            case TYPE_ATRIAL_FIBRILLATION:
                title = "房颤评测";
                break;
        }
        mTvTitle.setText(title);
    }

    @Override
    public int getDeviceType() {
        // Relies on mSelectedDeviceBean having been set by getECGDeviceInfoSuccess before the base
        // class asks for the type.
        return mSelectedDeviceBean.getDeviceType();
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBleManager.setCallBack(new BleManager.CallBack() {
            @Override
            public void onRealTimeData(int[] data) {
                // Packets are dropped unless the base-class start flag is set; onTimerFinished
                // clears it, so late packets after the timer finishes cannot restart it.
                if (mBleManager == null) return;
                if (!isEnableStartTimer) return;
                // Samples are stored only while the timer runs, so the first packet after
                // connecting only starts the timer and is not added to the recording.
                if (isGathering()) {
                    mBleManager.addData(data);
                }
                if (isGathering()) return;//计时器在跑

                dismissLoadingDialog();
                // Manual mode counts up until a long press stops it; automatic mode counts down
                // testMinute minutes, e.g. 10 minutes gives 600 seconds.
                if (isManual) {
                    mCircleTimeView.startTiming();
                } else {
                    mCircleTimeView.startCountDown(testMinute * 60);
                }
            }

            @Override
            public void commandRetryLimit() {
                // Repeated command failures end the session with a communication-error message and
                // clear any pending loading dialog.
                interruptGather(getString(R.string.bluetooth_communication));
                dismissLoadingDialog();
            }

            @Override
            public void remainBattery(int battery) {
                mLyBattery.setVisibility(View.VISIBLE);
                mTvBattery.setText(battery + "%");
                // The low-battery tip fires at most once per screen instance: a reading of 25
                // triggers it, 26 does not, and later low readings are ignored once
                // isHintBatteryed is set.
                if (battery <= 25 && !isHintBatteryed) {
                    WidgetHelper.showTipsDialog(ECGTestActivity.this, "设备电量低，可能影响数据采集，请及时充电");
                    isHintBatteryed = true;
                }
            }
        });
        mEcgChartView.setFrameRenderCallback(new AbstractChartView.FrameRenderCallback() {
            @Override
            public void onPrepareNextFrame(long timeOffset) {
                if (!isGathering()) return;
                // Each chart frame pulls the presenter's buffered ECG points, but only while a
                // measurement is running.
                mEcgChartView.updatePointsToRender(mPresenter.getECGData());
            }
        });

        mCircleTimeView.setCircleTimerListener(new CircleTimeView.CircleTimerListener() {
            @Override
            public void onTimerFinished() {
                // The order matters: callbacks are unregistered and the start flag cleared before
                // the stop command, so no packet can append data or restart the timer while the
                // recording is being saved and uploaded.
                closeBleCallBack();
                isEnableStartTimer = false;
                mEcgChartView.reset();
                mBleManager.sendStopGatherCommand();
                endTestTime = TimeUtils.getNowString();
                mTvBottomHint.setVisibility(View.INVISIBLE);
                uploadData();
            }

            @Override
            public void onTimerStart(long gatherTime) {
                startTestTime = TimeUtils.getNowString();
                // This reduces to isManual || testMinute > 5; e.g. an automatic 5-minute test
                // shows no hint, while a 10-minute one does.
                if ((!isManual && testMinute > 5) || isManual) {//自动并大于5分钟，或手动，都提示
                    mTvBottomHint.setVisibility(View.VISIBLE);
                    mTvBottomHint.setText(TEST_TIME_LIMIT + "分钟后可长按停止采集");
                }
            }

            @Override
            public void onTimerTimeValueChanged(long gatherTime) {
                // For an automatic 10-minute test the text changes once 600 minus gatherTime
                // exceeds 300, i.e. gatherTime below 300; in manual mode it changes once
                // gatherTime reaches 300 seconds.
                if ((!isManual && testMinute > 5 && testMinute * 60 - gatherTime > TEST_TIME_LIMIT * 60)
                        || (isManual && gatherTime >= TEST_TIME_LIMIT * 60)) {
                    mTvBottomHint.setText("长按可停止采集");
                }
            }
        });
    }

    private void startGather() {
        if (mBle == null)
            return;
        // When BLE is switched off the method only asks to enable it and returns, so the user has
        // to tap the timer again to start.
        if (!mBle.isSupportBle(this)) {
            ToastUtils.showShort("不支持蓝牙");
            return;
        }
        if (!mBle.isBleEnable()) {
            mBle.turnOnBlueTooth(this);
            return;
        }
        BleDevice device = mBle.getBleDevice(mSelectedDeviceBean.getMac());
        // The base BLE helper and the manager must receive the selected device's MAC and type
        // before callbacks are opened and scanning or gathering begins.
        mBaseBle.setMac(mSelectedDeviceBean.getMac());
        mBaseBle.setDeviceType(mSelectedDeviceBean.getDeviceType());
        mBleManager.init(mSelectedDeviceBean);

        openBleCallBack();
        // Clears the presenter's chart buffer so points from a previous run are not drawn.
        mPresenter.reset();
        // An already connected device goes straight to gathering; otherwise a scan is started to
        // find and connect it first.
        if (device == null || !device.isConnected()) {
            startScan();
        } else {
            gather();
        }
    }

    @Override
    protected void interruptGather(String reason) {
        super.interruptGather(reason);
        closeBleCallBack();
        // Stopping the timer makes isGathering false, which reopens device switching, direct exit
        // and the frame callback gate.
        mCircleTimeView.stopTimer();
        mEcgChartView.reset();
        mTvBottomHint.setVisibility(View.INVISIBLE);
    }


    private void initECGView() {
        mEcgChartView.initDefaultChartData(false, false);
        mEcgChartView.setCellPixel();
    }

    private void setUserName() {
        mTvUserName.setText(mTestUsersBean.getNameRemark());
    }

    public void changeDevice() {
        setDeviceName();
        LogUtils.e("====DeviceHelper.dealLight====");
        // An unbound user passes -1 as the device type together with isBind false.
        dealLight(isBind?mSelectedDeviceBean.getDeviceType():-1, mIvLight, isBind);
    }

    private void setDeviceName() {
        if (isBind) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_solid_arrow_bottom);
            // The drop-down arrow appears only with exactly two bound devices, the same condition
            // under which showDevicesPopup opens.
            mTvDeviceName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    bindCount != 2 ? null : drawable, null);
            mTvDeviceName.setText(mSelectedDeviceBean.getDeviceName());
            mTvDeviceName.setTextColor(ContextCompat.getColor(this, R.color.color333333));
        } else {
            mTvDeviceName.setText("未绑定");
            mTvDeviceName.setTextColor(ContextCompat.getColor(this, R.color.color888888));
            mTvDeviceName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void setDefaultTestUser() {
        // The logged-in user is the test person until another is picked on the test-user page.
        mTestUsersBean = new TestUsersItemBean();
        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
        mTestUsersBean.setAimUserId(userInfo.getUserId());
        mTestUsersBean.setNameRemark(userInfo.getUserName());
        mTestUsersBean.setPhone(userInfo.getLoginAccount());
        mTestUsersBean.setAge(userInfo.getAge());
        mTestUsersBean.setWeight(userInfo.getWeight());
        mTestUsersBean.setGender(userInfo.getGender());
        mTestUsersBean.setHeight(userInfo.getHeight());
    }

    private void uploadData() {
        // The file name joins the current time in milliseconds with the test person's id, and the
        // file sits in a HeartCheckData folder under the app's external documents directory.
        String fileName = TimeUtils.getNowMills() + mTestUsersBean.getAimUserId() + ".txt";
        String path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/HeartCheckData/";
        boolean isCreateFileDir = false;
        boolean isWriteByte = false;
        String filePath = path + fileName;
        if (FileUtils.createOrExistsDir(path) && FileUtils.createOrExistsFile(filePath)) {
            isCreateFileDir = true;
        }
        LogUtils.e("创建文件夹》" + isCreateFileDir);

        byte[] bytes = mBleManager.getGatherDataToBytes();
        // Without gathered bytes the user is told to retest and nothing is written or uploaded.
        if (bytes == null) {
            WidgetHelper.showTipsDialog(ECGTestActivity.this, "设备数据传输异常，请重新检测");
            return;
        }

        isWriteByte = FileIOUtils.writeFileFromBytesByStream(filePath, bytes);
        LogUtils.e("写入字节数据到文件夹》" + isWriteByte);

        // Upload starts only when both creating the file and writing the bytes succeeded.
        if (isCreateFileDir && isWriteByte) {
            showLoadingMessageDialog("分析报告中");
            // The presenter reports a failed step through uploadEcgFileFail and the result id
            // through uploadEcgFileSuccess.
            mPresenter.uploadECGFileStepOne(testType, mTestUsersBean.getAimUserId(), filePath, mSelectedDeviceBean.getMac(), fileName, startTestTime, endTestTime);
        }
    }

    public void setEcgTestSetting() {
        if (mSelectedDeviceBean == null) return;
        // testMinute is refreshed only in automatic mode; in manual mode it keeps its last value,
        // which only the hint conditions read. Running this again from onResume picks up changes
        // made on the device settings page.
        isManual = DeviceHelper.getEcgTestIsManul(mSelectedDeviceBean.getDeviceType());
        if (!isManual) {
            testMinute = DeviceHelper.getEcgTestTime(mSelectedDeviceBean.getDeviceType());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode>>", requestCode);
        if (requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_OK) {
            // After the settings page returns OK the selected device's status is reset to 0 and
            // the presenter refreshes the device list.
            mSelectedDeviceBean.setStatus(0);
            mPresenter.refreshDevices(mDevices);
        } else if (requestCode == REQUEST_CODE_TEST_USER && resultCode == RESULT_OK && data != null) {
            // The chosen person comes back under the "selectedUser" extra and replaces the current
            // test person.
            mTestUsersBean = (TestUsersItemBean) data.getSerializableExtra("selectedUser");
            mTvUserName.setText(mTestUsersBean.getNameRemark());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu_setting, R.id.iv_menu_user, R.id.circleTimeView, R.id.tv_device_name, R.id.tv_user_name, R.id.iv_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exit();
                break;
            case R.id.iv_menu_setting:
                // The sub-pages receive isGathering so they can behave differently while a
                // measurement runs.
                DeviceDetailActivity.startForResult(REQUEST_CODE_SETTING, mSelectedDeviceBean.getDeviceId(), mSelectedDeviceBean.getDeviceName(),
                        isGathering(), mSelectedDeviceBean.getDeviceType());
                break;
            case R.id.iv_menu_user:
                FamilyMembersAcitivty.start(this, isGathering());
                break;
            case R.id.circleTimeView:
                checkPermisson();
                break;
            case R.id.tv_device_name:
                showDevicesPopup();
                break;
            case R.id.tv_user_name:
                TestUsersActivity.startForResult(REQUEST_CODE_TEST_USER, isGathering(), "ecg", mTestUsersBean);
                break;
            case R.id.iv_light:
                DeviceUseGuideActivity.start(mSelectedDeviceBean.getDeviceType());
                break;
        }
    }

    private void showDevicesPopup() {
        // Switching is possible only with exactly two bound devices and is refused during a
        // measurement.
        if (bindCount != 2) return;
        if (isGathering()) {
            WidgetHelper.showTipsDialog(ECGTestActivity.this, "您正在进行心电检测，不能切换设备，请稍后再试");
            return;
        }
        new XPopup.Builder(ECGTestActivity.this)
                .atView(mTvDeviceName)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new RadioAttatchPopup(ECGTestActivity.this, mDevices, RadioAttatchPopup.STYLE_WHITE
                        , new RadioAttatchPopup.OnLisenter() {
                    @Override
                    public void onClick(int pos) {
                        // Picking an entry updates the selected device, its name and its indicator
                        // light; the test mode is reread on the next onResume.
                        mSelectedDeviceBean = mDevices.get(pos);
                        changeDevice();
                    }
                }))
                .show();
    }

    public void checkPermisson() {
        // GPS must be on before scanning; the user is sent to location settings and has to tap
        // again afterwards.
        if (!Utils.isGpsOpen(this)) {
            ToastUtils.showShort("扫描设备需要开启GPS");
            startLocationSetting();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        String[] permissions;
        // From Android 12 on, the BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime permissions are
        // requested in addition to location and storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[] {
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // RxPermissions emits one combined result, true only when every requested
                // permission was granted.
                if (!aBoolean) {
                    showTipsDialog("请在手机系统设置打开定位,存储权限");
                } else {
                    checkUser();
                }
            }
        });
    }

    public void checkUser() {
        // An unbound user is offered binding instead of a test; the measurement flow stops here
        // either way.
        if (!isBind) {//判断当前用户是否已绑定设备
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("请先绑定设备设备")
                    .setCanceledOnTouchOutside(false)
                    .setNegative("取消", null)
                    .setPositive("立即绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDevicesDialog();
                        }
                    }).show(getSupportFragmentManager());
            return;
        }
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // Your own record is labelled "(我自己)", compared by aim user id against the current user
        // code; anyone else is labelled with their phone number, e.g. "A(phone)".
        String userName = mTestUsersBean.getAimUserId() == UserInfoHelper.getInstance().getUserCode() ?
                mTestUsersBean.getNameRemark() + "(我自己)" : mTestUsersBean.getNameRemark() + "(" + mTestUsersBean.getPhone() + ")";
        String testName = mTvTitle.getText().toString();
        ConfirmUserDialog dialog = new ConfirmUserDialog(testName, userName, mSelectedDeviceBean.getDeviceName());
        dialog.setOnListener(new ConfirmUserDialog.OnListener() {
            @Override
            public void onConfirm() {
                MMKV mmkv = MMKV.defaultMMKV();
                // The device type of this test is stored in the default MMKV under
                // "lastECGTestDeviceType" before gathering starts.
                mmkv.encode("lastECGTestDeviceType", mSelectedDeviceBean.getDeviceType());
                startGather();
            }
        }).show(getSupportFragmentManager());
    }

    private void showDevicesDialog() {
        new RadioDialog(mDevices)
                .setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // After binding on the guide page, onRestart refetches the devices because
                        // isBind is still false.
                        BindDeviceGuideActivity.start(ECGTestActivity.this, mDevices.get(position));
                    }
                })
                .setTitle("请选择设备")
                .show(getSupportFragmentManager());
    }


    @Override
    public void uploadEcgFileFail(int step) {
        WidgetHelper.showConfirmDialog(this, "数据上传失败，请尝试重新上传", "重新上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The failed step number is handed back so the presenter can resume the upload
                // from that step.
                mPresenter.retryUploadECGFile(step);
            }
        });
    }

    @Override
    public void uploadEcgFileSuccess(String fileName) {
        // The report page opens 3000 ms after the upload succeeds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Gender 1 maps to "man"; every other value, including unset, maps to "woman".
                String sex = mTestUsersBean.getGender() == 1 ? "man" : "woman";
                ecgReportUrl = "https://report.example/v2.0/ecg/index.html#/?type=" + testType + "&resultId=" + fileName + "&age=" + mTestUsersBean.getAge()
                        + "&sex=" + sex + "&height=" + mTestUsersBean.getHeight() + "&weight=" + mTestUsersBean.getWeight() + "&userid=" + mTestUsersBean.getAimUserId();
                LogUtils.e("AppUtils.isAppForeground()>" + AppUtils.isAppForeground());

                // In the background the URL is kept and the flag makes onResume open the report
                // once the app returns.
                if (AppUtils.isAppForeground()) {
                    dismissLoadingDialog();
                    WebActivity.start(ECGTestActivity.this, ecgReportUrl);
                } else {
                    isRestoreECGReportH5 = true;
                }
            }
        }, 3000);//延时3s
    }

    @Override
    public void getECGDeviceInfoSuccess(List<DevicesItemBean> devices, DevicesItemBean selectedDeviceBean, int bindCount) {
        mDevices = devices;
        this.bindCount = bindCount;
        // Any positive bind count counts as bound; the settings menu is shown only then.
        isBind = bindCount > 0;
        mSelectedDeviceBean = selectedDeviceBean;
        changeDevice();
        setEcgTestSetting();
        mIvMenuSetting.setVisibility(isBind ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onReloadApi() {
        super.onReloadApi();
        mPresenter.getECGDeviceInfo(2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //外部绑定后回显
        if (!isBind) {
            // Only an unbound user triggers the refetch on returning to the screen, so a device
            // bound elsewhere shows up without restarting the screen.
            showLoadingDialog();
            mPresenter.getECGDeviceInfo(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setEcgTestSetting();
        // The flag is cleared before the report opens so it is shown only once.
        if (isRestoreECGReportH5) {
            isRestoreECGReportH5 = false;
            WebActivity.start(this, ecgReportUrl);
        }
        if (mEcgChartView != null)
            mEcgChartView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEcgChartView != null)
            mEcgChartView.onPause();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void exit() {
        // The screen closes at once only when no measurement is running and the analysis dialog is
        // not showing; otherwise the user must confirm, and finishing then also ends the test.
        if (!isGathering() && !mLoadingMessageDialog.isShowing()) {
            finish();
            return;
        }
        WidgetHelper.showConfirmDialog(this, "您正在进行心电检测，退出页面将自动关闭检测，确定退出页面吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public boolean isGathering() {
        // Guards against calls made before the timer view is bound, which then count as not
        // gathering.
        if (mCircleTimeView == null) return false;
        return mCircleTimeView.isStarted();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ecg_test;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
