/*
 * Gives LoadSir a timeout layout whose resource id is fixed at construction and returned unchanged
 * by onCreateView.
 */
package com.brimerio.biz.common.callback;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 网络超时布局，布局由构造参数传入
 */
public class TimeoutCallback extends Callback {

    private final int layoutId;

    public TimeoutCallback(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected int onCreateView() {
        return layoutId;
    }
}
