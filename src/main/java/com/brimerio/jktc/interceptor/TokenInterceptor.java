/*
 * Detects responses whose body reports an expired login and reacts to them. isResponseExpired
 * tests a body by parsing it into ApiResult, and responseExpired handles a body that tested
 * expired. Handling shows the server message for some codes, clears the task stack to the login
 * screen and passes the response on as it was.
 */
package com.brimerio.jktc.interceptor;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.brimerio.biz.common.http.ApiResult;
import com.brimerio.biz.common.http.interceptor.BaseExpiredInterceptor;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;

import okhttp3.Response;

/**
 * token过期拦截器
 */
public class TokenInterceptor extends BaseExpiredInterceptor {

    public TokenInterceptor() {
    }

    @Override
    public boolean isResponseExpired(Response response, String bodyString) {
        LogUtils.e("bodyString>" + bodyString);
        // A body that is not JSON parsing into ApiResult is not expired. ApiResult decides what
        // counts as expired.
        ApiResult apiResult;
        try {
            apiResult = GsonUtils.fromJson(bodyString, ApiResult.class);
        } catch (RuntimeException e) {
            return false;
        }
        // Gson yields null for an empty or literal null body, which counts as not expired.
        return apiResult != null && apiResult.isTokenExpired();
    }

    @Override
    public Response responseExpired(Response response, String bodyString) {
        ApiResult apiResult = GsonUtils.fromJson(bodyString, ApiResult.class);
        // Only codes 205 and 228 show the server message as a toast; any other expired code goes
        // straight to the login screen.
        if (apiResult.getCode() == 205) {
            ToastUtils.showShort(apiResult.getMessage());
        } else if (apiResult.getCode() == 228) {
            ToastUtils.showShort(apiResult.getMessage());
        }
        Intent intent = new Intent(Utils.getApp(), LoginRegistActivity.class);
        // NEW_TASK is needed to start from the application context, and CLEAR_TASK drops the
        // existing back stack so the user can't navigate back into the previous screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
        // The original response is returned unchanged, so callers still receive the expired body.
        return response;
    }
}
