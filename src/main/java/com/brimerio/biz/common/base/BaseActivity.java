/*
 * Base for activities that builds each screen in a fixed order. After a status check it sets the
 * layout from getContentViewId, binds views with ButterKnife, then runs prepare, initStatusBar,
 * the title bar hookup, initView, initEvent and initData. Subclasses override those hooks. The
 * binding made here is released in onDestroy.
 */
package com.brimerio.biz.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chengcong.common.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.utils.DoubleClickUtils;
import com.brimerio.biz.common.utils.RestartUtils;

/**
 * 项目中 Activity 的基类
 *
 */

public abstract class BaseActivity extends AppCompatActivity implements OnTitleBarListener {

    /**
     * Holds the ButterKnife binding from onCreate; it stays null when onCreate returns early,
     * which is why onDestroy checks it.
     */
    Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When RestartUtils reports status -1, the app is relaunched and this activity finishes
        // before any layout is set, so none of the init hooks run and mUnbinder stays null.
        if (RestartUtils.getInstance().getAppStatus() == -1) {
            // 应用状态异常，需要重启应用
            AppUtils.relaunchApp();
            finish();
            return;
        }

        setContentView(getContentViewId());

        // Binding has to follow setContentView so the annotated fields can find their views in the
        // layout.
        mUnbinder = ButterKnife.bind(this);

        // prepare runs before initStatusBar and initView, so subclasses can set up state there,
        // such as a presenter, for those later hooks to use.
        prepare();
        initStatusBar();
        // Only an id greater than 0 whose view is a TitleBar gets this activity as its listener;
        // returning 0 from getTitleBarId skips the hookup.
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }
        initView();
        initEvent();
        initData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e("打印了onStart" + getClass().getSimpleName());

    }

    /**
     * 初始化前置方法
     * 只会执行一次
     */
    protected void prepare() {
    }

    protected void initStatusBar() {
        // The colours come from the overridable statusBarDarkFont and getBarCar, and
        // fitsSystemWindows keeps content from sitting under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont())
                .barColor(getBarCar())
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 状态栏字体深色
     */
    public boolean statusBarDarkFont() {
        return true;
    }

    /**
     * Returns a colour resource id, not a colour value, which is passed to ImmersionBar.barColor.
     */
    public int getBarCar() {
        return R.color.colorStatuBarbg;
    }

    /**
     * 初始化 View
     */
    protected void initView() {
    }

    /**
     * 初始化事件
     */
    protected void initEvent() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 获取布局的 ID
     */
    protected abstract int getContentViewId();

    /**
     * 获取标题BarId
     */
    protected abstract int getTitleBarId();

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button acts like the system back key.
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * 退出应用
     */
    protected void exitApp() {
        // Whether this call counts as a double click within a 2000 ms window is decided by
        // DoubleClickUtils; if it does, every activity is finished, and otherwise a toast asks for
        // another press.
        if (DoubleClickUtils.isOnDoubleClick(2000)) {
            ActivityUtils.finishAllActivities();
        } else {
            ToastUtils.showShort("再按一次退出应用程序");
        }
    }

    @Override
    protected void onDestroy() {
        // This is null when onCreate returned early for the restart case, so the check avoids
        // unbinding a binding that was never made.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
