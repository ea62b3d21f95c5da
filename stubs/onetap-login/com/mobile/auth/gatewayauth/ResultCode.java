// Stand-in for the carrier one-tap login SDK's ResultCode (vendor AAR, not served; not rebuilt): the codes this
// stand-in reports.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    /** No SIM on mobile data: one-tap login is not possible on this phone now. */
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";
    /** setAuthSDKInfo was not given the app's secret. */
    public static final String CODE_ERROR_ANALYZE_SDK_INFO = "600017";

    private ResultCode() {
    }
}
