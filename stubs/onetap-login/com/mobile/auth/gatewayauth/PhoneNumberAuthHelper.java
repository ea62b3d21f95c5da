// Stand-in for the carrier one-tap login SDK's PhoneNumberAuthHelper (vendor AAR, not served; not rebuilt): only
// what the app calls. The SIM's phone number comes from the system property onetap.phone (unset = no SIM on mobile
// data); the token is "onetap-" + that number, which the stand-in server accepts at user/verify. No authorisation
// page is drawn: getLoginToken answers once, on the main looper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; each call sets the listener that gets the results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    /** The app's secret from the vendor console. */
    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /** True when the phone has a SIM on mobile data. */
    public boolean checkEnvAvailable() {
        return phone() != null;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        final TokenResultListener l = listener;
        final String phone = phone();
        final boolean configured = sdkInfo != null && !sdkInfo.isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (l == null) return;
            if (!configured) {
                l.onTokenFailed(new TokenRet(ResultCode.CODE_ERROR_ANALYZE_SDK_INFO, "SDK info not set", null).toJsonString());
            } else if (phone == null) {
                l.onTokenFailed(new TokenRet(ResultCode.CODE_ERROR_NO_MOBILE_NETWORK_FAIL, "no SIM on mobile data", null).toJsonString());
            } else {
                l.onTokenSuccess(new TokenRet(ResultCode.CODE_SUCCESS, "token ok", "onetap-" + phone).toJsonString());
            }
        }, Math.max(0, Math.min(timeoutMs, 800)));
    }

    /** Closes the authorisation page; this stand-in draws none. */
    public void quitLoginPage() {
    }

    private static String phone() {
        String p = System.getProperty("onetap.phone");
        return p == null || p.trim().isEmpty() ? null : p.trim();
    }
}
