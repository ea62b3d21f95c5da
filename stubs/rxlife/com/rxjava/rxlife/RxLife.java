// Stand-in for RxLife (rxlife-rxjava 2.x, not served): only what this app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/** Binds an Observable to a lifecycle: results on the main thread, disposed at ON_DESTROY. */
public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
