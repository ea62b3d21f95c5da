// Stand-in for Tencent Bugly's Bugly (the served AAR does not run on a desktop JVM; not rebuilt): only what this app
// calls. No crash report or upgrade server is reached.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Log.i("Bugly", "stand-in init, appId=" + appId + " (crashes are not reported)");
    }
}
