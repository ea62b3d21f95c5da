// Stand-in for Android-BLE 3.x BleHandler (not served): the library's Handler on the main looper.
package cn.com.heaton.blelibrary.ble;

import android.os.Handler;
import android.os.Looper;

public class BleHandler extends Handler {
    private static BleHandler handler;

    private BleHandler(Looper looper) {
        super(looper);
    }

    public static synchronized BleHandler of() {
        // A new main looper (a new Robolectric test) gets a new handler.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new BleHandler(Looper.getMainLooper());
        }
        return handler;
    }
}
