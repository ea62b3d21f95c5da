/*
 * Configures the global RxHttp OkHttpClient once, given the Application. Cookies persist in a file
 * under the external cache directory, and connect, read and write timeouts are 15 seconds each.
 * Every request passes the header interceptor and then the token interceptor.
 */
package com.brimerio.jktc.utils;

import android.app.Application;

import com.brimerio.jktc.interceptor.HeaderInterceptor;
import com.brimerio.jktc.interceptor.TokenInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;

public class RxHttpManager {

    public static void init(Application context) {
        // getExternalCacheDir can return null; a File with a null parent resolves the child name
        // as a relative path.
        final File cacheFile = new File(context.getExternalCacheDir(), "RxHttpCache");
        final File cookieStore = new File(context.getExternalCacheDir(), "RxHttpCookie");
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieStore))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build()) //设置全局RxHttp默认使用的OkHttpClient实例
                .setCache(cacheFile, 10 * 1024 * 1024L) //设置全局缓存目录与缓存大小
                .setDebug(true);                                                //设置调试模式
    }
}
