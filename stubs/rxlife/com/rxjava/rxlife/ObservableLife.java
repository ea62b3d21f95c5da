// Stand-in for RxLife's ObservableLife (rxlife-rxjava 2.x, not served): only what this app calls.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subscribes with results delivered on the main thread; the subscription is disposed when the
 * owner's lifecycle reaches ON_DESTROY (or right away if it is already destroyed).
 */
public class ObservableLife<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Binding binding = new Binding(owner.getLifecycle());
        Disposable disposable = upstream.observeOn(AndroidSchedulers.mainThread())
                .doFinally(binding::unbind)
                .subscribe(onNext, onError);
        binding.bind(disposable);
        return disposable;
    }

    /** Disposes the subscription at ON_DESTROY; removed again once the stream ends. */
    private static final class Binding implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private Disposable disposable;

        Binding(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void bind(Disposable d) {
            disposable = d;
            onMain(() -> {
                if (d.isDisposed()) {
                    return;
                }
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else {
                    lifecycle.addObserver(this);
                }
            });
        }

        void unbind() {
            onMain(() -> lifecycle.removeObserver(this));
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }

        private static void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                MAIN.post(r);
            }
        }
    }
}
