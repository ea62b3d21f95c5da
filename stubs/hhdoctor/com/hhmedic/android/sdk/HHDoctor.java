// Stand-in for the HH doctor (和缓) video SDK's HHDoctor (vendor AAR, not served; not rebuilt): only what this app
// calls. No video service is reached: login and a call report their steps on the main looper.
package com.hhmedic.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hhmedic.android.sdk.config.HHSDKOptions;
import com.hhmedic.android.sdk.listener.HHCallListener;
import com.hhmedic.android.sdk.listener.HHLoginListener;

import java.util.UUID;

public class HHDoctor {
    /** onFail code: no user token was given. */
    public static final int FAIL_NO_TOKEN = 1;
    /** onFail code: the SDK was not initialised or nobody is logged in. */
    public static final int FAIL_NOT_LOGGED_IN = 2;

    private static HHSDKOptions options;
    private static String loggedInToken;

    public static void init(Context context, HHSDKOptions sdkOptions) {
        options = sdkOptions;
        loggedInToken = null;
    }

    /** Succeeds for a non-empty token once init has run. */
    public static void login(Context context, String token, HHLoginListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> {
            if (options == null) {
                listener.onError("HHDoctor not initialised");
            } else if (token == null || token.isEmpty()) {
                listener.onError("empty token");
            } else {
                loggedInToken = token;
                listener.onSuccess();
            }
        }, 300);
    }

    /** A video call with a doctor: onStart(sessionId), onCalling, onInTheCall, onFinish, or one onFail. */
    public static void call(Context context, String userToken, HHCallListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (userToken == null || userToken.isEmpty()) {
            main.post(() -> listener.onFail(FAIL_NO_TOKEN));
            return;
        }
        if (loggedInToken == null) {
            main.post(() -> listener.onFail(FAIL_NOT_LOGGED_IN));
            return;
        }
        String sessionId = UUID.randomUUID().toString();
        main.postDelayed(() -> listener.onStart(sessionId), 200);
        main.postDelayed(listener::onCalling, 500);
        main.postDelayed(listener::onInTheCall, 1500);
        main.postDelayed(listener::onFinish, 4500);
    }
}
