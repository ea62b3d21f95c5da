// Stand-in for Aliyun Sophix's SophixManager (vendor AAR, not served; not rebuilt): only what this app calls. No patch
// server is reached, so initialize() always reports that there is no patch.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    public static final int MODE_LOAD = 0;
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_LOAD_NO_PATCH = 6;
    public static final int CODE_LOAD_RELAUNCH = 12;

    private static final SophixManager INSTANCE = new SophixManager();
    private Application context;
    private String appVersion;
    private boolean debug;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) { this.context = context; return this; }

    public SophixManager setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }

    /** idSecret, appSecret, rsaSecret; null means "read them from the manifest". */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) { return this; }

    public SophixManager setEnableDebug(boolean debug) { this.debug = debug; return this; }

    public SophixManager setEnableFullLog() { return this; }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) { this.listener = listener; return this; }

    public void initialize() {
        if (listener != null) {
            listener.onLoad(MODE_LOAD, CODE_LOAD_NO_PATCH, "no patch for app version " + appVersion, 0);
        }
    }
}
