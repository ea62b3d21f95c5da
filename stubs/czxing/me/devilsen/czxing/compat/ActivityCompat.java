// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.compat;

import android.app.Activity;

public class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
