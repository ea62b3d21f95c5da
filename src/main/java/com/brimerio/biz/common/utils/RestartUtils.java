package com.brimerio.biz.common.utils;

/**
 * 应用状态，用于判断进程被回收后是否需要重启应用
 */
public final class RestartUtils {

    private static final RestartUtils INSTANCE = new RestartUtils();

    /**
     * -1: the splash screen has not run in this process, so BaseActivity relaunches the app.
     */
    private int appStatus = -1;

    private RestartUtils() {
    }

    public static RestartUtils getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
