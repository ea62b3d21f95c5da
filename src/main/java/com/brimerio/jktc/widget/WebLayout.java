/*
 * Gives AgentWeb a custom container: a SwipeRefreshLayout inflated from view_weblayout that holds
 * the WebView the library drives.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.just.agentweb.IWebLayout;
import com.brimerio.jktc.R;

public class WebLayout implements IWebLayout {

    SwipeRefreshLayout mSwipeRefreshLayout;

    private WebView mWebView;

    public WebLayout(Context context) {

        // The layout is inflated without a parent, so its root must be a SwipeRefreshLayout for
        // the cast to succeed, and the root's XML layout params are not applied here.
        mSwipeRefreshLayout = (SwipeRefreshLayout) LayoutInflater.from(context).inflate(R.layout.view_weblayout, null);
        mWebView = mSwipeRefreshLayout.findViewById(R.id.webView);

    }

    @Override
    public ViewGroup getLayout() {

        return mSwipeRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
