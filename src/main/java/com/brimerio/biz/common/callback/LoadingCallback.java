/*
 * Gives LoadSir a loading layout whose resource id is fixed at construction and returned unchanged
 * by onCreateView.
 */
package com.brimerio.biz.common.callback;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 加载中布局，布局由构造参数传入
 */
public class LoadingCallback extends Callback {

    private final int layoutId;

    public LoadingCallback(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected int onCreateView() {
        return layoutId;
    }
}
