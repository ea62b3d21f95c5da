package com.brimerio.biz.common.http;

/**
 * The server envelope {"code":int,"message":String,"data":...}. Code 200 is success; 205 and 228
 * mean the token has expired.
 */
public class ApiResult<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenExpired() {
        return code == 205 || code == 228;
    }
}
