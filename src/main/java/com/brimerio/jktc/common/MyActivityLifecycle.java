/*
 * Implements every ActivityLifecycleCallbacks method, since the interface declares them abstract,
 * but only creation and destruction produce output and the other five bodies are empty.
 */
package com.brimerio.jktc.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;

/**
 * Registered once in MyApplication. It only logs when each activity is created and destroyed.
 */
public class MyActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Logs only the simple class name, so two activities with the same name in different
        // packages print the same line.
        LogUtils.d("onActivityCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Together with the created log, a class with a created line but no destroyed line shows
        // an activity that is still alive.
        LogUtils.d("onActivityDestroyed " + activity.getClass().getSimpleName());
    }
}
