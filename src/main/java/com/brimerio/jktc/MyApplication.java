/*
 * Boots the app's process-wide services once, at startup: crash reporting with a relaunch-on-crash
 * hook, key-value storage, BLE options, push, a local database, HTTP, LoadSir page states,
 * circle-dialog sizes and colours, activity lifecycle tracking, and the HHDoctor and Mob SDKs. All
 * setup happens inside onCreate, and the private init helpers are only called from there. The
 * class also keeps a patient count in memory that other code reads and writes through its getter
 * and setter.
 */
package com.brimerio.jktc;

import android.app.Application;

import androidx.core.content.ContextCompat;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.config.HHSDKOptions;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.core.LoadSir;
import com.mob.MobSDK;
import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.callback.ErrorCallback;
import com.brimerio.biz.common.callback.LoadingCallback;
import com.brimerio.biz.common.callback.TimeoutCallback;
import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.jktc.common.MyActivityLifecycle;
import com.brimerio.jktc.utils.RxHttpManager;
import com.brimerio.jktc.widget.BluetoothDevicesEmptyCallback;
import com.brimerio.jktc.widget.TitleBarStyle;

import java.util.Map;

public class MyApplication extends Application {
    /**
     * Held only in memory, so it starts at 0 in each new process and is lost when the process
     * ends.
     */
    private int patientCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because the AppUtils and SizeUtils calls made later here read the application
        // that this call registers.
        Utils.init(this);
        initBugly();
        TitleBar.initStyle(new TitleBarStyle(this));
        MMKV.initialize(getApplicationContext());
        initBle();
        JPushInterface.setDebugMode(AppUtils.isAppDebug());
        JPushInterface.init(this);
        initDB();
        initHttp();
        // Registers the shared error, loading, timeout and empty-Bluetooth-device layouts once, so
        // any page wrapped with LoadSir can switch to one of these states by its callback class.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback(R.layout.custom_layout_error))
                .addCallback(new LoadingCallback(R.layout.custom_layout_loading))
                .addCallback(new TimeoutCallback(R.layout.custom_layout_timeout))
                .addCallback(new BluetoothDevicesEmptyCallback())
                .commit();
        initDialogSetting();
        registerActivityLifecycleCallbacks(new MyActivityLifecycle());
        // Logged at error level so the push registration ID still shows where lower log levels are
        // filtered out.
        LogUtils.e("getRegistrationID>>", JPushInterface.getRegistrationID(this));
        HHSDKOptions options = new HHSDKOptions("HH_SDK_PRODUCT_ID_PLACEHOLDER");
        options.dev = false;
        HHDoctor.init(getApplicationContext(), options);
        // Reports the privacy-policy grant as true unconditionally, on every launch.
        MobSDK.submitPolicyGrantResult(true, null);
    }

    private void initDB() {
        LiteOrmDBUtil.createDb(this, "jktcDB");
    }

    private void initHttp() {
        RxHttpManager.init(this);
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // Asks the app to restart itself as soon as a crash is reported, then still
                // returns the default extra data so the crash is recorded.
                AppUtils.relaunchApp(false);
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        // Picks the app ID by whether the installed app is debuggable, and passes in the strategy
        // that carries the relaunch callback.
        Bugly.init(getApplicationContext(), AppUtils.isAppDebug() ? "BUGLY_DEBUG_APP_ID_PLACEHOLDER" : "BUGLY_RELEASE_APP_ID_PLACEHOLDER", false, strategy);
    }

    private void initDialogSetting() {
        int radius = getDimens(R.dimen.dp_10);
        int padding = getDimens(R.dimen.dp_15);
        int shadow = getDimens(R.dimen.dp_25);
        CircleDimen.DIALOG_RADIUS = radius;
        CircleDimen.TITLE_PADDING = new int[]{radius, shadow, radius, 0};
        CircleDimen.TITLE_TEXT_SIZE = getDimens(R.dimen.sp_17);
        CircleDimen.CONTENT_TEXT_SIZE = getDimens(R.dimen.sp_15);
        CircleDimen.FOOTER_BUTTON_HEIGHT = getDimens(R.dimen.dp_50);
        // A fraction rather than pixels, so dialogs take 0.8 of the screen width.
        CircleDimen.DIALOG_WIDTH = 0.8f;
        CircleDimen.TEXT_PADDING = new int[]{padding, padding, padding, shadow};
        CircleColor.TITLE = ContextCompat.getColor(this, R.color.color333333);
        CircleColor.CONTENT = ContextCompat.getColor(this, R.color.color555555);
        CircleColor.FOOTER_BUTTON_TEXT_POSITIVE = ContextCompat.getColor(this, R.color.color333333);
        CircleColor.FOOTER_BUTTON_TEXT_NEGATIVE = ContextCompat.getColor(this, R.color.color333333);
        CircleColor.divider = ContextCompat.getColor(this, R.color.colorEEEEEE);
        CircleColor.DIALOG_BACKGROUND = ContextCompat.getColor(this, R.color.colorWhite);
    }

    private int getDimens(int id) {
        // Reads the dimension as whole pixels and converts that pixel count to sp; on a density-3
        // device at normal font scale, dp_10 gives 30 px and returns 10.
        return SizeUtils.px2sp(getResources().getDimensionPixelSize(id));
    }

    public int getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(int patientCount) {
        this.patientCount = patientCount;
    }

    /**
     * 初始化ble
     */
    private void initBle() {
        // Bluetooth errors are thrown, connections are never automatic or retried, and both
        // connecting and scanning give up after 30 000 ms.
        Ble.options()
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setLogTAG("ble")//设置全局蓝牙操作日志TAG
                .setAutoConnect(false)//设置是否自动连接
                .setConnectFailedRetryCount(0)//针对连接操作，配置全局重连次数
                .setConnectTimeout(30 * 1000L)//连接超时时间
                .setScanPeriod(30 * 1000L)//扫描超时时间
                .create(getApplicationContext());
    }
}
