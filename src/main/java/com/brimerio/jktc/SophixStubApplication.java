/*
 * Acts as the stub Application that starts before the real one, so hot-fix patches can load first.
 * attachBaseContext installs MultiDex and then configures and initializes SophixManager, and the
 * nested annotated class names MyApplication as the Application to run afterwards. The patch-load
 * listener records in the "patch" preferences whether a newly loaded patch still needs a restart.
 */
package com.brimerio.jktc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 继承 SophixApplication，通过 @SophixEntry 注解指定真正的 Application。
 */
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //仅仅install
        MultiDex.install(this);
        // Called from attachBaseContext, the earliest application hook, so patches are in place
        // before MyApplication's code runs; MultiDex goes first so that classes in secondary dex
        // files can be found.
        initSophix();
    }

    private void initSophix() {
        // Fallback used if the package lookup throws; this is the version string handed to
        // SophixManager.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", "加载热修复补丁成功");
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        SharedPreferences sharedPreferences = getSharedPreferences("patch", MODE_PRIVATE);
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.e("tag", "加载热修复补丁成功");
                            sharedPreferences.edit().putBoolean("isHasPatch", false).commit();
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            sharedPreferences.edit().putBoolean("isHasPatch", true).commit();
                            Log.e("tag", "sophix preload patch success. restart app to make effect.");
                        }
                        Log.e("tag", "PatchLoadStatusListener" + code);
                    }
                }).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
    }

}
