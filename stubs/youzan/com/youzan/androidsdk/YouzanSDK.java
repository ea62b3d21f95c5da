// Stand-in for the Youzan mall SDK's YouzanSDK (vendor AAR, not served; not rebuilt): only what this app calls.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static volatile YouzanToken token;

    /** Gives the SDK the user's shop login; every browser then counts as logged in. */
    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }

    /** The shop login last synced, or null. */
    public static YouzanToken getToken() {
        return token;
    }
}
