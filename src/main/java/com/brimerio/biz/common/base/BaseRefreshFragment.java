package com.brimerio.biz.common.base;

/**
 * 带下拉刷新和加载更多的 Fragment 基类
 */
public abstract class BaseRefreshFragment<T extends BasePresenter> extends BaseMvpFragment<T> {

    /**
     * 当前页码，从 1 开始
     */
    protected int page = 1;

    /**
     * 关闭下拉刷新动画
     */
    protected abstract void closePullToRefreshAnim();

    /**
     * 加载更多失败。The page was raised before the failed request, so it is put back here and the
     * next load-more asks for the same page again.
     */
    protected void showLoadMoreError() {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closePullToRefreshAnim();
    }

    @Override
    public void showErrorView(int errorCode, String errorMsg, int animMode) {
        closePullToRefreshAnim();
        if (page > 1) {
            // A failed later page keeps the rows already shown: toast only, then the load-more
            // footer shows its failed state.
            super.showErrorView(errorCode, errorMsg, 1);
            showLoadMoreError();
        } else {
            super.showErrorView(errorCode, errorMsg, animMode);
        }
    }
}
