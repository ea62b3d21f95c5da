// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.util;

import android.content.Context;

public class BarCodeUtil {
    private BarCodeUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
