package com.brimerio.biz.common.http;

import com.google.gson.JsonParseException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * A request failure as a code and a message to show. Network failures get ERROR_NET, a server
 * envelope with a non-200 code keeps the server's code and message, an HTTP error status keeps that
 * status.
 */
public class ErrorInfo {
    public static final int ERROR_NET = -1;
    public static final int ERROR_UNKNOWN = -2;

    private final int errorCode;
    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            errorCode = ERROR_NET;
            errorMsg = "网络不可用，请检查网络设置";
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            errorCode = ERROR_NET;
            errorMsg = "网络连接超时，请稍后重试";
        } else if (throwable instanceof SocketException) {
            // ConnectException and the other socket failures
            errorCode = ERROR_NET;
            errorMsg = "网络连接失败，请检查网络设置";
        } else if (throwable instanceof ParseException) {
            errorCode = ((ParseException) throwable).getCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            errorMsg = "服务器错误(" + errorCode + ")";
        } else if (throwable instanceof JsonParseException) {
            errorCode = ERROR_UNKNOWN;
            errorMsg = "数据解析失败";
        } else {
            errorCode = ERROR_UNKNOWN;
            errorMsg = throwable == null || throwable.getMessage() == null ? "请求失败" : throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
