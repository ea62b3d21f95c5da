// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A layout holding the WebView that AgentWeb is to use. */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
