/*
 * Is a WebView that forwards each change of its vertical scroll offset to one optional listener,
 * so a pull-to-refresh container can tell when the page is at the top.
 */
package com.brimerio.biz.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 报告纵向滚动位置的 WebView，用于只在顶部时允许下拉刷新
 */
public class RefreshWebView extends WebView {

    private IScrollListener mScrollListener;

    public RefreshWebView(Context context) {
        super(context);
    }

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(IScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset is passed on; horizontal scrolling and the old offsets are
        // dropped.
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(t);
        }
    }

    public interface IScrollListener {
        /**
         * @param t 当前纵向滚动距离，0 表示在顶部
         */
        void onScrollChanged(int t);
    }
}
