package com.brimerio.biz.common.base;

import com.brimerio.biz.common.http.ErrorInfo;

/**
 * mvp 中 p 的基类
 */
public abstract class BasePresenter<V extends BaseMvpView> {

    private V mView;

    /**
     * 绑定 view，由 BaseMvpActivity / BaseMvpFragment 在 prepare() 中调用
     */
    public void attachView(V view) {
        mView = view;
    }

    /**
     * 解绑 view。之后 getView() 返回 null，回调中须先判空
     */
    public void detachView() {
        mView = null;
    }

    /**
     * The attached view, or null once detachView() has run.
     */
    public V getView() {
        return mView;
    }

    /**
     * 统一错误处理
     *
     * @param errorInfo 错误信息
     * @param animMode  1 全局提示语,没有布局变化  2 局部布局
     */
    public void handleError(ErrorInfo errorInfo, int animMode) {
        // Requests may finish after the view is gone; then the error is dropped.
        if (getView() == null) {
            return;
        }
        getView().showErrorView(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), animMode);
    }
}
