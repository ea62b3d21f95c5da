// Stand-in for RxLife's FlowableLife (rxlife-rxjava 2.x, not served): only what this app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** As ObservableLife: results on the main thread, disposed when the owner reaches ON_DESTROY. */
public class FlowableLife<T> {
    private final Flowable<T> upstream;
    private final LifecycleOwner owner;

    FlowableLife(Flowable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return new ObservableLife<>(upstream.toObservable(), owner).subscribe(onNext, Functions.ON_ERROR_MISSING);
    }
}
