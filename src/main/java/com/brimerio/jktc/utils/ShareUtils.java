package com.brimerio.jktc.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a share target app is installed. From Android 11 the manifest must list these
 * packages under queries, or they always read as missing.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
