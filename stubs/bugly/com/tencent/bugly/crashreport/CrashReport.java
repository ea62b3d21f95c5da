// Stand-in for Tencent Bugly's CrashReport (the served AAR does not run on a desktop JVM; not rebuilt): only what this
// app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

import java.util.Map;

public class CrashReport {
    public static class UserStrategy extends BuglyStrategy {
        private final Context context;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
        }
    }

    public static class CrashHandleCallback {
        /** Extra data to attach to a crash report; none by default. */
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                                 String errorStack) {
            return null;
        }
    }
}
