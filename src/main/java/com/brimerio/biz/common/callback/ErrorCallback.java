/*
 * Gives LoadSir an error layout whose resource id is fixed at construction and returned unchanged
 * by onCreateView.
 */
package com.brimerio.biz.common.callback;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 错误布局，布局由构造参数传入
 */
public class ErrorCallback extends Callback {

    private final int layoutId;

    public ErrorCallback(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected int onCreateView() {
        return layoutId;
    }
}
