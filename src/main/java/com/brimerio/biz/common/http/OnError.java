package com.brimerio.biz.common.http;

import io.reactivex.functions.Consumer;

/** Error consumer for RxJava subscriptions: wraps the Throwable in an ErrorInfo. */
public abstract class OnError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    public abstract void onError(ErrorInfo error);
}
