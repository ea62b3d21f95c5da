package com.brimerio.biz.common.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reads each response body (without consuming it) and lets the subclass replace the response when
 * the server says the login has expired.
 */
public abstract class BaseExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String bodyString = response.peekBody(Long.MAX_VALUE).string();
        if (isResponseExpired(response, bodyString)) {
            return responseExpired(response, bodyString);
        }
        return response;
    }

    public abstract boolean isResponseExpired(Response response, String bodyString);

    public abstract Response responseExpired(Response response, String bodyString);
}
