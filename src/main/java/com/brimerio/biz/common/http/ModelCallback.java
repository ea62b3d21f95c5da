package com.brimerio.biz.common.http;

/** Result of a model call: exactly one of the two methods is called. */
public interface ModelCallback<T> {
    void onSuccess(T result);

    void onError(ErrorInfo errorInfo);
}
