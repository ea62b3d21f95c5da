/*
 * Adds shared headers to each outgoing OkHttp request: the stored login token when one exists, a
 * device id and a fixed version string. It then passes the rebuilt request down the chain and
 * returns its response unchanged.
 */
package com.brimerio.jktc.interceptor;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brimerio.jktc.utils.UserInfoHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * header拦截器
 */
public class HeaderInterceptor implements Interceptor {
    final String KEY_TOKEN = "token";
    final String KEY_IMEI = "imei";
    final String KEY_VERSION = "version";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        String token = UserInfoHelper.getInstance().getToken();
        // An absent or empty token skips this header, so requests made before login go out without
        // it.
        if (!StringUtils.isEmpty(token)) {
            // header() replaces any value already set under this name instead of adding a second
            // one.
            builder.header(KEY_TOKEN, token);
        }
        builder.header(KEY_IMEI, DeviceUtils.getUniqueDeviceId());
        builder.header(KEY_VERSION, "1.6.0");
        Response response = chain.proceed(builder.build());
        return response;
    }
}
