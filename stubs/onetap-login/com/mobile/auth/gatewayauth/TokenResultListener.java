// Stand-in for the carrier one-tap login SDK's TokenResultListener (vendor AAR, not served; not rebuilt).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /** json of a model.TokenRet whose code is ResultCode.CODE_SUCCESS. */
    void onTokenSuccess(String json);

    /** json of a model.TokenRet with another code. */
    void onTokenFailed(String json);
}
