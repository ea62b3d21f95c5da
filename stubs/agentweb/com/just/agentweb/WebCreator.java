// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
