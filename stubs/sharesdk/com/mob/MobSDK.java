// Stand-in for MobSDK (ShareSDK's core, vendor SDK, not served; not rebuilt): only what this app calls.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;

    /** The user's answer to the privacy policy; sharing works only after a grant. The callback may be null. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    /** The running application (as Android's ActivityThread knows it). */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
