package com.brimerio.biz.common.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * mvp 中 v
 */
public interface BaseMvpView {

    /**
     * 显示成功布局
     */
    void showSuccessView();

    /**
     * 隐藏弹框
     */
    void dismissDialog();

    /**
     * 显示错误布局
     * @param errorCode     错误码
     * @param errorMsg      错误信息
     * @param animMode      显示错误信息类型 1 全局提示语,没有布局变化  2 局部布局
     */
    void showErrorView(int errorCode, String errorMsg, int animMode);

    /**
     * 获取LifecycleOwner
     */
    LifecycleOwner getLifecycleOwner();

}
